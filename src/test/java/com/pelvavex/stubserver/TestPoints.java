package com.pelvavex.stubserver;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.util.Random;

/**
 * For the screen tests of the points: a user's points and records as the test run's local server
 * (TestServer) keeps them, and its day and luck, which reset() puts back.
 */
public final class TestPoints {

    private TestPoints() {
    }

    private static Points points() throws IOException {
        return TestServer.start().points;
    }

    private static Accounts.User user(String phone) throws IOException {
        return TestServer.start().accounts.users.get(phone);
    }

    public static void grant(String phone, int points) throws IOException {
        points().grant(user(phone), points);
    }

    public static int balance(String phone) throws IOException {
        return points().balance(user(phone));
    }

    public static int coupons(String phone) throws IOException {
        return points().coupons(user(phone)).size();
    }

    public static boolean ownsCourse(String phone, String id) throws IOException {
        return points().courses(user(phone)).contains(id);
    }

    /** Moves the server's day on (for a sign-in streak). */
    public static void nextDay() throws IOException {
        points().clock = Clock.offset(points().clock, Duration.ofDays(1));
    }

    /** Makes the server's draws pick the given one of the open prizes (their number: nothing). */
    public static void luck(int pick) throws IOException {
        points().random = new Random() {
            @Override
            public int nextInt(int bound) {
                return Math.min(pick, bound - 1);
            }
        };
    }

    /** The server's own day and luck again. */
    public static void reset() throws IOException {
        points().clock = Clock.systemDefaultZone();
        points().random = new SecureRandom();
    }
}
