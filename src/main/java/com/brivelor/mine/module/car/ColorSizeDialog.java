/*
 * Bottom-aligned dialog that lets the user pick one color and one size for the goods supplied by
 * the cart view, then reports the chosen values through an optional listener. The public
 * constructor inflates and binds the layout and swaps the buy and add buttons for a single finish
 * button. onCreate widens the window to the display width and calls initView. initView reads the
 * goods from carView, fills the image, prices and item number, and builds the two label lists and
 * their grid adapters. Taps on the grids record the selected positions, and the finish button
 * turns those positions back into entity values.
 */
package com.brivelor.mine.module.car;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivelor.baselib.base.CommonBrandAdapter;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.view.SpaceItemDecoration;
import com.brivelor.mine.R;
import com.brivelor.mine.presenter.ICar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ColorSizeDialog extends Dialog {

    @BindView(R.id.dialog_tv_price)
    TextView dialogTvPrice;
    @BindView(R.id.dialog_tv_price_old)
    TextView dialogTvPriceOld;
    @BindView(R.id.dialog_iv_close)
    ImageView dialogIvClose;
    @BindView(R.id.dialog_iv_goods_num)
    TextView dialogIvGoodsNum;
    @BindView(R.id.dialog_tv_add_car)
    TextView dialogTvAddCar;
    @BindView(R.id.dialog_tv_buy)
    TextView dialogTvBuy;
    @BindView(R.id.dialog_ll_all)
    LinearLayout dialogLlAll;
    @BindView(R.id.dialog_iv_img)
    ImageView dialogIvImg;
    @BindView(R.id.dialog_rv_size)
    RecyclerView dialogRvSize;
    @BindView(R.id.dialog_rv_color)
    RecyclerView dialogRvColor;
    /**
     * Labels shown in the grids. Index i of sizeList or colorList matches index i of sizes or
     * colors when those are non-null; otherwise the list holds a single placeholder entry.
     */
    ArrayList<String> sizeList = new ArrayList<>();
    ArrayList<String> colorList = new ArrayList<>();
    /**
     * Stays null unless initView finds real entries for that attribute, so null means the
     * placeholder label is in use.
     */
    private List<GoodsMsg.ColorEntity.ListEntity> colors;
    private List<GoodsMsg.SizeEntity.ListEntity> sizes;
    private GoodsMsg goodsMsg;
    private CommonBrandAdapter sizeAdapter;
    private CommonBrandAdapter colorAdapter;

    /**
     * 尺码
     */
    public String getSizeSelectStr() {
        // Returns the displayed label, with underscores already turned into spaces, not the entity
        // value; it is null while nothing has been tapped.
        if (sizeSelectPosition == -1) {
            return null;
        } else {
            return sizeList.get(sizeSelectPosition);
        }
    }

    /**
     * Follows the same rule as the size getter: the label of the tapped color, or null.
     */
    public String getColorSelectStr() {
        if (colorSelectPosition == -1) {
            return null;
        } else {
            return colorList.get(colorSelectPosition);
        }
    }

    /**
     * -1 means no selection. Only a grid tap changes these, so confirming needs a tap in both
     * grids even when only the placeholder is listed.
     */
    private int sizeSelectPosition = -1;
    private int colorSelectPosition = -1;


    private Context context;
    private ICar.ICarView carView;

    @SuppressLint("InflateParams")
    private ColorSizeDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = getLayoutInflater().inflate(R.layout.common_layout_select_size_color, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        ButterKnife.bind(this);
    }

    /**
     * context and carView are stored after the chained call, but they are first read in initView,
     * which runs from onCreate once the dialog is shown.
     */
    public ColorSizeDialog(ICar.ICarView carView, Context context) {
        this(context, R.style.quick_option_dialog);

        this.context = context;
        this.carView = carView;

        // Only one action button is kept, relabelled as the finish action that onViewClicked
        // handles.
        dialogTvBuy.setVisibility(View.GONE);
        dialogTvAddCar.setText(context.getString(R.string.common_finish));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Anchors the window to the bottom of the screen and stretches it to the full display
        // width.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = display.getWidth();
        getWindow().setAttributes(attributes);

        initView();
    }

    private void initView() {
        // Every field shown below is read from this goods object, so carView must return it
        // non-null here.
        goodsMsg = carView.getGoodsMsg();

        // Loading is skipped when the image URL is blank. Otherwise the image is scaled into a
        // dp_100 square, and the placeholder shows while loading and on error.
        if (!StringUtils.isSpace(goodsMsg.getGoods_image()))
            Picasso.with(context)
                    .load(goodsMsg.getGoods_image())
                    .placeholder(R.mipmap.common_ic_placeholder)
                    .error(R.mipmap.common_ic_placeholder)
                    .resize(context.getResources().getDimensionPixelOffset(R.dimen.dp_100),
                            context.getResources().getDimensionPixelOffset(R.dimen.dp_100))
                    .centerInside()
                    .into(dialogIvImg);

        //现价
        dialogTvPrice.setText(SharedPreferenceUtils.getString("unit", "") + goodsMsg.getGoods_shop_price());

        //原价
        if (Double.parseDouble(goodsMsg.getGoods_price()) > Double.parseDouble(goodsMsg.getGoods_shop_price())) {
            // The old price appears only when it is strictly higher, e.g. goods_price "99.00"
            // against shop price "79.00". It gets the same stored unit prefix and is drawn struck
            // through.
            dialogTvPriceOld.setVisibility(View.VISIBLE);
            dialogTvPriceOld.setText(SharedPreferenceUtils.getString("unit", "") + goodsMsg.getGoods_price());
            dialogTvPriceOld.getPaint().setAntiAlias(true);
            dialogTvPriceOld.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            dialogTvPriceOld.setVisibility(View.GONE);
        }

        //商品编号
        dialogIvGoodsNum.setText("商品编号：" + goodsMsg.getGoods_item());

        //尺码管理
        if (goodsMsg.getSize() == null || goodsMsg.getSize().getList() == null || goodsMsg.getSize().getList().isEmpty()) {
            //没有尺码，投机取巧下 添加一个默认的尺码
            sizeList.add("默认");
        } else {
            // Entries are appended in list order, so a position in sizeList also indexes sizes. For
            // example, info "S_M" is shown as "S M".
            sizes = goodsMsg.getSize().getList();
            for (GoodsMsg.SizeEntity.ListEntity listEntity : sizes) {
                String info = listEntity.getInfo().replace("_", " ");
                sizeList.add(info);
            }
        }

        // Colors follow the same rule as sizes: a placeholder when the list is absent or empty,
        // otherwise labels in list order.
        if (goodsMsg.getColor() == null || goodsMsg.getColor().getList() == null || goodsMsg.getColor().getList().isEmpty()) {
            //没有颜色，投机取巧下 添加一个默认的颜色
            colorList.add("默认");
        } else {
            colors = goodsMsg.getColor().getList();
            for (GoodsMsg.ColorEntity.ListEntity listEntity : colors) {
                String info = listEntity.getInfo().replace("_", " ");
                colorList.add(info);
            }
        }

        // Both grids lay out four labels per row.
        dialogRvColor.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        dialogRvSize.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        dialogRvColor.addItemDecoration(new SpaceItemDecoration(5, 5, 5, 5));
        dialogRvSize.addItemDecoration(new SpaceItemDecoration(5, 5, 5, 5));

        // Adapters start at position -1, so no cell is highlighted until a tap; the null check
        // keeps one adapter per grid.
        if (colorAdapter == null) {
            colorAdapter = new CommonBrandAdapter(getContext(), colorList, colorSelectPosition);
            dialogRvColor.setAdapter(colorAdapter);
        }
        colorAdapter
                .setmOnItemClickListener(new CommonBrandAdapter.onItemClickListener() {

                    @Override
                    public void onItemClickListener(int pos) {
                        // A tap records the position for the confirm step and tells the adapter
                        // which cell to highlight, then redraws the grid so the previous highlight
                        // clears.
                        colorSelectPosition = pos;
                        colorAdapter.setIndex(pos);
                        colorAdapter.notifyDataSetChanged();
                    }
                });


        if (sizeAdapter == null) {
            sizeAdapter = new CommonBrandAdapter(getContext(), sizeList, sizeSelectPosition);
            dialogRvSize.setAdapter(sizeAdapter);
        }
        sizeAdapter
                .setmOnItemClickListener(new CommonBrandAdapter.onItemClickListener() {


                    @Override
                    public void onItemClickListener(int pos) {
                        // Works the same way as the color grid: tapping the second size stores 1,
                        // which later indexes both sizeList and sizes.
                        sizeSelectPosition = pos;
                        sizeAdapter.setIndex(pos);
                        sizeAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Handles both the close icon and the finish button.
     */
    @OnClick({R.id.dialog_iv_close, R.id.dialog_tv_add_car})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.dialog_iv_close) {
            dismiss();
        } else if (id == R.id.dialog_tv_add_car) {

            // Confirming is refused with a toast until both grids have a tap.
            if (colorSelectPosition == -1 || sizeSelectPosition == -1) {
                ToastUtils.showSystemToast(context.getString(R.string.common_please_select_size_and_color));
                return;
            }
            // If no listener is set, the dialog still closes. Positions map straight into the
            // entity lists, e.g. color position 2 sends colors.get(2).getValue().
            if (onConfirmListener != null) {
                // the placeholder "默认" entry has no backing value
                onConfirmListener.onConfirm(colors == null ? "" : colors.get(colorSelectPosition).getValue(),
                        sizes == null ? "" : sizes.get(sizeSelectPosition).getValue());
            }
            dismiss();
        }
    }

    /**
     * Optional receiver of the chosen values; it has to be set before the finish button is pressed
     * to get them.
     */
    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        /**
         * Each argument is the entity value, or an empty string when that attribute used the
         * placeholder.
         */
        void onConfirm(String color, String size);
    }
}
