/*
 * Starts a new LocalServer on a free port for each test and talks to it with the JDK HTTP client,
 * posting form bodies and parsing the JSON replies. The SMS code never comes back over HTTP; it is
 * parsed from the lines the server prints into a buffer. The helpers chain into a registration:
 * send the code, verify it, register. The first test then checks that the profile request answers
 * "-1" before login, the phone after it, and "-1" again after logout. The other tests check a
 * wrong password, a wrong or empty code, and a code never verified.
 */
package com.pelvavex.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The account part of the local server, over HTTP, with the SMS code read from its output. */
public class AccountsTest {
    private static final String PHONE = "13800000001";
    /**
     * Receives the server's printed lines, auto-flushed and in UTF-8.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final HttpClient http = HttpClient.newHttpClient();
    private LocalServer server;

    @Before
    public void start() throws Exception {
        // A new server per test, so accounts and codes do not carry over between tests.
        server = LocalServer.start(0, new PrintStream(printed, true, "UTF-8"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Every body starts with sign=x; only the values are URL-encoded, for example post(path,
     * "username", PHONE) sends "sign=x&username=13800000001".
     */
    private JsonObject post(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder("sign=x");
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        return JsonParser.parseString(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private String sid() throws Exception {
        // Each call asks the server for a new session id.
        return post("/app_user/get_session_id/").getAsJsonObject("data").get("sid").getAsString();
    }

    /**
     * Keeps the last match, so after several sends to one phone the newest code wins; returns null
     * if none was printed.
     */
    private String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\d+)").matcher(printed.toString(StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    private static String flag(JsonObject reply) {
        return reply.get("flag").getAsString();
    }

    private void register(String password) throws Exception {
        assertEquals("1", flag(post("/app_user/send_sms_code/", "username", PHONE, "use", "1", "type", "9")));
        String code = smsCode(PHONE);
        assertEquals("1", flag(post("/app_user/verification_sms_code/", "username", PHONE, "use", "1", "code", code, "type", "9")));
        assertEquals("1", flag(post("/app_user/register/", "username", PHONE, "password", password, "code", code,
                "register_site", "53", "register_client", "3")));
    }

    @Test
    public void registerWithSmsCodeThenLogInAndReadProfile() throws Exception {
        register("secret1");
        String sid = sid();
        // Before login the session gets "-1" for the profile.
        assertEquals("-1", flag(post("/problemsApp/index", "php_new_123sid", sid, "ctype", "1008")));

        assertEquals("1", flag(post("/app_user/user_login/", "username", PHONE, "password", "secret1", "php_new_123sid", sid)));
        JsonObject profile = post("/problemsApp/index", "php_new_123sid", sid, "ctype", "1008");
        assertEquals("1", flag(profile));
        assertEquals(PHONE, profile.getAsJsonObject("data").get("phone").getAsString());
        // A new user has an empty map under "2", the VIP kind that QuestionBankState.grant fills.
        assertEquals(0, profile.getAsJsonObject("data").getAsJsonObject("powr").getAsJsonObject("2").size());

        // The logout reply is checked by its infos text, not its flag.
        assertEquals("ok", post("/app_user/logout/", "type", "9", "php_new_123sid", sid).get("infos").getAsString());
        // The same session id is no longer logged in after logout.
        assertEquals("-1", flag(post("/problemsApp/index", "php_new_123sid", sid)));
    }

    @Test
    public void wrongPasswordDoesNotLogIn() throws Exception {
        register("secret1");
        String sid = sid();
        JsonObject reply = post("/app_user/user_login/", "username", PHONE, "password", "secret2", "php_new_123sid", sid);
        // The refusal is neither success ("1") nor "-1", so a wrong password gets a flag of its
        // own.
        assertNotEquals("1", flag(reply));
        assertNotEquals("-1", flag(reply));
        assertEquals("-1", flag(post("/problemsApp/index", "php_new_123sid", sid)));
    }

    @Test
    public void wrongOrMissingSmsCodeIsRefused() throws Exception {
        assertEquals("1", flag(post("/app_user/send_sms_code/", "username", PHONE, "use", "1", "type", "9")));
        String code = smsCode(PHONE);
        // Picks a six-digit code certain to differ from the real one.
        String wrong = code.equals("000000") ? "000001" : "000000";
        assertNotEquals("1", flag(post("/app_user/verification_sms_code/", "username", PHONE, "use", "1", "code", wrong)));
        assertNotEquals("1", flag(post("/app_user/verification_sms_code/", "username", PHONE, "use", "1", "code", "")));
        // the right code, not yet verified, does not register
        assertNotEquals("1", flag(post("/app_user/register/", "username", PHONE, "password", "secret1", "code", code)));
        // No account was made, so login with a new session fails too.
        assertNotEquals("1", flag(post("/app_user/user_login/", "username", PHONE, "password", "secret1", "php_new_123sid", sid())));
    }
}
