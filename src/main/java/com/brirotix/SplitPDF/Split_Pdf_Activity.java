/*
 * Lists PDF files found under external storage and may show a rewarded ad when the user backs out.
 * onCreate registers a FileSelectListener and issues the ad request, with each call on ad.a made
 * under the ad.c lock. It then starts PdfLoadTask, which shows a LoadingDialog and scans storage
 * on a background thread. The task reverses the results into items and then binds a
 * FileListAdapter on the UI thread. The resumed flag, set by onPause and onResume, decides whether
 * showRewardedAd does anything.
 */
package com.brirotix.SplitPDF;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.splitpdf.ui.FileListAdapter;
import app.splitpdf.ui.FileSelectListener;
import app.splitpdf.ui.dialog.LoadingDialog;

import b.d.b.a.a.e;
import b.d.b.a.e.a.fh;
import b.d.b.a.e.a.hh;
import b.d.b.a.e.a.qj2;
import b.d.b.a.e.a.rm2;
import b.d.b.a.e.a.xg;
import b.d.b.a.e.a.zm2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Split_Pdf_Activity extends AppCompatActivity {
    /**
     * Starts true because the activity is in the foreground once onResume runs, and it is cleared
     * in onPause.
     */
    public boolean resumed = true;
    public b.d.b.a.a.c0.b_2 rewardedAd;
    /**
     * Shared by findPdfFiles and PdfLoadTask: every recursive call appends to this one list.
     */
    public ArrayList<File> pdfFiles = new ArrayList<File>();
    public List<Object> items = new ArrayList<Object>();
    public LinearLayoutManager layoutManager;

    // Adapter, holding the PDF files as data
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public RecyclerView recyclerView;


    @Override
    public void onBackPressed() {
        BackPressHandler.onBackPressed();
        // The cast requires the object from zm2.f().b to be an hh, otherwise a ClassCastException
        // is thrown.
        hh ad = (hh) this.rewardedAd;
        boolean isLoaded;
        // The same ad.c lock guards onCreate and showRewardedAd, so this check on ad.a never
        // overlaps those calls.
        synchronized (ad.c) {
            xg adInterface = ad.a;
            // Starts false, so a null ad.a or a RemoteException counts as not loaded and the back
            // press finishes the activity.
            isLoaded = false;
            if (adInterface != null) {
                try {
                    isLoaded = adInterface.z0();
                } catch (RemoteException e) {
                    b.a.a.b_2.o2("#007 Could not call remote method.", e);
                }
            }
        }
        if (isLoaded) {
            // The activity stays open on this path, and if it is paused, showRewardedAd does
            // nothing at all.
            showRewardedAd();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_to_p_d_f_);
        recyclerView = findViewById(R.id.lv_pdf);
        rewardedAd = zm2.f().b(this);
        FileSelectListener listener = new FileSelectListener(this);
        hh ad = (hh) rewardedAd;
        synchronized (ad.c) {
            // The listener is stored in ad.d before ad.d is passed to P, so the object P receives
            // already carries it.
            ad.d.b = listener;
            xg adInterface = ad.a;
            if (adInterface != null) {
                try {
                    adInterface.P(ad.d);
                } catch (RemoteException e) {
                    b.a.a.b_2.o2("#007 Could not call remote method.", e);
                }
            }
        }
        String adUnitId = getString(R.string.admobrewarded);
        e adRequest = new e.a_2().a();
        // Field a of the built request is combined with ad.b through qj2.a and sent with adUnitId
        // to T3.
        rm2 requestParcel = adRequest.a;
        synchronized (ad.c) {
            xg adInterface = ad.a;
            if (adInterface != null) {
                try {
                    adInterface.T3(new fh(qj2.a(ad.b, requestParcel), adUnitId));
                } catch (RemoteException e) {
                    b.a.a.b_2.o2("#007 Could not call remote method.", e);
                }
            }
        }


        // Orientation 1 is LinearLayoutManager.VERTICAL; onPostExecute replaces this manager with
        // a new one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setHasFixedSize(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Started last because onPostExecute uses recyclerView, which must already be set up.
        new PdfLoadTask().execute();
    }

    public void showRewardedAd() {
        // Nothing is shown while the activity is paused.
        if (resumed) {
            hh ad = (hh) this.rewardedAd;
            synchronized (ad.c) {
                xg adInterface = ad.a;
                if (adInterface != null) {
                    try {
                        adInterface.v();
                    } catch (RemoteException e) {
                        b.a.a.b_2.o2("#007 Could not call remote method.", e);
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    public ArrayList<File> findPdfFiles(File rootPath) {
        File[] listFile = rootPath.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    // The return value is ignored because the recursive call appends to the same
                    // pdfFiles field, and a directory that listFiles cannot read returns null and
                    // is skipped.
                    findPdfFiles(listFile[i]);
                } else {
                    // endsWith is case-sensitive, so a file named "a.PDF" is not collected.
                    if (listFile[i].getName().endsWith(".pdf")) {
                        boolean foundFlag = false;
                        for (int k = 0; k < pdfFiles.size(); k++) {
                            // Matching is by file name only, so when two folders hold "x.pdf",
                            // only the first one found is kept.
                            if (pdfFiles.get(k).getName().equals(listFile[i].getName())) {
                                foundFlag = true;
                            }
                        }
                        if (!foundFlag) {
                            pdfFiles.add(listFile[i]);
                        }
                    }
                }
            }
        }
        // Returns the pdfFiles field itself, not a copy.
        return pdfFiles;
    }

    public final class PdfLoadTask extends AsyncTask<Void, Void, Object> {
        public LoadingDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new LoadingDialog(Split_Pdf_Activity.this);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Void... params) {
            // Runs on a background thread and assigns the same list back to pdfFiles.
            pdfFiles = findPdfFiles(new File(Environment.getExternalStorageDirectory().toString()));
            items.clear();
            // Reversing puts the files found last at the top of the list.
            Collections.reverse(pdfFiles);
            for (int i = 0; i < pdfFiles.size(); i++) {
                items.add(pdfFiles.get(i));
            }
            // onPostExecute ignores this result.
            return "Executed";
        }

        @Override
        public void onPostExecute(Object result) {
            // The dialog is dismissed before the adapter is bound.
            progressDialog.dismiss();
            layoutManager = new LinearLayoutManager(Split_Pdf_Activity.this, 1, false);
            layoutManager.setOrientation(1);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The adapter receives the same items list and layoutManager that the activity holds.
            adapter = new FileListAdapter(Split_Pdf_Activity.this, layoutManager, items);
            recyclerView.setAdapter(adapter);
        }
    }


}
