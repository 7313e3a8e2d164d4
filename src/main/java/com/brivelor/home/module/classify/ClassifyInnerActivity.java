/*
 * Shows categories as swipeable pages under a scrolling tab strip. The screen is opened by route
 * with a class id and the full category list. onCreate reads both extras, initData builds one
 * title and one fragment per category and picks the starting page, then initIndicator links the
 * tab strip to the ViewPager and the pager adapter is attached. The first category always gets
 * NewGoodFrag, and each later one gets a DynamicClassifyFrag for its class id. When the list extra
 * is absent, the activity finishes and mTitles stays null, which getCount reports as zero tabs.
 */
package com.brivelor.home.module.classify;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.util.Utils;
import com.brivelor.home.R;
import com.brivelor.home.adapter.HomeFragAdapter;
import com.brivelor.home.bean.ClassifyBean;
import com.brivelor.home.module.classify.frag.DynamicClassifyFrag;
import com.brivelor.home.module.classify.frag.NewGoodFrag;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/classify/inner")
public class ClassifyInnerActivity extends BaseActivity {

    @BindView(R.id.viewPagerIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private List<String> mTitles;
    private List<Fragment> mFragments;

    private String nowClassId;

    /**
     * Stays 0 unless a category after the first has nowClassId as its class id.
     */
    private int currentPager = 0;//需要显示第几页

    @Override
    protected boolean setCanSwipeBack() { return false; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_inner);
        ButterKnife.bind(this);

        nowClassId = getIntent().getStringExtra("classId");
        // Unchecked cast; the sender stores an ArrayList of ClassifyBean under "classify_list".
        List<ClassifyBean> classifyBeans = (List<ClassifyBean>) getIntent().getSerializableExtra("classify_list");

        if (classifyBeans != null) {
            initData(classifyBeans);
        }else {
            finish();
        }


        initIndicator();

        // Built after initData, so the pager and the navigator's getCount read the same title and
        // fragment lists.
        HomeFragAdapter pagerAdapter = new HomeFragAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(currentPager);
    }

    private void initData(List<ClassifyBean> classifyBeans) {
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        for (int i = 0; i < classifyBeans.size(); i++) {
            ClassifyBean classifyBean = classifyBeans.get(i);
            mTitles.add(classifyBean.getClass_name());
            if (i == 0) {
                mFragments.add(NewGoodFrag.newInstance());
            } else {
                mFragments.add(DynamicClassifyFrag.newInstance(classifyBean.getClass_id()));

                // Only index 1 and up are compared, so an id matching the first category still
                // opens page 0. nowClassId must be non-null whenever the list has two or more
                // entries. Example: categories A, B, C with nowClassId equal to C's id gives
                // currentPager 2.
                if (nowClassId.equals(classifyBean.getClass_id())) {
                    currentPager = i;
                }
            }
        }
    }


    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Counting zero tabs when the extra was missing keeps the navigator from reading a
                // null list.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(ClassifyInnerActivity.this, 0);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(Utils.getContext(), R.color.common_text_gray));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(Utils.getContext(), R.color.common_green));
                // COMPLEX_UNIT_PX uses the dimension as raw pixels, so it is not scaled a second
                // time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_13));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap moves the pager to that index; ViewPagerHelper.bind carries
                        // pager swipes back to the strip.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, 40 dp long and 2 dp
                // high, converted to pixels for this context.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(Utils.getContext(), R.color.common_green));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }
}
