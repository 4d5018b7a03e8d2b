/*
 * A local stand-in for the app's backend, "Mine" tab area: the content site's /api.php (jk=7 the
 * exam news, filtered by exam post id and keyword, 10 a page; jk=6 the help questions), and the
 * phone API's return_url3.php (request_type pelvavex_more_app: the other apps, as URL-encoded JSON;
 * pelvavex_app_feedback: prints "Feedback from <contact>: <text>"). Seed data:
 * data/news.json, data/help.json, data/more_apps.json. Other jk or request types of these two paths
 * are not answered here (404) until an area adds them to the switch.
 */
package com.pelvavex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Mine {
    static final int NEWS_PAGE_SIZE = 10;

    private final LocalServer server;

    Mine(LocalServer s) {
        server = s;
        s.route("/api.php", r -> {
            switch (r.param("jk")) {
                case "7": return news(r);
                case "6": return help(r);
                default: return null;
            }
        });
        s.route("/phone_api/return_url3.php", r -> {
            switch (r.param("request_type")) {
                case "pelvavex_more_app": return moreApps();
                case "pelvavex_app_feedback": return feedback(r);
                default: return null;
            }
        });
    }

    /** The articles of the post id (all when none is given, plus those for every exam) whose title has the keyword, newest first. */
    private Object news(LocalServer.Request r) throws Exception {
        String postid = r.param("postid"), keyword = r.param("keyword").trim();
        int page;
        try {
            page = Integer.parseInt(r.param("page"));
        } catch (NumberFormatException e) {
            page = 1;
        }
        if (page < 1) return LocalServer.reply("0", "页码错误", null);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : LocalServer.seed("news.json").getAsJsonObject().getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            String articlePost = a.get("postid").getAsString();
            if (!postid.isEmpty() && !articlePost.isEmpty() && !articlePost.equals(postid)) continue;
            if (!keyword.isEmpty() && !a.get("title").getAsString().contains(keyword)) continue;
            found.add(a);
        }
        found.sort(Comparator.comparingLong((JsonObject a) -> a.get("inputtime").getAsLong()).reversed());
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * NEWS_PAGE_SIZE; i < Math.min(found.size(), page * NEWS_PAGE_SIZE); i++) {
            JsonObject a = found.get(i).deepCopy();
            a.remove("postid");
            data.add(a);
        }
        return data.size() > 0 ? LocalServer.ok("ok", data) : LocalServer.reply("2", "没有更多数据了", new JsonArray());
    }

    /** The help questions kept under the post id. */
    private Object help(LocalServer.Request r) throws Exception {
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
