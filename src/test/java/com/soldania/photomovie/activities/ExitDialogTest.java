/*
 * Checks both answers of the exit dialog, reached once from the back key and once from the back
 * button.
 */
package com.soldania.photomovie.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import com.soldania.chobithekevideo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExitDialogTest extends MovieTestBase {
    @Test
    public void noOnTheBackKeysDialogKeepsEditing() {
        // Sends a key-down and its key-up, because Activity acts on back only at the key-up of a
        // tracked press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // After no, the player's b is still expected to be 3.
        assertEquals(3, activity.moviePlayer.b);
    }

    @Test
    public void yesOnTheBackButtonsDialogReleasesThePlayerAndCloses() {
        activity.findViewById(R.id.btnBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
        // Yes must have released the player, leaving its fields f and d_4 null.
        assertNull(activity.moviePlayer.f);
        assertNull(activity.moviePlayer.d_4);
        // Drives the activity through to destroy, after which b is expected to be 4.
        controller.pause().stop().destroy();
        assertEquals(4, activity.moviePlayer.b);
    }
}
