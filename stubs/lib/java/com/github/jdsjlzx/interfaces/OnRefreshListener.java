// Stands in for com.github.jdsjlzx LRecyclerView 1.3's refresh callback.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
