/*
 * Opens the social share panel for QQ, Qzone, WeChat, WeChat Moments and Sina with a title, text,
 * image and link, and reports the outcome as a toast. The constructor does all the work, so
 * creating an instance is what shares. Builder only collects the same values and calls that
 * constructor.
 */
package com.brivelor.baselib.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brivelor.baselib.util.LogUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Description:  分享二次封装
 */
public class ShareManager {
    public ShareManager(Activity activity, String title, String newsDetail,
                        String imgUrl, String shareUrl) {
        // Only the image and link are checked. If either is blank, an error is logged and the
        // constructor returns without opening the panel, while a null title or text is passed on
        // as is.
        if (StringUtils.isSpace(imgUrl) || StringUtils.isSpace(shareUrl)) {
            LogUtils.e(this, "分享的图片url或者url不能为空");
            return;
        }
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .withTitle(title)
                .withText(newsDetail)
                .withMedia(new UMImage(activity, imgUrl))
                .withTargetUrl(shareUrl)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor passes it to setCallback, even though it is declared below.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Each callback posts its toast to the main looper, so the toast is shown on the main
            // thread whichever thread calls the listener.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("分享成功");
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("分享失败");
                }
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("分享取消");
                }
            });
        }
    };

    /**
     * Values left unset stay null. Without setMedia and setTargetUrt, build stops at the blank
     * check and no panel opens.
     */
    public static class Builder {
        private Activity activity;
        private String title;
        private String content;
        private String mediaUrl;
        private String targetUrt;


        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShareContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setMedia(String mediaUrl) {
            this.mediaUrl = mediaUrl;
            return this;
        }

        public Builder setTargetUrt(String targetUrt) {
            this.targetUrt = targetUrt;
            return this;
        }

        /**
         * Returns nothing: the share starts as a side effect of the constructor.
         */
        public void build() {
            new ShareManager(activity, title, content, mediaUrl, targetUrt);
        }


    }
}
