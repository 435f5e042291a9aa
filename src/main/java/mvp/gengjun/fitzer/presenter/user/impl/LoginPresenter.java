/*
 * Drives the login form for an ILoginView. login checks both fields, sets the button's progress to
 * 50 and then signs up or logs in through AccountService. That service calls answer later with the
 * result; answer sets the progress to 100 or -1 and, on success, leaves the screen.
 */
package mvp.gengjun.fitzer.presenter.user.impl;

import android.content.*;
import android.text.*;

import com.torsatro.fitzer.activity.*;
import com.torsatro.fitzer.app.*;
import com.torsatro.fitzer.bean.*;

import mvp.gengjun.fitzer.presenter.user.*;
import mvp.gengjun.fitzer.view.user.*;
import service.account.*;

public class LoginPresenter implements ILoginPresenter {

    private ILoginView mLoginView;

    public LoginPresenter(ILoginView loginView) {
        mLoginView = loginView;
    }

    @Override
    public void login(String phone, String password) {
        if (!isFilled(phone, password)) {
            return;
        }
        // One form serves both flows: the view decides which, and the default ILoginView answers
        // false, so a plain login screen always logs in.
        if (mLoginView.isRegistering()) {
            AccountService.signUp(phone, password, this::answer);
        } else {
            AccountService.logIn(phone, password, this::answer);
        }
    }

    @Override
    public void register() {
        mLoginView.startActivity(new Intent(BaseApplication.getInstance(), RegisterActivity.class));
    }

    private boolean isFilled(String phone, String password) {
        if (TextUtils.isEmpty(phone)) {
            mLoginView.startLoginFailAnim(UserFormBlank.ACCOUNT_IS_BLANK);
        } else if (TextUtils.isEmpty(password)) {
            mLoginView.startLoginFailAnim(UserFormBlank.PASSWORD_IS_BLANK);
        } else {
            mLoginView.setLoginButtonProgress(50);
            return true;
        }
        return false;
    }

    /**
     * On success a sign-up screen only finishes, while a login screen first opens HomeActivity; a
     * failure leaves the screen open.
     */
    private void answer(boolean ok) {
        mLoginView.setLoginButtonProgress(ok ? 100 : -1);
        if (ok) {
            if (!mLoginView.isRegistering()) {
                mLoginView.startActivity(new Intent(BaseApplication.getInstance(), HomeActivity.class));
            }
            mLoginView.finish();
        }
    }
}
