/*
 * Prints state and asserts nothing, so it passes whenever the activity starts; the output is the
 * tab titles, with the selected one starred, then four readings of current over total time, one
 * per simulated second.
 */
package com.soldania.photomovie.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import d.h.a.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start, not a test: Robolectric hosts MovieActivity with the photos of -Dphotos, runs a few seconds of
 * the movie and prints what the screen shows.
 * mvn -q test -Dtest=StartMovie -Dphotos=a.jpg,b.jpg,c.jpg
 */
@RunWith(RobolectricTestRunner.class)
public class StartMovie {
    @Test
    public void start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class).putStringArrayListExtra(
                "PHOTO", new ArrayList<>(Arrays.asList(System.getProperty("photos", "").split(","))));
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        // The music task runs on a background thread; the movie plays once it has called back.
        for (int wait = 0; wait < 100 && activity.moviePlayer.b < 3; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder tabs = new StringBuilder("tabs:");
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = activity.tabLayout.getTabAt(i);
            tabs.append(' ').append(((TextView) tab.getCustomView()).getText()).append(tab.isSelected() ? "*" : "");
        }
        System.out.println(tabs);
        for (int second = 0; second < 4; second++) {
            // The first line prints before any simulated time passes; after each line the fake
            // clock moves on one second.
            System.out.println(activity.currentTimeView.getText() + " / " + activity.totalTimeView.getText()
                    + (activity.moviePlayer.b == d_2.STATE_PLAYING ? " playing" : " not playing"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
