/*
 * Wraps an activity's window content. The constructor moves the decor view's first child into this
 * layout and puts this layout in its place, so the menu from setMenu sits behind the content.
 * Opening only translates the content view: setOffset derives the menu fade, the shadow and the
 * listener progress from that translation, and settle animates it. mBehindOffset must be set
 * before setMenu reads it.
 */
package com.widget.lib.slidingmenu;

import android.app.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.*;

// Slides the window's content right to show the menu behind; touch mode 0 drags from its left edge.
public class SlidingMenu extends FrameLayout {

    public interface OnOpenListener {
        void onOpen();

        void onDrag(float percentOpen);
    }

    private View mContent, mMenu;
    private OnOpenListener mOnOpenListener;
    private Drawable mShadow;
    private int mShadowWidth, mBehindOffset, mMaxSettleDuration, mTouchModeAbove;
    private float mFadeDegree, mDownX, mDownOffset;
    private boolean mOpen, mCanDrag, mDragging;

    public SlidingMenu(Activity activity, int slideStyle) {
        super(activity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Index 0 of the decor view holds the window content; re-adding this layout at 0 keeps the
        // same place.
        mContent = decor.getChildAt(0);
        decor.removeView(mContent);
        addView(mContent);
        decor.addView(this, 0);
    }

    public void setMenu(int layoutResId) {
        mMenu = inflate(getContext(), layoutResId, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The margin leaves mBehindOffset pixels of content visible when the menu is open.
        params.rightMargin = mBehindOffset;
        addView(mMenu, 0, params);
    }

    public void setOnOpenListener(OnOpenListener listener) {
        mOnOpenListener = listener;
    }

    public void setMaxSettleDuration(int duration) {
        mMaxSettleDuration = duration;
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchModeAbove = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        mShadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        mShadow = getResources().getDrawable(resId);
    }

    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float fadeDegree) {
        mFadeDegree = fadeDegree;
    }

    public boolean isMenuShowing() {
        return mOpen;
    }

    public void toggle() {
        settle(!mOpen);
    }

    private float menuWidth() {
        // Distance the content travels to be fully open; it is floored at 1 so the ratios below
        // never divide by zero before layout.
        return Math.max(1, getWidth() - mBehindOffset);
    }

    private void setOffset(float offset) {
        mContent.setTranslationX(offset);
        // Example: with fade 0.35, half open gives 1 - 0.35*0.5 = 0.825, closed gives 0.65 and
        // fully open gives 1.
        mMenu.setAlpha(1 - mFadeDegree * (1 - offset / menuWidth()));
        // Redraws so that dispatchDraw moves the shadow along with the content.
        invalidate();
        if (mOnOpenListener != null) {
            mOnOpenListener.onDrag(offset / menuWidth());
        }
    }

    private void settle(boolean open) {
        // Set before animating, so isMenuShowing reports the target state while the animation
        // runs.
        mOpen = open;
        float target = open ? menuWidth() : 0;
        // The update listener reapplies setOffset on each frame, so fade, shadow and onDrag follow
        // the animated translation.
        mContent.animate().translationX(target).setDuration(mMaxSettleDuration)
                .setUpdateListener(animation -> setOffset(mContent.getTranslationX()))
                .withEndAction(() -> {
                    if (mOpen && mOnOpenListener != null) {
                        mOnOpenListener.onOpen();
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownOffset = mContent.getTranslationX();
            mDragging = false;
            // Mode 1 drags from anywhere. Otherwise a press counts if it is less than 48dp right
            // of the content's left edge, which includes the exposed menu; with the content at
            // 600px and density 2, any x under 696.
            mCanDrag = mTouchModeAbove == 1 || mDownX - mDownOffset < 48 * getResources().getDisplayMetrics().density;
        } else if (mCanDrag && Math.abs(ev.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // Only horizontal travel past the touch slop starts a drag, so taps and short moves go
            // to the children.
            mDragging = true;
        }
        // Returning true takes the rest of the gesture away from the children and into
        // onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reuses the intercept logic to track down, slop and drag state for events that reach this
        // view directly.
        if (!onInterceptTouchEvent(ev)) {
            // Before the slop is passed, claiming the event while draggable keeps the gesture
            // coming here.
            return mCanDrag;
        }
        // Clamped to 0..menuWidth; example: open at 600 and dragged 250 left gives 350.
        float offset = Math.max(0, Math.min(menuWidth(), mDownOffset + ev.getX() - mDownX));
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            mContent.animate().cancel();
            setOffset(offset);
        } else {
            // Up or cancel settles on the nearer side: past half the menu width it opens.
            settle(offset > menuWidth() / 2);
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int left = (int) mContent.getTranslationX();
        if (mShadow != null && left > 0) {
            // The shadow fills the mShadowWidth pixels just left of the content's edge.
            mShadow.setBounds(left - mShadowWidth, 0, left, getHeight());
            mShadow.draw(canvas);
        }
    }
}
