/*
 * Shows a banner's share page in a WebView and lets the user share a link to it from the title bar
 * button. onCreate builds two URLs from the intent extras: one is loaded into the WebView and the
 * other is handed to ShareManager. initData then configures the WebView, registers this activity
 * as the page's "android" script object and starts the load. The WebViewClient records in
 * bridgePageLoaded whether the page now loading is an https page on the share host. toActivity,
 * which page script calls, routes to the goods screen only while that flag is set.
 */
package com.brivelor.home.module.bannershare;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.core.ShareManager;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.home.R;

@Route(path = "/home/bannershare")
public class BannerShareActivity extends BaseActivity {


    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.title)
    TitleView title;

    private String shareUrl;

    private String webUrl;

    /**
     * Written in onPageStarted and read by toActivity, which page script invokes on a WebView
     * thread rather than the UI thread; volatile makes the latest write visible there.
     */
    private volatile boolean bridgePageLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_share);
        ButterKnife.bind(this);
        String articleId = getIntent().getStringExtra("banner_article_id");
        final String adUrl = getIntent().getStringExtra("banner_ad_url");
        final String shareTitle = getIntent().getStringExtra("banner_title");

        // Link handed to ShareManager. It differs from webUrl only in its first query flag. Both ids
        // are inserted encoded, so an ad URL with its own query stays whole, and a missing extra
        // becomes the text "null".
        shareUrl = String.format("https://share.example/page/act/share.html?flag=1&article_id=%1$s&ad_url=%2$s", Uri.encode(articleId), Uri.encode(adUrl));
        // This is the URL actually loaded, with is_app=y as its first flag; isSharePage later
        // compares each page's host against this one, so it must be assigned before initData runs.
        webUrl = String.format("https://share.example/page/act/share.html?is_app=y&article_id=%1$s&ad_url=%2$s", Uri.encode(articleId), Uri.encode(adUrl));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //页面加载完毕后隐藏ProgressBar，未加载完毕后就显示ProgressBar
                if (newProgress >= 95) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    //进度显示到View上
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Runs after both URLs are set, because initData loads webUrl and the client it installs
        // reads it through isSharePage.
        initData();

        title.setTitle(shareTitle);
        title.setOnRightClickListener(new TitleView.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // A new builder is made on each tap of the right title button, from values fixed
                // in onCreate: shareUrl serves as both content and target, and the ad URL is the
                // media.
                new ShareManager.Builder(BannerShareActivity.this).
                        setTitle(shareTitle).
                        setShareContent(shareUrl).
                        setMedia(adUrl).
                        setTargetUrt(shareUrl)
                        .build();

            }
        });
    }


    protected void initData() {
        WebSettings webSettings = mWebView.getSettings();
        final String cacheDirPath = getCacheDir().getAbsolutePath() + "cache/";
        webSettings.setAppCachePath(cacheDirPath);

        //设置缓存容量
        webSettings.setAppCacheMaxSize(1024 * 1024 * 20);
        //是否启用应用程序缓存API
        webSettings.setAppCacheEnabled(true);
        //WebView中是否应启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //WebView是否应该从网络加载图像资源
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This API exists only from Lollipop on; older versions keep the WebView default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUseWideViewPort(false);
        //是否使用概览模式
        webSettings.setLoadWithOverviewMode(true);
        //启用或禁用内置缩放机制
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        //设置javascript
        mWebView.addJavascriptInterface(this, "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Evaluated at the start of every navigation, so the flag tracks the current page
                // and is cleared as soon as a load leaves the share host, before that page runs
                // script.
                bridgePageLoaded = isSharePage(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link navigation is loaded inside this same WebView, whatever its host;
                // returning true tells WebView the load is already handled.
                view.loadUrl(url);
                return true;
            }
        });
        //加载url
        mWebView.loadUrl(webUrl);
    }

    /**
     * True only for an https page whose host matches webUrl's host, ignoring case. Path and query
     * are not compared. Either URL being null gives false.
     */
    private boolean isSharePage(String pageUrl) {
        if (pageUrl == null || webUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri share = Uri.parse(webUrl);
        return "https".equalsIgnoreCase(page.getScheme())
                && share.getHost() != null
                && share.getHost().equalsIgnoreCase(page.getHost());
    }

    @JavascriptInterface
    public void toActivity(String classId, String goodsId) {
        // Calls made while the current page is off the share host return without routing.
        if (!bridgePageLoaded) {
            return;
        }
        ARouter.getInstance().build("/home/goods")
                .withString("classId", classId)
                .withString("goodsId", goodsId)
                .navigation();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView while the activity is still intact, before the superclass teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
