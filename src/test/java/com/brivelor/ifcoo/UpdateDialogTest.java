/*
 * Checks the update prompt that the main screen shows when the server reports a version newer than
 * the app's. startWithServerVersion rewrites the server's JSON so that versionNo and sForcedUpdate
 * take the given values. It then starts the main activity, waits for a dialog and checks its
 * title. The two tests work the cancel button, then the download and the install that follows it.
 * Each call starts a fresh main activity, so one test can raise several dialogs in a row and reads
 * the newest one through ShadowDialog.getLatestDialog.
 */
package com.brivelor.ifcoo;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.brivelor.ifcoo.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server has a newer version than the app's 1.0.0: the update dialog shows; an optional one
 * (sForcedUpdate "0") has a cancel button, a forced one has none; 立即更新 downloads the package and
 * 安装 hands it to the installer.
 */
public class UpdateDialogTest extends MainScreenTest {

    private static Dialog startWithServerVersion(String version, String level) throws IOException {
        // Both replacements match the exact text, including one space after each colon and the
        // values 1.0.0 and "0". If the data file differs, nothing is replaced. The level goes in
        // as the sForcedUpdate string: "0" is optional and "1" is forced.
        useServer(dataWith(json -> json.replace("\"versionNo\": \"1.0.0\"", "\"versionNo\": \"" + version + "\"")
                .replace("\"sForcedUpdate\": \"0\"", "\"sForcedUpdate\": \"" + level + "\"")));
        MainActivity main = startMain();
        // The dialog only appears after the version check answers, so the test waits for it
        // instead of reading it right after start.
        idleUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title sits in the dialog's own layout, so it is looked up in the dialog's decor
        // view. With 9.9.9 the expected text is 新版本9.9.9.
        TextView title = dialog.getWindow().getDecorView().findViewById(R.id.update_title);
        assertEquals("新版本" + version, title.getText().toString());
        return dialog;
    }

    private static Dialog startWithServerVersion(String level) throws IOException {
        // 9.9.9 is newer than 1.0.0 in every part, so the dialog is expected.
        return startWithServerVersion("9.9.9", level);
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws IOException {
        Dialog optional = startWithServerVersion("0");
        View cancel = optional.getWindow().getDecorView().findViewById(R.id.update_tv_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertFalse(optional.isShowing());

        Dialog forced = startWithServerVersion("1");
        // A forced update keeps the cancel view in the layout but hides it, so the lookup succeeds
        // and only the visibility differs.
        assertEquals(View.GONE, forced.getWindow().getDecorView().findViewById(R.id.update_tv_cancel).getVisibility());

        // versions compare part by part: 10.0.0 is newer than the app's 1.0.0
        startWithServerVersion("10.0.0", "0");
    }

    @Test
    public void updateDownloadsThePackageThenInstallsIt() throws IOException {
        Dialog update = startWithServerVersion("0");
        update.getWindow().getDecorView().findViewById(R.id.update_tv_download).performClick();
        // The download click replaces the update dialog with an AlertDialog, and its positive
        // button only becomes visible once the download has finished.
        idleUntil("downloaded", () -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, progress.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "brivelor.apk");
        // The downloaded file must match the stub package byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/download/shop-1.0.0.apk").toPath()), Files.readAllBytes(apk.toPath()));

        // Draining every started activity first ensures that the next read returns only the intent
        // started by the positive-button click.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the install that the finished download started by itself
        }
        progress.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must carry a content URI from the app's FileProvider authority, not a
        // file path.
        assertEquals(FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.brivelor.ifcoo.fileprovider", apk), install.getData());

        // a later update downloads from where its own release says (here a new server)
        apk.delete();
        // The apk was deleted just before, so a matching file afterwards proves that a second
        // download took place.
        startWithServerVersion("0").getWindow().getDecorView().findViewById(R.id.update_tv_download).performClick();
        idleUntil("downloaded again", () -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/download/shop-1.0.0.apk").toPath()), Files.readAllBytes(apk.toPath()));
    }
}
