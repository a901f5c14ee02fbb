/*
 * Stores each j passed to a() in the activity's public nativeAd field, replacing any earlier one;
 * nothing here ever clears that field.
 */
package app.splitpdf.ui;

import b.d.b.a.a.w.j;

import com.brirotix.SplitPDF.MainActivity;

/**
 * Keeps a loaded native ad in the activity.
 */
public class NativeAdCallback implements j.a_2 {
	public final MainActivity activity;

	public NativeAdCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(j ad) {
		activity.nativeAd = ad;
	}
}
