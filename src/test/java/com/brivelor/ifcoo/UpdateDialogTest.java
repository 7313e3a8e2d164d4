package com.brivelor.ifcoo;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.brivelor.ifcoo.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The server has a newer version than the app's 1.0.0: the update dialog shows; an optional one
 * (sForcedUpdate "0") has a cancel button, a forced one has none.
 */
public class UpdateDialogTest extends MainScreenTest {

    private static Dialog startWithServerVersion(String level) throws IOException {
        useServer(dataWith(json -> json.replace("\"versionNo\": \"1.0.0\"", "\"versionNo\": \"9.9.9\"")
                .replace("\"sForcedUpdate\": \"0\"", "\"sForcedUpdate\": \"" + level + "\"")));
        MainActivity main = startMain();
        idleUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.getWindow().getDecorView().findViewById(R.id.update_title);
        assertEquals("新版本9.9.9", title.getText().toString());
        return dialog;
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws IOException {
        Dialog optional = startWithServerVersion("0");
        View cancel = optional.getWindow().getDecorView().findViewById(R.id.update_tv_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertFalse(optional.isShowing());

        Dialog forced = startWithServerVersion("1");
        assertEquals(View.GONE, forced.getWindow().getDecorView().findViewById(R.id.update_tv_cancel).getVisibility());
    }
}
