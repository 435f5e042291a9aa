/*
 * Operations the home screen exposes: snack messages, menu closing and a progress dialog.
 */
package mvp.gengjun.fitzer.view.home;

public interface IHomeView {

    void showSnack(String msg);

    void closeSlidingMenu();

    void showProgressDialog(String msg);

    void dismissProgressDialog();
}
