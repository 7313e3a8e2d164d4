/*
 * Checks how LoadService swaps state views in for a target view. Registering wraps the target in a
 * FrameLayout that takes its slot in the parent. Showing a callback hides the target and adds that
 * state's view, and a hook set per callback can edit the view. Only in the error state does a
 * click on the state view trigger a reload. showSuccess removes the state view and shows the
 * target again.
 */
package com.brivelor.baselib.load;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.R;
import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class LoadServiceTest extends AppTestBase {

    @Test
    public void stateViewsTakeTheTargetsPlaceAndErrorClickReloads() {
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
        // A sibling in front of the target puts it at index 1, so the test can see that the
        // wrapper takes that same index instead of being appended.
        parent.addView(new View(parent.getContext()));
        View list = new View(parent.getContext());
        parent.addView(list);
        int[] reloads = {0};
        LoadService service = Load.getDefault().register(list, v -> reloads[0]++);

        FrameLayout layout = service.getLoadLayout();
        assertSame(layout, parent.getChildAt(1));
        assertSame(layout, list.getParent());
        assertEquals(View.VISIBLE, list.getVisibility());

        // The hook receives the state view, so the text set here must show up once the empty state
        // is displayed.
        service.setCallBack(EmptyCallback.class, (context, view) -> ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无收藏商品"));
        service.showCallback(EmptyCallback.class);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("暂无收藏商品", ((TextView) layout.findViewById(R.id.tv_empty)).getText().toString());

        service.showCallback(LoadingCallback.class);
        // The target stays the load layout's first child, so the state view is child 1.
        layout.getChildAt(1).performClick();
        // A click while loading must not reload.
        assertEquals(0, reloads[0]);
        service.showCallback(ErrorCallback.class);
        layout.getChildAt(1).performClick();
        assertEquals(1, reloads[0]);

        service.showSuccess();
        // One child left means the state view was removed and only the target remains.
        assertEquals(1, layout.getChildCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
