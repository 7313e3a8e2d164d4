// Stands in for com.github.jdsjlzx LRecyclerView 1.3's RecyclerViewStateUtils (sets the LoadingFooter state).
package com.github.jdsjlzx.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.LoadingFooter;

public class RecyclerViewStateUtils {

    /**
     * Shows state in the list's LoadingFooter, adding one as the wrapper's footer on first use.
     * Nothing happens when the list holds fewer than pageSize items (a short first page).
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        if (!(recyclerView.getAdapter() instanceof LRecyclerViewAdapter)) {
            return;
        }
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) recyclerView.getAdapter();
        if (adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer;
        if (adapter.getFooterView() instanceof LoadingFooter) {
            footer = (LoadingFooter) adapter.getFooterView();
        } else {
            footer = new LoadingFooter(recyclerView.getContext());
            adapter.addFooterView(footer);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
        footer.setState(state);
        // Only an error footer is clickable, with errorListener (a retry).
        footer.setOnClickListener(state == LoadingFooter.State.NetWorkError ? errorListener : null);
        footer.setClickable(state == LoadingFooter.State.NetWorkError);
    }
}
