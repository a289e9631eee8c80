/*
 * Resizes the images chosen on the home screen to a user-entered target length and quality,
 * writing JPEG files into the resize subfolder. onCreate points the shared output folder at that
 * subfolder, binds the views, reads the path list from the "list" extra and wires up the quality
 * slider. A tap on the start label checks the length, then runs Resizer on each path in turn.
 * After the last image is written, a delayed step returns to a fresh MainActivity task.
 */
package com.jalrivia.resize.imagecrop.ui.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.jalrivia.resize.imagecrop.R;
import com.jalrivia.resize.imagecrop.utils.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import me.echodev.resizer.Resizer;

public class Resize_Activity extends AppCompatActivity implements View.OnClickListener {

    /*.==========================> Variable Declaration <==========================================*/

    private TextView txt_header_title, txtImgQuality, txtResizing, txtImgSize;
     /**
      * JPEG quality passed to Resizer; it starts at 80 and then follows the slider.
      */
     private int imgQuality=80;
    private SeekBar seekBar;

    private ImageView img_back_arrow;

    /**
     * Paths from the launching Intent; the list stays empty until getIntentValue runs.
     */
    private ArrayList<String> images = new ArrayList<>();

    private ContentLoadingProgressBar progress_bar_resize;

    private AppCompatEditText edtTargetLength;

    /**
     * Raw text of the length field, kept as a string; onClick checks it, then resizeImages parses
     * it again.
     */
    private String targetLength="";

    private LinearLayout medium_rectangle_view;
    private LinearLayout ll_native_ads_main;
    private CardView cardResizeAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.Theme_Transparent_Oreos);
        } else {
            setTheme(R.style.Theme_Transparent);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        setContentView(R.layout.activity_resize);

        /*...Status Bar Hide..*/

        statusBarhide();

        /*..Apps Folder Create..*/
        utils.direct_sd = utils.create_app_folder(this);
        // Sets the shared output folder that resizeImages writes into; earlier setup in
        // MainActivity may have left it on a different subfolder.
        utils.direct_sub_folder = utils.create_sub_folder(this, getString(R.string.resize_sub_folder));

        /*..manage Header..*/

        manageHeader();

        /*..initView..*/

        initView();

        /*..Get Intent value..*/

        getIntentValue();

        /*..Click Listener Manage..*/

        onClicks();

        /*...Seekbar Change Listener..*/

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                 // The slider value is used directly as the quality: for example, 65 shows "65 %"
                 // and the images are saved at quality 65.
                 txtImgQuality.setText(""+progress+" %");
                 imgQuality=progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    public void statusBarhide() {
        // The fullscreen window flag hides the status bar on this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void getIntentValue() {
        /*..get All selected image from intent..*/

        if (getIntent() != null) {
            // Reads the "list" extra that MainActivity attaches; the count label changes only when
            // at least one path arrived.
            images = getIntent().getExtras().getStringArrayList("list");
            Log.e("Images", "" + images.size());
        }

        if (images.size() > 0) {
            txtImgSize.setText(images.size() + " photos selected");
        }
    }

    /*.==========================> init View <==========================================*/
    private void initView() {
        txtImgQuality = findViewById(R.id.txtImgQuality);
        seekBar = findViewById(R.id.seekBar);
        txtResizing = findViewById(R.id.txtResizing);
        txtImgSize = findViewById(R.id.txtImgSize);
        edtTargetLength=findViewById(R.id.edtTargetLength);
        progress_bar_resize = findViewById(R.id.progress_bar_resize);
        medium_rectangle_view = findViewById(R.id.medium_rectangle_view_home);
        ll_native_ads_main = findViewById(R.id.ll_native_ads_main);
        cardResizeAd = findViewById(R.id.cardResizeAd);
    }

    /*.==========================> onClick Listener Manage <====================================*/
    private void onClicks() {

        // Only the start label is wired here; the back arrow gets its listener in manageHeader.
        txtResizing.setOnClickListener(this);
    }

    /*.==========================> Manage Header <==============================================*/

    private void manageHeader() {
        txt_header_title = findViewById(R.id.txt_header_title);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setVisibility(View.VISIBLE);
        txt_header_title.setText(getString(R.string.str_resize_photo));
        img_back_arrow.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back_arrow) {
                onBackPressed();

        } else if (v.getId() == R.id.txtResizing) {
                // The keyboard is hidden before the field is read.
                utils.hideSoftKeyboard(Resize_Activity.this);
                targetLength=edtTargetLength.getText().toString().trim();
                int value;
                // Any text that is not a number becomes 0 and so fails the range check below:
                // "abc" or "" gives 0 and the toast, while "1200" passes.
                try {
                    value=Integer.parseInt(targetLength);
                } catch (NumberFormatException e) {
                    // non-numeric input is treated as out of range
                    value=0;
                }
                // Accepted lengths are 50 to 6000 inclusive. The images are then resized one after
                // another on this thread, and each call returns its file before the next starts.
                if(value>=50 && value<=6000){
                    progress_bar_show();
                    for (int i = 0; i < images.size(); i++) {
                        resizeImages(images.get(i),i);
                    }
                }else{
                    Toast.makeText(this,getString(R.string.resize_target_length),Toast.LENGTH_SHORT).show();
                }

        }
    }

    private void resizeImages(String imagePath,int position) {
        // The output name is the current time in milliseconds, and Resizer writes the JPEG into
        // the resize subfolder using the current length and quality.
        String fileName=""+Calendar.getInstance().getTimeInMillis();

        try {
            File resizedFile = new Resizer(this)
                    .setTargetLength(Integer.parseInt(targetLength))
                    .setQuality(imgQuality)
                    .setOutputFormat("JPEG")
                    .setOutputFilename(fileName)
                    .setOutputDirPath(utils.direct_sub_folder.getAbsolutePath())
                    .setSourceImage(new File(imagePath))
                    .getResizedFile();
            Log.e("resizedImage",""+resizedFile.getAbsolutePath());

            // Completion is tied to the last index: with 3 images, position 2 triggers it. After
            // 1.5 s the spinner hides and MainActivity starts as a new task with the old task
            // cleared, so back does not return here.
            if (images.size() == position + 1) {
                Log.e("Resize", "completed");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress_bar_hide();
                        Intent mIntent = new Intent(Resize_Activity.this, MainActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mIntent);
                        finish();
                        Toast.makeText(Resize_Activity.this, R.string.toats_msg_resized, Toast.LENGTH_SHORT).show();

                    }
                },1500);
            }
        } catch (IOException e) {
            // Failures are only logged, and the loop in onClick moves on to the next path.
            e.printStackTrace();
        }
        catch(Exception e){
            Log.e("Error",e.toString());
        }
    }

    private void progress_bar_hide() {
        txtResizing.setText(getString(R.string.str_start_resizing));
        progress_bar_resize.hide();
    }

    /**
     * The label text is cleared while the spinner shows, and progress_bar_hide puts the start text
     * back.
     */
    private void progress_bar_show() {
        progress_bar_resize.show();
        txtResizing.setText("");
    }
}
