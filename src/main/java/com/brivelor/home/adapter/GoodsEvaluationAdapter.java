/*
 * Shows product reviews in a RecyclerView, each row with reviewer name, formatted time, star
 * rating and an avatar loaded by Picasso, plus an optional footer row holding a text label.
 * Callers append pages with addList or empty the list with clearList; the footer view is set once
 * and its text changed with setmFooterStr. getItemCount, getItemViewType and onCreateViewHolder
 * agree on the footer: it is the extra last row, present only when a footer view exists and the
 * list is not empty.
 */
package com.brivelor.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.baselib.util.TimeUtil;
import com.brivelor.baselib.view.CircleImageView;
import com.brivelor.baselib.view.StarBar;
import com.brivelor.home.R;
import com.brivelor.home.bean.EvaluationComments;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing review list, created empty in the constructor and afterwards only grown or cleared,
     * never reassigned.
     */
    private List<EvaluationComments> list;
    private LayoutInflater mInflater;

    private Context mContext;
    private View mFooterView;
    private String mFooterStr;//尾布局文字

    public GoodsEvaluationAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        list = new ArrayList<>();
    }

    /**
     * Appends a page of reviews and redraws everything; the footer, if any, moves to the new end.
     */
    public void addList(List<EvaluationComments> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList() {
        this.list.clear();
        notifyDataSetChanged();
    }

    //FooterView
    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View view) {
        this.mFooterView = view;
        notifyItemInserted(getItemCount() - 1);
    }

    public void setmFooterStr(String mFooterStr) {
        this.mFooterStr = mFooterStr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 4 marks the footer, which is the last row when a footer view is set; every other
        // row is type 0.
        if (mFooterView != null && position != 0 && position == getItemCount() - 1)
            return 4;
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        if (mFooterView != null && viewType == 4) {

            viewHolder = new FootHolder(mFooterView);
        } else {

            View view = mInflater.inflate(R.layout.item_goods_evaluation, null);
            viewHolder = new ViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) holder;

            // Review rows index the list directly, while the footer row sits at list.size() and
            // goes to the other branch. The evaluation string is parsed as a float, so a
            // non-numeric value throws NumberFormatException.
            viewHolder.mName.setText(list.get(position).getComment_writer());
            viewHolder.mTime.setText(TimeUtil.timeStampDate(list.get(position).getComment_time()));
            viewHolder.mStarBar.setStarMark(Float.parseFloat(list.get(position).getGoods_evaluation()));
            Picasso.with(mContext)
                    .load(list.get(position).getUser_avatar())
                    .into(viewHolder.mHeader);

        } else if (holder instanceof FootHolder) {

            FootHolder footHolder = (FootHolder) holder;

            footHolder.mFinish.setText(mFooterStr);
        }

    }

    @Override
    public int getItemCount() {

        // With a footer, 3 reviews give 4 rows, but 0 reviews give 0 rows, which hides the footer;
        // without a footer the count is just the list size.
        int count;
        if (mFooterView != null)
            if (list.size() != 0) count = list.size() + 1;
            else count = 0;
        else
            count = list == null ? 0 : list.size();

        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView mHeader;
        private TextView mName, mTime;
        private StarBar mStarBar;

        public ViewHolder(View itemView) {
            super(itemView);

            mTime = itemView.findViewById(R.id.item_evaluation_date);
            mName = itemView.findViewById(R.id.item_evaluation_name);

            mHeader = itemView.findViewById(R.id.item_evaluation_header);
            mStarBar = itemView.findViewById(R.id.item_evaluation_starBar);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {

        private TextView mFinish;

        public FootHolder(View itemView) {
            super(itemView);

            mFinish = itemView.findViewById(R.id.item_evaluation_foot_finish);
        }
    }
}
