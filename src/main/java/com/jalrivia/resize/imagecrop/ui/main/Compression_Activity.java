/*
 * Compresses a batch of image files to JPEG at a quality picked on a seek bar, writing each result
 * into the compress sub-folder. The file paths arrive in the launching intent's "list" extra.
 * onCreate creates the folders and sets the shared static utils.direct_sub_folder, which
 * compressImage reads later, so that static must still name this folder when the button is
 * pressed. A click on the compress button runs compressImage for each path in order on the main
 * thread. The call for the last index schedules a return to MainActivity 1.5 seconds later.
 */
package com.jalrivia.resize.imagecrop.ui.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import com.jalrivia.resize.imagecrop.R;
import com.jalrivia.resize.imagecrop.utils.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class Compression_Activity extends AppCompatActivity implements View.OnClickListener {

    /*.==========================> Variable Declaration <==========================================*/

    private TextView txt_header_title, txtImgQuality, txtCompressing, txtImgSize;
    /**
     * JPEG quality, 0 to 100, passed to Bitmap.compress. It starts at 80 and is replaced only when
     * the seek bar reports a change, so until the bar moves 80 is used whatever the bar shows.
     */
    private int imgQuality = 80;
    private SeekBar seekBar;

    private ImageView img_back_arrow;

    private ArrayList<String> images = new ArrayList<>();

    private ContentLoadingProgressBar progress_bar_compress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views take its attributes. API 26
        // gets its own variant, and only below 26 is the orientation request reset.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.Theme_Transparent_Oreos);
        } else {
            setTheme(R.style.Theme_Transparent);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        setContentView(R.layout.activity_compression);

        /*...Status Bar Hide..*/

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /*..Apps Folder Create..*/
        utils.direct_sd = utils.create_app_folder(this);
        // CropResult_Activity assigns this same static to its own folder, so it names whichever of
        // the two screens last ran onCreate.
        utils.direct_sub_folder = utils.create_sub_folder(this, getString(R.string.compress_sub_folder));

        /*..manage Header..*/

        txt_header_title = findViewById(R.id.txt_header_title);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setVisibility(View.VISIBLE);
        txt_header_title.setText(getString(R.string.str_compress_photos));
        img_back_arrow.setOnClickListener(this);

        /*..initView..*/

        txtImgQuality = findViewById(R.id.txtImgQuality);
        seekBar = findViewById(R.id.seekBar);
        txtCompressing = findViewById(R.id.txtCompressing);
        txtImgSize = findViewById(R.id.txtImgSize);
        progress_bar_compress = findViewById(R.id.progress_bar_compress);
        txtCompressing.setOnClickListener(this);

        /*..get All selected image from intent..*/

        images = getIntent().getStringArrayListExtra("list");
        // The launching intent must carry the "list" extra. Without it, images is null and this
        // size call throws.
        txtImgSize.setText(images.size() + " photos selected");

        /*...Seekbar Change Listener..*/

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The same progress feeds both the label and the quality. For example, progress 10
                // shows "10 %" and compresses at quality 10.
                txtImgQuality.setText("" + progress + " %");
                imgQuality = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back_arrow) {
            onBackPressed();
        } else if (v.getId() == R.id.txtCompressing) {
            progress_bar_compress.show();
            txtCompressing.setText("");
            // Every image is decoded and written inside this click handler before it returns. An
            // empty list writes nothing and never schedules the return to the main screen, because
            // only compressImage does that.
            for (int i = 0; i < images.size(); i++) {
                compressImage(images.get(i), i);
            }
        }
    }

    private void compressImage(String imagePath, int position) {
        // The name is the current milliseconds plus the list index, for example <millis>_1.jpg for
        // the second image. The index keeps names apart when several images are written within the
        // same millisecond.
        String fileName = "" + Calendar.getInstance().getTimeInMillis() + "_" + position + ".jpg";
        File compressedFile = new File(utils.direct_sub_folder, fileName);

        // Opening the stream creates the file before the source is decoded. Try-with-resources
        // closes the stream on every path, including the catch branches.
        try (FileOutputStream out = new FileOutputStream(compressedFile)) {
            // decodeFile returns null for a missing or undecodable file. The NullPointerException
            // from compress then lands in the generic catch, so that image is logged and skipped
            // and the loop goes on.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, out);
            Log.e("compressedImage", "" + compressedFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }

        // Only the call for the last index schedules navigation, whether or not earlier writes
        // succeeded. With two images, the call for position 1 triggers it.
        if (images.size() == position + 1) {
            // The Handler is bound to the main looper because this runs on the main thread. The
            // 1500 ms delay is why tests advance the clock before checking navigation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progress_bar_compress.hide();
                    txtCompressing.setText(getString(R.string.str_start_compressing));
                    Intent mIntent = new Intent(Compression_Activity.this, MainActivity.class);
                    // CLEAR_TASK together with NEW_TASK replaces the whole task with a fresh
                    // MainActivity, so Back cannot return to this screen.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mIntent);
                    finish();
                    Toast.makeText(Compression_Activity.this, R.string.toats_msg_compressed, Toast.LENGTH_SHORT).show();
                }
            }, 1500);
        }
    }
}
