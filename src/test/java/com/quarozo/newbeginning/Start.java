/*
 * Walks the chain of activities the app opens by itself from launch. Each one is built through a
 * full lifecycle, its class and title are printed, and the next intent it started is followed
 * until none is left. It asserts nothing; it fails when building an activity throws, or when an
 * intent names a class that cannot be loaded as an Activity.
 */
package com.quarozo.newbeginning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as the phone would and opens each activity it asks for.
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println(type.getSimpleName() + ": " + activity.getTitle());
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
