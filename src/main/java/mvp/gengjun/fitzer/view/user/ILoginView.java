/*
 * Operations the login presenter calls on its screen: button progress, blank-field animation and
 * navigation.
 */
package mvp.gengjun.fitzer.view.user;

import android.content.*;

import com.torsatro.fitzer.bean.*;

public interface ILoginView {

    void setLoginButtonProgress(float progress);

    void startLoginFailAnim(UserFormBlank userFormBlank);

    void startActivity(Intent intent);

    void finish();

    /**
     * Login mode is the default.
     */
    default boolean isRegistering() {
        return false;
    }
}
