/*
 * Each pager page is a single TextView filled from WristBand.getDayTotals for the last received
 * band address and mDay, formatted with that page's string. Registering sticky delivers an
 * already-posted address or date at once, and unregistering in onDestroyView stops events from
 * reaching a discarded view.
 */
package com.torsatro.fitzer.fragment;

import android.os.*;
import android.support.v4.app.*;
import android.view.*;
import android.widget.*;

import com.torsatro.fbt.R;
import com.torsatro.fitzer.event.*;

import java.util.*;

import de.greenrobot.event.*;
import device.band.*;

// The band's totals of today (page 0), today's sleep (1) or the picked day's (2).
public class HomePageFragment extends Fragment {

    private static final int[] FORMATS = {R.string.s_page_action, R.string.s_page_sleep, R.string.s_page_history};

    private int mPage;
    private TextView mTotals;
    private String mMacAddress;
    /**
     * Starts as the current time and only page 2 moves it, so pages 0 and 1 keep the day the
     * fragment was created.
     */
    private Calendar mDay = Calendar.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPage = getArguments().getInt("page");
        mTotals = new TextView(getActivity());
        EventBus.getDefault().registerSticky(this);
        return mTotals;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(EMacAddress event) {
        mMacAddress = event.getmMacAddress();
        showTotals();
        // Only page 0 posts, so one address update produces one sync request rather than one per
        // page.
        if (mPage == 0) {
            // The band's data are new: sync them if auto sync is on.
            EventBus.getDefault().post(new ESyncToFitness(false));
        }
    }

    public void onEventMainThread(EDateChange event) {
        if (mPage == 2) {
            // Calendar months run from 0, so a received month 3 is stored as 2.
            mDay.set(event.getYear(), event.getMonth() - 1, event.getDay());
            showTotals();
        }
    }

    private void showTotals() {
        int[] t = WristBand.getDayTotals(mMacAddress, mDay);
        mTotals.setText(getString(FORMATS[mPage], mDay, t[0], t[1], t[2], t[3]));
    }
}
