/*
 * Drives the home product list: row 0 is an auto-playing ad banner, row 1 a sort bar with
 * composite, price and brand controls, and each later row one product. The adapter sorts nothing
 * itself; sort-bar taps go with a shared SortState to the sort listener, and the caller reports
 * the chosen sort back through setSortState, which updates the bar's views and that state. Row
 * taps go to the item listener with the raw adapter position. The lists passed in are kept by
 * reference, so caller changes show after a notify.
 */
package com.brivelor.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.bean.SortState;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.UIUtils;
import com.brivelor.home.R;
import com.brivelor.home.bean.HomeBanner;
import com.brivelor.home.module.home.frag.HomeStarStyleFrag;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：home界面裂变商品的Adapter
 */

public class HomeGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values passed as the which argument of OnSortClickListener to say which sort control was
     * tapped.
     */
    public static final int SORT_COMPOSITE = 0;
    public static final int SORT_PRICE = 1;
    public static final int SORT_BRAND = 2;

    private Context context;

    private List<GoodsInfo> list;
    private List<HomeBanner.DbapiAdBodyEntity> urlList;

    /**
     * Selection state shared with the sort listener; its composite flag is re-applied on each bind
     * of the sort row and all of it is overwritten by setSortState.
     */
    private SortState state;

    /**
     * Currency prefix read once from the shared preference key unit, defaulting to an empty
     * string, and put before each price.
     */
    private String unit;

    /**
     * Sort row holder kept from its last bind so setSortState can reach its views; it stays null
     * until row 1 has been bound, so setSortState must be called only after that.
     */
    private SortViewHolder sortViewHolder;

    /**
     * Ordinals serve as view types: banner 0, sort 1, normal 2, matching getItemViewType.
     */
    public enum ITEM_TYPE {
        ITEM_BANNER,
        ITEM_SORT,
        ITEM_NORMAL,

    }

    public HomeGoodsAdapter(Context context, List<GoodsInfo> list, List<HomeBanner.DbapiAdBodyEntity> urlList) {
        state = new SortState();

        unit = SharedPreferenceUtils.getString("unit", "");

        this.context = context;
        this.list = list;
        this.urlList = urlList;
    }

    public SortState getState() {
        return state;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_TYPE.ITEM_BANNER.ordinal()) {

            View view = LayoutInflater.from(context).inflate(R.layout.layout_home_star_bannar, null);
            viewHolder = new BannerViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_SORT.ordinal()) {

            viewHolder = new SortViewHolder(View.inflate(context, R.layout.common_spinner_sort, null));

        } else {

            View view = LayoutInflater.from(context).inflate(R.layout.item_home_goods, null);
            viewHolder = new HomeGoodsViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof BannerViewHolder) {
            // The image list is rebuilt from urlList on each bind, so a changed ad list shows once
            // the banner row is rebound.
            ArrayList<String> imageList = new ArrayList<>();
            for (HomeBanner.DbapiAdBodyEntity element : urlList) {
                imageList.add(element.getDbapi_ad_slide_image());
            }
            ((BannerViewHolder) holder).mBanner.setImageLoader(new HomeStarStyleFrag.PicassoImageLoader());
            ((BannerViewHolder) holder).mBanner.setDelayTime(5000);
            ((BannerViewHolder) holder).mBanner.setBannerStyle(1);
            ((BannerViewHolder) holder).mBanner.setImages(imageList);
            ((BannerViewHolder) holder).mBanner.setViewPagerIsScroll(true);
            ((BannerViewHolder) holder).mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The page position indexes urlList, the same order the images were added in.
                    String articleId = urlList.get(position).getArticle_id();
                    String adUrl = urlList.get(position).getDbapi_ad_slide_image();
                    String articleTitle = urlList.get(position).getArticle_title();
                    // Navigation needs a non-fast click and a non-blank article id, image url and
                    // title; otherwise the tap does nothing.
                    if (CommonUtils.isNotFastClick() && !StringUtils.isSpace(articleId) && !StringUtils.isSpace(adUrl) && !StringUtils.isSpace(articleTitle)) {
                        ARouter.getInstance().build("/home/bannershare")
                                .withString("banner_article_id", articleId)
                                .withString("banner_ad_url", adUrl)
                                .withString("banner_title", articleTitle)
                                .navigation();
                    }
                }
            });
            ((BannerViewHolder) holder).mBanner.start();
        } else if (holder instanceof SortViewHolder) {

            sortViewHolder = (SortViewHolder) holder;

            // Only the composite highlight is restored from state here; price and brand views
            // change only in setSortState.
            sortViewHolder.mComposite.setSelected(state.isCompositeSelect());

            sortViewHolder.mComposite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each control reports its constant, the shared state and the whole sort row
                    // view, so the listener sees the current choice.
                    if (onSortClickListener != null)
                        onSortClickListener.onSortClickListener(SORT_COMPOSITE, state, sortViewHolder.itemView);
                }
            });

            sortViewHolder.mPriceLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSortClickListener != null)
                        onSortClickListener.onSortClickListener(SORT_PRICE, state, sortViewHolder.itemView);
                }
            });
            sortViewHolder.mBrandLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSortClickListener != null)
                        onSortClickListener.onSortClickListener(SORT_BRAND, state, sortViewHolder.itemView);
                }
            });

        } else if (holder instanceof HomeGoodsViewHolder) {

            HomeGoodsViewHolder viewHolder = (HomeGoodsViewHolder) holder;

            // Goods rows start after the banner and sort rows, so with 5 goods the adapter has 7
            // rows and row 4 shows list index 2.
            viewHolder.mBrand.setText(list.get(position - 2).getBrand_name());
            viewHolder.mName.setText(list.get(position - 2).getGoods_name());
            // Both prices are strings parsed as doubles, so a non-numeric value throws
            // NumberFormatException. With goods_price 199 and shop price 159 the 199 is shown
            // struck through beside 159; when the first is not higher the old price is hidden.
            if (Double.parseDouble(list.get(position - 2).getGoods_price()) > Double.parseDouble(list.get(position - 2).getGoods_shop_price())) {
                viewHolder.mPriceOld.setVisibility(View.VISIBLE);
                viewHolder.mPriceOld.setText(unit + list.get(position - 2).getGoods_price());
                viewHolder.mPriceOld.getPaint().setAntiAlias(true);
                viewHolder.mPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                // Hiding is needed because a recycled holder may still show the old price of an
                // earlier product.
                viewHolder.mPriceOld.setVisibility(View.GONE);
            }
            viewHolder.mPrice.setText(unit + list.get(position - 2).getGoods_shop_price());
            // Thumbnails are decoded as RGB_565, bypass Picasso's memory cache on read and write,
            // and are scaled to fit a square one third of the screen width.
            Picasso.with(context)
                    .load(list.get(position - 2).getGoods_thumbnail_image())
                    .config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .placeholder(R.mipmap.common_ic_placeholder)
                    .error(R.mipmap.common_ic_placeholder)
                    .resize(UIUtils.getScreenWidth() / 3, UIUtils.getScreenWidth() / 3)
                    .centerInside()
                    .into(viewHolder.mImg);
        }

        // Set on every row type, banner and sort rows included; the position passed is the adapter
        // position, so a goods index is two less.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(position);
                }
            }
        });

    }

    /**
     * Applies the caller's chosen sort to the bar and stores every argument in state. Composite
     * selects composite and resets price and brand to unselected with default labels; price or
     * brand selects that control with the given text, deselects composite and leaves the other
     * control as it was. Flags apply in the order composite, price, brand, so with composite and
     * price both true the composite highlight ends up off.
     */
    public void setSortState(boolean composite, boolean price, int pricePosition, String priceString, boolean brand, int brandPosition, String brandString) {
        if (composite) {
            sortViewHolder.mComposite.setSelected(true);
            sortViewHolder.mBrand.setSelected(false);
            sortViewHolder.mBrandImg.setSelected(false);
            sortViewHolder.mPrice.setSelected(false);
            sortViewHolder.mPriceImg.setSelected(false);
            sortViewHolder.mPrice.setText(context.getResources().getString(R.string.common_price));
            sortViewHolder.mBrand.setText(context.getResources().getString(R.string.common_brand));
        }

        if (price) {
            sortViewHolder.mComposite.setSelected(false);
            sortViewHolder.mPrice.setSelected(true);
            sortViewHolder.mPriceImg.setSelected(true);
            sortViewHolder.mPrice.setText(priceString);
        }

        if (brand) {
            sortViewHolder.mComposite.setSelected(false);
            sortViewHolder.mBrand.setSelected(true);
            sortViewHolder.mBrandImg.setSelected(true);
            sortViewHolder.mBrand.setText(brandString);
        }
        // State is written after the views so the next sort tap and the next bind of row 1 see
        // this choice.
        state.setCompositeSelect(composite);
        state.setPriceSelect(price);
        state.setPricePosition(pricePosition);
        state.setBrandSelect(brand);
        state.setBrandPosition(brandPosition);
        state.setPrice(priceString);
        state.setBrand(brandString);
    }


    @Override
    public int getItemCount() {
        // Two fixed header rows are added to the goods count, so an empty list still gives 2 rows
        // while a null list gives 0.
        return list == null ? 0 : list.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are the fixed header types; all later positions are goods rows.
        switch (position) {
            case 0:
                return ITEM_TYPE.ITEM_BANNER.ordinal();
            case 1:
                return ITEM_TYPE.ITEM_SORT.ordinal();
            default:
                return ITEM_TYPE.ITEM_NORMAL.ordinal();
        }
    }


    private onItemClickListener mOnItemClickListener;

    public interface onItemClickListener {
        void onItemClickListener(int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnSortClickListener onSortClickListener;

    /**
     * which is one of the SORT_ constants.
     */
    public interface OnSortClickListener {
        void onSortClickListener(int which, SortState state, View view);
    }

    public void setOnSortClickListener(OnSortClickListener listener) {
        this.onSortClickListener = listener;
    }

    public static class HomeGoodsViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private TextView mName, mBrand, mPrice, mPriceOld;

        public HomeGoodsViewHolder(final View itemView) {
            super(itemView);

            mImg = itemView.findViewById(R.id.home_goods_img);
            mBrand = itemView.findViewById(R.id.home_goods_brand);
            mName = itemView.findViewById(R.id.home_goods_name);
            mPrice = itemView.findViewById(R.id.home_goods_price);
            mPriceOld = itemView.findViewById(R.id.home_goods_price_old);
        }
    }

    /**
     * Sort bar views; price and brand each have a clickable container, a label and an image whose
     * selected state marks the active sort.
     */
    public static class SortViewHolder extends RecyclerView.ViewHolder {
        private TextView mComposite, mPrice, mBrand;
        private LinearLayout mPriceLl, mBrandLl;
        private ImageView mPriceImg, mBrandImg;//设置是否选中

        public SortViewHolder(View itemView) {
            super(itemView);

            mComposite = itemView.findViewById(R.id.home_tv_composite);
            mPrice = itemView.findViewById(R.id.home_tv_price);
            mBrand = itemView.findViewById(R.id.home_tv_brand);
            mBrandImg = itemView.findViewById(R.id.home_iv_brand_img);
            mPriceImg = itemView.findViewById(R.id.home_iv_price_img);
            mPriceLl = itemView.findViewById(R.id.home_ll_price);
            mBrandLl = itemView.findViewById(R.id.home_ll_brand);
        }

    }

    /**
     * Holds the ad carousel that onBindViewHolder configures and starts.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private Banner mBanner;

        public BannerViewHolder(View itemView) {
            super(itemView);

            mBanner = itemView.findViewById(R.id.home_banner);
        }
    }
}
