/*
 * Exercises picking a picture and compressing it. A host activity implements ILauncher and
 * forwards every activity result to ObtainImgFacade. Choosing the album item in the facade's
 * dialog starts a pick. The picked file goes into a crop intent, and the cropped file reaches the
 * cut callback, which compresses it with CompressUtils. Robolectric's shadow activity plays the
 * gallery and crop apps by handing results back. The other tests cover the limits of compression
 * and results that arrive while no pick is pending.
 */
package com.brivelor.baselib.core.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import com.brivelor.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native mode makes Bitmap.compress and BitmapFactory write and read real JPEG data, which the
 * size and width checks below rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObtainImageTest extends AppTestBase {

    /**
     * 像 MineDataActivity 一样：实现 ILauncher，结果交给 ObtainImgFacade
     */
    public static class HostActivity extends Activity implements ILauncher {
        /**
         * Each test sets this after building the activity; onActivityResult uses it, so no result
         * may be delivered before that.
         */
        ObtainImgFacade facade;
        /**
         * Written by the cut callback and null until a crop result has come back.
         */
        File compressed;

        @Override
        public void startActivity(Intent intent, int requestCode) {
            // Mapping ILauncher's start onto startActivityForResult makes Robolectric record the
            // intent with its request code, which getNextStartedActivityForResult and
            // receiveResult depend on.
            startActivityForResult(intent, requestCode);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Every result is passed on whatever its request code; the facade has to tell its own
            // results apart, which the last test checks.
            facade.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Test
    public void albumPictureIsCroppedAndCompressed() throws Exception {
        // Storage permissions are granted before the dialog is used, because the album choice is
        // expected to lead straight to the pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        final HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.facade = new ObtainImgFacade(host);
        host.facade.setCutCallback(new ObtainImgFacade.CutCallback() {
            @Override
            public void afterCutImage(File file) {
                // The second argument works as a size cap in kilobytes: 50 here is checked below
                // as at most 50 * 1024 = 51200 bytes.
                host.compressed = CompressUtils.compressImage(file, 50);
            }
        }, null);

        // 选择框里点“相册”
        host.facade.showDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick fires the list's item listener as a tap on the second entry would.
        dialog.getListView().performItemClick(null, 1, 1);
        // Idling the main looper runs the work the click posted; only then is the pick request
        // recorded.
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // 相册给回一张照片
        File picture = new File(host.getCacheDir(), "picked.jpg");
        // A 1600 x 1200 picture, much larger than the crop result written later, so the final
        // width check shows which file was compressed.
        writePicture(new FileOutputStream(picture), 1600, 1200);
        // receiveResult matches the pick intent to its request code and calls onActivityResult
        // with the picture's file Uri as data.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // 裁剪程序把结果写到 EXTRA_OUTPUT
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop works on the picked file itself.
        assertEquals(Uri.fromFile(picture), crop.intent.getData());
        // The crop intent names where the cropped picture must be written; the test writes a 300 x
        // 300 JPEG there through the content resolver, as a crop app would.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(host.getContentResolver().openOutputStream(output), 300, 300);
        // The crop result carries no data, so the facade has to read the picture from the output
        // it named.
        shadowOf(host).receiveResult(crop.intent, Activity.RESULT_OK, null);

        assertTrue(host.compressed.length() > 0 && host.compressed.length() <= 50 * 1024);
        Bitmap result = BitmapFactory.decodeFile(host.compressed.getPath());
        // A width of 300 shows that the compressed file comes from the crop output and not from
        // the 1600-wide picked picture.
        assertEquals(300, result.getWidth());
    }

    @Test
    public void compressionStopsAtQualityZeroAndHandsOnWhatItCannotRead() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // A fixed seed gives the same noise on every run; random pixels make a JPEG that stays
        // large at any quality.
        Bitmap noise = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[1600 * 1200];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // 0xff000000 sets full alpha, and nextInt(0x1000000) picks any 24-bit RGB colour.
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        noise.setPixels(pixels, 0, 1600, 0, 0, 1600, 1200);
        File photo = new File(dir, "noise.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            noise.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // far more than 1 kB even at quality 0: the smallest copy there is
        File compressed = CompressUtils.compressImage(photo, 1);
        // A width under 1600 shows that the returned copy was also scaled down, and that a file is
        // still returned although it cannot meet the 1 kB cap.
        assertTrue(BitmapFactory.decodeFile(compressed.getPath()).getWidth() < 1600);

        File notes = new File(dir, "notes.txt");
        try (OutputStream out = new FileOutputStream(notes)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        // A file that does not decode as a picture is returned as the same File object.
        assertEquals(notes, CompressUtils.compressImage(notes, 50));
    }

    @Test
    public void resultsThatAreNotThePickersAreLeftAlone() {
        final HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.facade = new ObtainImgFacade(host);
        // This callback keeps the raw file, so any crop that finished would show up in
        // host.compressed.
        host.facade.setCutCallback(file -> host.compressed = file, null);
        // the host hands on whatever comes back, before the user has chosen anything
        host.facade.onActivityResult(7, Activity.RESULT_OK, new Intent());
        // A permission result with empty arrays, while nothing is waiting for one, must not fail
        // either.
        host.facade.onRequestPermissionsResult(7, new String[0], new int[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        host.facade.showDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idle();
        assertEquals(Intent.ACTION_PICK, shadowOf(host).getNextStartedActivityForResult().intent.getAction());
        // A pick is now pending, but this result has a request code other than the pick's, so it
        // must not start a crop.
        host.facade.onActivityResult(7, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(host.getCacheDir(), "other"))));
        // A null means no further activity, and so no crop, was started.
        assertEquals(null, shadowOf(host).getNextStartedActivityForResult());
    }

    /**
     * Encodes a flat-coloured width x height JPEG at quality 100 in memory, then writes it to the
     * stream and closes it, so the bytes are in place before the test hands back the matching
     * result.
     */
    private static void writePicture(OutputStream out, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        out.write(bytes.toByteArray());
        out.close();
    }
}
