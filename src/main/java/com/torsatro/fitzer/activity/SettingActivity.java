/*
 * Builds one preference screen inside PersonalActivity's layout from Intent extras: "title" is a
 * string resource for the title bar and "preferences" an XML resource that the nested fragment
 * loads.
 */
package com.torsatro.fitzer.activity;

import android.os.*;
import android.preference.*;
import android.view.*;

import com.torsatro.fbt.R;
import com.widget.lib.titlebar.*;

// One row's preferences, in PersonalActivity's frame.
public class SettingActivity extends PersonalActivity {

    @Override
    public void initView() {
        super.initView();
        ViewGroup screen = findViewById(R.id.ll_personal);
        // Starts at 1 to keep the title bar at index 0; replace below only swaps fragments, so the
        // other rows must be hidden here.
        for (int i = 1; i < screen.getChildCount(); i++) {
            screen.getChildAt(i).setVisibility(View.GONE);
        }
        ((TitleBar) screen.getChildAt(0)).setCenterText(getString(getIntent().getIntExtra("title", 0)));
        getFragmentManager().beginTransaction().replace(R.id.ll_personal, new SettingFragment()).commit();
    }

    public static class SettingFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(getActivity().getIntent().getIntExtra("preferences", 0));
        }
    }
}
