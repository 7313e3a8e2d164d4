/*
 * Builds the home screen: a title bar, a scrollable tab strip and a ViewPager holding ten category
 * fragments whose titles and pages come from two index-aligned lists filled in initData. The tab
 * strip and pager are kept in step both ways, since tapping a title selects its page and
 * ViewPagerHelper moves the indicator as the pager scrolls. The right title button opens
 * SearchActivity. The left one opens an image picker through ObtainImgFacade, and the picked file
 * is compressed and uploaded as a multipart form. A successful reply that carries keywords opens
 * SearchActivity with them. Picker results travel through startActivityForResult back into this
 * fragment's onActivityResult and onRequestPermissionsResult, which hand them to the facade.
 */
package com.brivelor.home.module.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivelor.baselib.base.BaseFragment;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.core.camera.CompressUtils;
import com.brivelor.baselib.core.camera.ILauncher;
import com.brivelor.baselib.core.camera.ObtainImgFacade;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.util.Utils;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.home.R;
import com.brivelor.home.R2;
import com.brivelor.home.adapter.HomeFragAdapter;
import com.brivelor.home.api.HomeHttpMethod;
import com.brivelor.home.module.home.frag.HomeBagFrag;
import com.brivelor.home.module.home.frag.HomeChildFrag;
import com.brivelor.home.module.home.frag.HomeClothesFrag;
import com.brivelor.home.module.home.frag.HomeDiscountFrag;
import com.brivelor.home.module.home.frag.HomeJewelryFrag;
import com.brivelor.home.module.home.frag.HomePartsFrag;
import com.brivelor.home.module.home.frag.HomeShoesFrag;
import com.brivelor.home.module.home.frag.HomeStarStyleFrag;
import com.brivelor.home.module.home.frag.HomeVintageFrag;
import com.brivelor.home.module.home.frag.HomeWatchFrag;
import com.brivelor.home.module.newsearch.SearchActivity;

import java.io.File;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implementing ILauncher lets the image facade start camera or album screens through this
 * fragment, so their results come back here.
 */
public class HomeFragment extends BaseFragment implements ILauncher {

    @BindView(R2.id.tv_title)
    TitleView title;
    @BindView(R2.id.vp_home)
    ViewPager mHomeViewPager;
    @BindView(R2.id.indicator_fragment_home)
    MagicIndicator mHomeIndicator;
    private List<String> mTitles;
    private List<Fragment> mFragments;

    private ObtainImgFacade obtainImgFacade;
    private ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root element's layout params from the
        // XML are not applied.
        View view = View.inflate(getContext(), R.layout.home_frag_home, null);
        ButterKnife.bind(this, view);
        // initData must run before initIndicator and before the adapter is built, because both
        // read mTitles and mFragments.
        initData();
        initIndicator();
        title.setOnRightClickListener(new TitleView.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });
        title.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                // The facade is created lazily on the first left click and reused after that,
                // which is why the result forwarders below check it for null.
                if (obtainImgFacade == null) {
                    obtainImgFacade = new ObtainImgFacade(HomeFragment.this);
                }
                obtainImgFacade.showDialog();//打开相册/相机
                // Each click registers a new callback, replacing the previous one. A picked file
                // then goes straight to uploading.
                obtainImgFacade.setObtainCallback(new ObtainImgFacade.ObtainCallback() {
                    @Override
                    public void obtainImage(File file) {
                        uploading(file);
                    }
                });//设置获取图片的回调
            }
        });
        // One progress dialog serves every upload. It is shown in uploading and dismissed in both
        // onNext and onError, and touches outside it do not cancel it while a request is running.
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在上传");
        // The child fragment manager nests the category pages inside this fragment. The adapter
        // pairs mTitles.get(i) with mFragments.get(i).
        HomeFragAdapter adapter = new HomeFragAdapter(getChildFragmentManager(), mTitles, mFragments);
        mHomeViewPager.setAdapter(adapter);
        return view;
    }

    /**
     * Fills two parallel lists of ten entries in the same order: index 1 is the bag title and
     * HomeBagFrag. A new category must go into both lists at the same position, or the titles and
     * pages will no longer match.
     */
    private void initData() {
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTitles.add(getString(R.string.home_star_style));
        mTitles.add(getString(R.string.home_bag));
        mTitles.add(getString(R.string.home_cloth));
        mTitles.add(getString(R.string.home_shoe));
        mTitles.add(getString(R.string.home_cloth_child));
        mTitles.add(getString(R.string.home_jewelry));
        mTitles.add(getString(R.string.home_watch));
        mTitles.add(getString(R.string.home_parts));
        mTitles.add(getString(R.string.home_discount));
        mTitles.add(getString(R.string.home_vintage));

        mFragments.add(new HomeStarStyleFrag());
        mFragments.add(new HomeBagFrag());
        mFragments.add(new HomeClothesFrag());
        mFragments.add(new HomeShoesFrag());
        mFragments.add(new HomeChildFrag());
        mFragments.add(new HomeJewelryFrag());
        mFragments.add(new HomeWatchFrag());
        mFragments.add(new HomePartsFrag());
        mFragments.add(new HomeDiscountFrag());
        mFragments.add(new HomeVintageFrag());
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The navigator scrolls the selected title toward a quarter of its width instead of toward
        // the centre.
        commonNavigator.setScrollPivotX(0.25f);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                // Returns zero tabs if the titles have not been built yet.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(getContext(), 0);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(Utils.getContext(), R.color.common_text_gray));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(Utils.getContext(), R.color.common_green));
                // The dimension is already resolved to pixels, so it is applied in PX units to
                // avoid scaling it a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_13));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured index makes each title select its own page, and the bound
                        // helper then moves the indicator.
                        mHomeViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the underline keeps the fixed width set below instead of
                // following each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(Utils.getContext(), R.color.common_green));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        mHomeIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mHomeIndicator, mHomeViewPager);
        // Keeps up to six pages alive on each side of the current one. From page 3 that covers
        // pages 0 to 9, which is all ten.
        mHomeViewPager.setOffscreenPageLimit(6);
    }

    /**
     * ********************************上传相关***************************
     */
    private void uploading(File file) {
        // The compressed copy is the file that gets uploaded, not the original pick.
        File outFile = CompressUtils.compressImage(file, 50);
        //上传文件的同时携带user_token参数
        RequestBody multibody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_token", SharedPreferenceUtils.getString("user_token", ""))
                .addFormDataPart("file", outFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), outFile))
                .build();
        // The dialog is shown before the request is sent and stays up until one of the two
        // callbacks dismisses it.
        dialog.show();
        HomeHttpMethod.getInstance().identifyGoodsPic(this, new HttpSubscriber<>(new HttpCallback<Response<CommonBean>>() {
            @Override
            public void onNext(Response<CommonBean> response) {
                dialog.dismiss();
                // On "success" the result's keywords open a search. Blank keywords do nothing
                // beyond closing the dialog.
                if (response.getStatus().equals("success")) {
                    String keywords = response.getResult().getKeywords();
                    if (!StringUtils.isSpace(keywords)) {
                        Intent intent = new Intent(getContext(), SearchActivity.class);
                        // SearchActivity receives the recognised keywords under the extra
                        // "search_key_word".
                        intent.putExtra("search_key_word", keywords);
                        startActivity(intent);
                    }
                } else {
                    // On any other status, the server's message is shown only if it is not blank.
                    if (!StringUtils.isSpace(response.getMsg())) {
                        ToastUtils.showToast(response.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures show a fixed toast instead of the server message.
                ToastUtils.showToast(getActivity(), "上传失败");
                dialog.dismiss();
            }
        }), multibody);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera and album results to the facade, which calls obtainImage with the file.
        // There is none before a left click, e.g. in a screen restored after the process died.
        if (obtainImgFacade != null) {
            obtainImgFacade.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results for the camera or album go to the facade first, then to the base
        // handling.
        if (obtainImgFacade != null) {
            obtainImgFacade.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * ILauncher's entry point: it routes to startActivityForResult so that results reach
     * onActivityResult above.
     */
    @Override
    public void startActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
