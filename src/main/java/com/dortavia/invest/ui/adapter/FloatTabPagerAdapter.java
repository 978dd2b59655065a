/*
 * Supplies a fixed number of pages to a ViewPager. Pages come from the listener and titles from
 * the list, both by position, and setPrimaryItem records the page the pager treats as current.
 * setListener must be called before the pager asks for pages, or getItem dereferences a null
 * listener.
 */
package com.dortavia.invest.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager of the tab screens: the listener builds the page for each position, the titles feed the
 * TabLayout, and getCurrentFragment gives the page now shown.
 */
public class FloatTabPagerAdapter extends FragmentPagerAdapter {

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }

    private int count;
    private List<String> titles;
    private TabPagerListener listener;
    private Fragment currentFragment;

    public FloatTabPagerAdapter(FragmentManager fm, int count, List<String> titles, Context context) {
        super(fm);
        // count must not exceed the size of titles, or getPageTitle throws for the higher
        // positions.
        this.count = count;
        this.titles = titles;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
        // position yet, so the listener should build a new instance.
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated whenever the pager sets its primary page; it stays null until the first such
        // call.
        currentFragment = (Fragment) object;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
