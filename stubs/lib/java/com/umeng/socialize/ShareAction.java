// Stands in for the UMeng Social SDK's ShareAction: shares through Android's own share sheet, no network.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * open() hands title, text, link and image to the system share sheet. The listener hears
 * onResult once an app is picked, onCancel when the activity comes back with none picked and
 * onError when no app can share. Its platform is null: the user picks any app, not a platform.
 */
public class ShareAction {
    private final Activity mActivity;
    private String mTitle;
    private String mText;
    private String mTargetUrl;
    private UMImage mImage;
    private UMShareListener mListener;
    private boolean mChosen;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    /** The system sheet lists every app that can share, so the list is not used. */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        return this;
    }

    public ShareAction withTitle(String title) {
        mTitle = title;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        send.putExtra(Intent.EXTRA_TEXT, mText == null ? mTargetUrl : mText + "\n" + mTargetUrl);
        if (mImage != null && mImage.toUrl() != null) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(mImage.toUrl()));
        }
        final Application app = mActivity.getApplication();
        final BroadcastReceiver chosen = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // onResult comes as soon as an app is picked in the sheet, before anything is
                // shared, whereas UMeng reports it after the platform confirms the share.
                mChosen = true;
                if (mListener != null) {
                    mListener.onResult(null);
                }
            }
        };
        String action = mActivity.getPackageName() + ".SHARE_APP_CHOSEN";
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(chosen, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(chosen, new IntentFilter(action));
        }
        Intent chooser;
        if (Build.VERSION.SDK_INT >= 22) {
            // The sheet sends this broadcast when an app is picked.
            PendingIntent picked = PendingIntent.getBroadcast(mActivity, 0,
                    new Intent(action).setPackage(mActivity.getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            chooser = Intent.createChooser(send, mTitle, picked.getIntentSender());
        } else {
            // Before API 22 no pick is ever reported, so onResumed always sees mChosen false and
            // the listener hears onCancel even after a share.
            chooser = Intent.createChooser(send, mTitle);
        }
        try {
            mActivity.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            app.unregisterReceiver(chosen);
            if (mListener != null) {
                mListener.onError(null, e);
            }
            return;
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity == mActivity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    app.unregisterReceiver(chosen);
                    if (!mChosen && mListener != null) {
                        mListener.onCancel(null);
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == mActivity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    app.unregisterReceiver(chosen);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
