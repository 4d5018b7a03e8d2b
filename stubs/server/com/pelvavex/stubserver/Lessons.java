/*
 * A local stand-in for the app's backend, lessons area: the lesson (live room) data that
 * /app_lesson_v1/lesson_get_info/ answers by lesson_id, its start time and state counted from its
 * day (0 today) and times in the seed, and the replay of an ended lesson (chat history and
 * whiteboard) that /appchat/history/ answers to a logged-in user. Seed: lessons.json.
 */
package com.pelvavex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

final class Lessons {

    private final LocalServer server;
    private final JsonObject seed;

    Lessons(LocalServer s) throws IOException {
        server = s;
        seed = LocalServer.seed("lessons.json").getAsJsonObject();
        s.route("/app_lesson_v1/lesson_get_info/", this::lessonInfo);
        s.route("/appchat/history/", this::history);
    }

    private Object lessonInfo(LocalServer.Request r) {
        for (JsonElement e : seed.getAsJsonArray("lessons")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.param("lesson_id"))) {
                JsonObject lesson = e.getAsJsonObject().deepCopy();
                LocalDate day = LocalDate.now().plusDays(lesson.remove("day").getAsInt());
                LocalDateTime start = day.atTime(LocalTime.parse(lesson.remove("start").getAsString()));
                LocalDateTime end = day.atTime(LocalTime.parse(lesson.remove("end").getAsString())), now = LocalDateTime.now();
                lesson.addProperty("live_start_time", start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                lesson.addProperty("live_status", now.isBefore(start) ? "2" : now.isBefore(end) ? "1" : "3");
                return LocalServer.ok("ok", lesson);
            }
        }
        return LocalServer.reply("2", "课节不存在", null);
    }

    private Object history(LocalServer.Request r) {
        if (r.user() == null) return LocalServer.notLoggedIn();
        JsonObject replay = seed.getAsJsonObject("history").getAsJsonObject(r.param("lesson_id"));
        if (replay == null) return LocalServer.reply("2", "暂无回放", null);
        replay = replay.deepCopy();
        for (JsonElement message : replay.getAsJsonArray("chat")) {
            JsonObject m = message.getAsJsonObject();
            if ("PICTURE".equals(m.get("type").getAsString()) && m.get("content").getAsString().startsWith("/")) {
                m.addProperty("content", server.url() + m.get("content").getAsString());
            }
        }
        return LocalServer.ok("ok", replay);
    }
}
