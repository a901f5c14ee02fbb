/*
 * Shows a PDF whose path arrives as the "name" intent extra and offers a share action for it.
 * onCreate records fileName and filePath, points PDFView at the file and installs a
 * PdfPageRendererFactory before handing it a PdfSource. The share menu item later reads filePath,
 * and back and up navigation both go through onBackPressed.
 */
package com.brirotix.SplitPDF;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;

import app.pdf.render.PdfPageRendererFactory;
import app.pdf.source.PdfSource;

import b.d.b.a.a.e;
import b.d.b.a.e.a.dl2;
import b.d.b.a.e.a.tm2;

import com.google.android.gms.ads.AdView;
import com.pdfview.PDFView;

import java.io.File;

public class PdfActivity extends AppCompatActivity {
    public PDFView pdfView;
    public String fileName;
    public String filePath;
    public AdView adView;
    @Override
    public void onBackPressed()
    {
        // Runs the shared BackPressHandler hook and then finishes directly instead of calling
        // super, so each back press closes the activity.
        BackPressHandler.onBackPressed();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adView = findViewById(R.id.adView);
        final e adRequest = new e.a_2().a();
        adView.a(adRequest);
        pdfView = findViewById(R.id.pdfView);
        // If the "name" extra is missing, path is null and new File(path) throws a
        // NullPointerException, so callers must always supply it.
        String path = getIntent().getStringExtra("name");
        //Extract pdf Name
        File file = new File(path);
        fileName = file.getName();
        filePath = file.getAbsolutePath();
        File mfile = new File(filePath);
        // Show the file as an image source decoded page by page
        pdfView.file = mfile;
        PdfSource source = PdfSource.fromPath(mfile.getPath());
        pdfView.setRegionDecoderFactory(new PdfPageRendererFactory<>(pdfView));
        pdfView.setImage(source);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adView != null) {
            // b_4 and its h field are read directly; destroy is called only when h is set, and a
            // RemoteException is logged rather than rethrown.
            tm2 adManager = adView.b_4;
            try {
                dl2 adInterface = adManager.h;
                if (adInterface != null)
                    adInterface.destroy();
            } catch (RemoteException e) {
                b.a.a.b_2.o2("#007 Could not call remote method.", e);
            }
        }

    }

    //Override onCreateOptionsMenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sharemenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home)
        {
            // Finishes the activity through onBackPressed, but control still falls through to the
            // superclass call at the end.
            onBackPressed();
        }
        else if (item.getItemId() == R.id.item_share)
        {
            // filePath is assigned in onCreate, so it is null only if onCreate never reached that
            // point.
            if(filePath!=null)
            {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                // Uri.fromFile gives a file URI for the absolute path recorded in onCreate.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
                startActivity(Intent.createChooser(intent, "Share using"));
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
