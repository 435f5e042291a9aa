/*
 * Runs the login screen: it reads the phone number and password and passes them to LoginPresenter,
 * which reports back through the ILoginView callbacks. Those callbacks move the login button's
 * progress and shake whichever field was left blank, and the options menu sends register requests
 * to the same presenter. Unlike the other screens, setup runs inside onCreate itself, after
 * super.onCreate and setContentView.
 */
package com.torsatro.fitzer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torsatro.fbt.R;
import com.torsatro.fitzer.app.BaseActionBarActivity;
import com.torsatro.fitzer.app.BaseApplication;
import com.torsatro.fitzer.bean.UserFormBlank;
import com.torsatro.fitzer.util.ConfigFile;
import com.torsatro.fitzer.util.LanguageUtil;
import com.widget.lib.circular.CircularProgressButton;
import com.widget.lib.materialedittext.MaterialEditText;

import mvp.gengjun.fitzer.presenter.user.ILoginPresenter;
import mvp.gengjun.fitzer.presenter.user.impl.LoginPresenter;
import mvp.gengjun.fitzer.view.user.ILoginView;

public class LoginActivity extends BaseActionBarActivity implements ILoginView {

    private MaterialEditText mPhone;
    private MaterialEditText mPassword;
    private ILoginPresenter mLoginPresenter;
    private Toolbar mToolbar;
    private CircularProgressButton mCircularProgressButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Order matters: views can only be found after setContentView, and the presenter must
        // exist before the click listener can fire.
        init();
        findViewById();
        initView();
        loadData();
        setListener();
    }

    public void init() {
        LanguageUtil.switchLanguage(BaseApplication.getInstance().getSharePreUtil().getStringPresByKey("language", ConfigFile.getDefaultLanguage()));
        mLoginPresenter = new LoginPresenter(this);
    }

    public void findViewById() {
        mCircularProgressButton = findViewById(R.id.bt_login);
        mPhone = findViewById(R.id.phone);
        mPassword = findViewById(R.id.pwd);
        mToolbar = findViewById(R.id.toolbar);
    }

    public void initView() {
        mCircularProgressButton.setIndeterminateProgressMode(true);
        //Action Bar
        setSupportActionBar(mToolbar);
    }

    public void loadData() {

    }

    public void setListener() {
        //Button
        mCircularProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLogin();
            }
        });
    }


    /**
     * 启动登录请求
     */
    private void userLogin() {
        //获取帐号+密码
        String phoneNo = mPhone.getText().toString();
        // Both values are passed on as typed, without trimming.
        String passWord = mPassword.getText().toString();
        mLoginPresenter.login(phoneNo, passWord);
    }

    @Override
    public void setLoginButtonProgress(float progress) {
        // Posting defers the update to the message queue of whichever thread calls this method, so
        // that thread must have a Looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mCircularProgressButton.setProgress(progress);
            }
        });
    }

    @Override
    public void startLoginFailAnim(UserFormBlank userFormBlank) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        // Only the blank field shakes. Any other UserFormBlank value plays no animation.
        switch (userFormBlank) {
            case ACCOUNT_IS_BLANK:
                mPhone.startAnimation(animation);
                break;
            case PASSWORD_IS_BLANK:
                mPassword.startAnimation(animation);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Register is passed to the presenter and the event is consumed. Any other item falls
        // through to the superclass.
        if (item.getItemId() == R.id.action_register) {
            mLoginPresenter.register();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
