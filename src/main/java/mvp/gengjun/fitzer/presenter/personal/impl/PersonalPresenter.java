/*
 * Maps each personal-screen action to a SettingActivity launch with a title string and a
 * preference XML resource, which that activity reads back from the "title" and "preferences"
 * extras. The launch goes through the IPersonalView rather than a context.
 */
package mvp.gengjun.fitzer.presenter.personal.impl;

import android.content.*;

import com.torsatro.fbt.R;
import com.torsatro.fitzer.activity.*;
import com.torsatro.fitzer.app.*;

import mvp.gengjun.fitzer.presenter.personal.*;
import mvp.gengjun.fitzer.view.personal.*;

public class PersonalPresenter implements IPersonalPresenter {

    private IPersonalView mPersonalView;

    public PersonalPresenter(IPersonalView personalView) {
        mPersonalView = personalView;
    }

    @Override
    public void toMyProfileActivity() {
        toSettingActivity(R.string.s_my_profile, R.xml.pref_my_profile);
    }

    @Override
    public void toWorkoutGoalActivity() {
        toSettingActivity(R.string.s_workout_goal, R.xml.pref_workout_goal);
    }

    @Override
    public void toReminderActivity() {
        toSettingActivity(R.string.s_reminder, R.xml.pref_reminder);
    }

    @Override
    public void toAlarmActivity() {
        toSettingActivity(R.string.s_smart_alarm, R.xml.pref_smart_alarm);
    }

    @Override
    public void toGoogleFitActivity() {
        toSettingActivity(R.string.s_google_fit, R.xml.pref_google_fit);
    }

    private void toSettingActivity(int title, int preferences) {
        // The application context only names the target class here; the view performs the actual
        // start.
        mPersonalView.startActivity(new Intent(BaseApplication.getInstance(), SettingActivity.class)
                .putExtra("title", title).putExtra("preferences", preferences));
    }
}
