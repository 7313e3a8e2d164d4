/*
 * Binds three views of an inflated layout to fields of the target activity. The constructor finds
 * the web view, progress bar and title by id and casts them, failing if one is absent or of
 * another type. unbind nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.brivelor.home.module.bannershare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.baselib.view.TitleView;
import com.brivelor.home.R;

public class BannerShareActivity_ViewBinding<T extends BannerShareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BannerShareActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.progressBar = null;
    target.title = null;

    this.target = null;
  }
}
