/*
 * Drives each editor tab through tap and checks what the activity changes: tab 0 sets filters, 1
 * transitions, 2 music, 3 duration and 4 ratio. Changes that rebuild the movie wait for it to play
 * again before asserting.
 */
package com.soldania.photomovie.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class EditorTabsTest extends MovieTestBase {
    @Test
    public void eachFilterOptionSetsItsFilter() {
        // These are the expected values of String.valueOf(filterRenderer.l) per row; "null" for
        // row 0 means the field itself is null there.
        String[] filters = {"null", "b_2", "c_2", "e_2", "g_2", "f_2 A", "f_2 B", "f_2 C", "f_2 D", "f_2 E"};
        // Runs from row 9 down, so row 0 comes last and must clear a filter that an earlier tap
        // set.
        for (int option = 9; option >= 0; option--) {
            tap(0, option);
            assertEquals(filters[option], String.valueOf(activity.filterRenderer.l));
        }
    }

    @Test
    public void aTransitionRebuildsTheMovieWithItsType() throws Exception {
        tap(1, 1);
        waitUntilPlaying();
        // Reads the type of entry 2 of movieConfig.b, which transition row 1 must have set to
        // SCALE.
        assertEquals(d.h.a.b_2.SCALE, activity.movieConfig.b.get(2).type);
    }

    @Test
    public void aDurationRebuildsTheMovie() throws Exception {
        tap(3, 2);
        waitUntilPlaying();
        // Duration row 2 raises the total from the 00:06 that the preview test reads at opening to
        // 00:09.
        assertEquals("00:09", activity.totalTimeView.getText().toString());
    }

    @Test
    public void aRatioShapesTheVideo() {
        tap(4, 3);
        // Lets 100 ms of the looper run, so the new ratio is measured and laid out before the
        // sizes are read.
        run(100);
        // The 0.01 tolerance absorbs the rounding that RatioFrameLayout applies to one side.
        assertEquals(16 / 9f, activity.videoContainer.getWidth() / (float) activity.videoContainer.getHeight(), 0.01f);
        tap(4, 4);
        run(100);
        assertEquals(9 / 16f, activity.videoContainer.getWidth() / (float) activity.videoContainer.getHeight(), 0.01f);
    }

    @Test
    public void aTrackSetsItsMusicAndThePickerAsksForAFile() throws Exception {
        tap(2, 2);
        assertEquals("android.resource://com.soldania.chobithekevideo/" + 0x7f0f0001, activity.musicUri.toString());
        // Music row 2 maps to the copy 4.m4r in storyDir, so the list position and the copy index
        // differ.
        assertEquals(activity.storyDir + "/4.m4r", activity.musicPath);
        waitUntilPlaying();
        // Row 9 is past the nine tracks, so it must start a picker; Robolectric records the intent
        // instead of launching anything.
        tap(2, 9);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("audio/*", picker.getType());
    }

    @Test
    public void aPickedFilePlaysAndItsPathIsSaved() throws Exception {
        Uri file = Uri.fromFile(new File("/music/song.mp3"));
        // -1 is Activity.RESULT_OK; a file Uri gives its path directly.
        activity.onActivityResult(234, -1, new Intent().setData(file));
        assertEquals(file, activity.musicUri);
        assertEquals("/music/song.mp3", activity.musicPath);
        waitUntilPlaying();

        Robolectric.setupContentProvider(AudioProvider.class, "audio.test");
        activity.onActivityResult(234, -1, new Intent().setData(Uri.parse("content://audio.test/7")));
        assertEquals("/music/7.mp3", activity.musicPath);
        // No provider answers this authority, so the query returns no cursor and the path becomes
        // null.
        activity.onActivityResult(234, -1, new Intent().setData(Uri.parse("content://unknown.test/7")));
        assertNull(activity.musicPath);
    }

    @Test
    public void aPickedDocumentGetsItsPathOnSharedStorage() {
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The array holds triples of authority, document id and expected path, and the loop steps
        // through it by 3.
        String[] documents = {"com.android.externalstorage.documents", "primary:Music/a.mp3", storage + "/Music/a.mp3",
                "com.android.providers.downloads.documents", "7", storage + "/Download/7.mp3"};
        // Only the downloads authority gets a provider, so the external-storage path can't come
        // from a query.
        Robolectric.setupContentProvider(AudioProvider.class, documents[3]);
        for (int i = 0; i < documents.length; i += 3) {
            ResolveInfo provider = new ResolveInfo();
            provider.providerInfo = new ProviderInfo();
            provider.providerInfo.authority = documents[i];
            // Lists a documents provider for the authority, which DocumentsContract needs before
            // it treats the Uri as a document.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
            Uri document = DocumentsContract.buildDocumentUri(documents[i], documents[i + 1]);
            activity.onActivityResult(234, -1, new Intent().setData(document));
            // For the download, AudioProvider answers a non-_data projection with the bare name
            // 7.mp3, and the expected path places it under the shared Download folder.
            assertEquals(documents[i + 2], activity.musicPath);
        }
    }

    /** Answers the _data column or the display name of a content Uri. */
    public static class AudioProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are whatever the caller projected.
            MatrixCursor cursor = new MatrixCursor(projection);
            String name = uri.getLastPathSegment() + ".mp3";
            // Fills one value only, so a query must project exactly one column; MatrixCursor
            // rejects a row of any other length.
            cursor.addRow(new Object[]{"_data".equals(projection[0]) ? "/music/" + name : name});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
