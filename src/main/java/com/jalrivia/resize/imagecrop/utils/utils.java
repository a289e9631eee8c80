/*
 * Static helpers and shared state for the screens: folder creation under the external storage
 * root, a date formatter, and keyboard hiding. The activities assign direct_sd and
 * direct_sub_folder and read them when writing files, so whichever screen last assigned them
 * decides where the next write goes.
 */
package com.jalrivia.resize.imagecrop.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalrivia.resize.imagecrop.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class utils {
    public static File direct_sd;
    public static File direct_sub_folder;
    /**
     * The pattern gives a month abbreviation, a two-digit day and a four-digit year in the default
     * locale. SimpleDateFormat is not thread-safe, so this shared instance belongs on one thread.
     */
    public static SimpleDateFormat mmm_dd_yyyy = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

    /*...App folder on the device's shared storage...*/
    public static File create_app_folder(Context context) {
        File folder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_dir));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    public static File create_sub_folder(Context context, String name) {
        // The parent is resolved through create_app_folder, so both levels exist after one call.
        File folder = new File(create_app_folder(context), name);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left alone.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
