/*
 * Robolectric tests of the main screen and what hangs off it: the launcher entry, the links to the
 * about and result-folder screens, and the about screen's share and mail intents. They also cover
 * the storage permission flow and the exit dialog that asks for a rating. The last test relies on
 * preference state written by its own earlier steps, so those steps must stay in order.
 */
package com.jalrivia.resize.imagecrop.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fxn.pix.Pix;
import com.jalrivia.resize.imagecrop.R;
import com.jalrivia.resize.imagecrop.prefs.SharedPreferenceUtils;
import com.jalrivia.resize.imagecrop.utils.AppConstants;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainScreenWithItsLinks() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.jalrivia.resize.imagecrop");
        // Resolving the launcher intent within the package proves the manifest makes MainActivity
        // the launcher.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.cardCompress));
        assertNotNull(main.findViewById(R.id.cardResize));
        assertNotNull(main.findViewById(R.id.cardCrop));
        main.findViewById(R.id.ivInfo).performClick();
        assertEquals(Info_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.txt_result_folder).performClick();
        assertEquals(ResultFolder_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionSharesStoreLinkAndContactsByMail() {
        Info_Activity info = Robolectric.buildActivity(Info_Activity.class).setup().get();
        // This ties the test to the app's version name.
        assertTrue(((TextView) info.findViewById(R.id.txt_app_version)).getText().toString().endsWith(" 1.8"));

        info.findViewById(R.id.ll_share_app).performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        String shareText = ((EditText) share.findViewById(R.id.edtName)).getText().toString();
        assertTrue(shareText.contains("https://play.google.com/store/apps/details?id=com.jalrivia.resize.imagecrop"));
        share.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The share starts only after idling, so the positive button's work runs as a posted task.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(shareText, send.getStringExtra(Intent.EXTRA_TEXT));

        info.findViewById(R.id.ll_contact_us).performClick();
        // Contact goes through a chooser too, and the mail intent is unwrapped the same way.
        Intent mail = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Feedback for Image Resize & Crop", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void storagePermissionResultOpensPickerOrExplains() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cardResize).performClick();
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without the permission, the card click issues a permission request, which Robolectric
        // records as an activity started for result with code 9921.
        assertEquals(9921, shadowOf(main).getNextStartedActivityForResult().requestCode);

        // Calling onRequestPermissionsResult directly plays the user's answer. A denial toasts and
        // starts nothing.
        main.onRequestPermissionsResult(9921, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Approve permissions to open Pix ImagePicker", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // The permission is granted in the shadow application as well, so the result array and the
        // app's permission state agree.
        shadowOf(main.getApplication()).grantPermissions(permissions);
        main.onRequestPermissionsResult(9921, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        File appDir = new File(Environment.getExternalStorageDirectory(), "ImageResizeCrop");
        for (String sub : new String[]{"Compress", "Resize", "Crop"}) {
            assertTrue(sub, new File(appDir, sub).isDirectory());
        }
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Pix.class.getName(), picker.intent.getComponent().getClassName());
        // Once granted, the three sub-folders exist and the picker opens under request code 101.
        assertEquals(101, picker.requestCode);
    }

    @Test
    public void backPressAsksForRatingOnceExitDialogAnsweredUntilDeclined() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a fresh install, Back finishes at once and shows no dialog.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConstants.showAlert(main, main);
        // Answering the alert from AppConstants with its negative button sets up the state that
        // makes the next Back ask for a rating.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs any work the button click posted before Back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        assertFalse(main.isFinishing());
        // Declining the rating finishes the screen and stores Is_RATING as true.
        popup.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // A new wrapper reads the same package-named file, so it sees the flag written through the
        // activity.
        assertTrue(SharedPreferenceUtils.getInstance(main).getBoolean("Is_RATING", false));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The latest dialog is still the earlier popup, which proves the third Back showed no new
        // dialog.
        assertSame(popup, ShadowAlertDialog.getLatestAlertDialog());
    }
}
