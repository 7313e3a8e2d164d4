/*
 * Shows the user's orders as five swipeable pages under a tab strip. onCreate binds the views,
 * then initViewPager fills the titles and the navigator through initTabLayout before it creates
 * the fragments and the adapter. Finally it jumps to the page given by the "order_tag" intent
 * extra. titleList and fragmentList are matched by index, so the tab at index i always labels the
 * fragment at index i.
 */
package com.brivelor.mine.module.order;

import android.content.Context;
import android.content.Intent;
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
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.adapter.OrderFragAdapter;
import com.brivelor.mine.module.order.frag.OrderBaseFrag;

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

/**
 * 订单列表页面
 */

@Route(path = "/mine/orderlist")
public class OrderListActivity extends BaseActivity {

  /**
   * ButterKnife.bind in onCreate fills these two fields, so they are null before that call.
   */
  @BindView(R2.id.order_indicator) MagicIndicator orderIndicator;
  @BindView(R2.id.my_order_vp) ViewPager myOrderVp;
  private OrderFragAdapter adapter;
  private List<String> titleList;
  private List<Fragment> fragmentList;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_list);

    ButterKnife.bind(this);

    Intent intent = getIntent();
    // The extra is used directly as a page index. A missing extra gives 0, which is the first
    // ("all") page. ViewPager clamps an index outside 0..4 to the nearest page.
    int entryTag = intent.getIntExtra("order_tag", 0);

    // This has to run after ButterKnife.bind, because it uses both bound views. It also has to run
    // before setCurrentItem, which does nothing useful while the pager has no adapter.
    initViewPager();
    // false jumps straight to the page without a scroll animation.
    myOrderVp.setCurrentItem(entryTag, false);
  }

  private void initViewPager() {
    // initTabLayout has to run first, because it creates titleList, which the adapter constructor
    // below receives.
    initTabLayout();

    fragmentList = new ArrayList<>();
    // Each fragment gets a status string. The empty string is paired with the first title, "10"
    // with the second, and so on in title order.
    fragmentList.add(OrderBaseFrag.newInstance(""));
    fragmentList.add(OrderBaseFrag.newInstance("10"));
    fragmentList.add(OrderBaseFrag.newInstance("20"));
    fragmentList.add(OrderBaseFrag.newInstance("40"));
    fragmentList.add(OrderBaseFrag.newInstance("60"));
    adapter = new OrderFragAdapter(getSupportFragmentManager(), titleList, fragmentList);
    myOrderVp.setAdapter(adapter);
    // There are five pages, and a limit of 5 means every page stays within range of any selected
    // page. All fragments therefore stay alive while the user switches tabs.
    myOrderVp.setOffscreenPageLimit(5);
  }

  private void initTabLayout() {
    titleList = new ArrayList<>();
    titleList.add(getString(R.string.common_all));
    titleList.add(getString(R.string.common_wait_pay));
    titleList.add(getString(R.string.common_wait_deliver));
    titleList.add(getString(R.string.common_wait_receive));
    titleList.add(getString(R.string.common_finish));

    CommonNavigator commonNavigator = new CommonNavigator(this);
    // 0.25 keeps a selected title about a quarter of the way across when the tab strip scrolls.
    commonNavigator.setScrollPivotX(0.25f);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override public int getCount() {
        // This returns 0 if titleList has not been built yet.
        return titleList == null ? 0 : titleList.size();
      }

      @Override public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView =
            new SimplePagerTitleView(OrderListActivity.this, 5);
        simplePagerTitleView.setText(titleList.get(index));
        simplePagerTitleView.setNormalColor(
            ContextCompat.getColor(Utils.getContext(), R.color.common_text_gray));
        simplePagerTitleView.setSelectedColor(
            ContextCompat.getColor(Utils.getContext(), R.color.common_green));
        // getDimensionPixelSize already returns pixels, so the PX unit stops the size from being
        // scaled a second time.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimensionPixelSize(R.dimen.sp_13));

        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // index is final and captured per tab, so tapping the third title selects page 2.
            // ViewPagerHelper then moves the underline.
            myOrderVp.setCurrentItem(index);
          }
        });
        return simplePagerTitleView;
      }

      @Override public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In MODE_EXACTLY the underline is always the fixed 40dp wide, whatever the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(ContextCompat.getColor(Utils.getContext(), R.color.common_green));
        indicator.setLineWidth(UIUtil.dip2px(context, 40));
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        return indicator;
      }
    });
    orderIndicator.setNavigator(commonNavigator);
    // This forwards the pager's scroll and selection events to the indicator, so swiping a page
    // moves the underline along with it.
    ViewPagerHelper.bind(orderIndicator, myOrderVp);
  }
}
