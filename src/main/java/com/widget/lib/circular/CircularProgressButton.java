/*
 * Plain Button that shows a progress state through its colour and label; setProgress derives both,
 * plus the enabled flag, from the value.
 */
package com.widget.lib.circular;

import android.content.*;
import android.graphics.*;
import android.util.*;
import android.widget.*;

// 0 idle, 1..99 in progress (disabled), 100 done, -1 error.
public class CircularProgressButton extends Button {

    private CharSequence mIdleText;
    private float mProgress;
    private boolean mIndeterminate;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProgress(0);
    }

    public void setIndeterminateProgressMode(boolean indeterminate) {
        mIndeterminate = indeterminate;
    }

    public void setProgress(float progress) {
        // The label is captured while the old value is still 0, so returning to 0 restores the
        // text shown before progress began.
        if (mProgress == 0) {
            mIdleText = getText();
        }
        mProgress = progress;
        setEnabled(progress <= 0 || progress >= 100);
        setBackgroundColor(progress == 0 ? 0xFFFFC107 : !isEnabled() ? Color.GRAY : progress == 100 ? 0xFF4CAF50 : 0xFFF44336);
        // Example: 42 without indeterminate mode is disabled, grey, "42%"; 100 is green with a
        // check mark; -1 or 150 is red with a cross.
        setText(progress == 0 ? mIdleText : !isEnabled() ? (mIndeterminate ? "\u2026" : (int) progress + "%") : progress == 100 ? "\u2714" : "\u2716");
    }
}
