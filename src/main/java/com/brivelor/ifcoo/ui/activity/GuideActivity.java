/*
 * Shows a one-time introduction of three swipeable images before the main screen. On creation it
 * reads the first-open flag from preferences; if the flag has already been cleared it jumps
 * straight to MainActivity. Otherwise it builds the pager, a row of indicator dots and a red
 * marker that slides along the row as pages scroll, and clears all cache on a background thread.
 * Tapping the skip button clears the flag and opens MainActivity, so the guide appears only until
 * that first tap.
 */
package com.brivelor.ifcoo.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivelor.baselib.core.Constants;
import com.brivelor.baselib.util.DataCleanManager;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.UIUtils;
import com.brivelor.ifcoo.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

@Route(path = "/main/welcome")
public class GuideActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The order of these ids is the page order, and their count sets both the number of pages and
     * the number of indicator dots.
     */
    private int[] imgIds=new int[]{R.mipmap.guide_one,R.mipmap.guide_two,R.mipmap.guide_three};

    private ViewPager mViewPager;
    private TextView mGuideSkip;
    private ImageView mRedPoint;
    private RelativeLayout mPointContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不是第一次打开: 直接进主界面
        if (!SharedPreferenceUtils.getBoolean(Constants.IS_APP_FIRST_OPEN, true)) {
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
            finish();
            // Returning here keeps the layout and pager from being built for an activity that is
            // already finishing.
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_guide);
        initView();
        initData();
    }

    protected void initView() {
        mPointContainer = findViewById(R.id.guide_rl_points);
        mViewPager = findViewById(R.id.guide_vp_bg);
        mRedPoint = findViewById(R.id.guide_iv_redPoint);
        mGuideSkip = findViewById(R.id.guide_skip);
        mGuideSkip.setOnClickListener(this);
        // Cache cleaning runs off the UI thread alongside the guide; any failure is only printed,
        // so the guide still opens.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    DataCleanManager.cleanAllCache(GuideActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    protected void initData() {
        // 设置指示灯
        for (int i = 0; i < imgIds.length; i++) {
            // 创建点
            ImageView point = new ImageView(this);
            point.setBackgroundResource(R.drawable.guide_point_normal);
            // 设置点的参数
            // 1.宽 高
            int w = UIUtils.dp2px(15);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, UIUtils.dp2px(2));
            point.setLayoutParams(params);
            // 2.如果是第0个点应该设置左边距为0
            if (i != 0) {
                // Each dot is 15dp wide with a 5dp gap, so dot i starts at 20dp × i: 0, 20 and
                // 40dp for three pages, the same step the red marker moves per page.
                params.leftMargin = w * i + UIUtils.dp2px(5) * i;
            }
            // 3. 把点加入到容器
            mPointContainer.addView(point);
        }
        mViewPager.setAdapter(adapter);
        // With three pages, this limit means no page is destroyed and decoded again while swiping.
        mViewPager.setOffscreenPageLimit(2); //应当加载三页-解决当前第一页时不能加载第三页 问题
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    private PagerAdapter adapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // 销毁条目
        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView((View) obj);
        }

        // 创建条目
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 创建条目-imageview
            ImageView iv = new ImageView(GuideActivity.this);
            // 设置大图片
            Picasso.with(GuideActivity.this).load(imgIds[position]).config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(iv);
            // 加入到容器
            container.addView(iv);
            // The page view is also the key object, matched by identity in isViewFromObject; its
            // image skips Picasso's memory cache, so a recreated page decodes it again.
            return iv;
        }

        @Override
        public int getCount() {
            return imgIds.length;
        }
    };

    /**
     * Only the skip button is registered with this listener, so any click clears the first-open
     * flag and leaves the guide.
     */
    @Override
    public void onClick(View v) {
        // 用户更改第一次打开应用的标记
        SharedPreferenceUtils.saveBoolean(Constants.IS_APP_FIRST_OPEN, false);
        // 跳转到主界面
        startActivity(new Intent(GuideActivity.this, MainActivity.class));
        finish();
    }

    /**
     * ViewPager监听器类
     *
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Example: dragging from page 1 halfway to page 2 gives position 1 and offset 0.5, so the
         * marker's left margin is 20dp + 10dp = 30dp, between the second and third dots.
         */
        @Override
        // 滚动时回调
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // 小红点左边距 = 当前位置 × 每个 点的宽度
            // 移动距离
            int left = (int) (positionOffset * UIUtils.dp2px(20));
            // 获取当前布局参数
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRedPoint.getLayoutParams();
            // 修改布局参数的左边距
            layoutParams.leftMargin = position * UIUtils.dp2px(20) + left;
            // 设置布局参数
            mRedPoint.setLayoutParams(layoutParams);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        // 条目选中时候回调
        public void onPageSelected(int position) {
            // Only the last page labels the button as entering the app; every other page labels it
            // as skipping, though both do the same on click.
            if (position == imgIds.length - 1) {
                mGuideSkip.setText("进入");
            } else {
                mGuideSkip.setText("跳过");
            }
        }
    }
}
