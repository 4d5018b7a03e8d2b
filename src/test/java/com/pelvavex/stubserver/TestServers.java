package com.pelvavex.stubserver;

import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.core.global.GlobalConfiguration;
import com.pelvavex.youti.app.http.HttpClientManager;

import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;

/** Test setup: the local server as the app's server, and a user logged in at both ends. */
public class TestServers {

    /** Before the application starts (@BeforeClass): the app reads the setting at start. */
    public static LocalServer start() throws Exception {
        LocalServer server = LocalServer.start(0);
        System.setProperty(GlobalConfiguration.SERVER_PROPERTY, server.url());
        return server;
    }

    public static void stop(LocalServer server) {
        System.clearProperty(GlobalConfiguration.SERVER_PROPERTY);
        server.stop();
    }

    /** Makes the user at the server and logs in with the app's session. */
    public static void logIn(LocalServer server, String phone) throws Exception {
        Accounts.User u = server.accounts.create(phone, "secret1");
        HttpClientManager.getLoginData(RuntimeEnvironment.getApplication(),
                new FormBody.Builder().add("username", phone).add("password", "secret1")).blockingFirst().close();
        UserInfoUtil.logIn(phone, u.userid, u.nickname, "", "");
    }
}
