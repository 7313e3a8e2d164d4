/*
 * Voucher screen that fetches voucher counts per state, then builds three tabbed VoucherFragment
 * pages for unused, used and expired vouchers, each title showing its count. onCreate wraps
 * mRlVoucher in a LoadService whose reload calls getData again. A successful response with a
 * result leads to initData, which creates the titles and fragments, registers callbacks in the
 * shared FuncManager, then attaches the pager adapter and the MagicIndicator tab strip. The
 * fragments read the launching Intent's extras through those callbacks, and the finish callback
 * returns the chosen voucher to the caller with result code 1000.
 */
package com.brivelor.mine.module.voucher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.base.BaseFragAdapter;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.bean.Voucher;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.util.Utils;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.module.voucher.struct.FuncManager;
import com.brivelor.mine.module.voucher.struct.FuncWithParamNoResult;
import com.brivelor.mine.module.voucher.struct.FuncWithResultNoParam;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;

public class VoucherActivity extends BaseActivity {

    @BindView(R2.id.voucher_title)
    TitleView mTitle;
    @BindView(R2.id.mine_voucher_container)
    ViewPager mViewPager;
    @BindView(R2.id.mine_voucher_rl_voucher)
    RelativeLayout mRlVoucher;
    @BindView(R2.id.mine_voucher_tab)
    MagicIndicator magicIndicator;

    /**
     * Owns the loading, error and success overlay on mRlVoucher; getData switches between its
     * states.
     */
    private LoadService mLoadService;
    /**
     * Both lists are built fresh on each initData call; index i in both lists is the same tab.
     */
    private List<String> mTitles;
    private List<VoucherFragment> mFragments;

    /**
     * Last selected page, updated by the page listener and replayed into the indicator when the
     * indicator is set up.
     */
    private int fragmentIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        ButterKnife.bind(this);
        mLoadService = Load.getDefault().register(mRlVoucher, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getData();
            }
        });
        getData();
    }

    /**
     * Shows the loading state, then requests the counts. Only a "success" status with a non-null
     * result reaches initData. Any other status, a null result or a transport error shows
     * ErrorCallback, whose reload tap calls this method again.
     */
    private void getData() {
        mLoadService.showCallback(LoadingCallback.class);
        Subscriber subscriber = new HttpSubscriber<>(new HttpCallback<Response<CommonBean>>() {
            @Override
            public void onNext(Response<CommonBean> commonBeanResponse) {
                if (commonBeanResponse.getStatus().equals("success")) {
                    mLoadService.showSuccess();
                    final CommonBean commonBean = commonBeanResponse.getResult();
                    if (commonBean != null) {
                        initData(commonBean.getT1(), commonBean.getT2(), commonBean.getT3());
                    } else {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoadService.showCallback(ErrorCallback.class);
            }
        });
        MineHttpMethod.getInstance().userVoucherCount(VoucherActivity.this, subscriber);
    }


    /**
     * The three counts come from CommonBean T1, T2 and T3. For counts 3, 1 and 0 the titles read
     * 未使用(3), 已使用(1) and 已过期(0), and the fragments get the type arguments "1", "2" and "3" in that
     * order.
     */
    protected void initData(int unusedTotal, int usedTotal, int expiredTotal) {
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();

        mTitles.add("未使用(" + unusedTotal + ")");
        mTitles.add("已使用(" + usedTotal + ")");
        mTitles.add("已过期(" + expiredTotal + ")");

        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(VoucherFragment.newInstance(String.valueOf(i + 1)));
        }

        // Must come after the fragment loop, since setFuncForFrag hands the manager to every
        // fragment already in mFragments.
        setFuncForFrag();

        VoucherFragAdapter mAdapter = new VoucherFragAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of two on each side keeps every fragment alive, so switching
        // tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(2);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // When the strip scrolls, it keeps the selected title near a quarter of its width.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(VoucherActivity.this, 3);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(Utils.getContext(), R.color.common_green));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the page listener below then updates
                        // the indicator and fragmentIndex.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 60dp width set below, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(Utils.getContext(), R.color.common_green));
                indicator.setLineWidth(UIUtil.dip2px(context, 60));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.onPageSelected(fragmentIndex);
        // Forwards pager movement to the indicator so the tab strip follows swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                fragmentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Registers four callbacks by VoucherFragment key: the entry tag, the preselected position,
     * the voucher list and a finish action. All four read from or write to this Activity's Intent.
     * The position defaults to -1 when the extra is absent, which is the same value VoucherAdapter
     * uses for no selection.
     */
    public void setFuncForFrag() {
        FuncManager mgr = FuncManager.getInstance();
        mgr.addFunc(new FuncWithResultNoParam<String>(VoucherFragment.INTERFACE_GET_ENTRY_TAG) {
            @Override
            public String function() {
                return getIntent().getStringExtra("entry_tag");
            }
        });
        mgr.addFunc(new FuncWithResultNoParam<Integer>(VoucherFragment.INTERFACE_GET_SET_POS) {
            @Override
            public Integer function() {
                return getIntent().getIntExtra("voucher_sel_pos", -1);
            }
        });
        mgr.addFunc(new FuncWithResultNoParam<List<Voucher>>(VoucherFragment.INTERFACE_GET_VOUCHERS) {
            @Override
            public List<Voucher> function() {
                // Unchecked cast; a missing extra yields null.
                return (List<Voucher>) getIntent().getSerializableExtra("voucher_bean");
            }
        });
        mgr.addFunc(new FuncWithParamNoResult(VoucherFragment.INTERFACE_FINISH) {
            @Override
            public void function(Object... param) {
                // Callers must pass the position as an Integer first and the Voucher second; other
                // types throw ClassCastException.
                int pos = (int) param[0];
                Voucher voucher = (Voucher) param[1];
                Intent intent = getIntent();
                // Writes back into the launching Intent under the same keys that were read as
                // input, so the caller gets the chosen voucher and position under "voucher_bean"
                // and "voucher_sel_pos".
                intent.putExtra("voucher_bean", voucher);
                intent.putExtra("voucher_sel_pos", pos);
                setResult(1000, intent);
                finish();
            }
        });
        for (int j = 0; j < mFragments.size(); j++) {
            mFragments.get(j).setFuncManager(mgr);
        }
    }

    /**
     * Pager adapter that serves the title and fragment lists by index; it keeps references to the
     * lists passed in, not copies.
     */
    private static class VoucherFragAdapter extends BaseFragAdapter {

        private List<String> titleList;
        List<VoucherFragment> fragmentList;

        public VoucherFragAdapter(FragmentManager fm, List<String> titleList, List<VoucherFragment> fragmentList) {
            super(fm);
            this.titleList = titleList;
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
