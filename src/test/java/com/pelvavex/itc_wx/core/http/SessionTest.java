/*
 * Checks, against an in-process stub server, that the app's two HTTP paths send the same session:
 * Retrofit calls through HttpClientManager and the callback-based OkhttpUtil. The server's address
 * is passed in through a system property before any test runs. The test registers and logs in a
 * phone number, reading the SMS code from what the server prints. It then fetches the profile with
 * OkhttpUtil and expects that phone back.
 */
package com.pelvavex.itc_wx.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.pelvavex.itc_wx.core.global.GlobalConfiguration;
import com.pelvavex.stubserver.LocalServer;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.NetConfig;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's requests go to the server set in youti.server and carry the session id that the
 * framework fetched: the server binds a login to it, and then answers the profile for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "secret1";
    /**
     * Collects what the server prints, including the "SMS to <phone>: <code>" line the test
     * parses.
     */
    private static final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 picks a free port, and the auto-flushing stream puts each printed line into the
        // buffer before the test reads it.
        server = LocalServer.start(0, new PrintStream(serverOut, true));
        // Set before the test builds any request, pointing the app at the stub server's address.
        System.setProperty(GlobalConfiguration.SERVER_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that later classes in the same JVM do not aim at a stopped server.
        System.clearProperty(GlobalConfiguration.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void retrofitLoginAndOkhttpUtilProfileShareTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Retrofit calls with Domain-Name: login: SMS code, register, log in.
        call(HttpClientManager.loginRegister(app, form("username", PHONE, "use", "1")));
        // find takes the first code printed for this phone; group(1) is its digit run.
        Matcher sms = Pattern.compile("SMS to " + PHONE + ": (\\d+)").matcher(serverOut.toString());
        sms.find();
        call(HttpClientManager.getValidateSmsData(app, form("username", PHONE, "use", "1", "code", sms.group(1))));
        call(HttpClientManager.getRegister(app, form("username", PHONE, "password", PASSWORD, "code", sms.group(1))));
        // The login reply's flag must be "1", the success value.
        assertEquals("1", call(HttpClientManager.getLoginData(app, form("username", PHONE, "password", PASSWORD))).getString("flag"));

        // OkhttpUtil, to the question-bank host the code names: the profile of that session's user.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback hand back its result; it stays null
        // until a callback runs, and requestError writes a marker so a failure ends the wait and
        // fails the JSON parse instead of timing out.
        String[] profile = new String[1];
        OkhttpUtil.postDataHttp(new FormBody.Builder(), NetConfig.VALIDATE_LOGIN_URL, activity, new BaseIF() {
            public void getHttpData(String result) { profile[0] = result; }
            public void nologin(String result) { }
            public void requestError() { profile[0] = "request error"; }
        });
        // Polls for up to 10 s, draining the main looper every 10 ms so callbacks posted to the
        // main thread get to run.
        for (long end = System.currentTimeMillis() + 10000; profile[0] == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(profile[0]);
        assertEquals(PHONE, new JSONObject(profile[0]).getJSONObject("data").getString("phone"));
    }

    /**
     * Takes alternating names and values, for example ("use", "1") adds use=1; an odd count throws
     * on the missing value.
     */
    private static FormBody.Builder form(String... nameValues) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < nameValues.length; i += 2) {
            builder.add(nameValues[i], nameValues[i + 1]);
        }
        return builder;
    }

    /**
     * Blocks for the first emitted body and parses it as JSON; an error in the call is thrown from
     * blockingFirst.
     */
    private static JSONObject call(Observable<ResponseBody> request) throws Exception {
        return new JSONObject(request.blockingFirst().string());
    }
}
