/*
 * Sliding menu panel. Its settings and sync rows forward to the IHomePresenter passed in, and its
 * status line shows the band address or a Google Fit failure received over EventBus. Sticky
 * registration shows the latest band address as soon as the view exists.
 */
package com.torsatro.fitzer.fragment;

import android.os.*;
import android.support.v4.app.*;
import android.view.*;
import android.widget.*;

import com.torsatro.fbt.R;
import com.torsatro.fitzer.event.*;

import de.greenrobot.event.*;
import mvp.gengjun.fitzer.presenter.home.*;

public class SlidingLeftMenuFragment extends Fragment {

    private IHomePresenter mHomePresenter;
    private TextView mStatus;

    /**
     * The framework needs a public no-argument constructor to re-create fragments; this one sets
     * no presenter.
     */
    public SlidingLeftMenuFragment() {
    }

    public SlidingLeftMenuFragment(IHomePresenter homePresenter) {
        mHomePresenter = homePresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sliding_menu, container, false);
        mStatus = view.findViewById(R.id.tv_menu_status);
        view.findViewById(R.id.tv_menu_settings).setOnClickListener(v -> mHomePresenter.toPersonalActivity());
        view.findViewById(R.id.tv_menu_sync).setOnClickListener(v -> mHomePresenter.syncToFitness());
        // Registered only after mStatus is set, because sticky events are delivered during
        // registration and write to it.
        EventBus.getDefault().registerSticky(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(EMacAddress event) {
        mStatus.setText(getString(R.string.s_menu_band, event.getmMacAddress()));
    }

    public void onEventMainThread(EGoogleFitConnectedFailed event) {
        mStatus.setText(R.string.s_fit_failed);
    }
}
