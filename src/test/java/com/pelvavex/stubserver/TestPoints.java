package com.pelvavex.stubserver;

import com.pelvavex.youti.app.http.HttpClientManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.util.Random;

import okhttp3.FormBody;

import org.robolectric.RuntimeEnvironment;

/**
 * For the screen tests of the points: a user's points and records as the test run's local server
 * (TestServer) keeps them, and its day and luck, which reset() puts back.
 */
public final class TestPoints {

    private TestPoints() {
    }

    private static LocalServer server() {
        try {
            return TestServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Points points() {
        return server().points;
    }

    private static Accounts.User user(String phone) {
        return server().accounts.users.get(phone);
    }

    public static void grant(String phone, int points) {
        points().grant(user(phone), points);
    }

    public static int balance(String phone) {
        return points().balance(user(phone));
    }

    public static int coupons(String phone) {
        return points().coupons(user(phone)).size();
    }

    public static boolean ownsCourse(String phone, String id) {
        return points().courses(user(phone)).contains(id);
    }

    /** Saves the logged-in user's shipping address, as the address screen does. */
    public static void address() {
        HttpClientManager.addressData(RuntimeEnvironment.getApplication(), new FormBody.Builder().add("name", "张三")
                .add("phone", "13912345678").add("province", "110000").add("city", "110100").add("county", "110108")
                .add("address", "中关村大街1号"), false).blockingFirst().close();
    }

    /** Moves the server's day on (for a sign-in streak). */
    public static void nextDay() {
        points().clock = Clock.offset(points().clock, Duration.ofDays(1));
    }

    /** Makes the server's draws pick the given one of the open prizes (their number: nothing). */
    public static void luck(int pick) {
        points().random = new Random() {
            @Override
            public int nextInt(int bound) {
                return Math.min(pick, bound - 1);
            }
        };
    }

    /** The server's own day and luck again. */
    public static void reset() {
        points().clock = Clock.systemDefaultZone();
        points().random = new SecureRandom();
    }
}
