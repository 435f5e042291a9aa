/*
 * Carries out the home screen's actions for an activity and its IHomeView. syncFitness reads
 * today's band totals for the saved MAC address and inserts each kind whose switch is on into the
 * given GHistoryPresenter; KINDS pairs each totals index with a kind name and a preference key.
 * share writes a bitmap to the cache and sends it through a FileProvider URI to the app picked by
 * index from SimpleDialog.queryShareApps. The menu actions close the sliding menu first, then open
 * the personal screen or post a sync request.
 */
package mvp.gengjun.fitzer.presenter.home.impl;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.support.v4.content.*;

import com.torsatro.fbt.R;
import com.torsatro.fitzer.activity.*;
import com.torsatro.fitzer.app.*;
import com.torsatro.fitzer.constant.*;
import com.torsatro.fitzer.event.*;
import com.widget.lib.dialog.*;

import java.io.*;
import java.util.*;

import de.greenrobot.event.*;
import device.band.*;
import mvp.gengjun.fitzer.presenter.home.*;
import mvp.gengjun.fitzer.view.home.*;
import mvp.google.fit.presenter.history.impl.*;

public class HomePresenter implements IHomePresenter {

    /**
     * Row i describes totals[i]: index 0 is steps, 1 calories and 2 distance.
     */
    private static final String[][] KINDS = {{"steps", Params.IS_OPEN_SYNC_STEP},
            {"calories", Params.IS_OPEN_SYNC_CALORIES}, {"distance", Params.IS_OPEN_SYNC_DISTANCE}};

    private Activity mActivity;
    private IHomeView mHomeView;

    public HomePresenter(Activity activity, IHomeView homeView) {
        mActivity = activity;
        mHomeView = homeView;
    }

    @Override
    public void syncFitness(GHistoryPresenter historyPresenter) {
        mHomeView.showProgressDialog(mActivity.getString(R.string.s_google_fit));
        int[] totals = WristBand.getDayTotals(BaseApplication.getInstance().getUserInfo().getMacAddress(),
                Calendar.getInstance());
        int synced = 0;
        for (int i = 0; i < KINDS.length; i++) {
            if (BaseApplication.getInstance().getSharePreUtil().getBooleanPresByKey(KINDS[i][1])) {
                // Not connected: the view has been told and takes the dialog down.
                if (!historyPresenter.insert(KINDS[i][0], totals[i])) {
                    return;
                }
                // Example: with steps and distance on and both inserts succeeding, synced ends at
                // 2.
                synced++;
            }
        }
        mHomeView.dismissProgressDialog();
        mHomeView.showSnack(mActivity.getString(R.string.s_synced, synced));
    }

    @Override
    public void share(int icon, Bitmap bmp) {
        // The file name is fixed, so each share overwrites the previous image.
        File file = new File(mActivity.getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            mHomeView.showSnack(e.toString());
            return;
        }
        // icon must index the same list SimpleDialog showed; the chosen activity is then targeted
        // by explicit class name.
        ActivityInfo app = SimpleDialog.queryShareApps(mActivity).get(icon).activityInfo;
        // The read grant lets the receiving app open the content URI.
        mActivity.startActivity(new Intent(Intent.ACTION_SEND).setType("image/png").setClassName(app.packageName, app.name)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mActivity, "com.torsatro.fbt.share", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    @Override
    public void toPersonalActivity() {
        mHomeView.closeSlidingMenu();
        mActivity.startActivity(new Intent(mActivity, PersonalActivity.class));
    }

    @Override
    public void syncToFitness() {
        mHomeView.closeSlidingMenu();
        EventBus.getDefault().post(new ESyncToFitness(true));
    }
}
