// Stands in for com.github.jdsjlzx LRecyclerView 1.3's item click callback (position in the inner adapter).
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
