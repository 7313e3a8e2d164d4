// Stands in for com.github.jdsjlzx LRecyclerView 1.3's load-more callback.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
