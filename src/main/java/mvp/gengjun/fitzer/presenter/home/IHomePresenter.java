/*
 * Home screen actions a view calls: fitness sync, image sharing, opening personal settings and
 * requesting a sync.
 */
package mvp.gengjun.fitzer.presenter.home;

import android.graphics.*;

import mvp.google.fit.presenter.history.impl.*;

public interface IHomePresenter {

    void syncFitness(GHistoryPresenter historyPresenter);

    void share(int icon, Bitmap bmp);

    void toPersonalActivity();

    void syncToFitness();
}
