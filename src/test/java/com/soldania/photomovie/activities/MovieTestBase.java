/*
 * Gives each test a fresh MovieActivity, built from a real intent with three temporary PNGs and
 * already playing, plus helpers that run Robolectric's main looper in real or simulated time and
 * tap rows in the editor tabs.
 */
package com.soldania.photomovie.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import app.photo.movie.adapter.MoviePagerAdapter;

import com.soldania.chobithekevideo.R;

import d.h.a.d_2;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Opens the editor as the program does, with three photo files, and waits until the movie plays. */
@RunWith(RobolectricTestRunner.class)
public abstract class MovieTestBase {
    /**
     * Kept so that subclasses can drive later lifecycle steps such as pause, stop and destroy.
     */
    ActivityController<MovieActivity> controller;
    MovieActivity activity;

    @Before
    public void open() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File photo = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Writes real 8x8 images to files because the activity reads photos by path;
                // quality 100 has no effect on lossless PNG.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(photo.getPath());
        }
        // "PHOTO" must be the extra key that the activity reads its photo paths from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class)
                .putStringArrayListExtra("PHOTO", photos);
        // setup() runs create through resume and makes the activity visible before returning it.
        controller = Robolectric.buildActivity(MovieActivity.class, intent).setup();
        activity = controller.get();
        waitUntilPlaying();
    }

    /** The music task runs on a background thread: runs the main looper until the movie plays. */
    void waitUntilPlaying() throws InterruptedException {
        waitUntil(() -> activity.moviePlayer.b == d_2.STATE_PLAYING);
    }

    void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Makes up to 500 rounds of 10 ms real sleep, about 5 s in all, and after each one runs
        // every task the main looper has due, so results posted from the background thread get
        // handled.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never became true, instead of carrying on in a wrong
        // state.
        assertTrue(done.getAsBoolean());
    }

    void run(long millis) {
        // Advances the looper's simulated clock and runs tasks delayed up to that time, with no
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens a tab and taps an option in its list. */
    void tap(int tab, int option) {
        activity.tabLayout.getTabAt(tab).select();
        // Lets the pager create the selected tab's fragment view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewpagerMovie);
        MoviePagerAdapter adapter = (MoviePagerAdapter) pager.getAdapter();
        ListView list = (ListView) adapter.fragments.get(tab).getView();
        // Calls the list's item-click listener as a tap on that row would; the row's view isn't
        // needed.
        list.performItemClick(null, option, option);
    }
}
