/*
 * A local stand-in for the app's backend, courses area: course details (course_get_info_2) with the
 * user's state in them (bought, collected, coupons taken), the catalog and its lesson videos,
 * favourites (collect/uncollect, list), my courses (list, remove a free one, take a free course)
 * and the member (SVIP) courses, from the seed file course_details.json.
 */
package com.pelvavex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Courses {

    /** What one user holds: bought courses (id → purchase time, Unix seconds), favourites, coupons taken. */
    private static final class Holdings {
        final Map<String, Long> mine = new LinkedHashMap<>();
        final Set<String> favorites = new LinkedHashSet<>();
        final Set<String> coupons = new HashSet<>();
    }

    private static final long DAY = 24 * 3600;

    private final LocalServer server;
    private final JsonObject seed;
    private final Map<String, JsonObject> courses = new LinkedHashMap<>();
    private final Map<String, Holdings> holdings = new HashMap<>();
    private final long started = now();

    Courses(LocalServer s) throws IOException {
        server = s;
        seed = LocalServer.seed("course_details.json").getAsJsonObject();
        for (JsonElement c : seed.getAsJsonArray("courses")) {
            courses.put(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject());
        }
        // The courses of the home page's and the course tab's lists (the Home area's seed) open too.
        for (JsonElement c : LocalServer.seed("courses.json").getAsJsonObject().getAsJsonArray("courses")) {
            courses.putIfAbsent(c.getAsJsonObject().get("id").getAsString(), listed(c.getAsJsonObject()));
        }
        s.route("/app_course_v1/course_get_info_2/", this::info);
        s.route("/app_lesson_v1/lesson_get_course_list_2/", this::catalog);
        s.route("/course_video/*", this::video);
        s.route("/app_course_v1/course_favorite/", this::favorite);
        s.route("/app_course_v1/course_get_favorite_list/", this::favoriteList);
        s.route("/app_course_v1/course_get_users_2/", this::myCourses);
        s.route("/app_course_v1/course_del_user/", this::removeMine);
        s.route("/app_course_v1/my_svip_courses_2/", this::svipCourses);
        s.route("/app_coupon_v1/getcoupon/", this::takeCoupon);
        s.route("/app_order_v1/add_zero_order/", this::freeCourse);
    }

    // For the orders area: the courses, what one costs now, the coupons a user took, a bought course.

    /** The course of this id, in the seed's form (title, preferential, image, lessonnum...), or null. */
    JsonObject course(String id) {
        return courses.get(id);
    }

    Iterable<JsonObject> courses() {
        return courses.values();
    }

    /** What the course costs now: its seckill price while one runs, else its price. */
    String price(JsonObject c) {
        return spikeStatus(c).isEmpty() ? str(c, "preferential") : str(c, "spike_preferential");
    }

    /** The coupons the user took on course pages, each {code, quota, parvalue, validity_e, course_id}. */
    List<JsonObject> takenCoupons(Accounts.User u) {
        List<JsonObject> taken = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("coupons").entrySet()) {
            for (JsonElement c : e.getValue().getAsJsonArray()) {
                if (!holdings(u).coupons.contains(str(c.getAsJsonObject(), "code"))) continue;
                JsonObject coupon = c.getAsJsonObject().deepCopy();
                coupon.addProperty("course_id", e.getKey());
                taken.add(coupon);
            }
        }
        return taken;
    }

    boolean owns(Accounts.User u, String courseId) {
        JsonObject c = courses.get(courseId);
        return c != null && bought(u, c);
    }

    /** A paid course becomes the user's. */
    void buy(Accounts.User u, String courseId) {
        holdings(u).mine.put(courseId, now());
    }

    /** The details of a course of the lists: its list entry, valid until its date. */
    private static JsonObject listed(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "image", "sale_num", "type_job_pid"}) o.addProperty(k, str(c, k));
        o.addProperty("price", str(c, "original_price"));
        o.addProperty("preferential", str(c, "price"));
        o.addProperty("lessonnum", str(c, "lesson_num"));
        o.addProperty("course_monthly", "0");
        o.addProperty("course_validity", String.valueOf(LocalDate.parse(str(c, "course_validity")).plusDays(1)
                .atStartOfDay(ZoneId.systemDefault()).toEpochSecond() - 1));
        o.addProperty("complimentary_book", "0");
        return o;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The user's holdings, made from the seed on first use. */
    private Holdings holdings(Accounts.User u) {
        Holdings holdings = this.holdings.computeIfAbsent(u.userid, id -> {
            Holdings h = new Holdings();
            for (JsonElement m : seed.getAsJsonArray("my_courses")) {
                h.mine.put(m.getAsJsonObject().get("id").getAsString(), now() - m.getAsJsonObject().get("days_ago").getAsLong() * DAY);
            }
            for (JsonElement f : seed.getAsJsonArray("favorites")) h.favorites.add(f.getAsString());
            return h;
        });
        // The courses the user got with points (the points area) are theirs from then on.
        for (String id : server.points.courses(u)) holdings.mine.putIfAbsent(id, now());
        return holdings;
    }

    private String url(String path) {
        return path.startsWith("/") ? server.url() + path : path;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    /** "1" while the course's seckill runs, "3" in its last hour, "" otherwise. */
    private String spikeStatus(JsonObject c) {
        if (!c.has("spike_start")) return "";
        long now = now(), start = started + c.get("spike_start").getAsLong(), end = started + c.get("spike_end").getAsLong();
        if (now < start || now >= end) return "";
        return end - now <= 3600 ? "3" : "2";
    }

    /** Whether the user's member right (powr "3") for the exam is in force: a date or Unix seconds not past. */
    private static boolean member(Accounts.User u, String examId) {
        String until = u.powr.get("3").get(examId);
        if (until == null || until.isEmpty()) return false;
        long end = until.matches("\\d+") ? Long.parseLong(until)
                : LocalDate.parse(until.substring(0, 10)).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        return end > now();
    }

    private boolean bought(Accounts.User u, JsonObject c) {
        return holdings(u).mine.containsKey(str(c, "id")) || (c.has("svip") && member(u, str(c, "type_job_pid")));
    }

    /** A row of the my-courses, member-courses and favourites lists. */
    private JsonObject row(Accounts.User u, JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "lessonnum", "course_validity", "course_monthly", "preferential"}) {
            o.addProperty(k, str(c, k));
        }
        o.addProperty("image", url(str(c, "image")));
        o.addProperty("image_s", url(str(c, "image")));
        o.addProperty("images", url(str(c, "image")));
        int monthly = Integer.parseInt(str(c, "course_monthly"));
        Long since = holdings(u).mine.get(str(c, "id"));
        long remaining = since == null ? monthly : monthly - (now() - since) / DAY;
        o.addProperty("remaining_time", String.valueOf(Math.max(remaining, 0)));
        boolean expired = bought(u, c) && (monthly > 0 ? remaining <= 0 : Long.parseLong(str(c, "course_validity")) < now());
        if (c.has("svip")) expired = !member(u, str(c, "type_job_pid"));
        o.addProperty("is_expired", expired ? "1" : "0");
        o.addProperty("is_buy", bought(u, c) ? "1" : "0");
        return o;
    }

    /** A course card: in a package or among related courses. */
    private JsonObject card(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "lessonnum", "preferential", "spike_preferential"}) o.addProperty(k, str(c, k));
        o.addProperty("image", url(str(c, "image")));
        o.addProperty("is_spike_status", spikeStatus(c));
        return o;
    }

    private JsonArray cards(JsonElement ids) {
        JsonArray a = new JsonArray();
        if (ids != null) for (JsonElement id : ids.getAsJsonArray()) a.add(card(courses.get(id.getAsString())));
        return a;
    }

    private Object info(LocalServer.Request r) {
        JsonObject c = courses.get(r.param("course_id"));
        if (c == null) return LocalServer.reply("2", "课程不存在", null);
        Accounts.User u = r.user();
        JsonObject o = c.deepCopy();
        o.remove("spike_start");
        o.remove("spike_end");
        o.remove("svip");
        o.addProperty("image", url(str(c, "image")));
        o.addProperty("big_pic", url(str(c, "big_pic")));
        o.addProperty("is_spike_status", spikeStatus(c));
        if (c.has("spike_start")) {
            o.addProperty("spike_start_time", String.valueOf(started + c.get("spike_start").getAsLong()));
            o.addProperty("spike_end_time", String.valueOf(started + c.get("spike_end").getAsLong()));
        }
        o.addProperty("is_buy", u != null && bought(u, c) ? "1" : "0");
        o.addProperty("is_favorite", u != null && holdings(u).favorites.contains(str(c, "id")) ? "1" : "0");
        o.addProperty("agge_type", c.has("agge_package") ? "1" : "0");
        for (JsonElement t : o.has("teacherinfos") ? o.getAsJsonArray("teacherinfos") : new JsonArray()) {
            t.getAsJsonObject().addProperty("image", url(str(t.getAsJsonObject(), "image")));
        }
        o.add("courses_in_package", cards(c.get("courses_in_package")));
        o.add("relevant_list", cards(seed.getAsJsonObject("related").get(str(c, "id"))));
        JsonArray coupons = new JsonArray();
        JsonElement seeded = seed.getAsJsonObject("coupons").get(str(c, "id"));
        if (seeded != null) for (JsonElement e : seeded.getAsJsonArray()) {
            JsonObject coupon = e.getAsJsonObject().deepCopy();
            coupon.addProperty("is_get", u != null && holdings(u).coupons.contains(str(coupon, "code")) ? "1" : "0");
            coupons.add(coupon);
        }
        o.add("coupon", coupons);
        return LocalServer.ok("ok", o);
    }

    private Object catalog(LocalServer.Request r) {
        if (!courses.containsKey(r.param("course_id"))) return LocalServer.reply("2", "课程不存在", null);
        JsonArray lessons = new JsonArray();
        JsonElement seeded = seed.getAsJsonObject("lessons").get(r.param("course_id"));
        if (seeded != null) for (JsonElement e : seeded.getAsJsonArray()) {
            JsonObject lesson = e.getAsJsonObject().deepCopy();
            lesson.addProperty("video_url", server.url() + "/course_video/" + str(lesson, "id") + ".mp4");
            lessons.add(lesson);
        }
        JsonObject data = new JsonObject();
        data.add("lessons", lessons);
        return LocalServer.ok("ok", data);
    }

    /** A lesson's video: a small file of text naming the lesson (not a real video). */
    private Object video(LocalServer.Request r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".mp4", "");
        for (Map.Entry<String, JsonElement> list : seed.getAsJsonObject("lessons").entrySet()) {
            for (JsonElement lesson : list.getValue().getAsJsonArray()) {
                if (str(lesson.getAsJsonObject(), "id").equals(id)) {
                    return new LocalServer.Raw("video/mp4", ("lesson " + id + " " + str(lesson.getAsJsonObject(), "name")).repeat(64).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return null;
    }

    private Object favorite(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        if (!courses.containsKey(r.param("course_id"))) return LocalServer.reply("2", "课程不存在", null);
        Set<String> favorites = holdings(u).favorites;
        boolean added = favorites.add(r.param("course_id"));
        if (!added) favorites.remove(r.param("course_id"));
        return LocalServer.ok(added ? "收藏成功" : "取消收藏成功", new JsonObject());
    }

    /** Page `page` (from 1) of `size` rows of the given course ids. */
    private JsonArray page(Accounts.User u, Iterable<String> ids, LocalServer.Request r, int size) {
        int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
        JsonArray rows = new JsonArray();
        int i = 0;
        for (String id : ids) {
            if (i++ >= (page - 1) * size && rows.size() < size) rows.add(row(u, courses.get(id)));
        }
        return rows;
    }

    private static int size(LocalServer.Request r, int otherwise) {
        return r.param("lessnum").isEmpty() ? otherwise : Integer.parseInt(r.param("lessnum"));
    }

    private Object favoriteList(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        JsonObject data = new JsonObject();
        data.addProperty("number", holdings(u).favorites.size());
        data.addProperty("page", r.param("page"));
        data.addProperty("limit", 10);
        data.add("course_list", page(u, holdings(u).favorites, r, 10));
        return LocalServer.ok("ok", data);
    }

    private Object myCourses(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        JsonObject data = new JsonObject();
        data.add("course_list", page(u, holdings(u).mine.keySet(), r, size(r, 5)));
        return LocalServer.ok("ok", data);
    }

    private Object removeMine(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        String id = r.param("course_id");
        if (!holdings(u).mine.containsKey(id)) return LocalServer.reply("2", "没有该课程", null);
        if (Double.parseDouble(str(courses.get(id), "preferential")) > 0) return LocalServer.reply("2", "付费课程禁止删除", null);
        holdings(u).mine.remove(id);
        return LocalServer.ok("删除成功", new JsonObject());
    }

    private Object svipCourses(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        Set<String> svip = new LinkedHashSet<>();
        for (JsonObject c : courses.values()) if (c.has("svip")) svip.add(str(c, "id"));
        return LocalServer.ok("ok", page(u, svip, r, size(r, 5)));
    }

    private Object takeCoupon(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        boolean known = false;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("coupons").entrySet()) {
            for (JsonElement c : e.getValue().getAsJsonArray()) known |= str(c.getAsJsonObject(), "code").equals(r.param("code"));
        }
        if (!known) return LocalServer.reply("2", "优惠券不存在", null);
        if (!holdings(u).coupons.add(r.param("code"))) return LocalServer.reply("2", "您已领取过该优惠券", null);
        return LocalServer.ok("领取成功", new JsonObject());
    }

    /** Takes a course whose price now (the seckill price while one runs) is nothing. */
    private Object freeCourse(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        JsonObject c = courses.get(r.param("course_id"));
        if (c == null) return LocalServer.reply("2", "课程不存在", null);
        String price = spikeStatus(c).isEmpty() ? str(c, "preferential") : str(c, "spike_preferential");
        if (Double.parseDouble(price) > 0) return LocalServer.reply("2", "该课程不是免费课程", null);
        if (bought(u, c)) return LocalServer.reply("2", "您已拥有该课程", null);
        holdings(u).mine.put(str(c, "id"), now());
        return LocalServer.ok("领取成功", new JsonObject());
    }
}
