/*
 * Binds an Indicator tab strip to a ViewPager. setAdapter installs the adapter, lets TabLayout
 * create one tab per page, then replaces each tab's look with the adapter's view. The nested
 * adapter maps FragmentPagerAdapter's getItem onto getFragmentForPage.
 */
package com.widget.lib.viewpager.indicator;

import android.support.v4.app.*;
import android.support.v4.view.*;
import android.view.*;

public class IndicatorViewPager {

    public static abstract class IndicatorFragmentPagerAdapter extends FragmentPagerAdapter {

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        @Override
        public Fragment getItem(int position) {
            return getFragmentForPage(position);
        }
    }

    private Indicator mIndicator;
    private ViewPager mViewPager;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        mIndicator = indicator;
        mViewPager = viewPager;
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        // Must follow setAdapter, because setupWithViewPager builds its tabs from the adapter
        // already set and getTabAt below needs them.
        mIndicator.setupWithViewPager(mViewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null here, so the adapter builds a new view for each tab.
            mIndicator.getTabAt(i).setCustomView(adapter.getViewForTab(i, null, mIndicator));
        }
    }
}
