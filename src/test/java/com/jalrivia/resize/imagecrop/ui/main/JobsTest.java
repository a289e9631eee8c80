/*
 * Robolectric tests that drive each job the way a user would. pick opens the main screen, clicks a
 * card, answers the picker's content request with chosen file URIs, and passes the picker's result
 * back to the main screen. next then checks and builds whichever activity was started. The job
 * tests inspect the files written under ImageResizeCrop on the emulated external storage, and
 * check that the screen finishes back to MainActivity with a toast. Generated noisy JPEGs stand in
 * for photos, so file sizes and decoded dimensions can be asserted.
 */
package com.jalrivia.resize.imagecrop.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fxn.pix.Pix;
import com.jalrivia.resize.imagecrop.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    private static File folder(String sub) {
        // The folder names are hard-coded here, while the app builds them from string resources,
        // so renaming either side breaks these checks.
        return new File(Environment.getExternalStorageDirectory(), "ImageResizeCrop/" + sub);
    }

    /* A noisy picture, so that the JPEG quality shows in the file's size. */
    private static File image(File dir, String name, int width, int height) throws IOException {
        int[] pixels = new int[width * height];
        // Seeding with the width makes the pixels repeatable. Two images of the same width get
        // identical pixel streams.
        Random random = new Random(width);
        for (int i = 0; i < pixels.length; i++) {
            // OR-ing in 0xff000000 forces full alpha, so every pixel is an opaque random colour
            // that JPEG cannot shrink much.
            pixels[i] = 0xff000000 | random.nextInt();
        }
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    private static File photo(String name, int width, int height) throws IOException {
        // The cache directory lies outside the app folders, so source photos never show up in
        // their listings.
        return image(RuntimeEnvironment.getApplication().getCacheDir(), name, width, height);
    }

    private static BitmapFactory.Options bounds(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are decoded. outWidth is set to -1 when the file cannot be decoded,
        // which the compress test relies on.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options;
    }

    /* The main screen's card, then the picker, as the user goes through them. */
    private static MainActivity pick(int card, File... photos) {
        // The permission is granted first so the card click opens the picker directly. Without it
        // the click asks for the permission instead, as MainActivityTest shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(card).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        Pix pix = Robolectric.buildActivity(Pix.class, picker.intent).setup().get();
        // Pix in turn asks the system for content, and the test answers that request itself.
        Intent getContent = shadowOf(pix).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        // The first URI starts the ClipData and the rest are appended, which simulates a multiple
        // selection.
        ClipData chosen = ClipData.newRawUri("", Uri.fromFile(photos[0]));
        for (int i = 1; i < photos.length; i++) {
            chosen.addItem(new ClipData.Item(Uri.fromFile(photos[i])));
        }
        Intent data = new Intent();
        data.setClipData(chosen);
        // There are two hops: the content result goes to Pix, then Pix's own result code and
        // intent go back to the main screen under the original picker request.
        shadowOf(pix).receiveResult(getContent, Activity.RESULT_OK, data);
        shadowOf(main).receiveResult(picker.intent, shadowOf(pix).getResultCode(), shadowOf(pix).getResultIntent());
        return main;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so click listeners are wired before the test uses
        // the screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertBackToMainWithToast(Activity from, String toast) {
        // Advancing the main looper by 1500 ms runs the compression screen's delayed runnable. For
        // screens that navigate at once it changes nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compressWritesJpegsAtTheChosenQuality() throws IOException {
        File first = photo("first.jpg", 300, 200), second = photo("second.jpg", 200, 300);
        Compression_Activity compress = next(pick(R.id.cardCompress, first, second), Compression_Activity.class);
        assertEquals("2 photos selected", text(compress, R.id.txtImgSize));

        ((SeekBar) compress.findViewById(R.id.seekBar)).setProgress(10);
        compress.findViewById(R.id.txtCompressing).performClick();
        // Compression runs inside performClick, so the files already exist when it returns.
        File[] written = folder("Compress").listFiles();
        assertEquals(2, written.length);
        for (File file : written) {
            assertTrue(bounds(file).outWidth > 0);
            // Each output must be under half the size of the first source. Both sources have
            // 60,000 pixels and were written at quality 80.
            assertTrue(file.length() * 2 < first.length());
        }
        assertBackToMainWithToast(compress, "Photos compressed");
    }

    @Test
    public void resizeScalesTheLongerSideToTheTargetLength() throws IOException {
        Resize_Activity resize = next(pick(R.id.cardResize, photo("wide.jpg", 800, 400), photo("tall.jpg", 300, 600)), Resize_Activity.class);
        assertEquals("2 photos selected", text(resize, R.id.txtImgSize));

        resize.findViewById(R.id.txtResizing).performClick();
        // With no target length the resize screen only toasts and writes nothing.
        assertEquals(resize.getString(R.string.resize_target_length), ShadowToast.getTextOfLatestToast());
        assertEquals(0, folder("Resize").listFiles().length);

        ((EditText) resize.findViewById(R.id.edtTargetLength)).setText("200");
        resize.findViewById(R.id.txtResizing).performClick();
        File[] written = folder("Resize").listFiles();
        assertEquals(2, written.length);
        for (File file : written) {
            BitmapFactory.Options size = bounds(file);
            // The longer side must be 200 in both cases. For the 800x400 source that is the width;
            // for the 300x600 source it is the height.
            assertEquals(200, Math.max(size.outWidth, size.outHeight));
        }
        assertBackToMainWithToast(resize, "Photos resized");
    }

    @Test
    public void cropShowsTheResultAndSavesIt() throws IOException {
        MainActivity main = pick(R.id.cardCrop, photo("photo.jpg", 300, 200));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop screen is built from the intent the main screen started. Its result is then
        // passed back under that same request.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        CropResult_Activity result = next(main, CropResult_Activity.class);
        assertEquals("Crop Result", text(result, R.id.txt_header_title));
        result.findViewById(R.id.txtSave).performClick();
        File[] saved = folder("Crop").listFiles();
        assertEquals(1, saved.length);
        // The expected width is the 300-pixel source width.
        assertEquals(300, bounds(saved[0]).outWidth);
        assertBackToMainWithToast(result, "Photo cropped");
    }

    @Test
    public void cropOfAPhotoThatIsGoneShowsTheError() throws IOException {
        MainActivity main = pick(R.id.cardCrop, photo("photo.jpg", 300, 200));
        // The photo the test looks for is a cache-dir file whose name starts with pix_. Deleting
        // it before the crop screen is built makes the crop fail.
        File picked = RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.startsWith("pix_"))[0];
        assertTrue(picked.delete());
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertEquals(UCrop.RESULT_ERROR, shadowOf(cropScreen).getResultCode());
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        // The main screen's error toast must name the missing file.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(picked.getName()));
    }

    @Test
    public void resultFolderListsTheImagesAndOpensOneFullScreen() throws IOException {
        File compressed = image(folder("Compress"), "1.jpg", 300, 200);
        image(folder("Resize"), "2.jpeg", 100, 100);
        image(folder("Crop"), "3.jpeg", 100, 100);
        // The text file is the one non-image in the folders, so the expected count of 3 means it
        // is left out.
        new File(folder("Crop"), "notes.txt").createNewFile();

        ResultFolder_Activity results = Robolectric.buildActivity(ResultFolder_Activity.class).setup().get();
        // Idling lets any posted loading finish before the adapter is counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = results.findViewById(R.id.rvImagesList);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        // The size is whole kilobytes by integer division. For example, 5000 bytes shows as "4
        // KB".
        assertEquals(compressed.length() / 1024 + " KB", ((TextView) row.findViewById(R.id.tvImgSize)).getText().toString());
        // The source is 300 wide and 200 high, yet the row shows "200 x 300".
        assertEquals("200 x 300", ((TextView) row.findViewById(R.id.tvImgHW)).getText().toString());
        assertEquals(new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date(compressed.lastModified())),
                ((TextView) row.findViewById(R.id.tvDate)).getText().toString());

        row.performClick();
        // peek leaves the intent queued so next can still consume it on the following line.
        Intent open = shadowOf(results).peekNextStartedActivity();
        assertEquals(compressed.getAbsolutePath(), open.getStringExtra("PHOTO_FILE_PATH"));
        assertEquals("Photo", text(next(results, Full_Image_Activity.class), R.id.txt_header_title));
    }

    @Test
    public void doubleTapZoomsThePictureInAndBack() {
        Full_Image_Activity full = Robolectric.buildActivity(Full_Image_Activity.class).setup().get();
        TouchView_Tap_Zoom image = full.findViewById(R.id.image);
        long now = SystemClock.uptimeMillis();
        doubleTap(image, now);
        assertTrue(image.getScaleX() > 1f);
        // Starting the second pair 1000 ms later keeps it apart from the first, so it reads as a
        // new double tap that returns zoom from 2.5 to exactly 1.
        doubleTap(image, now + 1000);
        assertEquals(1f, image.getScaleX(), 0f);
    }

    private static void doubleTap(View view, long start) {
        // The pattern is down at 0, up at 50, down at 150, up at 200. The second down comes 150 ms
        // after the first, inside the platform's double-tap timeout.
        long[] times = {start, start + 50, start + 150, start + 200};
        for (int i = 0; i < times.length; i++) {
            int action = i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
            // All four events sit at the same point, so the second tap stays within the double-tap
            // distance.
            view.dispatchTouchEvent(MotionEvent.obtain(times[i], times[i], action, 100, 100, 0));
        }
    }
}
