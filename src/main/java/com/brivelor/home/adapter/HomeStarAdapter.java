/*
 * Shows a vertical list of star sections, each a title and an inner RecyclerView of that section's
 * goods. The first section scrolls horizontally with HomeStarHoriAdapter; the others are grids
 * filled by HomeStarInnerAdapter with a spacing decoration tied to that adapter. setData swaps the
 * whole section list and redraws.
 */
package com.brivelor.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivelor.baselib.view.SpaceItemDecoration;
import com.brivelor.home.R;
import com.brivelor.home.bean.HomeGoods;

import java.util.List;

/**
 * 说明：明星列表的Adapter
 */

public class HomeStarAdapter extends RecyclerView.Adapter<HomeStarAdapter.HomeStarViewHolder> {

    private Context context;
    private List<HomeGoods> list;
    /**
     * Last adapter created for the first section's horizontal list.
     */
    private HomeStarHoriAdapter homeOneAdapter;
    private HomeStarInnerAdapter homeTwoAdapter;


    private HomeStarInnerAdapter homeThreeAdapter;

    private HomeStarInnerAdapter homeFourAdapter;


    public HomeStarAdapter(Context context, List<HomeGoods> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HomeStarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_star, null);
        HomeStarViewHolder holder = new HomeStarViewHolder(view);
        // Because the view type equals the position, each row gets its own holder: row 0 a
        // horizontal list with spacing, row 2 a three-column grid, any other row a two-column
        // grid.
        if (viewType == 0) {
            holder.mRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.mRv.addItemDecoration(new SpaceItemDecoration(10, 0, 0, 0));
        } else if (viewType == 2) {
            holder.mRv.setLayoutManager(new GridLayoutManager(context, 3));
        } else {
            holder.mRv.setLayoutManager(new GridLayoutManager(context, 2));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(HomeStarViewHolder holder, int position) {
        // A null section shows an empty title.
        holder.mTitle.setText(list.get(position) == null ? "" : list.get(position).getTag_name());

        // The inner list's tag is the goods list it shows: a new holder, or new data from setData,
        // gets a new inner adapter.
        if (position == 0) {//第一个采用的横向布局
            // The tag check compares identity, so an equal but different list object still
            // rebuilds the adapter while the same object skips it.
            if (list.get(0) != null && holder.mRv.getTag() != list.get(0).getTag_data()) {
                homeOneAdapter = new HomeStarHoriAdapter(context, list.get(0).getTag_data());
                holder.mRv.setTag(list.get(0).getTag_data());
                holder.mRv.setAdapter(homeOneAdapter);
            }
        } else {

            HomeGoods bean = list.get(position);
            // A null entry leaves that row's inner list without an adapter. The spacing decoration
            // goes with the adapter it reads, so it is replaced, not added again.
            if (bean != null && holder.mRv.getTag() != bean.getTag_data()) {
                // The inner adapter is also handed the RecyclerView it fills.
                HomeStarInnerAdapter homeOtherAdapter = new HomeStarInnerAdapter(context, bean.getTag_data(),holder.mRv);
                holder.mRv.setTag(bean.getTag_data());
                holder.mRv.setAdapter(homeOtherAdapter);
                if (holder.mRv.getItemDecorationCount() > 0) {
                    holder.mRv.removeItemDecorationAt(0);
                }
                holder.mRv.addItemDecoration(new StarSpaceItemDecoration(2, 2, 2, 2,homeOtherAdapter));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position makes every row a distinct type, so holders and their layout
        // managers are never reused across rows.
        return position;
    }

    public class HomeStarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_star_title)
        TextView mTitle;
        @BindView(R.id.item_star_list)
        RecyclerView mRv;

        public HomeStarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The new list is kept as given; inner lists rebuild only where a section's goods list object
     * differs from the row's tag.
     */
    public void setData(List<HomeGoods> homeData) {
        this.list = homeData;
        notifyDataSetChanged();
    }
}
