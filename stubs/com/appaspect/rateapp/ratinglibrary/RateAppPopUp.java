/* Stand-in for the rate-app popup (com.appaspect.rateapp), which no registry here serves: a plain
   dialog with the title, a rating bar and Rate / Later / No thanks, shown once asked for n times. */
package com.appaspect.rateapp.ratinglibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateAppPopUp {
    private final Activity activity;
    private String title = "";
    private int headerBackgroundColor, headerTextColor, ratingRestriction;
    private RateAppListener rateAppListener;
    private LaterListener laterListener;
    private NoThanksListener noThanksListener;

    public RateAppPopUp(Activity activity, String text) {
        this.activity = activity;
    }

    public RateAppPopUp setTitle(String title) {
        this.title = title;
        return this;
    }

    public RateAppPopUp setHeader_Background_Color(int color) {
        headerBackgroundColor = color;
        return this;
    }

    public RateAppPopUp setHeader_Text_Color(int color) {
        headerTextColor = color;
        return this;
    }

    /* The stand-in has one look. */
    public RateAppPopUp setTheme(int theme) {
        return this;
    }

    public RateAppPopUp setRatingRestriction(int stars) {
        ratingRestriction = stars;
        return this;
    }

    public void setRateAppListener(RateAppListener listener) {
        rateAppListener = listener;
    }

    public void setLaterListener(LaterListener listener) {
        laterListener = listener;
    }

    public void setNoThanksListener(NoThanksListener listener) {
        noThanksListener = listener;
    }

    public void showAfter(int times) {
        SharedPreferences prefs = activity.getSharedPreferences("rate_app_popup", Context.MODE_PRIVATE);
        int asked = prefs.getInt("asked", 0) + 1;
        prefs.edit().putInt("asked", asked).apply();
        if (asked < times) {
            return;
        }
        TextView header = new TextView(activity);
        header.setText(title);
        header.setBackgroundColor(headerBackgroundColor);
        header.setTextColor(headerTextColor);
        header.setPadding(48, 48, 48, 48);
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        LinearLayout body = new LinearLayout(activity);
        body.setGravity(Gravity.CENTER);
        body.addView(ratingBar);
        new AlertDialog.Builder(activity)
                .setCustomTitle(header)
                .setView(body)
                .setPositiveButton("Rate", (dialog, which) -> {
                    if (ratingBar.getRating() >= ratingRestriction) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // no store on this device
                        }
                    }
                    if (rateAppListener != null) rateAppListener.onRateApp();
                })
                .setNeutralButton("Later", (dialog, which) -> {
                    if (laterListener != null) laterListener.onLater();
                })
                .setNegativeButton("No thanks", (dialog, which) -> {
                    if (noThanksListener != null) noThanksListener.onNoThanks();
                })
                .show();
    }
}
