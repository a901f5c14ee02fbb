/*
 * Decodes the image file named by the "path" extra into an ImageView, and closes when the action
 * bar's up arrow is tapped.
 */
package com.brirotix.SplitPDF;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page image whose file the "path" extra names.
 */
public class View_Image_Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ImageView image = findViewById(R.id.image);
        // No decoding options are given, so the file is decoded at its full size; the tests pass a
        // page PNG written by the split.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity rather than navigating to a parent, and returning
        // true consumes the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
