/*
 * Runs the main screen: a sliding left menu, a title bar, and a three-tab swipeable pager for the
 * action, sleep and history pages, bound to a tab indicator. Page scrolling works out title-bar
 * colours and posts them as gradient events, which this activity receives again on the main thread
 * through EventBus. Dates chosen in the picker come back to it as EDateChange events. A Google Fit
 * sync starts from ESyncToFitness: the handler connects the client if needed, and the sync runs
 * once fitnessIsConnection reports the connection. init must run before initView, because the menu
 * fragment built there takes the home presenter that init creates.
 */
package com.torsatro.fitzer.activity;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.common.base.BaseFragmentActivity;
import com.torsatro.fbt.R;
import com.torsatro.fitzer.adapter.HomeSelectorAdapter;
import com.torsatro.fitzer.app.BaseApplication;
import com.torsatro.fitzer.constant.Params;
import com.torsatro.fitzer.event.EDateChange;
import com.torsatro.fitzer.event.EGoogleFitConnectedFailed;
import com.torsatro.fitzer.event.EGradientControl;
import com.torsatro.fitzer.event.EGradientControlEnd;
import com.torsatro.fitzer.event.EGradientControlForHome;
import com.torsatro.fitzer.event.EGradientTextControl;
import com.torsatro.fitzer.event.EGradientTextControlForHome;
import com.torsatro.fitzer.event.EMacAddress;
import com.torsatro.fitzer.event.ESyncToFitness;
import com.torsatro.fitzer.fragment.SlidingLeftMenuFragment;
import com.torsatro.fitzer.util.ConfigFile;
import com.torsatro.fitzer.util.LanguageUtil;
import com.widget.lib.datapicker.SublimePickerFragment;
import com.widget.lib.datapicker.recurrencepicker.SublimeRecurrencePicker;
import com.widget.lib.dialog.SimpleDialog;
import com.widget.lib.slidingmenu.SlidingMenu;
import com.widget.lib.titlebar.DrawerArrowDrawable;
import com.widget.lib.titlebar.TitleBar;
import com.widget.lib.viewpager.JazzyViewPager;
import com.widget.lib.viewpager.indicator.Indicator;
import com.widget.lib.viewpager.indicator.IndicatorViewPager;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import mvp.gengjun.fitzer.presenter.home.IHomePresenter;
import mvp.gengjun.fitzer.presenter.home.impl.HomePresenter;
import mvp.gengjun.fitzer.view.home.IHomeView;
import mvp.google.fit.presenter.history.impl.GHistoryPresenter;
import mvp.google.fit.view.history.IGHistoryView;

public class HomeActivity extends BaseFragmentActivity implements IHomeView, IGHistoryView {

    private Indicator mIndicator;
    private JazzyViewPager mViewPager;
    private TitleBar mTitleBar;
    private IndicatorViewPager mIndicatorViewPager;
    private ImageView mMenuArrowImageView;
    private SlidingMenu mSlidingMenu;
    private DrawerArrowDrawable mDrawerArrowDrawable;
    /**
     * Shared ArgbEvaluator that blends the amber and grey title-bar colours from the pager's
     * scroll offset.
     */
    private ArgbEvaluator mEvaluator;
    private HomeSelectorAdapter mHomeSelectorAdapter;
    /**
     * Owns the Google Fit API client. The sync handler connects it on demand, and onDestroy
     * disconnects it.
     */
    private GHistoryPresenter mGoogleFitPresenter;
    private IHomePresenter mHomePresenter;
    private SimpleDialog mShareDialog;


    /**
     * Last position reported by EGradientControlEnd, starting at 1. Above 3, it makes the home
     * gradient handler pin the background to grey while page 2 is showing.
     */
    private int position = 1;

    /**
     * Receives the date picker's result. A cancel changes nothing, and the hour, minute and
     * recurrence values are ignored.
     */
    SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(int year, int monthOfYear, int dayOfMonth,
                                            int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            // monthOfYear is zero-based, as Calendar.MONTH is; EDateChange gets the 1-based month.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Week of month is read only after all three fields are set, so it belongs to the
            // picked day. For example, day 15 of month index 2 is posted as month 3, day 15. The
            // last argument is always false here.
            postEvent(new EDateChange(year, monthOfYear + 1, dayOfMonth, cal.get(Calendar.WEEK_OF_MONTH), false));
        }
    };
    /**
     * Date shown as the title on page 2. The month is 1-based, and init sets all three to today.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Runs only when auto-sync is on or the event marks a manual request (ismTemp), and only if at
     * least one of steps, calories or distance is chosen. If both checks pass and the client is
     * disconnected, it only starts connecting; the sync itself then runs from fitnessIsConnection.
     */
    public void onEventMainThread(ESyncToFitness event) {
        if (event != null) {
            //如果设置了自动同步，就去同步数据(或者点击手动同步数据时)
            if (BaseApplication.getInstance().getSharePreUtil().getBooleanPresByKey(Params.IS_OPEN_AUTO_SYNC) || event.ismTemp()) {
                //如果已经设置了同步数据的项目
                if (BaseApplication.getInstance().getSharePreUtil().getBooleanPresByKey(Params.IS_OPEN_SYNC_STEP) ||
                        BaseApplication.getInstance().getSharePreUtil().getBooleanPresByKey(Params.IS_OPEN_SYNC_CALORIES) ||
                        BaseApplication.getInstance().getSharePreUtil().getBooleanPresByKey(Params.IS_OPEN_SYNC_DISTANCE)) {
                    //如果Fitness Client当前没有在链接状态中
                    if (!mGoogleFitPresenter.getClient().isConnected()) {
                        // Connecting is asynchronous, so the sync continues in
                        // fitnessIsConnection, or stops in fitnessConnectionFailed.
                        mGoogleFitPresenter.getClient().connect();
                    }
                    //如果正处于连接状态中
                    else {

                        //去同步数据
                        mHomePresenter.syncFitness(mGoogleFitPresenter);
                    }
                }
            }
        }
    }

    public void onEventMainThread(EGradientControlForHome event) {
        if (event != null) {
            mTitleBar.setTitleBarBackgroundColor(event.getmEvaluate());
            // The evaluated colour is applied first and then overridden. For example, with
            // position 4 and the pager on page 2, the background ends up grey_800.
            if (position > 3 && mViewPager.getCurrentItem() == 2) {
                mTitleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.grey_800));
            }
        }
    }

    public void onEventMainThread(EGradientTextControlForHome event) {
        if (event != null) {
            // The drawer arrow and the title text always take the same colour, so they stay
            // matched during a swipe.
            mDrawerArrowDrawable.setColor(event.getmEvaluate());
            mTitleBar.setCenterTextColor(event.getmEvaluate());
        }
    }


    public void onEventMainThread(EGradientControl event) {
        if (event != null) {
            // Unlike the home variant, this applies the colour with no page-based override.
            mTitleBar.setTitleBarBackgroundColor(event.getmEvaluate());
        }
    }

    public void onEventMainThread(EGradientTextControl event) {
        if (event != null) {
            mDrawerArrowDrawable.setColor(event.getmEvaluate());
            mTitleBar.setCenterTextColor(event.getmEvaluate());
        }
    }

    public void onEventMainThread(EGradientControlEnd event) {
        if (event != null) {
            // Saves the position for the home gradient handler's override check.
            position = event.getPosition();
        }
    }

    //    设置日期改变
    public void onEventMainThread(EDateChange event) {
        if (event != null) {
            year = event.getYear();
            month = event.getMonth();
            day = event.getDay();
            // The title changes only while page 2 is showing. Otherwise the stored date appears
            // when the pager next scrolls toward page 2. The parts are not zero-padded, so month
            // 3, day 5 shows as year-3-5.
            if (mViewPager.getCurrentItem() == 2)
                mTitleBar.setCenterText(year + "-" + month + "-" + day);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The share dialog and Fit presenter are created before super.onCreate, because init sets
        // the dialog title and the sync handlers use the presenter. The layout is also set before
        // super.onCreate.
        mShareDialog = new SimpleDialog(this);
        mShareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mGoogleFitPresenter = new GHistoryPresenter(this, savedInstanceState, this);
        setContentView(R.layout.activity_home);
        super.onCreate(savedInstanceState);
    }

    //界面可见时刷新界面
    @Override
    protected void onResume() {
        //发送事件更新Mac地址
        postEvent(new EMacAddress(BaseApplication.getInstance().getUserInfo().getMacAddress()));
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no event handler runs on views that are being torn down. The client
        // is disconnected only if it is connected.
        unRegisterEventBus();
        if (mGoogleFitPresenter.getClient().isConnected()) {
            mGoogleFitPresenter.getClient().disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void init() {
        // Registering here pairs with unRegisterEventBus in onDestroy. The language is switched
        // before any string resource is read.
        registerEventBus();
        LanguageUtil.switchLanguage(BaseApplication.getInstance().getSharePreUtil().getStringPresByKey("language", ConfigFile.getDefaultLanguage()));
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // Adds 1 because Calendar.MONTH is zero-based, which keeps the month 1-based like
        // EDateChange.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        mEvaluator = new ArgbEvaluator();
        // Must exist before initView, because initSlidingMenu passes it to the left menu fragment.
        mHomePresenter = new HomePresenter(this, this);
        //设置对话框的名字
        mShareDialog.setDialogTitle(getResources().getString(R.string.s_home_share_dialog_title));
    }

    @Override
    public void findViewById() {
        mTitleBar = findViewById(R.id.tb_title_bar);
        mMenuArrowImageView = findViewById(R.id.iv_slidingmenu_arrow);
        mIndicator = findViewById(R.id.tabmain_indicator);
        mViewPager = findViewById(R.id.tabmain_viewPager);

    }

    @Override
    public void initView() {
        // Must come before setting the arrow background, because it creates the arrow drawable
        // used there.
        initSlidingMenu();
        //设置TitleBar
        mTitleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.amber_500));
        mTitleBar.setCenterText(getResources().getString(R.string.action_info_title));
        mTitleBar.setRightTextRightDrawable(R.drawable.ic_share_black_24dp);
        mMenuArrowImageView.setBackground(mDrawerArrowDrawable);

        //初始化导航卡Indicator
        String tabNames[] = new String[]{getResources().getString(R.string.bar_action),
                getResources().getString(R.string.bar_sleep), getResources().getString(R.string.bar_history)};
        mHomeSelectorAdapter = new HomeSelectorAdapter(getSupportFragmentManager(),
                getApplicationContext(), tabNames, mViewPager);
        // A limit of 3 keeps every one of the three tab pages alive while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPrepareNumber(2);
        mViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Accordion);

        mIndicatorViewPager = new IndicatorViewPager(mIndicator, mViewPager);
        mIndicatorViewPager.setAdapter(mHomeSelectorAdapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void onRightClickListener() {

                // The screen is captured before the dialog is shown, so the dialog itself is not
                // in the shared image.
                final Bitmap bmp = BaseApplication.captureScreen(HomeActivity.this);

                mShareDialog.show();
                // The listener is replaced on every click so it uses the bitmap just captured. The
                // chosen icon id tells the presenter which share target to use.
                mShareDialog.setOnShareItemClickListener(new SimpleDialog.OnShareItemClickListener() {
                    @Override
                    public void onClick(int icon) {
                        mHomePresenter.share(icon, bmp);
                    }
                });

            }

            @Override
            public void onLeftClickListener() {
            }

            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onRight0ClickListener() {
                // Opens the date picker, whose result goes to mFragmentCallback. Its icon is only
                // made visible while scrolling toward page 2.
                SublimePickerFragment pickerFrag = new SublimePickerFragment();
                pickerFrag.setCallback(mFragmentCallback);
                pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
            }
        });
        mMenuArrowImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The arrow is set to its end state before the toggle. While the menu is dragged,
                // onDrag drives the arrow instead.
                if (mSlidingMenu.isMenuShowing()) {
                    mDrawerArrowDrawable.setProgress(0f);
                } else {
                    mDrawerArrowDrawable.setProgress(1f);
                }
                mSlidingMenu.toggle();
            }
        });

        // position is the left page of the current swipe, and positionOffset is how far the swipe
        // has moved toward the next page. Past 0.5 the title switches to the next page. For
        // example, position 0 at 0.6 shows the sleep title, and position 1 at 0.6 shows the date
        // and the picker icon. An offset of exactly 0.5 matches no branch, and position 2 has
        // none, so the title stays as it was.
        mViewPager.setOnPageChangeListener(new JazzyViewPager.PageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset) {

                //动作
                if (position == 0 && Math.abs(positionOffset) > 0.5) {
                    mTitleBar.setCenterText(getResources().getString(R.string.bar_sleep));
                    mTitleBar.setRightTextRightDrawable(R.drawable.ic_share_write);
                    mTitleBar.setRightTextRight0DrawableVisiable(false);
                }
                if (position == 0 && Math.abs(positionOffset) < 0.5) {
                    mTitleBar.setCenterText(getResources().getString(R.string.action_info_title));
                    mTitleBar.setRightTextRightDrawable(R.drawable.ic_share_write);
                    mTitleBar.setRightTextRight0DrawableVisiable(false);
                }

                //睡眠
                if (position == 1 && Math.abs(positionOffset) < 0.5) {
                    mTitleBar.setCenterText(getResources().getString(R.string.bar_sleep));
                    mTitleBar.setRightTextRightDrawable(R.drawable.ic_share_write);
                    mTitleBar.setRightTextRight0DrawableVisiable(false);
                }
                if (position == 1 && Math.abs(positionOffset) > 0.5) {
                    mTitleBar.setCenterText(year + "-" + month + "-" + day);
                    mTitleBar.setRightTextRightDrawable(R.drawable.ic_share_write);
                    mTitleBar.setRightTextRight0Drawable(R.drawable.launch_picker);
                    mTitleBar.setRightTextRightDrawable(R.drawable.ic_share_write);
                }

                //随滑动渐变标题栏颜色
                if (position != 2) {
                    int evaluate, textevaluate;
                    if (position % 2 == 0) {
                        evaluate = (int) mEvaluator.evaluate(positionOffset, getResources().getColor(R.color.amber_500), getResources().getColor(R.color.grey_800));
                        textevaluate = (int) mEvaluator.evaluate(positionOffset, getResources().getColor(R.color.white), getResources().getColor(R.color.white));
                    } else {
                        evaluate = (int) mEvaluator.evaluate(positionOffset, getResources().getColor(R.color.grey_800), getResources().getColor(R.color.amber_500));
                        textevaluate = (int) mEvaluator.evaluate(positionOffset, getResources().getColor(R.color.white), getResources().getColor(R.color.white));
                    }
                    // Delivered back to this activity's home gradient handlers, which recolour the
                    // bar, the arrow and the title.
                    EventBus.getDefault().post(new EGradientControlForHome(evaluate));
                    EventBus.getDefault().post(new EGradientTextControlForHome(textevaluate));
                }
            }
        });

    }

    @Override
    public void closeSlidingMenu() {
        // Toggles rather than closes, so callers must only call it while the menu is open, as
        // onKeyDown checks first.
        mSlidingMenu.toggle();
    }

    private void initSlidingMenu() {
        // Reports left-to-right layout in every case, so the arrow's orientation does not follow
        // the device's layout direction.
        mDrawerArrowDrawable = new DrawerArrowDrawable(getApplication()) {
            @Override
            public boolean isLayoutRtl() {
                return false;
            }
        };

        mSlidingMenu = new SlidingMenu(this, 0);
        //设置SlidingMenu的相关参数
        mSlidingMenu.setMaxSettleDuration(1000);
        //设置触摸屏幕的模式
        mSlidingMenu.setTouchModeAbove(0);
        mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        //设置shadow的图片资源
        mSlidingMenu.setShadowDrawable(R.drawable.sliding_menu_shadow);
        //SlidingMenu划出时主页面显示的剩余宽度
        mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);

        mSlidingMenu.setFadeDegree(0.5f);
        //SlidingMenu关联的View与正常显示的View关联
        mSlidingMenu.setMenu(R.layout.slidingmenu_left);
        SlidingLeftMenuFragment leftMenuFragment = new SlidingLeftMenuFragment(mHomePresenter);
        // fl_menu_container is inside the menu layout set just above, so setMenu must come before
        // this transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_menu_container, leftMenuFragment).commit();
        //SlidingMenu打开监听事件
        mSlidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onDrag(float percentOpen) {
                // The arrow follows the drag fraction, from 0 when closed to 1 when open.
                mDrawerArrowDrawable.setProgress(percentOpen);
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //保存授权状态
        outState.putBoolean("auth_state_pending", mGoogleFitPresenter.isAuthInProgress());
    }


    /*
     * Handle results returned to the FragmentActivity by Google Play services
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 is the Fit authorisation result. The pending flag is cleared whatever the
        // outcome. The client connects only on RESULT_OK, and only if it is neither connecting nor
        // connected, which avoids a second connect.
        if (requestCode == 1) {
            mGoogleFitPresenter.setAuthInProgress(false);
            if (resultCode == Activity.RESULT_OK) {
                if (!mGoogleFitPresenter.getClient().isConnecting()
                        && !mGoogleFitPresenter.getClient().isConnected()) {
                    mGoogleFitPresenter.getClient().connect();
                }
            }
        }
    }

    /**
     * Time of the last first back press. Starting at 0 means the first press always shows the
     * hint.
     */
    private long exitTime = 0;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            //如果SLidingMenu已经展开，就关闭
            if (mSlidingMenu.isMenuShowing()) {
                closeSlidingMenu();
            } else {//第一次按后退键

                // Double-back exit with a 2000 ms window. A second press 1500 ms after the first
                // exits; one 2500 ms later shows the hint again and restarts the window.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    showSnackbar(mTitleBar, getResources().getString(R.string.tt_click_exit_again));
                    exitTime = System.currentTimeMillis();
                }
                //第二次按后退键
                else {
                    finish();//退出程序
                    // Ends the whole process, not just this activity.
                    System.exit(0);
                }

            }

            // Back presses are always consumed here, whether they close the menu, show the hint or
            // exit. Other keys go to the superclass.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showSnack(String msg) {
        showSnackbar(mTitleBar, msg);
    }

    @Override
    public void fitnessNotConnection() {
        //Fitness Api客户端没有链接，关闭进度对话框
        dismissProgressDialog();
    }

    @Override
    public void fitnessIsConnection() {
        //Fitness Api已连接，同步数据
        mHomePresenter.syncFitness(mGoogleFitPresenter);
    }

    @Override
    public void fitnessConnectionFailed() {
        //Post事件表明Fitness连接失败
        postEvent(new EGoogleFitConnectedFailed());
        // The failure event is posted for subscribers before the progress dialog is closed.
        dismissProgressDialog();
    }
}
