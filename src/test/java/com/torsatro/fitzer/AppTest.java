/*
 * Robolectric tests that drive the app's screens through clicks, drags and key events. They cover
 * login and registration, home page swipes and date picking, the sliding menu, sharing a
 * screenshot, band data sync and the settings rows. Each test starts with an empty fitness history
 * and preferences holding band key "AA", which has totals for today and for one fixed day. Helpers
 * reach views by child-index paths and advance the main looper so that delayed answers and
 * animations run. They also open the next activity from the intent that was started.
 */
package com.torsatro.fitzer;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.drawable.*;
import android.os.*;
import android.preference.*;
import android.view.*;
import android.widget.*;

import com.google.android.gms.fitness.FitnessClient;
import com.torsatro.fbt.R;
import com.torsatro.fitzer.activity.*;
import com.widget.lib.titlebar.*;
import com.widget.lib.viewpager.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.nio.file.*;
import java.time.*;
import java.util.*;

import de.greenrobot.event.EventBus;
import device.band.WristBand;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // A new event bus: no activity of an earlier test hears the events.
    @Before
    public void setUp() throws Exception {
        // The field is private, so reflection is needed; once it is null, the next
        // EventBus.getDefault call builds a fresh bus.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // HISTORY is static and shared by every client, so values left by an earlier test would
        // otherwise satisfy the sync assertions.
        FitnessClient.HISTORY.clear();
        set("mac_address");
        // The totals are steps, kcal, metres and minutes of sleep, in the order the home pages
        // print them. The key uses only the date, so today's time of day does not matter.
        WristBand.putDayTotals("AA", Calendar.getInstance(), 1234, 56, 789, 480);
        // Calendar months are zero-based, so month 0 is the first month; this is the day the
        // history test picks.
        WristBand.putDayTotals("AA", new Calendar.Builder().setDate(2026, 0, 5).build(), 9, 4, 7, 42);
    }

    /**
     * Sets the given flag and also stores band key "AA" each time. commit writes synchronously, so
     * the next read already sees both values.
     */
    private static void set(String key) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(key, true).putString("mac_address", "AA").commit();
    }

    /**
     * Takes the activity that the source last asked to start, checks its class, and builds it from
     * the same intent through the full setup lifecycle.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle() {
        // One second is enough for the account service's 500 ms delayed answer and for short
        // animations posted to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Walks child indexes down from the root; for example, find(bar, 1) is the title bar's second
     * child. Every view on the path except the last must be a ViewGroup, or the cast fails.
     */
    private static View find(View root, int... path) {
        for (int index : path) {
            root = ((ViewGroup) root).getChildAt(index);
        }
        return root;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void login(Activity activity, String phone, String password) {
        ((TextView) activity.findViewById(R.id.phone)).setText(phone);
        ((TextView) activity.findViewById(R.id.pwd)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
    }

    private static String page(HomeActivity home, int index) {
        // Page fragments get the FragmentPagerAdapter tag: "android:switcher:" + pager id + ":" +
        // position. The fragment's root view must be a TextView.
        return text(home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tabmain_viewPager + ":" + index).getView());
    }

    private static void swipe(Activity home, float dx) {
        JazzyViewPager pager = home.findViewById(R.id.tabmain_viewPager);
        // A negative dx drags to the left, towards the next page.
        pager.beginFakeDrag();
        pager.fakeDragBy(dx);
        pager.endFakeDrag();
    }

    private static void touch(Activity home, int action, float x) {
        // Down time and event time are 0 and y stays at 300, so only the action and x change
        // between calls.
        home.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 300, 0));
        idle();
    }

    @Test
    public void loginShakesABlankFieldFailsForAWrongPasswordAndOpensHomeAfterRegistering() {
        LoginActivity login = setupActivity(LoginActivity.class);
        // A blank phone sends no request and only animates the phone field.
        login(login, "", "secret");
        assertNotNull(login.findViewById(R.id.phone).getAnimation());
        // No account exists yet, so the delayed answer is a failure and the button shows the
        // failure mark.
        login(login, "555", "secret");
        idle();
        assertEquals("\u2716", text(login.findViewById(R.id.bt_login)));
        shadowOf(login).clickMenuItem(R.id.action_register);
        // Registering 555 on the register screen creates the account; the idle lets the delayed
        // sign-up answer arrive.
        login(next(login, RegisterActivity.class), "555", "secret");
        idle();
        // The same credentials now match, so the login succeeds, HomeActivity is started and the
        // login screen finishes.
        login(login, "555", "secret");
        idle();
        next(login, HomeActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void swipesTurnTheTitleBarAndThePickedDateShowsOnHistory() {
        HomeActivity home = setupActivity(HomeActivity.class);
        View bar = home.findViewById(R.id.tb_title_bar);
        swipe(home, -320);
        assertEquals("Sleep", text(find(bar, 1)));
        assertEquals(0xFF424242, ((ColorDrawable) bar.getBackground()).getColor());
        swipe(home, -180);
        // The third child of the indicator's first child is the tab for page 2, the page that
        // page() reads at the end.
        find(home.findViewById(R.id.tabmain_indicator), 0, 2).performClick();
        // The bar's third child opens the date picker; the idle lets the dialog show before it is
        // fetched.
        find(bar, 2).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's months are zero-based, so month 0 shows as 1 in the title, and page 2 then
        // shows the second set of totals from setUp.
        picker.updateDate(2026, 0, 5);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2026-1-5", text(find(bar, 1)));
        assertEquals("2026-01-05\n9 steps\n4 kcal\n7 m\n42 min of sleep", page(home, 2));
    }

    @Test
    public void arrowAndDragMoveTheMenuAndBackClosesItThenWarns() {
        HomeActivity home = setupActivity(HomeActivity.class);
        View arrow = home.findViewById(R.id.iv_slidingmenu_arrow);
        // Its translation follows the menu: 240 px when the menu is open and 0 when it is closed.
        View content = find(home.getWindow().getDecorView(), 0, 1);
        arrow.performClick();
        idle();
        assertEquals(240, content.getTranslationX(), 0);
        // The first back press closes the open menu. The second, with the menu already closed,
        // shows the leave warning instead of exiting.
        for (int i = 0; i < 2; i++) {
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            idle();
        }
        assertEquals(0, content.getTranslationX(), 0);
        assertEquals("Press back again to leave", text(home.findViewById(android.support.design.R.id.snackbar_text)));
        // The drag goes from x 5 to x 125, which is 120 px, half of the 240 px open width, so the
        // arrow's progress must read 0.5.
        touch(home, MotionEvent.ACTION_DOWN, 5);
        touch(home, MotionEvent.ACTION_MOVE, 60);
        touch(home, MotionEvent.ACTION_MOVE, 125);
        assertEquals(0.5, ((DrawerArrowDrawable) arrow.getBackground()).getProgress(), 0.01);
        touch(home, MotionEvent.ACTION_UP, 200);
        home.findViewById(R.id.tv_menu_settings).performClick();
        next(home, PersonalActivity.class);
    }

    @Test
    public void shareSendsAPngOfTheScreenToThePickedApp() throws Exception {
        // Registers one app that accepts image/png sends, so the share dialog has a target whose
        // class name is Mail.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.name = mail.activityInfo.packageName = "Mail";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/png"), mail);
        HomeActivity home = setupActivity(HomeActivity.class);
        // The title bar's fourth child starts sharing.
        find(home.findViewById(R.id.tb_title_bar), 3).performClick();
        find(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), 0, 1).performClick();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals("Mail", sent.getComponent().getClassName());
        // A PNG file begins with one byte followed by the letters PNG, so bytes 1 to 3 of
        // share.png must spell them.
        assertEquals("PNG", new String(Files.readAllBytes(home.getCacheDir().toPath().resolve("share.png")), 1, 3));
    }

    @Test
    public void bandDataShowAndSyncSendsTheKindsSwitchedOn() {
        HomeActivity home = setupActivity(HomeActivity.class);
        // Page 0 shows today's totals that setUp stored for band "AA".
        assertEquals("1234 steps\n56 kcal\n789 m", page(home, 0));
        // With no sync kind switched on, sync inserts nothing.
        home.findViewById(R.id.tv_menu_sync).performClick();
        assertTrue(FitnessClient.HISTORY.isEmpty());
        set("is_open_sync_step");
        home.findViewById(R.id.tv_menu_sync).performClick();
        assertEquals(Collections.singletonMap("steps", 1234f), FitnessClient.HISTORY);
        FitnessClient.HISTORY.clear();
        set("is_open_auto_sync");
        setupActivity(HomeActivity.class);
        assertEquals(Collections.singletonMap("steps", 1234f), FitnessClient.HISTORY);
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        PersonalActivity personal = setupActivity(PersonalActivity.class);
        SettingActivity screen = null;
        // Each row must open a SettingActivity titled with the row's text. The loop ends on the
        // last row, so screen holds the Google Fit screen for the checks below.
        for (int row : new int[]{R.id.mrl_myfile, R.id.mrl_goal, R.id.mrl_reminder, R.id.mrl_smart_alarm, R.id.mrl_google_fit}) {
            personal.findViewById(row).performClick();
            screen = next(personal, SettingActivity.class);
            assertEquals(text(personal.findViewById(row)), text(find(screen.findViewById(R.id.tb_title_bar), 1)));
        }
        // The preference fragment sits in the ll_personal container; checking its switch must
        // write straight to the default preferences.
        PreferenceFragment google = (PreferenceFragment) screen.getFragmentManager().findFragmentById(R.id.ll_personal);
        ((TwoStatePreference) google.findPreference("is_open_sync_step")).setChecked(true);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("is_open_sync_step", false));
        // The title bar's first child acts as back and finishes the screen.
        find(screen.findViewById(R.id.tb_title_bar), 0).performClick();
        assertTrue(screen.isFinishing());
    }
}
