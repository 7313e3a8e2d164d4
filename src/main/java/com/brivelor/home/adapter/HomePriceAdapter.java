package com.brivelor.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.home.R;

import java.util.List;

/**
 * Single-choice list of price bands; the row at index is drawn selected, -1 selects none.
 */
public class HomePriceAdapter extends RecyclerView.Adapter<HomePriceAdapter.MyViewHolder> {

    private Context context;
    private List<String> list;
    private int index;
    private onItemClickListener mOnItemClickListener;

    public interface onItemClickListener {
        void onItemClickListener(int position);
    }

    public HomePriceAdapter(Context context, List<String> list, int index) {
        this.context = context;
        this.list = list;
        this.index = index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setmOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_price, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.mText.setText(list.get(position));
        holder.mText.setSelected(position == index);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mText;

        MyViewHolder(View itemView) {
            super(itemView);
            mText = (TextView) itemView.findViewById(R.id.common_item_text);
        }
    }
}
