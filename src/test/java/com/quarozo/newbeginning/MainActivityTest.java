/*
 * Robolectric tests of the main screen's bottom navigation and of the sign-in gate in front of it.
 * startMain launches the app's own launch intent through a full lifecycle, and select switches
 * tabs and then drains the main looper so queued work settles before anything is asserted. All
 * tests share the process-wide FirebaseAuth instance, so each one sets its own signed-in state
 * before starting MainActivity.
 */
package com.quarozo.newbeginning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    static MainActivity startMain() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start, post-create, resume and visible in turn, so the activity can
        // take clicks at once.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static void select(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        // Idling runs everything the tab change posted to the main thread, so the title and
        // fragment are current when the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void navigationSwitchesTitleAndFragment() {
        // The returned task is not awaited; the test relies on the sign-in having taken effect by
        // the time MainActivity starts.
        auth.signInWithEmailAndPassword("ann@example.com", "secret");
        MainActivity main = startMain();
        assertEquals("Home", main.getTitle());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof Home);

        // Parallel arrays: entry i pairs a tab id with the title and fragment class it must
        // produce, so a new tab needs an entry in all three.
        int[] items = {R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_settings};
        String[] titles = {"Dashboard", "Notification", "Settings"};
        Class<?>[] fragments = {AllFunctions.class, Notify.class, Settings.class};
        for (int i = 0; i < items.length; i++) {
            select(main, items[i]);
            assertEquals(titles[i], main.getTitle());
            assertTrue(fragments[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content)));
        }

        // The futureFun buttons are on the Dashboard tab, so it is selected again after Settings.
        // Each click adds one toast, giving the count of 2.
        select(main, R.id.navigation_dashboard);
        main.findViewById(R.id.futureFun1).performClick();
        main.findViewById(R.id.futureFun2).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("This function is still under development", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutUserMustSignInOnLogin() {
        auth.signOut();
        // With nobody signed in, MainActivity is expected to start login on its own, and
        // getNextStartedActivity hands back that intent.
        Intent toLogin = shadowOf(startMain()).getNextStartedActivity();
        assertEquals(login.class.getName(), toLogin.getComponent().getClassName());

        login screen = Robolectric.buildActivity(login.class, toLogin).setup().get();
        ((EditText) screen.findViewById(R.id.loginEmail)).setText("ann@example.com");
        // Only the e-mail is filled in, so login must refuse with the empty-field toast and leave
        // nobody signed in.
        screen.findViewById(R.id.loginButton).performClick();
        assertEquals("Please enter your e-mail and password", ShadowToast.getTextOfLatestToast());
        assertNull(auth.getCurrentUser());

        ((EditText) screen.findViewById(R.id.loginPassword)).setText("secret");
        screen.findViewById(R.id.loginButton).performClick();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        // Once the user is signed in, the returned MainActivity must not send them back to login,
        // so it starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void signOutInSettingsOpensLogin() {
        auth.signInWithEmailAndPassword("ann@example.com", "secret");
        MainActivity main = startMain();
        // Settings is shown, left and shown again before the sign-out click, so the button is
        // checked on a second visit to the tab.
        select(main, R.id.navigation_settings);
        select(main, R.id.navigation_home);
        select(main, R.id.navigation_settings);
        main.findViewById(R.id.signout).performClick();
        assertNull(auth.getCurrentUser());
        assertEquals(login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
