// Stands in for com.github.jdsjlzx LRecyclerView 1.3's LoadingFooter (the load-more row at the end of the list).
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A LinearLayout (not a FrameLayout or RelativeLayout, whose classes HomeBaseFrag reads as its
 * banner and sort rows): a small spinner and a text, 50dp high.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private final ProgressBar mProgress;
    private final TextView mText;

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        mProgress = new ProgressBar(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(mProgress, new LayoutParams(size, size));
        mText = new TextView(context);
        mText.setPadding(size / 2, 0, 0, 0);
        addView(mText);
        setState(State.Normal);
    }

    public void setState(State state) {
        mProgress.setVisibility(state == State.Loading ? View.VISIBLE : View.GONE);
        mText.setVisibility(state == State.Normal ? View.GONE : View.VISIBLE);
        if (state == State.Loading) {
            mText.setText("正在加载...");
        } else if (state == State.TheEnd) {
            mText.setText("没有更多了");
        } else if (state == State.NetWorkError) {
            mText.setText("网络不给力，点击重试");
        }
    }
}
