/*
 * ViewPager with one custom page transform and its own reduced scroll listener, fed from
 * onPageScrolled with only position and offset. That listener is held apart from the listeners
 * registered on ViewPager itself.
 */
package com.widget.lib.viewpager;

import android.content.*;
import android.support.v4.view.*;
import android.util.*;

public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Accordion
    }

    public interface PageChangeListener {
        void onPageScrolled(int position, float positionOffset);
    }

    private PageChangeListener mPageChangeListener;

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Accordion: the two pages in view are squeezed towards their common edge.
    public void setTransitionEffect(TransitionEffect effect) {
        setPageTransformer(false, (page, position) -> {
            page.setPivotX(position < 0 ? page.getWidth() : 0);
            // Example: a page at position -0.25 scales to 0.75 about its right edge; at a distance
            // of 1 or more it scales to 0.
            page.setScaleX(Math.max(0, 1 - Math.abs(position)));
        });
    }

    public void setPrepareNumber(int number) {
        // Only raises the offscreen limit: a current limit of 1 with number 3 becomes 3, and
        // number 0 leaves 1.
        setOffscreenPageLimit(Math.max(getOffscreenPageLimit(), number));
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        mPageChangeListener = listener;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageScrolled(position, offset);
        }
    }
}
