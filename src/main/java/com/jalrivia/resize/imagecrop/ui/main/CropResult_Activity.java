/*
 * Shows a cropped image passed as the intent's data URI and, on Save, copies that URI's bytes into
 * the crop sub-folder before returning to a fresh MainActivity. startWithUri builds the intent
 * that carries the URI. onCreate creates the folders and sets the shared static
 * utils.direct_sub_folder, which the save click reads, so it must still name the crop folder then.
 * Glide loads the preview, while saving reads the URI again through the ContentResolver.
 */
package com.jalrivia.resize.imagecrop.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jalrivia.resize.imagecrop.R;
import com.jalrivia.resize.imagecrop.utils.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class CropResult_Activity extends AppCompatActivity implements View.OnClickListener {

    private TextView txt_header_title, txtSave;
    private ImageView img_back_arrow, image;

    public static void startWithUri(Context context, Uri uri) {
        Intent intent = new Intent(context, CropResult_Activity.class);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.Theme_Transparent_Oreos);
        } else {
            // Same theme rule as the compression screen: the theme goes before setContentView, and
            // orientation is reset only below API 26.
            setTheme(R.style.Theme_Transparent);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        setContentView(R.layout.activity_crop_result);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        utils.direct_sd = utils.create_app_folder(this);
        utils.direct_sub_folder = utils.create_sub_folder(this, getString(R.string.crop_sub_folder));

        txt_header_title = findViewById(R.id.txt_header_title);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setVisibility(View.VISIBLE);
        txt_header_title.setText(getString(R.string.crop_result));
        img_back_arrow.setOnClickListener(this);

        image = findViewById(R.id.image);
        Glide.with(this).load(getIntent().getData()).into(image);
        txtSave = findViewById(R.id.txtSave);
        txtSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back_arrow) {
            onBackPressed();
        } else if (v.getId() == R.id.txtSave) {
            // The name is the current milliseconds with a .jpeg extension, for example
            // <millis>.jpeg. The bytes are copied as they are, not re-encoded.
            File savedFile = new File(utils.direct_sub_folder, "" + Calendar.getInstance().getTimeInMillis() + ".jpeg");
            // openInputStream throws FileNotFoundException, an IOException, when the URI cannot be
            // opened, so the catch below handles it.
            try (InputStream in = getContentResolver().openInputStream(getIntent().getData());
                 OutputStream out = new FileOutputStream(savedFile)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream, and only the count actually read is written.
                // This way the last partial 8 KB chunk does not carry stale buffer bytes.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // On any read or write failure the screen logs, returns, and stays open with no
                // toast.
                Log.e("Error", e.toString());
                return;
            }
            // The handler reaches navigation only after the whole copy has succeeded.
            Intent mIntent = new Intent(CropResult_Activity.this, MainActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
            finish();
            Toast.makeText(CropResult_Activity.this, R.string.toats_msg_crop, Toast.LENGTH_SHORT).show();
        }
    }
}
