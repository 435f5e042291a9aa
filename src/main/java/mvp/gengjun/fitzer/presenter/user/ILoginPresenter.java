/*
 * Contract for the login screen's actions: signing in or registering.
 */
package mvp.gengjun.fitzer.presenter.user;

public interface ILoginPresenter {

    void login(String phone, String password);

    void register();
}
