/*
 * Home screen that sends the user into one of three image flows and routes each result onward. A
 * card tap builds Pix picker options with that flow's request code and opens the picker.
 * onActivityResult then matches the code: compress and resize picks go to their screens as a path
 * list in the "list" extra, and a single crop pick feeds a UCrop session whose output opens the
 * crop result screen. Output folders are made at start on releases below API 23, or after a
 * granted permission. Back presses may open a rating pop-up, gated by two stored flags.
 */
package com.jalrivia.resize.imagecrop.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.appaspect.rateapp.ratinglibrary.LaterListener;
import com.appaspect.rateapp.ratinglibrary.NoThanksListener;
import com.appaspect.rateapp.ratinglibrary.RateAppListener;
import com.appaspect.rateapp.ratinglibrary.RateAppPopUp;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.jalrivia.resize.imagecrop.R;
import com.jalrivia.resize.imagecrop.prefs.SharedPreferenceUtils;
import com.jalrivia.resize.imagecrop.utils.utils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /*.==========================> Variable Declaration <==========================================*/

    private Options options;
    private CardView cardCompress, cardResize, cardCrop;
    /**
     * Fixed base name, so every crop writes to the same .jpeg file in the app cache directory.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    /**
     * Used only in the comparison in startCrop; with values 2 and 1 that comparison never matches.
     */
    private static final int REQUEST_SELECT_PICTURE_FOR_FRAGMENT = 0x02;
    private UCropFragment fragment;
    /**
     * Paths handed to Pix as preselected. Each card tap replaces it with an empty list, so the
     * picker opens with nothing selected; compress and resize results are later stored back here.
     */
    ArrayList<String> returnValue = new ArrayList<>();
    private AppCompatTextView txt_result_folder;
    private AppCompatImageView ivInfo;
    /**
     * Request codes for the three picker flows, used by onActivityResult to tell results apart;
     * the crop code 1 is tested before any UCrop code.
     */
    private int REQUEST_COMPRESS_CODE = 100;
    private int REQUEST_RESIZE_CODE = 101;
    private int REQUEST_CROP_CODE = 1;


    /**
     * The theme is set before setContentView so the layout is inflated with it: exactly API 26
     * gets the Oreo variant, and older releases also leave orientation unspecified. The
     * preferences singleton is published in a static field because onBackPressed and the rating
     * callbacks read it.
     */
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
        setContentView(R.layout.activity_main);
        setStatusBarColor();
        SharedPreferenceUtils.sharedPreferenceUtils = SharedPreferenceUtils.getInstance(this);
        /*...Create App Folder...*/

        createAppDir();

        /*..initView..*/

        initView();

        /*.. Click Listener Manage ..*/

        onClicks();

    }

    public void setStatusBarColor() {
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Creates the app folder and its three subfolders, but only below API 23; on newer releases
     * the same calls run from onRequestPermissionsResult. utils.direct_sub_folder is reassigned by
     * each call, so it ends up pointing at the crop subfolder.
     */
    private void createAppDir() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            utils.direct_sd = utils.create_app_folder(MainActivity.this);
            utils.direct_sub_folder = utils.create_sub_folder(MainActivity.this, getString(R.string.compress_sub_folder));
            utils.direct_sub_folder = utils.create_sub_folder(MainActivity.this, getString(R.string.resize_sub_folder));
            utils.direct_sub_folder = utils.create_sub_folder(MainActivity.this, getString(R.string.crop_sub_folder));
        }
    }

    /*.==========================> init View <==========================================*/
    private void initView() {
        /*..Card View..*/

        cardCompress = findViewById(R.id.cardCompress);
        cardResize = findViewById(R.id.cardResize);
        cardCrop = findViewById(R.id.cardCrop);

        /*..text View..*/

        txt_result_folder = findViewById(R.id.txt_result_folder);
        ivInfo = findViewById(R.id.ivInfo);
    }

    /*.==========================> onClick Listener Manage <====================================*/
    private void onClicks() {
        // All five views share this activity as their listener, and onClick tells them apart by
        // view id.
        cardCompress.setOnClickListener(this);
        cardResize.setOnClickListener(this);
        cardCrop.setOnClickListener(this);
        txt_result_folder.setOnClickListener(this);
        ivInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_result_folder) {

                Intent mIntent = new Intent(MainActivity.this, ResultFolder_Activity.class);
                startActivity(mIntent);

        } else if (v.getId() == R.id.cardCompress) {

                /*...Image Compressin starts...*/

                returnValue = new ArrayList<>();
                // Compress and resize let the picker return up to 50 images, while the crop flow
                // below limits it to one.
                options = Options.init()
                        .setRequestCode(REQUEST_COMPRESS_CODE)
                        .setCount(50)
                        .setFrontfacing(false)
                        .setPreSelectedUrls(returnValue)
                        .setExcludeVideos(true)
                        .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .setPath(getString(R.string.app_dir));

                showMultiImage();

        } else if (v.getId() == R.id.cardResize) {

                /*...Image Resize starts...*/

                returnValue = new ArrayList<>();
                options = Options.init()
                        .setRequestCode(REQUEST_RESIZE_CODE)
                        .setCount(50)
                        .setFrontfacing(false)
                        .setPreSelectedUrls(returnValue)
                        .setExcludeVideos(true)
                        .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .setPath(getString(R.string.app_dir));

                showResizeImage();

        } else if (v.getId() == R.id.cardCrop) {

                /*...Image Crop starts...*/

                returnValue = new ArrayList<>();
                // A count of 1 matches the crop branch of onActivityResult, which crops only the
                // first returned path.
                options = Options.init()
                        .setRequestCode(REQUEST_CROP_CODE)
                        .setCount(1)
                        .setFrontfacing(false)
                        .setPreSelectedUrls(returnValue)
                        .setExcludeVideos(true)
                        .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .setPath(getString(R.string.app_dir));

                showCropImage();

        } else if (v.getId() == R.id.ivInfo) {

                Intent infoIntent = new Intent(MainActivity.this, Info_Activity.class);
                startActivity(infoIntent);


        }
    }

    /**
     * The three show methods are identical: each reapplies the empty preselection and opens Pix
     * with the options just built. The request code inside those options decides which branch of
     * onActivityResult receives the pick.
     */
    private void showMultiImage() {
        options.setPreSelectedUrls(returnValue);

        Pix.start(MainActivity.this, options);

    }
    private void showResizeImage() {
        options.setPreSelectedUrls(returnValue);

        Pix.start(MainActivity.this, options);

    }
    private void showCropImage() {
        options.setPreSelectedUrls(returnValue);

        Pix.start(MainActivity.this, options);

    }

    /**
     * Branch order matters. Request code 1 always goes to the crop branch, whatever the
     * resultCode. Any other request that returns UCrop.RESULT_ERROR is reported as a crop error
     * before its request code is compared. After that come UCrop's own crop result, then compress,
     * then resize.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Log.e("val", "requestCode ->  " + requestCode + "  resultCode " + resultCode);

        if (requestCode == REQUEST_CROP_CODE){
            if (data != null) {
                // This local list shadows the field; for a crop pick it holds one path, and only
                // index 0 is used.
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);


                if (returnValue != null) {
                    // Turns the picked file path into a file Uri that serves as UCrop's source.
                    final Uri resultUri =  Uri.fromFile(new File(returnValue.get(0)));
                    if (resultUri != null) {
                        startCrop(resultUri);
                    } else {
                        Toast.makeText(MainActivity.this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
        else if (requestCode == UCrop.REQUEST_CROP) {

        // UCrop's result is handled only when an Intent came back, since handleCropResult reads
        // the output Uri from it.
        if (data != null) {
            handleCropResult(data);
        }
    }
        else if (requestCode == REQUEST_COMPRESS_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                Intent compressImage = new Intent(MainActivity.this, Compression_Activity.class);
                // Picked paths are forwarded under the key "list", the same key Resize_Activity
                // reads back.
                compressImage.putStringArrayListExtra("list", returnValue);
                startActivity(compressImage);
            }
        }
        else if(requestCode==REQUEST_RESIZE_CODE){
            if (resultCode == Activity.RESULT_OK) {
                returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                Intent intent = new Intent(MainActivity.this, Resize_Activity.class);
                intent.putStringArrayListExtra("list", returnValue);
                startActivity(intent);
            }
        }

    }


        /**
         * Opens the crop result screen with the output Uri UCrop put in the result, or shows a
         * toast when there is none.
         */
        private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            CropResult_Activity.startWithUri(MainActivity.this, resultUri);
        } else {
            Toast.makeText(MainActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs the UCrop throwable and shows its message in a long toast; without a throwable, a
     * generic error toast is shown.
     */
    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("TAG", "handleCropError: ", cropError);
            Toast.makeText(MainActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(MainActivity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the crop session: JPEG output, app colors for the bars, grid, frame and controls, and
     * a destination file in the cache directory. The builder then passes through basisConfig and
     * advancedConfig before start, and its result comes back to onActivityResult under
     * UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setCropGridColor(getResources().getColor(R.color.crop_img_border_color));
        options.setActiveControlsWidgetColor(getResources().getColor(R.color.colorPrimary));
        options.setToolbarWidgetColor(getResources().getColor(R.color.text_white_color));
        options.setCropFrameColor(getResources().getColor(R.color.crop_img_border_color));

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), SAMPLE_CROPPED_IMAGE_NAME + ".jpeg")));

        uCrop.withOptions(options);

        // Locks the crop frame to the source aspect ratio, then sets JPEG again on a fresh Options
        // object.
        uCrop = advancedConfig(basisConfig(uCrop));

        // With codes 1 and 2 this test is always true, so the crop screen is always launched.
        if (REQUEST_CROP_CODE != REQUEST_SELECT_PICTURE_FOR_FRAGMENT) {
            uCrop.start(MainActivity.this);

        }
    }

    /**
     * Keeps the crop aspect ratio of the source image.
     *
     * @param uCrop - ucrop builder instance
     * @return - ucrop builder instance
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        return uCrop.useSourceImageAspectRatio();
    }

    /**
     * Applies further options via {@link com.yalantis.ucrop.UCrop.Options}.
     *
     * @param uCrop - ucrop builder instance
     * @return - ucrop builder instance
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        return uCrop.withOptions(options);
    }


    /**
     * Only request code 9921 is handled. On a grant, the folders are created as in createAppDir
     * and the picker reopens with the options field last built in onClick. On a denial, a toast
     * asks the user to approve the permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case 9921:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    utils.direct_sd = utils.create_app_folder(MainActivity.this);
                    utils.direct_sub_folder = utils.create_sub_folder(MainActivity.this, getString(R.string.compress_sub_folder));
                    utils.direct_sub_folder = utils.create_sub_folder(MainActivity.this, getString(R.string.resize_sub_folder));
                    utils.direct_sub_folder = utils.create_sub_folder(MainActivity.this, getString(R.string.crop_sub_folder));

                    /*...Open Image Picker...*/
                    Pix.start(MainActivity.this, options);

                } else {
                    Toast.makeText(this, "Approve permissions to open Pix ImagePicker", Toast.LENGTH_LONG).show();

                }
                break;
        }

    }

    @Override
    public void onBackPressed() {

        // Back works normally while AppLaunch_FirstTime is false. Once it is true, back opens the
        // rating pop-up until Is_RATING is stored as true. Example: first-time true and rating
        // false shows the pop-up, and every other combination goes back.
        boolean isRating = SharedPreferenceUtils.sharedPreferenceUtils.getBoolean("Is_RATING", false);

        boolean isRatingFirst = SharedPreferenceUtils.sharedPreferenceUtils.getBoolean("AppLaunch_FirstTime", false);

        if (!isRatingFirst) {
            super.onBackPressed();
        } else {
            if (!isRating) {
                rate_dialog();
            } else {
                super.onBackPressed();
            }
        }

    }

    /**
     * Is_RATING is read again here before the pop-up is built. All three pop-up choices finish the
     * activity. Rating and "no thanks" also store Is_RATING as true, so later back presses skip
     * the pop-up; "later" leaves it unset, so the pop-up appears again next time.
     */
    private void rate_dialog() {

        boolean isRating = SharedPreferenceUtils.sharedPreferenceUtils.getBoolean("Is_RATING", false);

        if (isRating) {
            super.onBackPressed();
        } else {

            RateAppPopUp rateAppPopUp = new RateAppPopUp(MainActivity.this, "");

            rateAppPopUp.setTitle(getResources().getString(R.string.app_name))
                    .setHeader_Background_Color(getResources().getColor(R.color.colorPrimary))
                    .setHeader_Text_Color(getResources().getColor(R.color.text_white_color))
                    .setTheme(11)
                    .setRatingRestriction(3)
                    .showAfter(1);

            rateAppPopUp.setRateAppListener(new RateAppListener() {
                @Override
                public void onRateApp() {
                    SharedPreferenceUtils.sharedPreferenceUtils.putBoolean("Is_RATING", true);
                    finish();
                }
            });

            rateAppPopUp.setLaterListener(new LaterListener() {
                @Override
                public void onLater() {
                    finish();
                }
            });
            rateAppPopUp.setNoThanksListener(new NoThanksListener() {
                @Override
                public void onNoThanks() {
                    SharedPreferenceUtils.sharedPreferenceUtils.putBoolean("Is_RATING", true);
                    finish();
                }
            });
        }
    }
}
