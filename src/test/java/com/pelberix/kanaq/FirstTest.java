/*
 * Checks that the launcher intent opens First. It then starts First from that intent and clicks
 * the first three children of its root layout, which must start MainActivity, katakana and info in
 * that order.
 */
package com.pelberix.kanaq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstTest {

    @Test
    public void launcherOpensFirstWhoseButtonsStartEachScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(First.class.getName(), launch.getComponent().getClassName());

        First first = Robolectric.buildActivity(First.class, launch).setup().get();
        ViewGroup menu = (ViewGroup) ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] screens = {MainActivity.class, katakana.class, info.class};
        for (int i = 0; i < screens.length; i++) {
            menu.getChildAt(i).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each click is
            // judged only by the start it caused.
            assertEquals(screens[i].getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
