/*
 * Lists goods recommended for one item, either related goods or hot goods depending on an intent
 * flag. onCreate reads the item from the intent, sets up a two-column grid wrapped in a load-state
 * service, and asks GoodsPresenter for up to forty results. The presenter answers through
 * queryRecomSuccess or queryRecomFail, which switch the wrapper to the content or to an error
 * view. The other IGoodsView callbacks do nothing here.
 */
package com.brivelor.home.module.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.home.R;
import com.brivelor.home.R2;
import com.brivelor.home.adapter.Recom2Adapter;
import com.brivelor.home.bean.EvaluationEntity;
import com.brivelor.home.presenter.IGoods;
import com.brivelor.home.presenter.impl.GoodsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/goods/recom")
public class RecomActivity extends BaseActivity implements IGoods.IGoodsView {


    @BindView(R2.id.recom_title)
    TitleView recomTitle;
    @BindView(R2.id.recom_rv)
    RecyclerView recomRv;

    /**
     * True for related goods and false for hot goods; it picks both the title and types_id.
     */
    private boolean isRelated;
    private LoadService loadService;

    private GoodsMsg goodsMsg;
    List<GoodsMsg> recomList = new ArrayList<>();
    private Recom2Adapter adapter;
    private IGoods.IGoodsPresenter presenter;
    /**
     * Kept so that a reload repeats the same query.
     */
    private Map<String, String> map;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recom);
        ButterKnife.bind(this);
        String title;
        //是否为相关商品
        isRelated = getIntent().getBooleanExtra("recom_entry_tag", true);
        goodsMsg = (GoodsMsg) getIntent().getSerializableExtra("goods_msg");
        // Without an item there is nothing to query, so the screen closes before any view setup.
        if (null == goodsMsg) {
            this.finish();
            return;
        }
        if (isRelated) {
            title = getString(R.string.common_recommend_related);
        } else {
            title = getString(R.string.common_recommend_hot);
        }

        recomTitle.setTitle(title);
        // initRv must run before the query, because loading is shown through the loadService it
        // creates.
        initRv();

        //只返回和全部商品/热销商品相关的商品数据,一次加载四十个
        map = new HashMap<>();
        map.put("goods_id", goodsMsg.getGoods_id());
        map.put("class_id", goodsMsg.getClass_id());
        // types_id "1" asks for related goods and "2" for hot goods.
        map.put("types_id", isRelated ? "1" : "2");
        map.put("count", "40");
        presenter = new GoodsPresenter(this, this);

        loadService.showCallback(LoadingCallback.class);
        presenter.queryRecommend(map);

    }

    private void initRv() {

        // The reload listener reads presenter and map only when it fires, so it works even though
        // both are assigned after this registration.
        loadService = Load.getDefault().register(recomRv, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                presenter.queryRecommend(map);

            }
        });

        //每次两个
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recomRv.setLayoutManager(manager);

        adapter = new Recom2Adapter(this, goodsMsg, recomList);
        recomRv.setAdapter(adapter);

        // The end row and the first two positions fill both columns; every other item takes one of
        // the two. For example, position 2 is half width unless it is the end row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == Recom2Adapter.VIEW_TYPES.END ? 2
                        :
                        (position == 0 || position == 1) ? 2 : 1;
            }
        });
    }

    @Override
    public void translateSuccess(String content) {

    }

    @Override
    public void translateFailure() {

    }

    @Override
    public void showCol(boolean isCol) {

    }

    @Override
    public void colSuccess(boolean isCol) {

    }

    @Override
    public void getInfoFail(Class<? extends Callback> callback) {

    }

    @Override
    public void showInfo(GoodsMsg goodsMsg) {

    }

    @Override
    public void setCarNum(int num) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showProgress(boolean isShow) {

    }

    @Override
    public void addCarSuccess() {

    }

    @Override
    public void queryRecomSuccess(List<GoodsMsg> goods, boolean related) {
        loadService.showSuccess();
        // Results are appended to the same list that was handed to the adapter, and then the whole
        // grid redraws.
        recomList.addAll(goods);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void queryRecomFail() {
        // Replaces the grid with the error view.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void queryEvaluation(EvaluationEntity entity) {

    }

    @Override
    public GoodsMsg getGoodsMsg() {
        // Returns null, because this screen supplies no goods data through this callback.
        return null;
    }

    @Override
    public void requestFail() {

    }
}
