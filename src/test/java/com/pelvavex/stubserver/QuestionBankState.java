package com.pelvavex.stubserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.StringJoiner;

import okhttp3.FormBody;

import org.robolectric.RuntimeEnvironment;

/**
 * For the question-bank tests, besides TestServer: the user's row as choosing exam type 1008
 * leaves it in the app, VIP or member rights as only tests may give them, and the server's state
 * (answer sheets, collected questions, error reports) to check against.
 */
public final class QuestionBankState {

    private QuestionBankState() {
    }

    /** The app's row of the logged-in user with exam type 1008 chosen. */
    public static void examChosen(String phone) {
        TableOfUserinfoBean row = new TableOfUserinfoBean();
        row.setPhone(phone);
        row.setExamId("1008");
        row.setExamName("银行招聘");
        row.setExamPostion(0);
        GreenDaoUtil.insertUserData(row);
    }

    /** A user logged in on the server and in the app, with exam type 1008 chosen. */
    public static void loggedIn(String phone) throws IOException {
        TestServer.login(phone, "secret1");
        examChosen(phone);
    }

    /** Rights the app's billing would give: kind "2" VIP, "3" member, for exam type 1008, until expiry (yyyy-MM-dd). */
    public static void grant(LocalServer server, String phone, String kind, String expiry) {
        synchronized (server) {
            server.accounts.users.get(phone).powr.get(kind).put("1008", expiry);
        }
    }

    /** The user's answer sheets on the server, one per line: "paper status right answers". */
    public static String sheets(LocalServer server, String phone) {
        StringJoiner out = new StringJoiner("\n");
        synchronized (server) {
            for (QuestionBank.Record r : server.questionBank.records.values()) {
                if (r.user.phone.equals(phone)) out.add(r.paper.id + " " + r.status + " " + r.right + " " + r.answers);
            }
        }
        return out.toString();
    }

    /** The id of the user's latest answer sheet. */
    public static String lastSheet(LocalServer server, String phone) {
        String id = "";
        synchronized (server) {
            for (QuestionBank.Record r : server.questionBank.records.values()) if (r.user.phone.equals(phone)) id = String.valueOf(r.id);
        }
        return id;
    }

    /** The user's collected question ids. */
    public static String collected(LocalServer server, String phone) {
        synchronized (server) {
            return String.valueOf(server.questionBank.collected.getOrDefault(server.accounts.users.get(phone), new HashMap<>()).keySet());
        }
    }

    /** The question error reports the server keeps. */
    public static String feedbacks(LocalServer server) {
        synchronized (server) {
            return String.valueOf(server.questionBank.feedbacks);
        }
    }

    /** The app hands in (status "0") or saves ("1") answers to a paper, as its answering screens send them. */
    public static void submit(String paper, String status, String parameters) {
        HttpClientManager.submitAnswer(RuntimeEnvironment.getApplication(), new FormBody.Builder().add("exampaper_id", paper)
                .add("times", "95").add("status", status).add("answerid", "").add("paper_type", "0").add("parameters", parameters)).blockingFirst();
    }

    /** A tap, then the main looper runs (ButterKnife's click listeners take a second tap only after that). */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
