// Stands in for com.github.jdsjlzx LRecyclerView 1.3's LRecyclerView (pull-to-refresh and load-more RecyclerView).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * Takes an LRecyclerViewAdapter, whose row 0 is this view's refresh header. Dragging down at the
 * top opens the header; letting go past its full height refreshes. Going idle with the last row
 * shown loads more, until refreshComplete().
 */
public class LRecyclerView extends RecyclerView {
    private static final float DRAG_RATE = 2f;

    private final RefreshHeader mRefreshHeader;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private float mLastY = -1;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new RefreshHeader(context);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        mLoadingData = false;
    }

    /** Ends a refresh (the header closes) and a load-more. */
    public void refreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            // The header drops to zero height at once here, where the library's header animates
            // back closed.
            mRefreshHeader.setVisibleHeight(0);
        }
        mLoadingData = false;
        // Pages are often added to the inner list without a notification: show what it now holds.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** Shows the header as refreshing and runs the refresh listener now. */
    public void forceToRefresh() {
        scrollToPosition(0);
        startRefresh();
    }

    private void startRefresh() {
        mRefreshing = true;
        mNoMore = false;
        mRefreshHeader.setVisibleHeight(mRefreshHeader.mFullHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).setRefreshHeader(mRefreshHeader);
        }
        super.setAdapter(adapter);
    }

    private boolean canPull() {
        return mPullRefreshEnabled && !mRefreshing && mRefreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (e.getRawY() - mLastY) / DRAG_RATE;
                mLastY = e.getRawY();
                if (canPull() && (dy > 0 || mRefreshHeader.getVisibleHeight() > 0)) {
                    mRefreshHeader.setVisibleHeight((int) (mRefreshHeader.getVisibleHeight() + dy));
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (canPull() && mRefreshHeader.getVisibleHeight() > 0) {
                    if (mRefreshHeader.getVisibleHeight() >= mRefreshHeader.mFullHeight) {
                        startRefresh();
                    } else {
                        mRefreshHeader.setVisibleHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager manager = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || manager == null
                || mLoadingData || mRefreshing || mNoMore) {
            return;
        }
        int last;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            last = 0;
            for (int p : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
        } else {
            return;
        }
        int visible = manager.getChildCount();
        int total = manager.getItemCount();
        if (visible > 0 && last >= total - 1 && total > visible) {
            mLoadingData = true;
            mLoadMoreListener.onLoadMore();
        }
    }

    /** Row 0: a LinearLayout whose height is the pulled distance, with a 50dp text at its bottom. */
    class RefreshHeader extends LinearLayout {
        final int mFullHeight;
        private final TextView mText;

        RefreshHeader(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            mFullHeight = (int) (50 * getResources().getDisplayMetrics().density);
            mText = new TextView(context);
            mText.setGravity(Gravity.CENTER);
            addView(mText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFullHeight));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setVisibleHeight(0);
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
            if (lp.height == 0 && getParent() != null) {
                // Keeps the closed header laid out at the top, where the next pull finds it.
                scrollToPosition(0);
            }
            // Only these three texts show here, with no arrow, spinner or finished state, unlike
            // the library's arrow refresh header.
            mText.setText(mRefreshing ? "正在刷新..." : lp.height >= mFullHeight ? "释放立即刷新" : "下拉刷新");
        }
    }
}
