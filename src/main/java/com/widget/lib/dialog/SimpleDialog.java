/*
 * Dialog that lists the apps accepting an image/png send intent, under a title row at index 0.
 * onStart rebuilds the rows each time the dialog is shown, so the list follows the apps installed.
 * A tap dismisses the dialog and passes the row's index to the listener, which has to resolve it
 * again through queryShareApps.
 */
package com.widget.lib.dialog;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.os.*;
import android.widget.*;

import java.util.*;

public class SimpleDialog extends Dialog {

    public interface OnShareItemClickListener {
        // icon: the app's place in queryShareApps
        void onClick(int icon);
    }

    private LinearLayout mLayout;
    private OnShareItemClickListener mListener;

    public SimpleDialog(Context context) {
        super(context);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.addView(new TextView(context));
        // Padding is in raw pixels, not density-scaled.
        mLayout.setPadding(48, 48, 48, 48);
    }

    public static List<ResolveInfo> queryShareApps(Context context) {
        return context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("image/png"), 0);
    }

    public void setDialogTitle(String title) {
        ((TextView) mLayout.getChildAt(0)).setText(title);
    }

    public void setOnShareItemClickListener(OnShareItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(mLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Removes every row after the title; on the first show the count is 1 and nothing is
        // removed.
        mLayout.removeViews(1, mLayout.getChildCount() - 1);
        List<ResolveInfo> apps = queryShareApps(getContext());
        for (int i = 0; i < apps.size(); i++) {
            final int icon = i;
            TextView item = new TextView(getContext());
            item.setText(apps.get(i).loadLabel(getContext().getPackageManager()));
            item.setOnClickListener(v -> {
                dismiss();
                // The listener must be set before any tap, and the index only points to the tapped
                // app if queryShareApps returns the same order again.
                mListener.onClick(icon);
            });
            mLayout.addView(item);
        }
    }
}
