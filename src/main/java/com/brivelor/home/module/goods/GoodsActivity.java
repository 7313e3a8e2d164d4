/*
 * Shows one product's detail screen. onCreate reads the class and goods ids from the intent, asks
 * GoodsPresenter for goods info, collect state and evaluations, and the presenter answers through
 * the IGoodsView callbacks (showInfo, showCol, queryEvaluation and others). Those callbacks set
 * shared fields such as dataHaveLoad, haveSort, isCollect, translateContent and page, which the
 * click handlers and tab listener read later. The top tab view switches between the goods list
 * (goods and recommend tabs map to scroll positions) and a separate paged evaluation panel. An
 * EventBus subscription and the optional cart presenter keep the cart badge current; EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.brivelor.home.module.goods;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.core.ShareManager;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.db.dao.UserBeanDao;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.navigation.dot.DotView;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.MD5Utils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.view.TabView;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.componentlib.router.Router;
import com.brivelor.componentservice.ICartNum;
import com.brivelor.componentservice.MineService;
import com.brivelor.home.R;
import com.brivelor.home.R2;
import com.brivelor.home.adapter.GoodsAdapter;
import com.brivelor.home.adapter.GoodsEvaluationAdapter;
import com.brivelor.home.bean.EvaluationEntity;
import com.brivelor.home.presenter.IGoods;
import com.brivelor.home.presenter.impl.GoodsPresenter;
import com.brivelor.home.presenter.impl.TranslatePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered under the ARouter path "/home/goods" and the link key "goods_detail_key"; either way
 * onCreate expects the "classId" and "goodsId" extras that createIntent puts in.
 */
@MLinkRouter(keys = {"goods_detail_key"})
@Route(path = "/home/goods")
public class GoodsActivity extends BaseActivity implements IGoods.IGoodsView, ICartNum.ICartNumView {

    @BindView(R2.id.tab_view_title)
    TabView titleTabView;
    @BindView(R2.id.goods_ll_translate)
    LinearLayout goodsLlTranslate;
    @BindView(R2.id.goods_title)
    TitleView goodsTitle;

    @BindView(R2.id.goods_rv)
    RecyclerView recyclerView;
    @BindView(R2.id.goods_car_num)
    DotView goodsCarNum;

    // Banner layout inflated in onCreate and handed to the adapter as a parallax header when the
    // first goods info arrives.
    private View header;
    private IGoods.IGoodsPresenter goodsPresenter;
    private GoodsDialog goodsDialog;
    private GoodsMsg goodsMsg;
    // neverTranslate stays true until the first translateSuccess; after that isEnglish tells
    // whether the original text is showing, so the translate button swaps between the cached
    // translateContent and the original body without a second request.
    private boolean neverTranslate = true;
    private boolean isEnglish = true;
    private String translateContent;
    private TranslatePresenter translatePresenter;
    // Set only by showInfo for an item on sale; it gates sharing, the recommend-tab scroll and
    // every click handled in onViewClicked.
    private boolean dataHaveLoad;
    private String classId;
    private String goodsId;
    // True when the goods has a size list or a color list; then add-to-cart and buy open
    // goodsDialog so the user picks a variant instead of sending the request at once.
    private boolean haveSort;
    // Recommendation query built once in onCreate and shared with the adapter; every value,
    // including the fixed type and count, is sent as a string.
    private HashMap<String, String> map;
    private LinearLayoutManager layoutManager;
    private LoadService loadService;
    private GoodsAdapter adapter;
    private ICartNum.ICartPresenter cartPresenter;
    private ProgressDialog dialog;
    // isCollect holds the last collect state the server confirmed; requestFail and onPause reset
    // the icon to it, undoing the icon change made before a collect request returns.
    // queryColFinish keeps the collect button inert until showCol has answered.
    private boolean isCollect;
    private boolean queryColFinish;

    //评价
    @BindView(R2.id.goods_evaluation_percentage)
    TextView goodsEvaluationPercentage;
    @BindView(R2.id.goods_evaluation_all)
    Button goodsEvaluationAll;
    @BindView(R2.id.goods_evaluation_favorable_comment)
    Button goodsEvaluationFavorableComment;
    @BindView(R2.id.goods_evaluation_average)
    Button goodsEvaluationAverage;
    @BindView(R2.id.goods_evaluation_bad_review)
    Button goodsEvaluationBadReview;
    @BindView(R2.id.goods_evaluation)
    LinearLayout goodsEvaluation;
    @BindView(R2.id.goods_rv_ll)
    LinearLayout goodsRvLl;
    @BindView(R2.id.goods_rv_car)
    RelativeLayout goodsRvCar;
    @BindView(R2.id.goods_tv_add_car)
    Button goodsTvAddCar;
    @BindView(R2.id.goods_tv_offer_price)
    Button goodsTvOfferPrice;
    @BindView(R2.id.goods_tv_on_stock)
    Button goodsTvOnStock;
    @BindView(R2.id.goods_ll_collect)
    LinearLayout goodsLlCollect;
    @BindView(R2.id.goods_iv_car)
    ImageView goodsIvCar;
    @BindView(R2.id.goods_iv_collect)
    ImageView goodsIvCol;
    @BindView(R2.id.goods_iv_translate)
    ImageView goodsIvTrans;
    @BindView(R2.id.goods_evaluation_back_top)
    ImageView goodsEvaluationBackTop;
    @BindView(R2.id.goods_evaluation_none)
    TextView goodsEvaluationNone;
    @BindView(R2.id.goods_evaluation_rv)
    LRecyclerView goodsEvaluationRv;
    private GoodsEvaluationAdapter goodsEvaluationAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    // Evaluation filter sent with each query: 0 all, 1 favorable, 2 average, 3 bad; setButtonClick
    // mirrors it on the four filter buttons.
    private int type = 0;
    private final static int PAGE_SIZE = 10;
    // Next evaluation page to request, starting at 1; raised only when a page returns comments and
    // reset to 1 on pull-to-refresh or a filter change.
    private int page = 1;
    ArrayList<String> colorList;
    ArrayList<String> sizeList;

    // The extra keys here must match the ones onCreate reads; classId also chooses the category
    // placeholder image in showInfo.
    public static Intent createIntent(Context context, String classId, String goodsId) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    // Payment, login and registration events make the cart presenter reload the count, while
    // "update_cart_num" carries the count itself and updates the badge directly. The message must
    // be non-null, since equals is called on it.
    @Subscribe
    public void refreshCarNum(MessageEvent event) {
        if (event.getMessage().equals("order_pay_success")
                || event.getMessage().equals("login_success")
                || event.getMessage().equals("register_success")) {
            // Null when no mine service is registered with the router.
            if (cartPresenter != null) {
                cartPresenter.getCartNum();
            }
        }
        if (event.getMessage().equals("update_cart_num")) {
            showNum(event.getCartNum());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        // Views must be bound before the tab view and lists below are touched.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        List<String> tabList = new ArrayList<>();
        tabList.add(getString(R.string.common_goods));
        tabList.add(getString(R.string.common_recommend));
        tabList.add(getString(R.string.common_evaluate));
        titleTabView.addTab(tabList);
        // Kept disabled until showInfo enables it for an item that is on sale.
        titleTabView.setEnabled(false);

        titleTabView.setOnTabSelectListener(new TabView.OnTabSelectListener() {
            @Override
            public void onSelect(int position) {
                // Each selection first restores the goods list and hides the evaluation panel;
                // position 0 scrolls to the top, 2 swaps to the evaluation panel, and 1 scrolls to
                // the last item where recommendations sit, only after data has loaded because the
                // list has no adapter before that.
                goodsEvaluation.setVisibility(View.GONE);
                goodsRvLl.setVisibility(View.VISIBLE);
                if (position == 0) {
                    recyclerView.scrollToPosition(0);
                } else if (position == 2) {

                    goodsEvaluation.setVisibility(View.VISIBLE);
                    goodsEvaluationAll.setSelected(true);
                    goodsRvLl.setVisibility(View.GONE);
                } else {
                    if (dataHaveLoad) {
                        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                    }
                    //推荐栏
                }
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //获取当前屏幕显示的最后一个条目的position
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    //获取当前的item总数
                    int totalItemCount = layoutManager.getItemCount();
                    //判断lastVisibleItem是否显示的是最后一个item
                    if (lastVisibleItem >= totalItemCount - 1) {
                        titleTabView.setTabSelect(1);
                    } else {
                        titleTabView.setTabSelect(0);
                    }
                }
            }
        });
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        goodsId = intent.getStringExtra("goodsId");
        Router router = Router.getInstance();
        // The cart presenter exists only when the mine service is registered, so every later use
        // checks it for null.
        if (router.getService(MineService.class.getSimpleName()) != null) {
            MineService service = (MineService) router.getService(MineService.class.getSimpleName());
            cartPresenter = service.getCartNumPresenter(this, this, null);
            // Logged-out users get no count now; refreshCarNum loads it after a login or register
            // event.
            if (SharedPreferenceUtils.getBoolean("is_login", false)) {
                cartPresenter.getCartNum();
            }

        }
        // Non-cancelable progress shown while a translation runs; showProgress, onPause and
        // onDestroy dismiss it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在加载中");
        dialog.setCancelable(false);
        goodsPresenter = new GoodsPresenter(this, this);
        translatePresenter = new TranslatePresenter(this, this, null);

        // The reload action shows the loading state again and repeats getGoodsInfo, whose answer
        // returns through showInfo or getInfoFail.
        loadService = Load.getDefault().register(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                goodsPresenter.getGoodsInfo(classId, goodsId);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Inflated against the recycler view for its layout params but not attached; the adapter
        // places it as the header.
        header = getLayoutInflater().inflate(R.layout.layout_goods_banner, recyclerView, false);
        /**
         *商品弹框
         */
        goodsDialog = new GoodsDialog(this, this, goodsPresenter);
        Window window = goodsDialog.getWindow();
        assert window != null;
        // Transparent window background so only the dialog's own layout is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        goodsDialog.setCancelable(true);
        // After the variant dialog closes, the adapter's summary row shows color and size joined
        // by a full-width comma, for example "Red，L", or whichever single one is set; with neither
        // chosen, or before the adapter exists, the row is left unchanged.
        goodsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (goodsDialog.getColorSelectStr() != null && goodsDialog.getSizeSelectStr() != null && adapter != null) {
                    adapter.setSortAndSize(goodsDialog.getColorSelectStr() + "，" + goodsDialog.getSizeSelectStr());
                } else {
                    if (goodsDialog.getColorSelectStr() != null && adapter != null) {
                        adapter.setSortAndSize(goodsDialog.getColorSelectStr());
                    }
                    if (goodsDialog.getSizeSelectStr() != null && adapter != null) {
                        adapter.setSortAndSize(goodsDialog.getSizeSelectStr());
                    }
                }
            }
        });
        map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("class_id", classId);
        map.put("types_id", "1");
        map.put("count", "6");
        // Goods info and collect state are requested together; their answers arrive independently
        // in showInfo and showCol, and the evaluation list is started by initEvaluation below.
        loadService.showCallback(LoadingCallback.class);
        goodsPresenter.getGoodsInfo(classId, goodsId);
        goodsPresenter.queryCol();
        // Sharing works only after data has loaded; it uses the first image's thumbnail, so it
        // relies on the image list holding at least one entry, and fills the share URL from a
        // string resource with classId and goodsId.
        goodsTitle.setOnRightClickListener(new TitleView.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                if (dataHaveLoad) {
                    new ShareManager.Builder(GoodsActivity.this)
                            .setTitle(goodsMsg.getGoods_name())
                            .setShareContent(goodsMsg.getGoods_body_text())
                            .setMedia(goodsMsg.getImages().get(0).getGoods_tmb_image())
                            .setTargetUrt(String.format(getString(R.string.common_goods_share_url), classId, goodsId))
                            .build();
                }
            }
        });

        initEvaluation();
    }

    // Receives the goods info. The stock buttons are set before the state check, and classId from
    // the intent is copied onto the goods object.
    @Override
    public void showInfo(GoodsMsg goodsMsg) {
        loadService.showSuccess();
        this.goodsMsg = goodsMsg;
        showNoStock(goodsMsg.getGoods_stock());
        goodsMsg.setClass_id(classId);
        // A null or "1" state counts as on sale; any other value shows a toast and closes the
        // screen.
        if (goodsMsg.getGoods_state()==null||goodsMsg.getGoods_state().equals("1")) {//  判断商品是否已经下架
            titleTabView.setEnabled(true);
            dataHaveLoad = true;
            // Example: a size list present and no color object gives true, since either list is
            // enough.
            haveSort = (goodsMsg.getSize() != null && goodsMsg.getSize().getList() != null) || (goodsMsg.getColor() != null && goodsMsg.getColor().getList() != null);
            ArrayList<String> banners = new ArrayList<>();
            ArrayList<Object> imgList = new ArrayList<>();


            // Only class ids "2", "3" and "4" add a placeholder image at index 0 of imgList;
            // banners never get it. A switch on a String needs classId to be non-null here.
            switch (classId) {
                case "2":
                    imgList.add(R.mipmap.goods_regular_shoes);
                    break;
                case "3":
                    imgList.add(R.mipmap.goods_regular_clothing);
                    break;
                case "4":
                    imgList.add(R.mipmap.goods_regular_child);
                    break;
            }

            // Each image URL goes into both lists, so imgList equals banners plus the optional
            // placeholder in front.
            for (int i = 0; i < goodsMsg.getImages().size(); i++) {
                banners.add(goodsMsg.getImages().get(i).getGoods_image());
                imgList.add(goodsMsg.getImages().get(i).getGoods_image());
            }
            // The lists built above reach the adapter only when it is first created; later loads
            // just call notifyDataSetChanged.
            if (adapter == null) {
                adapter = new GoodsAdapter(this, banners, imgList, goodsMsg, getString(R.string.common_size_and_color), haveSort, goodsMsg.getGoods_body_text(), goodsPresenter, map);
                adapter.setParallaxHeader(header, recyclerView);
                recyclerView.setAdapter(adapter);
                // A tap on adapter position 2 opens the variant dialog; every other position is
                // ignored.
                adapter.setOnClickEvent(new GoodsAdapter.OnClickEvent() {
                    @Override
                    public void onClick(View v, int position) {
                        switch (position) {
                            case 2:
                                goodsDialog.show();
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Recommendations are requested on every on-sale load; the result comes back in
            // queryRecomSuccess.
            goodsPresenter.queryRecommend(map);
        } else {

            ToastUtils.showToast(getString(R.string.common_goods_out_time));
            // The 1500 ms delay lets the off-sale toast appear before the screen finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        }
    }

    // The presenter picks which load state to show; the reload listener from onCreate retries from
    // it.
    @Override
    public void getInfoFail(Class<? extends Callback> clazz) {
        loadService.showCallback(clazz);
    }

    // Answer to a user's collect toggle, with a toast; the initial state comes through showCol
    // instead, which also unlocks the collect button.
    @Override
    public void colSuccess(boolean isCollect) {
        ToastUtils.showToast(isCollect ? "收藏成功" : "取消收藏成功");
        goodsIvCol.setSelected(isCollect);
        this.isCollect = isCollect;
    }

    @Override
    public void showCol(boolean isCollect) {
        this.isCollect = isCollect;
        queryColFinish = true;
        goodsIvCol.setSelected(isCollect);
    }

    // Caches the translation and shows it, leaving the state as translated; the adapter exists
    // here because the translate click needs dataHaveLoad.
    @Override
    public void translateSuccess(String content) {
        showProgress(false);
        translateContent = content;
        adapter.setContent(content);
        neverTranslate = false;
        isEnglish = false;
        goodsIvTrans.setSelected(true);
    }

    @Override
    public void translateFailure() {
        showProgress(false);
    }

    // Puts the collect icon back to the last confirmed state after a failed request.
    @Override
    public void requestFail() {
        goodsIvCol.setSelected(isCollect);
    }

    // The badge is updated through showNum instead.
    @Override
    public void setCarNum(int num) {
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    // Null until showInfo has run.
    @Override
    public GoodsMsg getGoodsMsg() {
        return goodsMsg;
    }

    // Reloads the cart count from the cart presenter, when one exists, after an item was added.
    @Override
    public void addCarSuccess() {
        if (cartPresenter != null) {
            cartPresenter.getCartNum();
        }
    }

    // Dropped if the goods list has no adapter yet.
    @Override
    public void queryRecomSuccess(List<GoodsMsg> list, boolean isRelated) {
        if (adapter != null) {
            adapter.setRecomList(list, isRelated);
        }
    }

    @Override
    public void queryRecomFail() {
    }

    // Handles one evaluation page. The counts refresh the rating labels every time; a page with
    // comments is appended and advances page, an empty one marks the end. Example: page 1 returns
    // 10 comments so page becomes 2; an empty page 2 then sets no-more. A null entity or null
    // counts changes nothing but the refresh spinner.
    @Override
    public void queryEvaluation(EvaluationEntity evaluationEntity) {
        goodsEvaluationRv.refreshComplete();
        if (evaluationEntity != null && evaluationEntity.getCounts() != null) {
            goodsEvaluationPercentage.setText(evaluationEntity.getCounts().getCount_percent());
            goodsEvaluationAll.setText("全部 " + evaluationEntity.getCounts().getCount_all());
            goodsEvaluationFavorableComment.setText("好评 " + evaluationEntity.getCounts().getCount_good());
            goodsEvaluationAverage.setText("中评 " + evaluationEntity.getCounts().getCount_normal());
            goodsEvaluationBadReview.setText("差评 " + evaluationEntity.getCounts().getCount_bad());
            if (evaluationEntity.getComments() != null && evaluationEntity.getComments().size() > 0) {
                goodsEvaluationNone.setVisibility(View.GONE);
                goodsEvaluationBackTop.setVisibility(View.VISIBLE);
                goodsEvaluationAdapter.addList(evaluationEntity.getComments());
                goodsEvaluationAdapter.setmFooterStr("上拉加载更多");
                page++;
            } else {
                // An empty first page means the goods has no evaluations, so the "none" text
                // replaces the back-to-top button.
                goodsEvaluationAdapter.setmFooterStr("已加载全部数据");
                if (page == 1) {
                    goodsEvaluationNone.setVisibility(View.VISIBLE);
                    goodsEvaluationBackTop.setVisibility(View.GONE);
                } else {

                    goodsEvaluationRv.setNoMore(true);
                }

            }
        }
    }

    // Shows or hides the shared progress dialog created in onCreate.
    @Override
    public void showProgress(boolean show) {
        if (show) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    // Closes the progress dialog when the screen pauses and resyncs the collect icon with the
    // confirmed state.
    @Override
    protected void onPause() {
        super.onPause();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        goodsIvCol.setSelected(isCollect);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // All listed views share one handler: fast repeat taps and taps before the goods data has
    // loaded are ignored.
    @OnClick({R2.id.goods_rv_car, R2.id.goods_ll_translate, R2.id.goods_ll_collect, R2.id.goods_tv_add_car, R2.id.goods_tv_offer_price, R2.id.goods_evaluation_all, R2.id.goods_evaluation_favorable_comment, R2.id.goods_evaluation_average, R2.id.goods_evaluation_bad_review, R2.id.goods_evaluation_back_top})
    public void onViewClicked(View view) {

        if (!CommonUtils.isNotFastClick() || !dataHaveLoad) {
            return;
        }
        int id = view.getId();
        if (id == R.id.goods_evaluation_all) {
            type = 0;
            goType();


        } else if (id == R.id.goods_evaluation_favorable_comment) {
            type = 1;
            goType();

        } else if (id == R.id.goods_evaluation_average) {
            type = 2;
            goType();


        } else if (id == R.id.goods_evaluation_bad_review) {
            type = 3;
            goType();


        } else if (id == R.id.goods_evaluation_back_top) {
            goodsEvaluationRv.scrollToPosition(0);
        } else if (id == R.id.goods_ll_translate) {
            // Blank body text cannot be translated; the first request goes to the translate
            // presenter, and later taps only swap between cached text and original.
            if (StringUtils.isSpace(goodsMsg.getGoods_body_text())) {
                ToastUtils.showToast("暂无商品信息");
            } else if (neverTranslate) {
                showProgress(true);
                translatePresenter.translate(goodsMsg.getGoods_body_text());
            } else {
                if (isEnglish) {
                    adapter.setContent(translateContent);
                    goodsIvTrans.setSelected(true);
                } else {
                    adapter.setContent(goodsMsg.getGoods_body_text());
                    goodsIvTrans.setSelected(false);
                }
                isEnglish = !isEnglish;
            }

        } else {
            // Cart, buy, cart-page and collect actions need a login; without one the login route
            // opens and nothing else happens.
            if (!SharedPreferenceUtils.getBoolean("is_login", false)) {
                ARouter.getInstance().build("/mine/login").navigation();
                return;
            }

            if (id == R.id.goods_tv_add_car) {
                if (haveSort) {
                    goodsDialog.show();
                } else {
                    // The user row is found by the stored user_id and its mobile number is
                    // MD5-hashed into user_unionid; with no row or a blank number no request is
                    // sent.
                    UserBean userBean = DBHelper.getUserDaoSession().getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", ""))).build().unique();
                    String userPhone = "";
                    if (userBean != null) {
                        userPhone = userBean.getMobile();
                    }
                    if (!StringUtils.isSpace(userPhone)) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("class_id", goodsMsg.getMain_class_id());
                        map.put("goods_id", goodsMsg.getGoods_id());
                        map.put("buy_goods_num", "1");
                        map.put("user_unionid", MD5Utils.encrypt(userPhone));
                        goodsPresenter.addCar(map);
                    }

                }

            } else if (id == R.id.goods_tv_offer_price) {
                if (haveSort) {
                    goodsDialog.show();
                } else {
                    UserBean userBean = DBHelper.getUserDaoSession().getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", ""))).build().unique();
                    String userPhone = "";
                    if (userBean != null) {
                        userPhone = userBean.getMobile();
                    }
                    if (!StringUtils.isSpace(userPhone)) {


                        HashMap<String, String> map = new HashMap<>();
                        map.put("class_id", goodsMsg.getMain_class_id());
                        map.put("goods_id", goodsMsg.getGoods_id());
                        // A direct buy with one unit and empty color and size values, as only
                        // goods without variants reach this branch.
                        map.put("is_buy_now", "1");
                        map.put("buy_goods_num", "1");
                        map.put("user_unionid", MD5Utils.encrypt(userPhone));
                        map.put("color_value", "");
                        map.put("size_value", "");
                        goodsPresenter.buy(map);
                    }
                }
            } else if (id == R.id.goods_rv_car) {
                ARouter.getInstance().build("/mine/car").navigation();
            } else if (id == R.id.goods_ll_collect) {
                // The icon changes before the request returns; requestFail or onPause restores it
                // if the server does not confirm.
                if (queryColFinish) {
                    if (isCollect) {
                        goodsIvCol.setSelected(false);
                        goodsPresenter.collect(false, classId, goodsId);
                    } else {
                        goodsPresenter.collect(true, classId, goodsId);
                        goodsIvCol.setSelected(true);
                    }
                }

            }

        }
    }

    // Shows the cart count on the badge; refreshCarNum also calls it with counts from events.
    @Override
    public void showNum(int num) {
        goodsCarNum.showNum(num);
    }

    // Unregisters from EventBus to match onCreate and dismisses the progress dialog before
    // dropping it.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }

    // The evaluation adapter is wrapped by LRecyclerViewAdapter, which supplies pull-to-refresh
    // and load-more; the first page with the default filter is requested at the end.
    private void initEvaluation() {
        goodsEvaluationAdapter = new GoodsEvaluationAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(goodsEvaluationAdapter);
        goodsEvaluationRv.setLayoutManager(new LinearLayoutManager(this));
        goodsEvaluationAdapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_evaluation_foot, goodsEvaluationRv, false));
        goodsEvaluationRv.setAdapter(lRecyclerViewAdapter);
        // Refresh restarts at page 1 and clears old rows before querying.
        goodsEvaluationRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                page = 1;
                //重置Adapter，避免越刷越多
                goodsEvaluationAdapter.clearList();
                goQueryEvaluation();

            }
        });
        // Load-more requests the current page, which queryEvaluation advanced after the last
        // non-empty result.
        goodsEvaluationRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                goQueryEvaluation();
            }

        });

        goQueryEvaluation();

    }

    private void goQueryEvaluation() {
        goodsPresenter.queryEvaluation(goodsId, type, page, PAGE_SIZE);
    }

    // A filter change clears the list, restarts at page 1, queries with the new type and then
    // updates the button selection.
    private void goType() {
        goodsEvaluationRv.removeAllViews();
        goodsEvaluationAdapter.clearList();
        lRecyclerViewAdapter.notifyDataSetChanged();
        page = 1;
        goQueryEvaluation();
        setButtonClick();
    }

    // Clears all four filter buttons, then selects the one matching type; an unknown type leaves
    // none selected.
    private void setButtonClick() {
        goodsEvaluationAll.setSelected(false);
        goodsEvaluationFavorableComment.setSelected(false);
        goodsEvaluationAverage.setSelected(false);
        goodsEvaluationBadReview.setSelected(false);
        switch (type) {
            case 0:
                goodsEvaluationAll.setSelected(true);
                break;
            case 1:
                goodsEvaluationFavorableComment.setSelected(true);
                break;
            case 2:
                goodsEvaluationAverage.setSelected(true);
                break;
            case 3:
                goodsEvaluationBadReview.setSelected(true);
                break;
            default:
                break;
        }
    }

    // A null or "0" stock shows the sold-out button and hides buy and add-to-cart; any other value
    // does the reverse.
    private void showNoStock(String stock) {
        if (stock == null || stock.equals("0")) {
            goodsTvOnStock.setVisibility(View.VISIBLE);
            goodsTvOfferPrice.setVisibility(View.GONE);
            goodsTvAddCar.setVisibility(View.GONE);
        } else {
            goodsTvOnStock.setVisibility(View.GONE);
            goodsTvOfferPrice.setVisibility(View.VISIBLE);
            goodsTvAddCar.setVisibility(View.VISIBLE);
        }
    }

}
