/*
 * White support-library drawer arrow whose direction is set again on each draw from the layout
 * direction: pointing right in right-to-left layouts and left otherwise.
 */
package com.widget.lib.titlebar;

import android.content.*;
import android.graphics.*;
import android.util.*;

public class DrawerArrowDrawable extends android.support.v7.graphics.drawable.DrawerArrowDrawable {

    public DrawerArrowDrawable(Context context) {
        super(context);
        setColor(Color.WHITE);
    }

    public boolean isLayoutRtl() {
        return getLayoutDirection() == LayoutDirection.RTL;
    }

    @Override
    public void draw(Canvas canvas) {
        setDirection(isLayoutRtl() ? ARROW_DIRECTION_RIGHT : ARROW_DIRECTION_LEFT);
        super.draw(canvas);
    }
}
