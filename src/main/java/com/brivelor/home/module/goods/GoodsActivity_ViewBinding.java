/*
 * Connects a GoodsActivity's view fields and click handler to the views of its layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it in the target,
 * and unbind undoes all of that. Ten of the views also get a DebouncingOnClickListener that
 * forwards the click to target.onViewClicked, and each of them is kept in a private field so
 * unbind can remove its listener. A binding can be unbound once; a second unbind throws because
 * target is already null.
 */
package com.brivelor.home.module.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brivelor.baselib.navigation.dot.DotView;
import com.brivelor.baselib.view.TabView;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.home.R;

/**
 * Generic over T so the same binding serves GoodsActivity and its subclasses, writing straight
 * into their fields.
 */
public class GoodsActivity_ViewBinding<T extends GoodsActivity> implements Unbinder {
    /**
     * The activity being bound; set by the constructor and set to null at the end of unbind, which
     * marks the binding as cleared.
     */
    protected T target;

    /**
     * Each of these views carries a click listener and is kept only so unbind can detach it; all
     * are set in the constructor together with the matching field of target.
     */
    private View view2131230790;
    private View view2131230794;
    private View view2131230788;
    private View view2131230791;
    private View view2131230789;
    private View view2131230913;
    private View view2131230920;
    private View view2131230917;
    private View view2131230803;
    private View view2131230793;

    /**
     * source must be the root holding every id below. Butter Knife's findRequiredView and
     * findRequiredViewAsType throw, naming the field, when an id is missing or the view has the
     * wrong type, so the layout and these fields have to change together.
     */
    @UiThread
    public GoodsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'recyclerView'", RecyclerView.class);
        target.goodsEvaluation = Utils.findRequiredViewAsType(source, R.id.goods_evaluation, "field 'goodsEvaluation'", LinearLayout.class);
        target.goodsRvLl = Utils.findRequiredViewAsType(source, R.id.goods_rv_ll, "field 'goodsRvLl'", LinearLayout.class);
        target.goodsEvaluationPercentage = Utils.findRequiredViewAsType(source, R.id.goods_evaluation_percentage, "field 'goodsEvaluationPercentage'", TextView.class);
        // view is reused for each clickable view: fetched as a plain View, cast for the target
        // field, saved for unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.goods_evaluation_all, "field 'goodsEvaluationAll' and method 'onViewClicked'");
        target.goodsEvaluationAll = Utils.castView(view, R.id.goods_evaluation_all, "field 'goodsEvaluationAll'", Button.class);
        view2131230790 = view;
        // DebouncingOnClickListener drops a click that comes while an earlier one is still
        // pending, so a double tap does not run the handler twice. All ten listeners call the same
        // onViewClicked and pass on the clicked View.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_evaluation_favorable_comment, "field 'goodsEvaluationFavorableComment' and method 'onViewClicked'");
        target.goodsEvaluationFavorableComment = Utils.castView(view, R.id.goods_evaluation_favorable_comment, "field 'goodsEvaluationFavorableComment'", Button.class);
        view2131230794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_evaluation_average, "field 'goodsEvaluationAverage' and method 'onViewClicked'");
        target.goodsEvaluationAverage = Utils.castView(view, R.id.goods_evaluation_average, "field 'goodsEvaluationAverage'", Button.class);
        view2131230788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_evaluation_bad_review, "field 'goodsEvaluationBadReview' and method 'onViewClicked'");
        target.goodsEvaluationBadReview = Utils.castView(view, R.id.goods_evaluation_bad_review, "field 'goodsEvaluationBadReview'", Button.class);
        view2131230791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A plain lookup: this list gets no listener here, so it needs no saved view.
        target.goodsEvaluationRv = Utils.findRequiredViewAsType(source, R.id.goods_evaluation_rv, "field 'goodsEvaluationRv'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.goods_evaluation_back_top, "field 'goodsEvaluationBackTop' and method 'onViewClicked'");
        target.goodsEvaluationBackTop = Utils.castView(view, R.id.goods_evaluation_back_top, "field 'goodsEvaluationBackTop'", ImageView.class);
        view2131230789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are lookups only and are not kept for unbind.
        target.goodsEvaluationNone = Utils.findRequiredViewAsType(source, R.id.goods_evaluation_none, "field 'goodsEvaluationNone'", TextView.class);
        target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TitleView.class);
        view = Utils.findRequiredView(source, R.id.goods_ll_collect, "field 'goodsLlCollect' and method 'onViewClicked'");
        target.goodsLlCollect = Utils.castView(view, R.id.goods_ll_collect, "field 'goodsLlCollect'", LinearLayout.class);
        view2131230920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_ll_translate, "field 'goodsLlTranslate' and method 'onViewClicked'");
        target.goodsLlTranslate = Utils.castView(view, R.id.goods_ll_translate, "field 'goodsLlTranslate'", LinearLayout.class);
        view2131230917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cart icon and its count dot get no listener; taps on the cart area go through
        // goodsRvCar below.
        target.goodsIvCar = Utils.findRequiredViewAsType(source, R.id.goods_iv_car, "field 'goodsIvCar'", ImageView.class);
        target.goodsCarNum = Utils.findRequiredViewAsType(source, R.id.goods_car_num, "field 'goodsCarNum'", DotView.class);
        view = Utils.findRequiredView(source, R.id.goods_rv_car, "field 'goodsRvCar' and method 'onViewClicked'");
        target.goodsRvCar = Utils.castView(view, R.id.goods_rv_car, "field 'goodsRvCar'", RelativeLayout.class);
        view2131230803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_tv_add_car, "field 'goodsTvAddCar' and method 'onViewClicked'");
        target.goodsTvAddCar = Utils.castView(view, R.id.goods_tv_add_car, "field 'goodsTvAddCar'", Button.class);
        view2131230793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The offer-price button is the last clickable view; the order of binding does not matter
        // to unbind, which names each saved view.
        view = Utils.findRequiredView(source, R.id.goods_tv_offer_price, "field 'goodsTvOfferPrice' and method 'onViewClicked'");
        target.goodsTvOfferPrice = Utils.castView(view, R.id.goods_tv_offer_price, "field 'goodsTvOfferPrice'", Button.class);
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last four views get no listener, so they are only stored in the target.
        target.goodsTvOnStock = Utils.findRequiredViewAsType(source, R.id.goods_tv_on_stock, "field 'goodsTvOnStock'", Button.class);
        target.goodsIvCol = Utils.findRequiredViewAsType(source, R.id.goods_iv_collect, "field 'goodsIvCol'", ImageView.class);
        target.goodsIvTrans = Utils.findRequiredViewAsType(source, R.id.goods_iv_translate, "field 'goodsIvTrans'", ImageView.class);
        target.titleTabView = Utils.findRequiredViewAsType(source, R.id.tab_view_title, "field 'titleTabView'", TabView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails here before
        // touching any view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }


        // Nulling these fields drops the activity's references to its views, so none of them is
        // used after unbind.
        target.recyclerView = null;
        target.goodsEvaluation = null;
        target.goodsRvLl = null;
        target.goodsEvaluationPercentage = null;
        target.goodsEvaluationAll = null;
        target.goodsEvaluationFavorableComment = null;
        target.goodsEvaluationAverage = null;
        target.goodsEvaluationBadReview = null;
        target.goodsEvaluationRv = null;
        target.goodsEvaluationBackTop = null;
        target.goodsEvaluationNone = null;
        target.goodsTitle = null;
        target.goodsLlCollect = null;
        target.goodsLlTranslate = null;
        target.goodsIvCar = null;
        target.goodsCarNum = null;
        target.goodsRvCar = null;
        target.goodsTvAddCar = null;
        target.goodsTvOfferPrice = null;
        target.goodsTvOnStock = null;
        target.goodsIvCol = null;
        target.goodsIvTrans = null;
        target.titleTabView = null;

        // The anonymous listeners hold target, so removing them stops later clicks from reaching
        // the activity and drops their hold on it.
        view2131230790.setOnClickListener(null);
        view2131230790 = null;
        view2131230794.setOnClickListener(null);
        view2131230794 = null;
        view2131230788.setOnClickListener(null);
        view2131230788 = null;
        view2131230791.setOnClickListener(null);
        view2131230791 = null;
        view2131230789.setOnClickListener(null);
        view2131230789 = null;
        view2131230920.setOnClickListener(null);
        view2131230920 = null;
        view2131230917.setOnClickListener(null);
        view2131230917 = null;
        view2131230803.setOnClickListener(null);
        view2131230803 = null;
        view2131230793.setOnClickListener(null);
        view2131230793 = null;
        view2131230913.setOnClickListener(null);
        view2131230913 = null;

        // Cleared last, after every field and listener above, so the next unbind call hits the
        // check at the top.
        this.target = null;
    }
}
