/*
 * Navigation actions from the personal screen, one per settings page.
 */
package mvp.gengjun.fitzer.presenter.personal;

public interface IPersonalPresenter {

    void toMyProfileActivity();

    void toWorkoutGoalActivity();

    void toReminderActivity();

    void toAlarmActivity();

    void toGoogleFitActivity();
}
