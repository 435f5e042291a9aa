/*
 * Feeds IndicatorViewPager one tab per name. Each tab is a plain TextView showing its name, and
 * each page is a HomePageFragment whose "page" argument is its position, which that fragment uses
 * to pick its format.
 */
package com.torsatro.fitzer.adapter;

import android.content.*;
import android.os.*;
import android.support.v4.app.*;
import android.view.*;
import android.widget.*;

import com.torsatro.fitzer.fragment.*;
import com.widget.lib.viewpager.*;
import com.widget.lib.viewpager.indicator.*;

public class HomeSelectorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private Context mContext;
    private String[] mTabNames;

    public HomeSelectorAdapter(FragmentManager fragmentManager, Context context, String[] tabNames, JazzyViewPager viewPager) {
        super(fragmentManager);
        mContext = context;
        mTabNames = tabNames;
    }

    @Override
    public int getCount() {
        // Positions must stay within 0..2, the pages HomePageFragment has formats for.
        return mTabNames.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView tab = new TextView(mContext);
        tab.setText(mTabNames[position]);
        return tab;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // FragmentPagerAdapter calls getItem only when it has no stored fragment for the position,
        // so this runs once per page while the manager keeps it.
        Fragment page = new HomePageFragment();
        page.setArguments(new Bundle());
        page.getArguments().putInt("page", position);
        return page;
    }
}
