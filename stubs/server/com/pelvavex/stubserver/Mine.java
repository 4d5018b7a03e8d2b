/*
 * A local stand-in for the app's backend, "Mine" tab area: the help questions of the content site
 * (/api.php?jk=6, which Home's portal hands here), and the phone API's return_url3.php
 * (request_type pelvavex_more_app: the other apps, as URL-encoded JSON; pelvavex_app_feedback:
 * prints "Feedback from <contact>: <text>"). Seed data: data/help.json, data/more_apps.json. Other
 * request types of return_url3.php are not answered here (404) until an area adds them.
 */
package com.pelvavex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class Mine {
    private final LocalServer server;

    Mine(LocalServer s) {
        server = s;
        s.route("/phone_api/return_url3.php", r -> {
            switch (r.param("request_type")) {
                case "pelvavex_more_app": return moreApps();
                case "pelvavex_app_feedback": return feedback(r);
                default: return null;
            }
        });
    }

    /** The help questions kept under the post id. */
    static Object help(LocalServer.Request r) throws Exception {
        JsonElement set = LocalServer.seed("help.json").getAsJsonObject().get(r.param("postid"));
        if (set == null || set.getAsJsonArray().size() == 0) return LocalServer.reply("2", "暂无数据", new JsonArray());
        return LocalServer.ok("ok", set);
    }

    /** {"result":"true","info":[...]} URL-encoded, as the app decodes it; icons under / are this server's. */
    private Object moreApps() throws Exception {
        JsonArray info = LocalServer.seed("more_apps.json").getAsJsonObject().getAsJsonArray("info");
        for (JsonElement e : info) {
            JsonObject app = e.getAsJsonObject();
            if (app.get("icon").getAsString().startsWith("/")) app.addProperty("icon", server.url() + app.get("icon").getAsString());
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", info.size() > 0 ? "true" : "false");
        o.add("info", info);
        return new LocalServer.Raw("text/plain; charset=utf-8",
                URLEncoder.encode(o.toString(), StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
    }

    /** Takes a feedback with a text of 1 to 200 characters (the contact is the user name when none was typed). */
    private Object feedback(LocalServer.Request r) {
        String text = r.param("textinfo").trim(), contact = r.param("contact").trim();
        JsonObject o = new JsonObject();
        if (text.isEmpty() || text.length() > 200) {
            o.addProperty("result", "false");
            return o;
        }
        server.out.println("Feedback from " + contact + ": " + text);
        server.out.flush();
        o.addProperty("result", "true");
        return o;
    }
}
