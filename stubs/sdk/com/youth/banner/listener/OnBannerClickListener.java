/*
 * Stand-in for the banner widget's click listener: position is 1-based
 * (the first image is 1).
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
