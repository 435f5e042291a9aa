/*
 * Runs the personal settings screen: five rows each pass their click to a PersonalPresenter
 * navigation method, and the title bar's back icon closes the screen. The layout is set before
 * super.onCreate. The presenter is created in init and is used by every row listener set in
 * setListener.
 */
package com.torsatro.fitzer.activity;

import android.os.Bundle;
import android.view.View;

import com.common.base.BaseActivity;
import com.torsatro.fbt.R;
import com.torsatro.fitzer.app.BaseApplication;
import com.torsatro.fitzer.util.ConfigFile;
import com.torsatro.fitzer.util.LanguageUtil;
import com.widget.lib.titlebar.TitleBar;

import mvp.gengjun.fitzer.presenter.personal.IPersonalPresenter;
import mvp.gengjun.fitzer.presenter.personal.impl.PersonalPresenter;
import mvp.gengjun.fitzer.view.personal.IPersonalView;

/**
 * @describe 设置界面
 */
public class PersonalActivity extends BaseActivity implements IPersonalView {

    //包含子选项的容器
    private View mMyProfile, mWorkoutGoal, mReminder, mAlarm, mGoogleFit;
    private TitleBar mTitleBar;

    private IPersonalPresenter mPersonalPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views exist before any setup hook looks
        // them up.
        setContentView(R.layout.activity_personal);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The saved language, or the default, is applied before any string resource is read.
        LanguageUtil.switchLanguage(BaseApplication.getInstance().getSharePreUtil().getStringPresByKey("language", ConfigFile.getDefaultLanguage()));
        // Created here because every row listener calls it; the presenter handles the actual
        // navigation.
        mPersonalPresenter = new PersonalPresenter(this);
    }

    @Override
    public void findViewById() {
        mTitleBar = findViewById(R.id.tb_title_bar);
        mMyProfile = findViewById(R.id.mrl_myfile);
        mWorkoutGoal = findViewById(R.id.mrl_goal);
        mReminder = findViewById(R.id.mrl_reminder);
        mAlarm = findViewById(R.id.mrl_smart_alarm);
        mGoogleFit = findViewById(R.id.mrl_google_fit);
    }

    @Override
    public void initView() {
        //设置TitleBar
        mTitleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.amber_500));
        // The left icon is the back arrow, and onLeftClickListener handles its tap.
        mTitleBar.setLeftTextDrawable(R.drawable.ic_back);
        mTitleBar.setCenterText(getResources().getString(R.string.personal_title));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {
        // Each row forwards its click to the presenter method for its screen and keeps no state
        // here.
        mMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //My profile
                mPersonalPresenter.toMyProfileActivity();
            }
        });

        mWorkoutGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Workout Goal
                mPersonalPresenter.toWorkoutGoalActivity();
            }
        });

        mReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Reminder
                mPersonalPresenter.toReminderActivity();
            }
        });

        mAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Smart alarm
                mPersonalPresenter.toAlarmActivity();
            }
        });
        mGoogleFit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Google fit
                mPersonalPresenter.toGoogleFitActivity();
            }
        });

        // Only the left (back) action does anything. The right and centre callbacks are left empty
        // because the bar shows no icons for them.
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void onRightClickListener() {
            }

            @Override
            public void onLeftClickListener() {
                // Finishing returns to the screen that opened this one.
                finish();
            }

            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onRight0ClickListener() {

            }
        });
    }
}
