/*
 * Builds a goods detail list with a fixed row plan. Row 0 is the header view passed to
 * setParallaxHeader, rows 1 to 3 are info, description and size/colour, then comes one row per
 * imgList entry, and the last row holds the recommendation tabs and grid. Row types come from
 * position alone, so setContent, setSortAndSize and setRecomList refresh the fixed positions 2, 3
 * and the last. setParallaxHeader must run before the first layout, because onCreateViewHolder
 * wraps the stored header. The recommendation row sends tab requests to the presenter through
 * recomMap, and setRecomList refills the shared recomList.
 */
package com.brivelor.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.home.R;
import com.brivelor.home.module.home.frag.HomeStarStyleFrag;
import com.brivelor.home.presenter.IGoods;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Goods detail list: a parallax image header, then info, description, the size/colour row, the
 * detail images and last the recommendations. Click positions count from the row after the header.
 */
public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Types 1 to 3 equal the positions of their rows, which getItemViewType relies on by returning
     * the position itself.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_INFO = 1;
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_SORT = 3;
    private static final int TYPE_IMG = 4;
    private static final int TYPE_RECOM = 5;

    private Context context;
    private List<String> banners;
    private List<Object> imgList;
    private GoodsMsg goodsMsg;
    private String sortLabel;
    private boolean haveSort;
    private String content;
    private String sortSelect;
    private IGoods.IGoodsPresenter presenter;
    private Map<String, String> recomMap;
    /**
     * The same list instance is given to RecomAdapter, so it is refilled in place and never
     * replaced.
     */
    private List<GoodsMsg> recomList = new ArrayList<>();
    /**
     * Picks which recommendation tab shows as selected, and is passed on as recom_entry_tag when
     * opening the full list.
     */
    private boolean isRelated = true;
    private View header;
    private OnClickEvent onClickEvent;

    public interface OnClickEvent {
        void onClick(View v, int position);
    }

    /**
     * imgList must be non-null, as getItemCount reads its size, and goodsMsg must be set before
     * the info row binds.
     */
    public GoodsAdapter(Context context, List<String> banners, List<Object> imgList, GoodsMsg goodsMsg, String sortLabel,
                        boolean haveSort, String content, IGoods.IGoodsPresenter presenter, Map<String, String> recomMap) {
        this.context = context;
        this.banners = banners;
        this.imgList = imgList;
        this.goodsMsg = goodsMsg;
        this.sortLabel = sortLabel;
        this.haveSort = haveSort;
        this.content = content;
        this.presenter = presenter;
        this.recomMap = recomMap;
    }

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    /**
     * The header is row 0 and scrolls at half speed.
     */
    public void setParallaxHeader(View header, RecyclerView recyclerView) {
        this.header = header;
        Banner banner = header.findViewById(R.id.goods_banner);
        banner.setImageLoader(new HomeStarStyleFrag.PicassoImageLoader());
        banner.setImages(banners);
        banner.start();
        // The listener reads the header field at scroll time, so it follows whichever header was
        // last set.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (GoodsAdapter.this.header.getParent() == rv) {
                    // A top of -200 gives a translation of 100, so the header shows only 100
                    // pixels of upward movement.
                    GoodsAdapter.this.header.setTranslationY(-GoodsAdapter.this.header.getTop() / 2f);
                }
            }
        });
    }

    /**
     * Shows the original or the translated description.
     */
    public void setContent(String content) {
        this.content = content;
        // Position 2 is always the description row.
        notifyItemChanged(2);
    }

    public void setSortAndSize(String sortSelect) {
        this.sortSelect = sortSelect;
        notifyItemChanged(3);
    }

    public void setRecomList(List<GoodsMsg> list, boolean isRelated) {
        recomList.clear();
        if (list != null) {
            recomList.addAll(list);
        }
        this.isRelated = isRelated;
        // The recommendation row is always last, at position 4 + imgList.size().
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        if (position == getItemCount() - 1) return TYPE_RECOM;
        // With two images the count is 7: positions 1 to 3 keep their own type, 4 and 5 are images
        // and 6 is the recommendation row. With no images, position 4 is already the
        // recommendation row.
        if (position <= 3) return position;
        return TYPE_IMG;
    }

    @Override
    public int getItemCount() {
        // Five fixed rows (header, info, description, size/colour, recommendation) plus one per
        // image.
        return 5 + imgList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // ViewHolder is abstract, hence the empty anonymous subclass. The header view is
            // reused as given, never inflated.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        int layout;
        switch (viewType) {
            case TYPE_INFO:
                layout = R.layout.goods_item_info;
                break;
            case TYPE_CONTENT:
                layout = R.layout.goods_item_content;
                break;
            case TYPE_SORT:
                layout = R.layout.goods_item_sort;
                break;
            case TYPE_RECOM:
                return new RecomHolder(LayoutInflater.from(context).inflate(R.layout.goods_item_recom, parent, false));
            default:
                layout = R.layout.goods_item_img;
                break;
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View item = holder.itemView;
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                // Returning here leaves the header without the click listener set below.
                return;
            case TYPE_INFO:
                bindInfo(item);
                break;
            case TYPE_CONTENT:
                ((TextView) item.findViewById(R.id.goods_tv_content)).setText(content);
                break;
            // A chosen size/colour wins. Otherwise the text is empty when options exist, and a
            // fixed default label when none do.
            case TYPE_SORT:
                ((TextView) item.findViewById(R.id.goods_tv_sort)).setText(sortLabel);
                ((TextView) item.findViewById(R.id.goods_tv_sort_select)).setText(sortSelect != null ? sortSelect : haveSort ? "" : "默认");
                item.findViewById(R.id.goods_iv_sort_more).setVisibility(haveSort ? View.VISIBLE : View.GONE);
                break;
            case TYPE_RECOM:
                ((RecomHolder) holder).bind();
                break;
            default:
                // Images start after the four rows before them, so position 4 reads imgList index
                // 0.
                Object img = imgList.get(position - 4);
                // Integers are the size-guide mipmaps, strings are image URLs.
                if (img instanceof Integer) {
                    // The goods_item_img layout's root view must be an ImageView for this cast.
                    Picasso.with(context).load((Integer) img).into((ImageView) item);
                } else {
                    Picasso.with(context).load(String.valueOf(img)).placeholder(R.mipmap.common_ic_placeholder)
                            .error(R.mipmap.common_ic_placeholder).into((ImageView) item);
                }
                break;
        }
        // The click position is captured when the row binds. Subtracting 1 reports positions
        // counted after the header, so the info row at 1 reports 0.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEvent != null) {
                    onClickEvent.onClick(v, position - 1);
                }
            }
        });
    }

    /**
     * Fills the info row from goodsMsg: the name with the brand prefixed when the brand is not
     * blank, the current price, a struck-through old price, the CNY price and the origin.
     */
    private void bindInfo(View item) {
        String unit = CommonUtils.unit();
        String brand = goodsMsg.getBrand_name();
        ((TextView) item.findViewById(R.id.goods_tv_name)).setText(StringUtils.isSpace(brand)
                ? goodsMsg.getGoods_name() : brand + " " + goodsMsg.getGoods_name());
        ((TextView) item.findViewById(R.id.goods_tv_price)).setText(unit + goodsMsg.getGoods_shop_price());
        TextView priceOld = item.findViewById(R.id.goods_tv_price_old);
        // Both prices are parsed as doubles, which throws on null or non-numeric text. The old
        // price shows only when it is strictly higher than the current one.
        if (Double.parseDouble(goodsMsg.getGoods_price()) > Double.parseDouble(goodsMsg.getGoods_shop_price())) {
            priceOld.setVisibility(View.VISIBLE);
            priceOld.setText(unit + goodsMsg.getGoods_price());
            // setFlags replaces the paint flags, so anti-aliasing is listed again alongside the
            // strike-through.
            priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            priceOld.setVisibility(View.GONE);
        }
        TextView rmb = item.findViewById(R.id.goods_tv_price_rmb);
        if (StringUtils.isSpace(goodsMsg.getGoods_shop_price_cny())) {
            rmb.setVisibility(View.GONE);
        } else {
            rmb.setVisibility(View.VISIBLE);
            rmb.setText(String.format(context.getString(R.string.common_goods_price_rmb), goodsMsg.getGoods_shop_price_cny()));
        }
        TextView from = item.findViewById(R.id.goods_tv_from);
        from.setVisibility(StringUtils.isSpace(goodsMsg.getGoods_from()) ? View.GONE : View.VISIBLE);
        from.setText(goodsMsg.getGoods_from());
    }

    /**
     * Two tabs (related "1", hot "2") over a 3-column grid, and a link to the full list.
     */
    private class RecomHolder extends RecyclerView.ViewHolder {
        private TextView one;
        private TextView two;
        private RecomAdapter adapter;

        /**
         * Builds the tabs, grid and more-link once per holder; bind later only refreshes the tab
         * selection and the grid contents.
         */
        RecomHolder(View itemView) {
            super(itemView);
            one = itemView.findViewById(R.id.goods_tv_recom_one);
            two = itemView.findViewById(R.id.goods_tv_recom_two);
            RecyclerView rv = itemView.findViewById(R.id.goods_rv_recom);
            rv.setLayoutManager(new GridLayoutManager(context, 3));
            // Nested scrolling is turned off so the grid moves with the outer list rather than
            // scrolling on its own.
            rv.setNestedScrollingEnabled(false);
            adapter = new RecomAdapter(context, recomList);
            rv.setAdapter(adapter);
            one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    query("1");
                }
            });
            two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    query("2");
                }
            });
            itemView.findViewById(R.id.goods_tv_recom_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full recommendation screen receives the current tab flag and the whole
                    // goodsMsg, which must be Serializable for this extra.
                    ARouter.getInstance().build("/goods/recom")
                            .withBoolean("recom_entry_tag", isRelated)
                            .withSerializable("goods_msg", goodsMsg)
                            .navigation();
                }
            });
        }

        private void query(String typesId) {
            // The type is written into the shared recomMap, so it stays there for any later
            // request that reuses the map.
            recomMap.put("types_id", typesId);
            presenter.queryRecommend(recomMap);
        }

        void bind() {
            one.setSelected(isRelated);
            two.setSelected(!isRelated);
            // The grid adapter shares recomList, so this picks up whatever setRecomList last put
            // there.
            adapter.notifyDataSetChanged();
        }
    }
}
