/*
 * Clicks the first two children of info's root layout and expects each to send an ACTION_VIEW
 * intent for the matching address.
 */
package com.pelberix.kanaq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void eachButtonViewsItsAddress() {
        info screen = Robolectric.buildActivity(info.class).setup().get();
        // The order of the children must match the order of addresses.
        ViewGroup links = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        String[] addresses = {"http://thejapanesepage.com/", "https://github.com/example-user/japanese-characters"};
        for (int i = 0; i < addresses.length; i++) {
            links.getChildAt(i).performClick();
            // If a click starts nothing, this gives null and the test then errors at getAction.
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(addresses[i], started.getDataString());
        }
    }
}
