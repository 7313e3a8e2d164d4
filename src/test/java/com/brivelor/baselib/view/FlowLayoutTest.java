/*
 * Checks FlowLayout's tags. setTitles makes a child for each non-empty title, and a click reports
 * the title's position in the given array together with its text. When the layout is too narrow
 * for two tags on one line, the second tag moves to the start of a new row.
 */
package com.brivelor.baselib.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brivelor.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FlowLayoutTest extends AppTestBase {

    @Test
    public void reportsClickedTagAndSkipsEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(activity, null);
        // 空的搜索记录 "".split() 得到 [""]，不出标签
        flow.setTitles(new String[]{"手表", "", "复古包袋"});
        final List<String> clicked = new ArrayList<>();
        flow.setOnClickItemListener(new FlowLayout.OnItemListener() {
            @Override
            public void onClick(int position, String message) {
                clicked.add(position + message);
            }
        });

        // Three titles with one empty give two tags.
        assertEquals(2, flow.getChildCount());
        assertEquals("复古包袋", ((TextView) flow.getChildAt(1)).getText().toString());
        flow.getChildAt(1).performClick();
        // The reported position is 2, the title's index in the array, not the child index 1,
        // because the empty title still counts.
        assertEquals("[2复古包袋]", clicked.toString());

        // 一行放不下时换行
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        flow.measure(unspecified, unspecified);
        // Exactly the sum of both widths leaves no room for any spacing between tags, and the test
        // expects the second tag to wrap.
        int width = flow.getChildAt(0).getMeasuredWidth() + flow.getChildAt(1).getMeasuredWidth();
        flow.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), unspecified);
        flow.layout(0, 0, width, flow.getMeasuredHeight());
        assertEquals(0, flow.getChildAt(1).getLeft());
        // Left at 0 and top at or below the first tag's bottom means the second tag starts a new
        // row.
        assertTrue(flow.getChildAt(1).getTop() >= flow.getChildAt(0).getBottom());
    }
}
