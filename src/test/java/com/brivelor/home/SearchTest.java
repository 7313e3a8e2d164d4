/*
 * Robolectric tests of search against the stub server. Keyword search starts from a hot word and
 * covers its history entry and a price-range filter dialog. Picture search starts from the home
 * tab's button, with storage permissions granted first: the album returns a catalogue picture, and
 * the keywords the server gives back open the search screen.
 */
package com.brivelor.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.home.module.home.HomeFragment;
import com.brivelor.home.module.newsearch.SearchActivity;
import com.brivelor.ifcoo.ui.activity.MainActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Keyword search and picture search.
 */
public class SearchTest extends HomeTestBase {

    @Test
    public void keywordSearchShowsHotWordsKeepsHistoryAndFilters() {
        SearchActivity search = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        View hot = search.findViewById(R.id.search_fl_hot);
        // Hot words come from the server, so the row is awaited before tapping.
        waitText(hot, "运动鞋");
        tap(viewWithText(hot, "Aurelle"));
        // Four Aurelle goods match, and the result header shows.
        waitText(root(search), "共4件商品");
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_ll_result_header).getVisibility());
        assertEquals("Aurelle--#2#", SharedPreferenceUtils.getString("search_key_word", ""));

        // a range typed the wrong way round is put in order: 8000-10000
        tap(search.findViewById(R.id.search_ll_filter));
        // The filter tap opened this dialog, so it is the latest one.
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.filter_et_price_low)).setText("10000");
        ((EditText) filter.findViewById(R.id.filter_et_price_high)).setText("8000");
        tap(filter.findViewById(R.id.dialog_tv_confirm));
        RecyclerView results = search.findViewById(R.id.search_rv);
        // Of the four results, two fall in 8000-10000.
        idleUntil("filtered", () -> ((LRecyclerViewAdapter) results.getAdapter()).getInnerAdapter().getItemCount() == 2);
        assertTrue(texts(results).contains("Aurelle 中古胸针"));
        // The filter tab stays selected to mark an active filter.
        assertTrue(search.findViewById(R.id.search_tv_filter).isSelected());

        search.onBackPressed();
        waitText(search.findViewById(R.id.search_fl_history), "Aurelle");
    }

    @Test
    public void pictureSearchUploadsAndOpensSearchWithServerKeywords() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, null);
        idleUntil("home tab", () -> fragment(main, HomeFragment.class) != null && main.findViewById(R.id.left_image) != null);
        tap(main.findViewById(R.id.left_image));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 of the choice dialog is expected to start the album pick for a result.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // the album gives back the picture of a catalogue goods (Aurelle 经典手提包)
        File picture = new File(main.getCacheDir(), "picked.png");
        // The stub catalogue picture of a known goods is copied into the cache to act as the
        // picked file.
        Files.copy(new File("stubs/server/data/img/g1.png").toPath(), picture.toPath());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent[] opened = new Intent[1];
        // The assignment inside the lambda keeps the found intent, since started drains intents
        // and would not return it twice.
        idleUntil("search opened", () -> (opened[0] = started("SearchActivity")) != null);
        // The keywords come from the server's answer for that picture.
        assertEquals("Aurelle 手提包", opened[0].getStringExtra("search_key_word"));

        SearchActivity search = start(SearchActivity.class, opened[0]);
        waitText(root(search), "Aurelle 经典手提包");
        // The search field holds the keywords the screen was opened with.
        assertEquals("Aurelle 手提包", ((EditText) search.findViewById(R.id.search_et)).getText().toString());
    }
}
