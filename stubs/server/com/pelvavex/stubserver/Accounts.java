/*
 * A local stand-in for the app's backend, accounts area: SMS codes (printed as
 * "SMS to <phone>: <code>" on the server's output instead of being sent), register, login bound to
 * the request's session id, logout, passwords, the profile with its VIP/member expiry map `powr`,
 * nickname and head picture, and the splash-time calls (update_channel, User_log, start_ad_v2).
 */
package com.pelvavex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Keeps accounts, SMS codes and uploaded head pictures in memory and answers the account routes
 * that the constructor registers on the LocalServer. Users are keyed by phone and codes by
 * "phone/use". Register needs a use-1 code that verifySmsCode has marked verified, while
 * resetPassword only needs a matching use-2 code; each removes its code once it succeeds. Login
 * binds the user to the session named by the request's php_new_123sid. The other handlers find the
 * caller through r.user() and answer notLoggedIn when there is none.
 */
final class Accounts {

    static final class User {
        final String userid, phone;
        /**
         * img starts empty and profile answers it as is_img; headPortrait and uploadHead replace
         * it with a full address on this server.
         */
        String password, nickname, img = "";
        /** "2": VIP expiry per exam id, "3": member (student) expiry per exam id; empty until paid. */
        final Map<String, Map<String, String>> powr = new TreeMap<>();

        User(String userid, String phone, String password) {
            this.userid = userid;
            this.phone = phone;
            this.password = password;
            // The default nickname is built from the phone's last four characters, so
            // "13800001234" gives "用户1234". A phone shorter than four characters makes substring
            // throw.
            nickname = "用户" + phone.substring(phone.length() - 4);
            // Both maps exist from the start, so a new user's powr serializes as {"2":{},"3":{}}
            // rather than lacking the keys.
            powr.put("2", new TreeMap<>());
            powr.put("3", new TreeMap<>());
        }
    }

    /** An SMS code sent for one phone and use (1 register, 2 retrieve). */
    private static final class Code {
        final String code;
        /**
         * Set only by verifySmsCode. Register requires it and resetPassword does not.
         */
        boolean verified;

        Code(String code) {
            this.code = code;
        }
    }

    private final LocalServer server;
    final Map<String, User> users = new HashMap<>();
    /**
     * A second send for the same phone and use replaces the earlier entry, so only the latest code
     * matches.
     */
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, LocalServer.Raw> uploads = new HashMap<>();
    private final Random random = new SecureRandom();

    Accounts(LocalServer s) {
        server = s;
        s.route("/app_user/send_sms_code/", this::sendSmsCode);
        s.route("/app_user/verification_sms_code/", this::verifySmsCode);
        s.route("/app_user/register/", this::register);
        s.route("/app_user/user_login/", this::login);
        s.route("/app_user/logout/", this::logout);
        s.route("/app_user/reset_password/", this::resetPassword);
        s.route("/app_user/change_password/", this::changePassword);
        s.route("/problemsApp/index", this::profile);
        s.route("/app_user/update_user_nickname/", this::nickname);
        s.route("/app_user/update_user_head_portrait/", this::headPortrait);
        s.route("/app_user_vip/uploadhead/", this::uploadHead);
        // Looks up the whole request path, which has the same "/uploads/..." form as the keys that
        // uploadHead stores.
        s.route("/uploads/*", r -> uploads.get(r.path));
        s.route("/app_push_new/update_channel/", this::updateChannel);
        s.route("/publicApp/User_log", this::userLog);
        s.route("/app_index_v1/start_ad_v2/", this::startAd);
    }

    /** Creates a user; register calls it once the SMS code is verified. */
    User create(String phone, String password) {
        // Ids come from the user count, so the first user is 10001 and the second is 10002. The
        // phone must not already be in users: replacing an entry keeps the size, and the next user
        // would get the same id.
        User u = new User(String.valueOf(10001 + users.size()), phone, password);
        users.put(phone, u);
        return u;
    }

    private Object sendSmsCode(LocalServer.Request r) {
        String phone = r.param("username"), use = r.param("use");
        // The phone must be "1" followed by ten digits, as in "13800001234". The registered or
        // unregistered check then depends on the use, and any use other than 1 or 2 is refused
        // last.
        if (!phone.matches("1\\d{10}")) return LocalServer.reply("2", "请输入正确的手机号", null);
        if (use.equals("1") && users.containsKey(phone)) return LocalServer.reply("2", "该手机号已注册", null);
        if (use.equals("2") && !users.containsKey(phone)) return LocalServer.reply("2", "该手机号未注册", null);
        if (!use.equals("1") && !use.equals("2")) return LocalServer.reply("2", "未知的验证码用途", null);
        // Zero-padded to six digits, so a random 4521 becomes "004521". Codes range from 000000 to
        // 999999.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + use, new Code(code));
        // The code goes to the server's output instead of an SMS. Flushing makes the line show at
        // once.
        server.out.println("SMS to " + phone + ": " + code);
        server.out.flush();
        return LocalServer.ok("验证码已发送", null);
    }

    private Object verifySmsCode(LocalServer.Request r) {
        Code c = codes.get(r.param("username") + "/" + r.param("use"));
        // Fails when no code was sent for this phone and use, or when the code differs. A success
        // leaves the code in place, so it can be verified again.
        if (c == null || r.param("code").isEmpty() || !c.code.equals(r.param("code"))) {
            return LocalServer.reply("2", "验证码错误", null);
        }
        c.verified = true;
        return LocalServer.ok("验证成功", null);
    }

    /** The code sent for this phone and use if it matches (and was verified, when asked), else null. */
    private Code code(String phone, String use, String code, boolean verified) {
        Code c = codes.get(phone + "/" + use);
        // With verified false, an unverified code is accepted too, as resetPassword asks.
        return c != null && c.code.equals(code) && (c.verified || !verified) ? c : null;
    }

    private static boolean badPassword(String password) {
        // Length must be 6 to 20 inclusive with no space character. "abc12" fails and a
        // 20-character password passes.
        return password.length() < 6 || password.length() > 20 || password.contains(" ");
    }

    private Object register(LocalServer.Request r) {
        String phone = r.param("username"), password = r.param("password");
        if (code(phone, "1", r.param("code"), true) == null) return LocalServer.reply("2", "验证码错误或未验证", null);
        if (users.containsKey(phone)) return LocalServer.reply("2", "该手机号已注册", null);
        if (badPassword(password)) return LocalServer.reply("2", "请输入6到20位密码", null);
        // Removed only after every check passes, so a failed attempt can retry with the same code,
        // but a successful one cannot register twice with it.
        codes.remove(phone + "/1");
        User u = create(phone, password);
        JsonObject data = new JsonObject();
        data.addProperty("userid", u.userid);
        data.addProperty("username", u.phone);
        return LocalServer.ok("注册成功", data);
    }

    private Object login(LocalServer.Request r) {
        String sid = r.param("php_new_123sid");
        User u = users.get(r.param("username"));
        if (u == null) return LocalServer.reply("2", "该手机号未注册", null);
        if (!u.password.equals(r.param("password"))) return LocalServer.reply("2", "密码错误", null);
        // The session id is checked after the password, so a wrong password is reported even
        // without a session.
        if (sid.isEmpty()) return LocalServer.reply("2", "会话无效，请重新打开应用", null);
        // A sid this run did not issue (e.g. one kept by the app across a server restart) is taken as is.
        server.sessions.computeIfAbsent(sid, LocalServer.Session::new).user = u;
        JsonObject data = new JsonObject();
        data.addProperty("userid", u.userid);
        data.addProperty("username", u.phone);
        data.addProperty("email", "");
        return LocalServer.ok("登录成功", data);
    }

    private Object logout(LocalServer.Request r) {
        LocalServer.Session s = r.session();
        // Only the user is dropped; the session and its area fields stay. A request without a
        // session is still answered ok.
        if (s != null) s.user = null;
        return LocalServer.ok("ok", new JsonObject());
    }

    private Object resetPassword(LocalServer.Request r) {
        // Reset reads "phone" and "new_password", not "username" as the other calls do.
        String phone = r.param("phone"), password = r.param("new_password");
        User u = users.get(phone);
        if (u == null) return LocalServer.reply("2", "该手机号未注册", null);
        if (code(phone, "2", r.param("code"), false) == null) return LocalServer.reply("2", "验证码错误", null);
        if (badPassword(password)) return LocalServer.reply("2", "请输入6到20位密码", null);
        codes.remove(phone + "/2");
        u.password = password;
        return LocalServer.ok("密码重置成功", new JsonArray());
    }

    private Object changePassword(LocalServer.Request r) {
        User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        // The username sent must be the logged-in user's own phone.
        if (!u.phone.equals(r.param("username"))) return LocalServer.reply("2", "用户名不符", new JsonArray());
        if (!u.password.equals(r.param("old_password"))) return LocalServer.reply("2", "原密码错误", new JsonArray());
        if (badPassword(r.param("new_password"))) return LocalServer.reply("2", "请输入6到20位密码", new JsonArray());
        u.password = r.param("new_password");
        return LocalServer.ok("密码修改成功", new JsonArray());
    }

    private Object profile(LocalServer.Request r) {
        User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        JsonObject data = new JsonObject();
        data.addProperty("phone", u.phone);
        data.addProperty("userid", u.userid);
        data.addProperty("nickname", u.nickname);
        data.addProperty("is_img", u.img);
        // Serialized through Gson into nested objects, for example {"2":{"exam
        // id":"expiry"},"3":{}}.
        data.add("powr", LocalServer.GSON.toJsonTree(u.powr));
        return LocalServer.ok("ok", data);
    }

    private Object nickname(LocalServer.Request r) {
        User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        // The name is trimmed before it is checked, so "  小明  " is stored as "小明". Length counts
        // UTF-16 units, so 16 common Chinese characters fit.
        String name = r.param("nickname").trim();
        if (name.isEmpty() || name.length() > 16) return LocalServer.reply("2", "昵称需为1到16个字", null);
        u.nickname = name;
        JsonObject data = new JsonObject();
        data.addProperty("nickname", name);
        return LocalServer.ok("修改成功", data);
    }

    /** A preset picture, chosen by its index; its address is a placeholder image of this server. */
    private Object headPortrait(LocalServer.Request r) {
        User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        // One to three digits: "7" gives head_portrait_7.png and "007" gives
        // head_portrait_007.png, while "1000" is refused.
        if (!r.param("head_portrait").matches("\\d{1,3}")) return LocalServer.reply("2", "头像参数错误", null);
        u.img = server.url() + "/placeholder/head_portrait_" + r.param("head_portrait") + ".png";
        JsonObject data = new JsonObject();
        data.addProperty("head_portrait", u.img);
        return LocalServer.ok("修改成功", data);
    }

    /** Keeps the first uploaded file and answers its address, under /uploads/ on this server. */
    private Object uploadHead(LocalServer.Request r) {
        User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        if (r.files.isEmpty()) return LocalServer.reply("2", "请选择图片", null);
        // Only the first entry the files map yields is kept; any others are ignored.
        LocalServer.Upload file = r.files.values().iterator().next();
        // The extension is kept only when the name ends in a dot and letters or digits: "me.JPG"
        // keeps ".JPG", "photo" and "a.b-c" keep none.
        String ext = file.filename.matches(".*\\.[A-Za-z0-9]+") ? file.filename.substring(file.filename.lastIndexOf('.')) : "";
        // The number counts uploads from all users plus one, for example /uploads/10001_3.png.
        // Entries are never removed, so paths do not repeat.
        String path = "/uploads/" + u.userid + "_" + (uploads.size() + 1) + ext;
        uploads.put(path, new LocalServer.Raw(file.type, file.bytes));
        u.img = server.url() + path;
        JsonObject data = new JsonObject();
        data.addProperty("head_img", u.img);
        return LocalServer.ok("上传成功", data);
    }

    /** The push channel is not kept (there is no push service); the answer tells the login state. */
    private Object updateChannel(LocalServer.Request r) {
        if (r.param("deviceId").isEmpty()) return LocalServer.reply("2", "缺少设备号", null);
        JsonObject o = LocalServer.ok("ok", new JsonObject());
        // login_status is added to the top-level reply beside flag: 1 when the request's session
        // has a user, else 0.
        o.addProperty("login_status", r.user() != null ? 1 : 0);
        return o;
    }

    /** Keeps the reported city in the session, when the request names one. */
    private Object userLog(LocalServer.Request r) {
        LocalServer.Session s = r.session();
        if (s != null) {
            // Both fields are overwritten on each call with the request's values, whatever they
            // are.
            s.areaId = r.param("area_id");
            s.areaName = r.param("area_name");
        }
        JsonObject data = new JsonObject();
        data.addProperty("area_id", r.param("area_id"));
        data.addProperty("area_name", r.param("area_name"));
        return LocalServer.ok("ok", data);
    }

    /** The ads of the requested type from data/ads.json; flag "2" when there are none. */
    private Object startAd(LocalServer.Request r) throws Exception {
        JsonArray ads = new JsonArray();
        // data/ads.json is read through seed on every call. Only ads whose "type" string equals
        // the type parameter are kept.
        for (JsonElement e : LocalServer.seed("ads.json").getAsJsonObject().getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (!ad.get("type").getAsString().equals(r.param("type"))) continue;
            // Images given as paths from "/" get this server's address prefixed; full addresses
            // are left as they are.
            if (ad.get("img").getAsString().startsWith("/")) ad.addProperty("img", server.url() + ad.get("img").getAsString());
            ads.add(ad);
        }
        // Flag is "1" with the ads, or "2" with an empty array when no ad matched.
        JsonObject o = LocalServer.reply(ads.size() > 0 ? "1" : "2", ads.size() > 0 ? "ok" : "暂无广告", ads);
        o.addProperty("login_status", r.user() != null ? 1 : 0);
        return o;
    }
}
