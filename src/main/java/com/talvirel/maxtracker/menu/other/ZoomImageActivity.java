/*
 * Shows a photo received as encoded bytes in the "foto" extra, named by the "nama" extra, and lets
 * the user share it. onCreate decodes the bytes into the bitmap field and shows it; the share
 * button calls takeScreenShot, which writes that bitmap as a JPEG into the app's external pictures
 * directory and passes the file to shareScreenShot. shareScreenShot exposes the file through a
 * FileProvider and opens a share chooser. The bitmap and name set in onCreate are the state both
 * share steps read.
 */
package com.talvirel.maxtracker.menu.other;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.databinding.ActivityZoomImageBinding;
import com.talvirel.maxtracker.function.FuncApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class ZoomImageActivity extends AppCompatActivity {

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    ActivityZoomImageBinding mView;

    /**
     * Set once in onCreate and written to disk by takeScreenShot each time the user shares.
     */
    Bitmap bitmap;
    /**
     * Used both in the saved file name and as the text sent with the shared image.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.activity_zoom_image);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Photo Viewer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        byte[] imageArray = getIntent().getByteArrayExtra("foto");

        name = getIntent().getStringExtra("nama");

        FuncApp.showLog("name " + name);

        // If the bytes are not a format BitmapFactory can decode, decodeByteArray returns null and
        // the photo view stays empty.
        bitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray .length);
        mView.photoView.setImageBitmap(bitmap);

        mView.btnShare.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                takeScreenShot();
            }
        });
    }

    private void takeScreenShot()
    {
        Date now = new Date();
        android.text.format.DateFormat.format("MM-dd-yyyy_hh:mm:ss", now);

        try
        {
            // getExternalFilesDir is app-specific storage, and the FilShare folder must lie under
            // a path the FileProvider configuration covers, or getUriForFile rejects the file.
            File folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),"FilShare");
            if (!folder.exists()) {
                folder.mkdir();
            }

            // The file name depends only on the photo name: nama "car1" gives
            // maxtracker-car1.jpeg, so sharing the same photo again overwrites the earlier file.
            String mPath = folder + "/maxtracker-" +name + ".jpeg";

            File imageFile = new File(mPath);
            // The stream is closed even when writing fails.
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                // JPEG quality runs from 0 to 100; 90 keeps the image close to the original at a
                // smaller size.
                int quality = 90;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
            }
            // Runs only after the try-with-resources block has closed the stream, so the shared
            // file is complete.
            shareScreenShot(imageFile);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Failed to share the photo", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenShot(File imageFile)
    {
        // The authority must match the provider declared for the app; a content Uri is needed
        // because handing file Uris to other apps fails from Android 7 on.
        Uri uri = FileProvider.getUriForFile(this, "com.talvirel.maxtracker.provider", imageFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, name);
        try
        {
            // createChooser shows the app picker every time, even when the user has a default
            // share target.
            startActivity(Intent.createChooser(intent, "Share With"));
        }
        catch (ActivityNotFoundException e)
        {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar Up arrow closes the screen; every item returns true, so all are marked
        // consumed.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;

    }
}
