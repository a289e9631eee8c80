/*
 * Static helpers for runtime permissions and an exit-confirmation dialog, plus app-wide flags that
 * the dialog's buttons change. The permission helpers query ContextCompat and build up a list for
 * a later request. showAlert sets up the shared SharedPreferenceUtils instance on demand, then
 * records the user's choice in the flags and preferences.
 */
package com.jalrivia.resize.imagecrop.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalrivia.resize.imagecrop.R;
import com.jalrivia.resize.imagecrop.prefs.SharedPreferenceUtils;

import java.util.List;

/**
 * The static flags are process-wide state read and written from any screen.
 */
public class AppConstants {
    public static boolean firstTime_OnBackPressed = false;
    public static boolean ad_show_flag_OnBackPressed = false;
    public static boolean ad_show_flag = true;

    /**
     * Returns false at the first permission not granted; an empty argument list returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A permission not yet granted is added to permissionsList. The result is false only when it
     * is denied and no rationale should be shown; it is true when it is already granted or a
     * rationale applies.
     */
    public static boolean addPermission(List<String> permissionsList, String permission, Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return false;
        }
        return true;
    }

    public static void showAlert(final Activity activity, final Context context) {

        // Creates the shared instance if needed, since both button handlers write through it.
        if (SharedPreferenceUtils.sharedPreferenceUtils == null) {
            SharedPreferenceUtils.sharedPreferenceUtils = SharedPreferenceUtils.getInstance(context);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(context.getString(R.string.app_name));

        // Not cancelable, so only Yes or No can close the dialog. Both buttons clear ad_show_flag
        // and store AppLaunch_FirstTime as true; only Yes also finishes the whole task and resets
        // firstTime_OnBackPressed.
        dialogBuilder.setMessage(context.getString(R.string.confirm_dailog_message))
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.confirm_delete_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AppConstants.ad_show_flag = false;
                        ad_show_flag_OnBackPressed = true;
                        SharedPreferenceUtils.sharedPreferenceUtils.putBoolean("AppLaunch_FirstTime", true);
                        activity.finishAndRemoveTask();
                        firstTime_OnBackPressed = false;
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.confirm_delete_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AppConstants.ad_show_flag = false;
                        SharedPreferenceUtils.sharedPreferenceUtils.putBoolean("AppLaunch_FirstTime", true);
                    }
                });
        AlertDialog alert = dialogBuilder.create();
        alert.show();

    }
}
