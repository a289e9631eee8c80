/*
 * Shows one image full screen in a zoomable view, with a header holding a title and a back arrow.
 * onCreate applies the theme, inflates the layout, reads the title and image path from the
 * launching intent's extras, hides the status bar, binds the views, fills the header and finally
 * asks Glide to load the image. The steps must run in that order: display_image needs both the
 * Glide options and the path built by get_intent_value, and it needs myImage, which initView
 * binds.
 */
package com.jalrivia.resize.imagecrop.ui.main;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrivia.resize.imagecrop.R;

public class Full_Image_Activity extends AppCompatActivity implements View.OnClickListener {

    private TextView txt_header_title;
    private AppCompatTextView txt_header;
    private TouchView_Tap_Zoom myImage;
    private ImageView img_back_arrow;
    private String str_PHOTO_URL = "", str_title = "";
    private RequestOptions requestOptions;
    private Uri file_uri;
    private FrameLayout fl_main;
    private LinearLayout ll_main, medium_rectangle_view, ll_native_ads_main;
    private CardView cardImageAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme runs before setContentView so that the inflated views take on the chosen
        // transparent theme. API 26 gets its own style, and only versions below it also reset the
        // requested orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.Theme_Transparent_Oreos);
        } else {
            setTheme(R.style.Theme_Transparent);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        setContentView(R.layout.activity_full_image);

        // This runs first because manageHeader reads str_title and display_image reads
        // requestOptions and str_PHOTO_URL, all of which are set here.
        get_intent_value();

        statusBarhide();

        initView();
        manageHeader();
        display_image();

    }

    public void get_intent_value() {

        // The same square placeholder covers both loading and failure, and DiskCacheStrategy.DATA
        // keeps the fetched source data in Glide's disk cache.
        requestOptions = new RequestOptions().
                placeholder(R.mipmap.image_placeholder_square).
                error(R.mipmap.image_placeholder_square).
                diskCacheStrategy(DiskCacheStrategy.DATA);

        Bundle bundle = getIntent().getExtras();
        // With no extras, str_PHOTO_URL keeps its empty default and file_uri stays null. A missing
        // key gives null from getString, and TextUtils.isEmpty treats that the same as an empty
        // string.
        if (bundle != null) {
            str_title = bundle.getString("TITLE");
            str_PHOTO_URL = bundle.getString("PHOTO_FILE_PATH");

            if (!TextUtils.isEmpty(str_PHOTO_URL)) {
                if ((!str_PHOTO_URL.contains("http://")) && (!str_PHOTO_URL.contains("https://"))) {
                    file_uri = Uri.parse(str_PHOTO_URL);
                }
            }
        }
    }

    private void statusBarhide() {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void initView() {

        myImage = findViewById(R.id.image);

        medium_rectangle_view = findViewById(R.id.medium_rectangle_view_home);
        ll_native_ads_main = findViewById(R.id.ll_native_ads_main);
        cardImageAd = findViewById(R.id.cardImageAd);

    }

    private void manageHeader() {

        txt_header_title = findViewById(R.id.txt_header_title);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setVisibility(View.VISIBLE);

        txt_header_title.setText(str_title);

        img_back_arrow.setOnClickListener(this);

    }

    public void display_image() {

        try {

            // Both branches hand the raw str_PHOTO_URL string to Glide with the shared options, so
            // which branch runs depends only on whether a Uri was parsed.
            if (file_uri == null) {
                Glide.with(this).load(str_PHOTO_URL).
                        placeholder(R.mipmap.image_placeholder_square).
                        apply(requestOptions).
                        into(myImage);
            } else {
                Glide.with(this).load(str_PHOTO_URL).
                        placeholder(R.mipmap.image_placeholder_square).
                        apply(requestOptions).
                        into(myImage);
            }

        } catch (OutOfMemoryError e) {
            // OutOfMemoryError extends Error rather than Exception, so it needs its own catch.
            // Either failure is only logged and the placeholder stays on screen.
            Log.e("display_image OUT OF MEMORY ", "" + e.toString());
        } catch (Exception e) {
            Log.e("display_image Exception ", "" + e.toString());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, in manageHeader.
        if (v.getId() == R.id.img_back_arrow) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is finished explicitly after the default back handling.
        super.onBackPressed();
        finish();
    }
}
