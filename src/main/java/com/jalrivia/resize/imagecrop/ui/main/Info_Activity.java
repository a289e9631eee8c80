/*
 * Runs the app's About screen: a header with a back arrow, rows that open the website, social
 * profiles, store pages and the privacy page, a contact-by-email row, a share-the-app dialog and a
 * version label. onCreate sets the theme and layout, goes fullscreen and builds APP_LINK from the
 * package name. It then binds the header, finds the rows in init and, in manageOnClick, registers
 * this activity as their click listener and reads the installed version. onClick dispatches on the
 * clicked view's id; most branches start an ACTION_VIEW intent, the contact row sends an
 * ACTION_SEND email, and the share row opens onshareapps.
 */
package com.jalrivia.resize.imagecrop.ui.main;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.jalrivia.resize.imagecrop.R;

public class Info_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These rows all share this activity as their click listener, and onClick tells them apart by
     * view id.
     */
    private LinearLayout ll_contact_us, ll_share_app, ll_rate_this_app, ll_more_app, ll_visit_our_website, ll_like_us_on_facebook,
            ll_follow_us_on_instagram, ll_follow_us_on_twitter;
    private TextView txt_app_version, txt_privacy;
    private LinearLayout medium_rectangle_view, ll_native_ads_main;
    private CardView cardInfoAd;
    private String version = "";
    private String modelName = "";

    /**
     * Assigned in onCreate and later placed into the share text, so onshareapps depends on
     * onCreate having run.
     */
    private String APP_LINK;
    private String instagramURL = "https://www.instagram.com/examplestudio/";
    /**
     * This app-scheme link is tried first, restricted to the Instagram package. The web URL below
     * is the fallback when that app is missing.
     */
    private String instagramAppURL = "instagram://user?username=examplestudio";
    private String facebookURL = "https://www.facebook.com/examplestudio";
    private String facebookAppURL = "fb://profile/examplestudio";
    private String twitterURL = "https://twitter.com/ExampleStudio";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView, as in the other screens, so the layout
        // inflates with it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.Theme_Transparent_Oreos);
        } else {
            setTheme(R.style.Theme_Transparent);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        setContentView(R.layout.activity_info);

        statusBarhide();

        // Because the link is built from getPackageName, it always points at the store listing for
        // whichever package is installed.
        APP_LINK = "https://play.google.com/store/apps/details?id=" + getPackageName();

        // init has to come before manageOnClick, since manageOnClick registers listeners on the
        // fields that init assigns.
        manageHeader();
        init();
        manageOnClick();

    }

    public void statusBarhide() {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void manageHeader() {

        TextView txt_header_title = findViewById(R.id.txt_header_title);
        txt_header_title.setText(getString(R.string.title_about));

        ImageView img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setVisibility(View.VISIBLE);
        img_back_arrow.setOnClickListener(this);

    }

    private void init() {

        ll_contact_us = findViewById(R.id.ll_contact_us);
        ll_share_app = findViewById(R.id.ll_share_app);
        ll_rate_this_app = findViewById(R.id.ll_rate_this_app);
        ll_more_app = findViewById(R.id.ll_more_app);

        txt_app_version = findViewById(R.id.txt_app_version);
        txt_privacy = findViewById(R.id.txt_privacy);

        ll_visit_our_website = findViewById(R.id.ll_visit_our_website);
        ll_like_us_on_facebook = findViewById(R.id.ll_like_us_on_facebook);
        ll_follow_us_on_instagram = findViewById(R.id.ll_follow_us_on_instagram);
        ll_follow_us_on_twitter = findViewById(R.id.ll_follow_us_on_twitter);

        medium_rectangle_view = findViewById(R.id.medium_rectangle_view_home);
        ll_native_ads_main = findViewById(R.id.ll_native_ads_main);
        cardInfoAd = findViewById(R.id.cardInfoAd);

    }

    private void manageOnClick() {

        ll_contact_us.setOnClickListener(this);
        ll_share_app.setOnClickListener(this);
        ll_rate_this_app.setOnClickListener(this);
        ll_more_app.setOnClickListener(this);
        ll_visit_our_website.setOnClickListener(this);
        ll_like_us_on_facebook.setOnClickListener(this);
        ll_follow_us_on_instagram.setOnClickListener(this);
        ll_follow_us_on_twitter.setOnClickListener(this);
        txt_privacy.setOnClickListener(this);

        // The package's own PackageInfo supplies versionName. The flag value 0 asks for no extra
        // package details.
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version is kept in a field because the contact email body in onClick reuses it.
        version = info.versionName;
        txt_app_version.setText(getString(R.string.version) + "  " + version);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        // Each branch compares the clicked view's id against one registered row. An id that
        // matches none of them does nothing.
        if (v.getId() == R.id.img_back_arrow) {
            finish();
        } else if (v.getId() == R.id.ll_visit_our_website) {
            try {

                Intent browserIntent_website = new Intent(Intent.ACTION_VIEW);

                String mainUrl_website = "https://www.studio.example";
                browserIntent_website.setData(Uri.parse(mainUrl_website));
                startActivity(browserIntent_website);

            } catch (Exception e) {
                Log.e("Error ", e.toString());
            }
        } else if (v.getId() == R.id.ll_contact_us) {
            try {
                // The device details are read at click time, and each one becomes a labelled line
                // in the email body together with the app name and version.
                String OSVersion = android.os.Build.VERSION.RELEASE;
                modelName = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;

                String TO = "info@studio.example";
                String subject = getString(R.string.feedback_for) + " " + getString(R.string.app_name);

                String MessageBody = getString(R.string.title_app_name) + " " + getString(R.string.app_name) + " \n"
                        + getString(R.string.title_app_version) + " " + version + " \n"
                        + getString(R.string.title_os_version) + " " + OSVersion + " \n"
                        + getString(R.string.title_device_model) + " " + modelName + " \n";

                Intent intent = new Intent(Intent.ACTION_SEND);
                // The "message/rfc822" type narrows the chooser to apps that handle email. Any
                // failure here is swallowed, so the tap then has no visible effect.
                intent.setType("message/rfc822");

                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{TO});
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, MessageBody);
                startActivity(Intent.createChooser(intent, "Send email..."));

            } catch (Exception e) {

            }

        } else if (v.getId() == R.id.ll_follow_us_on_twitter) {
            try {
                Intent browserIntent_twitter = new Intent(Intent.ACTION_VIEW);
                browserIntent_twitter.setData(Uri.parse(twitterURL));
                startActivity(browserIntent_twitter);
            } catch (ActivityNotFoundException e) {
                Log.e("Error ", e.toString());
                Intent browserIntent_twitter = new Intent(Intent.ACTION_VIEW);
                browserIntent_twitter.setData(Uri.parse(twitterURL));
                startActivity(browserIntent_twitter);
            }
        } else if (v.getId() == R.id.ll_follow_us_on_instagram) {
            // Without the Instagram package the explicit intent throws ActivityNotFoundException,
            // and the catch then opens the profile's web URL in whatever app handles it.
            Uri uri = Uri.parse(instagramAppURL);
            Intent likeInstagram = new Intent(Intent.ACTION_VIEW, uri);
            likeInstagram.setPackage("com.instagram.android");
            try {
                startActivity(likeInstagram);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instagramURL)));
            }

        } else if (v.getId() == R.id.ll_like_us_on_facebook) {
            Uri uri = Uri.parse(facebookURL);
            Intent likeFacebook = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(likeFacebook);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookURL)));
            }

        } else if (v.getId() == R.id.ll_share_app) {

            onshareapps();

        } else if (v.getId() == R.id.ll_rate_this_app) {
            try {
                // The market: scheme opens the store app's details page for this package. If no
                // app handles it, the exception is swallowed and nothing opens.
                Uri uri = Uri.parse(String.format("market://details?id=%s", getPackageName()));
                startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));

            } catch (Exception e) {

            }
        } else if (v.getId() == R.id.ll_more_app) {
            try {
                Intent browserIntent_more_app = new Intent(Intent.ACTION_VIEW);

                String mainUrl_more_app = "http://play.google.com/store/search?q=pub:Example+Studio";
                browserIntent_more_app.setData(Uri.parse(mainUrl_more_app));
                startActivity(browserIntent_more_app);

            } catch (Exception e) {
                Log.e("Error ", e.toString());
            }
        } else if (v.getId() == R.id.txt_privacy) {
            try {
                Intent browserIntent_privacy = new Intent(Intent.ACTION_VIEW);

                String mainUrl_privacy = "https://www.studio.example/apps/jalrivia/privacy.html";
                browserIntent_privacy.setData(Uri.parse(mainUrl_privacy));
                startActivity(browserIntent_privacy);

            } catch (Exception e) {
                Log.e("Error ", e.toString());
            }
        }
    }

    public void onshareapps() {
        // The root is null because the dialog supplies the parent once setView attaches this view.
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.d_i_s_c_edit, null);

        // The span covers the full app-name string, from 0 to its length, so the whole dialog
        // title is drawn in black.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
        // Dialog title text
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.app_name));
// Apply the color span
        text.setSpan(foregroundColorSpan, 0, getString(R.string.app_name).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
        alertDialog.setTitle(text);
        alertDialog.setView(alertDialogView);

        // The editable share text is prefilled with the store link from APP_LINK between the
        // localized opening, middle and closing strings.
        final EditText edtText = alertDialogView.findViewById(R.id.edtName);
        edtText.setText(getString(R.string.Share_App_Body_top) + " " + getString(R.string.app_name) + " " +
                getString(R.string.Share_App_Body_middle) + " " + APP_LINK + " " + getString(R.string.Share_App_Body_bottom));

        //Set Cursor in EdittText
        int position = edtText.length();
        // Placing the caret after the last character lets the user add to the message rather than
        // type over its start.
        Editable editable = edtText.getText();
        Selection.setSelection(editable, position);

        // setCancelable(false) means only Send or Cancel can close the dialog; back presses and
        // taps outside do nothing.
        alertDialog.setCancelable(false)
                .setPositiveButton(getString(R.string.str_Send), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The text is read when Send is tapped, so any edits the user made are
                        // what gets shared.
                        String askBody = edtText.getText().toString();

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_EMAIL, "");
                        // The chooser starts in a new task. An ActivityNotFoundException from it
                        // is swallowed, so the dialog just closes.
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        share.putExtra(Intent.EXTRA_SUBJECT, " " + getString(R.string.app_name) + " " +
                                getString(R.string.Share_Andoird) + getString(R.string.Share_Application));
                        share.putExtra(Intent.EXTRA_TEXT, askBody);

                        try {
                            startActivity(Intent.createChooser(share, "Send Message..."));
                        } catch (android.content.ActivityNotFoundException ex) {

                        }
                    }
                })
                .setNegativeButton(getString(R.string.str_Cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // create builds the dialog without showing it, which allows the show listener to be
        // attached before show is called.
        final android.app.AlertDialog alert = alertDialog.create();
        // Color the dialog buttons once shown
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The dialog's buttons are only available once it is on screen, which is why the
                // red text color is set here in onShow and not right after create.
                alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
            }
        });
        alert.show();
    }
}
