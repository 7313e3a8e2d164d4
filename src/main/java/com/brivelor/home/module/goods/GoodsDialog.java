/*
 * Shows a bottom-anchored dialog where the user picks one size and one color of a goods item, then
 * adds it to the cart or buys it at once. The goods data comes from the IGoodsView passed in and
 * is read when the dialog is first created. Its size and color entries fill two four-column grids,
 * and a tap in either grid records the chosen index. onViewClicked checks login and both
 * selections, builds a request map from the goods, the picks and the hashed mobile number of the
 * stored user, hands it to the presenter and closes the dialog.
 */
package com.brivelor.home.module.goods;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.base.CommonBrandAdapter;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.db.dao.UserBeanDao;
import com.brivelor.baselib.util.MD5Utils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.view.SpaceItemDecoration;
import com.brivelor.home.R;
import com.brivelor.home.R2;
import com.brivelor.home.presenter.IGoods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDialog extends Dialog {

    /**
     * Null inside the private constructor; only the public constructor sets it, after the chained
     * call returns.
     */
    private Context context;
    private GoodsMsg goodsMsg;
    @BindView(R2.id.dialog_iv_close)
    ImageView dialogIvClose;
    @BindView(R2.id.dialog_iv_goods_num)
    TextView dialogIvGoodsNum;
    @BindView(R2.id.dialog_tv_add_car)
    TextView dialogTvAddCar;
    @BindView(R2.id.dialog_tv_buy)
    TextView dialogTvBuy;
    @BindView(R2.id.dialog_ll_all)
    LinearLayout dialogLlAll;
    @BindView(R2.id.dialog_iv_img)
    ImageView dialogIvImg;
    @BindView(R2.id.dialog_tv_price)
    TextView dialogTvPrice;
    @BindView(R2.id.dialog_rv_size)
    RecyclerView dialogRvSize;
    @BindView(R2.id.dialog_rv_color)
    RecyclerView dialogRvColor;
    @BindView(R2.id.dialog_tv_price_old)
    TextView dialogTvPriceOld;


    /**
     * Display strings for the size and color grids. Their indexes match the sizes and colors lists,
     * which are read in the same order. With no data they hold a single placeholder entry.
     */
    ArrayList<String> sizeList = new ArrayList<>();
    ArrayList<String> colorList = new ArrayList<>();

    /**
     * Index of the tapped size in sizeList, and in sizes when that list exists; -1 until the user
     * taps one, and -1 blocks both add-to-cart and buy.
     */
    private int sizeSelectPosition = -1;
    private int colorSelectPosition = -1;

    private CommonBrandAdapter sizeAdapter;
    private CommonBrandAdapter colorAdapter;

    private IGoods.IGoodsView goodsView;
    private IGoods.IGoodsPresenter presenter;

    /**
     * Null when the goods has no colors, which keeps color_value out of the request maps; when
     * set, its indexes line up with colorList.
     */
    private List<GoodsMsg.ColorEntity.ListEntity> colors;
    private List<GoodsMsg.SizeEntity.ListEntity> sizes;

    @SuppressLint("InflateParams")
    private GoodsDialog(Context context, int defStyleRes) {
        super(context, defStyleRes);

        @SuppressLint("InflateParams")
        View contentView = getLayoutInflater().inflate(R.layout.common_layout_select_size_color, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        ButterKnife.bind(this);

    }

    /**
     * Applies the dialog style and stores the collaborators; no goods data is read until onCreate.
     */
    public GoodsDialog(IGoods.IGoodsView goodsView, Context context, IGoods.IGoodsPresenter presenter) {
        this(context, R.style.quick_option_dialog);

        this.context = context;
        this.goodsView = goodsView;
        this.presenter = presenter;
    }

    /**
     * Returns the display text of the tapped size, with underscores already turned into spaces, or
     * null while none is tapped; with no size data the only possible value is the placeholder
     * entry.
     */
    public String getSizeSelectStr() {
        return sizeSelectPosition == -1 ? null : sizeList.get(sizeSelectPosition);
    }

    public String getColorSelectStr() {
        return colorSelectPosition == -1 ? null : colorList.get(colorSelectPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pins the dialog to the bottom of the screen and stretches it to the full display width,
        // e.g. 1080 px on a screen 1080 px wide.
        getWindow().setGravity(Gravity.BOTTOM);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);

        // Runs on first show rather than in the constructor, so goodsView must have its data ready
        // by then.
        initView();
    }



    private void initView() {

        // Read once here; onViewClicked reuses this instance for the ids it sends.
        goodsMsg = goodsView.getGoodsMsg();

        // Loads only the first image, resized into a 100dp square without cropping; the images
        // list must hold at least one entry, or get(0) throws.
        Picasso.with(context)
                .load(goodsMsg.getImages().get(0).getGoods_image())
                .placeholder(R.mipmap.common_ic_placeholder)
                .error(R.mipmap.common_ic_placeholder)
                .resize(context.getResources().getDimensionPixelOffset(R.dimen.dp_100),
                        context.getResources().getDimensionPixelOffset(R.dimen.dp_100))
                .centerInside()
                .into(dialogIvImg);
        // The prefix is the stored currency unit, or nothing when none is saved.
        dialogTvPrice.setText(SharedPreferenceUtils.getString("unit", "") + goodsMsg.getGoods_shop_price());

        // Both prices must parse as numbers, or parseDouble throws. The list price is shown struck
        // through only when it is above the shop price: "120" against "99" shows it, while "99"
        // against "99" hides it.
        if (Double.parseDouble(goodsMsg.getGoods_price()) > Double.parseDouble(goodsMsg.getGoods_shop_price())) {
            dialogTvPriceOld.setVisibility(View.VISIBLE);
            dialogTvPriceOld.setText(SharedPreferenceUtils.getString("unit", "") + goodsMsg.getGoods_price());
            dialogTvPriceOld.getPaint().setAntiAlias(true);
            dialogTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            dialogTvPriceOld.setVisibility(View.GONE);
        }

        dialogIvGoodsNum.setText("商品编号：" +goodsMsg.getGoods_item());

        //尺码
        if (goodsMsg.getSize() != null && goodsMsg.getSize().getList() != null && !goodsMsg.getSize().getList().isEmpty()) {
            // Each info has underscores replaced by spaces for display, so "XL_long" becomes "XL
            // long". The raw entries stay in sizes, so getValue can be read later at the same
            // index.
            sizes = goodsMsg.getSize().getList();
            for (GoodsMsg.SizeEntity.ListEntity entity : sizes)
            {
                sizeList.add(entity.getInfo().replace("_"," "));
            }
        } else {
            // The placeholder still has to be tapped to pass the selection check. Because sizes
            // stays null, no size_value is sent for it.
            sizeList.add("默认");
        }

        //颜色
        if (goodsMsg.getColor() != null && goodsMsg.getColor().getList() != null && !goodsMsg.getColor().getList().isEmpty()) {
            colors = goodsMsg.getColor().getList();
            for (GoodsMsg.ColorEntity.ListEntity color : colors)
            {
                colorList.add(color.getInfo().replace("_"," "));
            }
        } else
        {
            colorList.add("默认");
        }


        // Both grids lay out four cells per row, with 5 units of spacing on each side of every
        // cell.
        dialogRvColor.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        dialogRvSize.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        dialogRvColor.addItemDecoration(new SpaceItemDecoration(5, 5, 5, 5));
        dialogRvSize.addItemDecoration(new SpaceItemDecoration(5, 5, 5, 5));

        // The adapters start with the current indexes, which are -1, so the adapter gets no
        // selected index at first.
        if (colorAdapter == null) {
            colorAdapter = new CommonBrandAdapter(getContext(),colorList, colorSelectPosition);
            dialogRvColor.setAdapter(colorAdapter);
        }

        // A tap stores the index for the request and passes it to the adapter;
        // notifyDataSetChanged then redraws every cell.
        colorAdapter.setmOnItemClickListener(new CommonBrandAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(int pos) {
                colorSelectPosition = pos;
                colorAdapter.setIndex(pos);
                colorAdapter.notifyDataSetChanged();
            }
        });

        if (sizeAdapter == null) {
            sizeAdapter = new CommonBrandAdapter(getContext(),sizeList, sizeSelectPosition);
            dialogRvSize.setAdapter(sizeAdapter);
        }

        sizeAdapter.setmOnItemClickListener(new CommonBrandAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(int pos) {
                sizeSelectPosition = pos;
                sizeAdapter.setIndex(pos);
                sizeAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * One handler serves close, add-to-cart and buy. Every path except the login and
     * missing-selection returns ends in dismiss.
     */
    @OnClick({R2.id.dialog_iv_close, R2.id.dialog_tv_add_car, R2.id.dialog_tv_buy})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.dialog_iv_close) {
            // closing only dismisses the dialog
        } else if (viewId == R.id.dialog_tv_add_car) {
                // A guest is sent to the login screen; the dialog stays open for after the login.
                if (!SharedPreferenceUtils.getBoolean("is_login", false)) {
                    ARouter.getInstance().build("/mine/login").navigation();
                    return;
                }
                // Both picks are required, even when a grid shows only the placeholder entry.
                if (colorSelectPosition == -1 || sizeSelectPosition == -1) {
                    ToastUtils.showSystemToast(context.getString(R.string.common_please_select_size_and_color));
                    return;
                }
                // Looks up the mobile number of the user whose id is stored under user_id in the
                // local database; with no match, the empty string is hashed instead.
                String phone = "";
                UserBean user = DBHelper.getUserDaoSession().getUserBeanDao()
                        .queryBuilder().where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", ""))).build().unique();
                if (user != null)
                    phone = user.getMobile();

                // The cart request always asks for one piece; color_value and size_value are added
                // only for goods that have real color or size lists.
                HashMap<String, String> carMap = new HashMap<>();
                carMap.put("class_id", goodsMsg.getMain_class_id());
                carMap.put("goods_id", goodsMsg.getGoods_id());
                carMap.put("buy_goods_num", "1");
                carMap.put("user_unionid", MD5Utils.encrypt(phone));

                //颜色选择
                if (colors != null)
                    carMap.put("color_value",
                            colors.get(colorSelectPosition).getValue());
                //尺码选择
                if (sizes != null)
                    carMap.put("size_value",
                            sizes.get(sizeSelectPosition).getValue());

                // The presenter sends the request, and the dialog closes right after without
                // waiting for the result.
                presenter.addCar(carMap);

        } else if (viewId == R.id.dialog_tv_buy) {
                if (!SharedPreferenceUtils.getBoolean("is_login", false)) {
                    ARouter.getInstance().build("/mine/login").navigation();
                    return;
                }
                if (colorSelectPosition == -1 || sizeSelectPosition == -1) {
                    ToastUtils.showSystemToast(context.getString(R.string.common_please_select_size_and_color));
                    return;
                }
                String phone = "";
                UserBean user = DBHelper.getUserDaoSession().getUserBeanDao()
                        .queryBuilder().where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", ""))).build().unique();
                if (user != null)
                    phone = user.getMobile();

                // Holds the same fields as the cart request, plus is_buy_now set to "1".
                HashMap<String, String> buyMap = new HashMap<>();
                buyMap.put("class_id", goodsMsg.getMain_class_id());
                buyMap.put("goods_id", goodsMsg.getGoods_id());
                buyMap.put("is_buy_now", "1");
                buyMap.put("buy_goods_num", "1");
                buyMap.put("user_unionid", MD5Utils.encrypt(phone));
                //颜色选择
                if (colors != null)
                buyMap.put("color_value",
                        colors.get(colorSelectPosition).getValue());
                //尺码选择
                if (sizes != null)
                buyMap.put("size_value",
                        sizes.get(sizeSelectPosition).getValue());

                presenter.buy(buyMap);

        }
        // Reached by close and by both completed requests.
        dismiss();
    }

}
