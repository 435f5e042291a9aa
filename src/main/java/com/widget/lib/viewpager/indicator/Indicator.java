/*
 * TabLayout subclass that adds nothing; IndicatorViewPager pairs it with a ViewPager.
 */
package com.widget.lib.viewpager.indicator;

import android.content.*;
import android.support.design.widget.*;
import android.util.*;

public class Indicator extends TabLayout {

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
