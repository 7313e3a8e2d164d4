// Stands in for com.youth.banner's listener.OnBannerListener (tap on a banner page, 0-based).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
