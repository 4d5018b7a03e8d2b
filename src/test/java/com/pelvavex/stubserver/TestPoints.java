package com.pelvavex.stubserver;

import android.widget.TextView;

import java.time.Clock;
import java.time.Duration;
import java.util.Random;

import org.robolectric.shadows.ShadowToast;

/** For the screen tests of the points: a user's points and records as the local server keeps them. */
public final class TestPoints {

    private TestPoints() {
    }

    public static void grant(LocalServer server, String phone, int points) {
        server.points.grant(server.accounts.users.get(phone), points);
    }

    public static int balance(LocalServer server, String phone) {
        return server.points.balance(server.accounts.users.get(phone));
    }

    public static int coupons(LocalServer server, String phone) {
        return server.points.coupons(server.accounts.users.get(phone)).size();
    }

    /** Moves the server's day on (for a sign-in streak). */
    public static void nextDay(LocalServer server) {
        server.points.clock = Clock.offset(server.points.clock, Duration.ofDays(1));
    }

    /** Makes the server's draws pick the given one of the open prizes (their number: nothing). */
    public static void luck(LocalServer server, int pick) {
        server.points.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return Math.min(pick, bound - 1);
            }
        };
    }

    /** The text of the latest toast, or null (the app's ToastUtils shows it in a view of its own). */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
