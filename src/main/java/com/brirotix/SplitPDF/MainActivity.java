/*
 * Sets up an interstitial and a native ad loader when the start screen is created, and opens
 * Split_Pdf_Activity from the start button. On every start it also asks for storage and audio
 * permissions, and creates a recordings folder once all of them are granted. The ad setup only
 * registers callback objects that hold this activity; what happens on ad events is decided in
 * those callback classes.
 */
package com.brirotix.SplitPDF;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import app.splitpdf.ui.MainActivityCallback;
import app.splitpdf.ui.MainBaseCallback;
import app.splitpdf.ui.NativeAdCallback;

import b.d.b.a.a.d;
import b.d.b.a.a.e;
import b.d.b.a.a.l;
import b.d.b.a.a.t;
import b.d.b.a.a.w.c_2;
import b.d.b.a.a.w.j;
import b.d.b.a.e.a.bb;
import b.d.b.a.e.a.ck2;
import b.d.b.a.e.a.d5;
import b.d.b.a.e.a.ij2;
import b.d.b.a.e.a.jk2;
import b.d.b.a.e.a.l2;
import b.d.b.a.e.a.ok2;
import b.d.b.a.e.a.zk2;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    public Intent splitIntent;
    public l interstitialAd;
    public j nativeAd;
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // interstitialAd gets the interstitial unit id, a request and a MainActivityCallback
        // holding this activity before the start button can consult it.
        interstitialAd = new l(this);
        interstitialAd.d(getResources().getString(R.string.admob_app_interstitial));
        e adRequest = new e.a_2().a();
        interstitialAd.b(adRequest);
        interstitialAd.c(new MainActivityCallback(this));

        // Build the native ad loader
        String adUnitId = getString(R.string.native_ad);
        // Each builder call below can throw RemoteException. Each one is caught and logged on its
        // own, so a failed step skips only its own setting and the later steps still run.
        b.a.a.b_2.h(this, "context cannot be null");
        ck2 client = ok2.j.b_4;
        bb adapterCreator = new bb();
        zk2 loaderBuilder = (zk2) new jk2(client, this, adUnitId, adapterCreator).b(this, false);
        NativeAdCallback nativeAdCallback = new NativeAdCallback(this);
        try {
            loaderBuilder.h1(new d5(nativeAdCallback));
        } catch (RemoteException e1) {
            b.a.a.b_2.k2("Failed to add google native ad listener", e1);
        }
        t.a_2 videoOptionsBuilder = new t.a_2();
        // These video options are passed into the native options before those reach the loader.
        videoOptionsBuilder.a = false;
        d adLoader = null;
        t videoOptions = new t(videoOptionsBuilder, null);
        c_2.a_2 nativeOptionsBuilder = new c_2.a_2();
        nativeOptionsBuilder.d = videoOptions;
        c_2 nativeOptions = nativeOptionsBuilder.a();
        try {
            loaderBuilder.x2(new l2(nativeOptions));
        } catch (RemoteException e1) {
            b.a.a.b_2.k2("Failed to specify native ad options", e1);
        }
        MainBaseCallback adListener = new MainBaseCallback(this);
        try {
            loaderBuilder.L1(new ij2(adListener));
        } catch (RemoteException e1) {
            b.a.a.b_2.k2("Failed to set AdListener.", e1);
        }
        try {
            // If g3() throws, adLoader stays null and the load request below is skipped, so no
            // native ad is requested.
            adLoader = new d(this, loaderBuilder.g3());
        } catch (RemoteException e1) {
            b.a.a.b_2.g2("Failed to build AdLoader.", e1);
        }

        if (adLoader != null) {
            adLoader.a(new e.a_2().a());
        }

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new intent is built on every tap. It is started directly only when
                // interstitialAd.a() returns false; otherwise interstitialAd.f() runs instead.
                splitIntent = new Intent(MainActivity.this, Split_Pdf_Activity.class);
                if (interstitialAd.a()) {
                    interstitialAd.f();
                } else {
                    startActivity(splitIntent);
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // The check runs on every onStart, so returning to this screen asks again for any
        // permission not yet granted.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                .withListener(new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // The recordings folder is created only when all four permissions are
                        // granted. mkdir makes only one level, and a failure is only logged.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Acme Recordings/");
                            if (!file.exists()) {
                                if (!file.mkdir()) {
                                    Log.e("Error", "Directory could not be created");
                                }
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

                    }

                }).check();
    }

}
