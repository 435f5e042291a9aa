/*
 * Horizontal bar of four TextViews built in code: a 56dp left part, a centre that takes the rest
 * of the width, and two 56dp right parts, of which the inner mRight0 starts hidden. Setters style
 * single parts, and one listener receives the clicks of all four, each routed to its own default
 * method.
 */
package com.widget.lib.titlebar;

import android.content.*;
import android.util.*;
import android.view.*;
import android.widget.*;

public class TitleBar extends LinearLayout {

    // A screen overrides the parts it uses.
    public interface TitleBarClickListener {
        default void onRightClickListener() {
        }

        default void onLeftClickListener() {
        }

        default void onCenterClickListener() {
        }

        default void onRight0ClickListener() {
        }
    }

    private TextView mLeft, mCenter, mRight0, mRight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 56dp converted to pixels, for example 112 at density 2.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        mLeft = addPart(size, 0);
        // Width 0 with weight 1 makes the centre take all the width the fixed parts leave.
        mCenter = addPart(0, 1);
        mRight0 = addPart(size, 0);
        // Hidden until setRightTextRight0Drawable runs, so by default three parts share the row.
        mRight0.setVisibility(GONE);
        mRight = addPart(size, 0);
    }

    private TextView addPart(int width, float weight) {
        TextView part = new TextView(getContext());
        part.setGravity(Gravity.CENTER);
        addView(part, new LayoutParams(width, LayoutParams.MATCH_PARENT, weight));
        return part;
    }

    public void setOnTitleBarClickListener(TitleBarClickListener listener) {
        // Each call replaces the handlers on all four parts with ones routed to this listener.
        mLeft.setOnClickListener(v -> listener.onLeftClickListener());
        mCenter.setOnClickListener(v -> listener.onCenterClickListener());
        mRight0.setOnClickListener(v -> listener.onRight0ClickListener());
        mRight.setOnClickListener(v -> listener.onRightClickListener());
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setCenterText(String text) {
        mCenter.setText(text);
    }

    public void setCenterTextColor(int color) {
        mCenter.setTextColor(color);
    }

    public void setLeftTextDrawable(int resId) {
        // Drawable resource ids by position, where 0 means no drawable in that slot.
        mLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRightTextRightDrawable(int resId) {
        mRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setRightTextRight0Drawable(int resId) {
        mRight0.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        setRightTextRight0DrawableVisiable(true);
    }

    public void setRightTextRight0DrawableVisiable(boolean visible) {
        mRight0.setVisibility(visible ? VISIBLE : GONE);
    }
}
