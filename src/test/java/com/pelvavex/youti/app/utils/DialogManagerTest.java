/*
 * Robolectric test of DialogManager on a plain Activity. It is built from a message, a left label,
 * a right label and a dialogManagerIF. It shows its dialog when showDialog is called, forwards
 * taps on each button to the matching callback, and keeps the position passed to showDialog.
 */
package com.pelvavex.youti.app.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.pelvavex.youti.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    @Test
    public void showsTheLayoutAndForwardsTheTappedChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder taps = new StringBuilder();
        DialogManager manager = new DialogManager(activity, "message", "no", "yes", new DialogManager.dialogManagerIF() {
            public void dialogManagerLeftChoice() { taps.append('L'); }
            public void dialogManagerRightChoice() { taps.append('R'); }
        });
        // The 3 passed here is the position that currentPosition must report at the end.
        manager.showDialog(3);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The third constructor argument labels the right button.
        assertEquals("yes", ((TextView) dialog.findViewById(R.id.rightChoice)).getText().toString());
        // Tapping right and then left gives "RL", so each button reaches its own callback and the
        // second tap is still handled after the first.
        dialog.findViewById(R.id.rightChoice).performClick();
        dialog.findViewById(R.id.leftChoice).performClick();
        assertEquals("RL", taps.toString());
        assertEquals(3, manager.currentPosition());
    }
}
