/*
 * Robolectric test of signing in on the home tab. A new user logs in and opens MainActivity. Once
 * the sign-in row shows, the test taps it and checks the reward dialog, that the row is gone, and
 * the point balance TestPoints reads for that phone.
 */
package com.pelvavex.youti.app.fragment;

import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.stubserver.TestPoints;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentSignInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @Test
    public void signingInOnTheHomeTabAddsFivePointsAndHidesTheRow() throws Exception {
        TestServer.login("13900120021", "secret1");
        MainActivity main = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View signIn = main.findViewById(R.id.layout_signin);
        // isShown needs the row and all of its parents to be visible, so this waits until the home
        // tab has put the row on screen.
        waitFor(() -> signIn.isShown());
        signIn.performClick();
        // The reward dialog may come only after the server answers, and checking for text_grade
        // passes over any earlier dialog without that view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_grade) != null);
        assertEquals("+5积分", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_grade)).getText().toString());
        assertEquals(View.GONE, signIn.getVisibility());
        // The new user's balance equals the reward of 5.
        assertEquals(5, TestPoints.balance("13900120021"));
    }
}
