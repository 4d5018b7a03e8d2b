/*
 * A local stand-in for the app's backend, the opening data of the start path's screens: the home
 * tab (banners and news of /api.php, recommended courses of youti_index; its statistics,
 * userIndex, and the paper list, PaperList, are the question bank's, its sign-in state, issigned,
 * the points area's), the course tab (today_zhibo_yt, course_get_list_2), the city list
 * (arealist) and the version check (return_url5.php). Answers come from the seed files
 * courses.json, news.json, ads.json (banners), areas.json and versions.json, filtered and paged by
 * the request.
 */
package com.pelvavex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class Home {

    private static final int NEWS_PAGE = 10;

    private final LocalServer server;

    Home(LocalServer s) {
        server = s;
        s.route("/problemsApp/arealist", this::areaList);
        s.route("/app_course_v1/youti_index/", this::recommendedCourses);
        s.route("/app_index_v1/today_zhibo_yt/", this::liveLessons);
        s.route("/app_course_v1/course_get_list_2/", this::courseList);
        s.route("/api.php", this::portal);
        s.route("/phone_api/return_url5.php", this::version);
    }

    /** The seed entries of the named array whose fields pass the filter. */
    private static List<JsonObject> seedList(String file, String array, Predicate<JsonObject> filter) throws Exception {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : LocalServer.seed(file).getAsJsonObject().getAsJsonArray(array)) {
            if (filter.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** An address starting with / is one of this server. */
    private String address(String img) {
        return img.startsWith("/") ? server.url() + img : img;
    }

    /** The provinces of the exam (ctype) with their subject ids. */
    private Object areaList(LocalServer.Request r) throws Exception {
        JsonArray areas = new JsonArray();
        for (JsonObject a : seedList("areas.json", "areas", a -> str(a, "ctype").equals(r.param("ctype")))) {
            a.remove("ctype");
            areas.add(a);
        }
        JsonObject data = new JsonObject();
        data.add("data", areas);
        return LocalServer.ok("ok", data);
    }

    private JsonObject withImages(JsonObject course) {
        course.addProperty("image", address(str(course, "image")));
        course.addProperty("image_s", address(str(course, "image_s")));
        return course;
    }

    /** The recommended courses of the exam (type_job_pid). */
    private Object recommendedCourses(LocalServer.Request r) throws Exception {
        JsonArray list = new JsonArray();
        for (JsonObject c : seedList("courses.json", "courses", c -> str(c, "type_job_pid").equals(server.questionBank.seedExam(r.param("type_job_pid")))
                && c.has("recommend") && c.get("recommend").getAsBoolean())) {
            list.add(withImages(c));
        }
        JsonObject data = new JsonObject();
        data.add("course_list", list);
        return LocalServer.ok("ok", data);
    }

    /** The exam's live lessons: today's, then the coming days' by date; status 2 while on air, else 1. */
    private Object liveLessons(LocalServer.Request r) throws Exception {
        Map<String, JsonObject> courses = new HashMap<>();
        for (JsonObject c : seedList("courses.json", "courses", c -> str(c, "type_job_pid").equals(server.questionBank.seedExam(r.param("type_job_pid"))))) {
            courses.put(str(c, "id"), c);
        }
        LocalDate today = LocalDate.now();
        long now = System.currentTimeMillis() / 1000;
        ZoneId zone = ZoneId.systemDefault();
        JsonArray todayLive = new JsonArray();
        Map<Integer, JsonArray> coming = new TreeMap<>();
        for (JsonObject l : seedList("courses.json", "lessons", l -> courses.containsKey(str(l, "courseId")))) {
            JsonObject course = courses.get(str(l, "courseId"));
            int day = l.get("day").getAsInt();
            long start = LocalDateTime.of(today.plusDays(day), LocalTime.parse(str(l, "start"))).atZone(zone).toEpochSecond();
            long end = LocalDateTime.of(today.plusDays(day), LocalTime.parse(str(l, "end"))).atZone(zone).toEpochSecond();
            if (end <= now) continue;
            JsonObject lesson = new JsonObject();
            lesson.addProperty("courseId", str(l, "courseId"));
            lesson.addProperty("title", str(l, "title"));
            lesson.addProperty("startTime", String.valueOf(start));
            lesson.addProperty("endTime", String.valueOf(end));
            lesson.addProperty("status", start <= now ? 2 : 1);
            lesson.addProperty("price", Float.parseFloat(str(course, "price")));
            lesson.addProperty("saleNum", number(str(course, "sale_num"), 0));
            JsonArray teachers = new JsonArray();
            for (JsonElement t : l.getAsJsonArray("teachers")) {
                JsonObject teacher = t.getAsJsonObject();
                teacher.addProperty("avatar", address(str(teacher, "avatar")));
                teachers.add(teacher);
            }
            lesson.add("teachers", teachers);
            if (day == 0) todayLive.add(lesson);
            else coming.computeIfAbsent(day, d -> new JsonArray()).add(lesson);
        }
        JsonArray recent = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : coming.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("time", today.plusDays(e.getKey()).toString());
            group.add("data", e.getValue());
            recent.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("lesson_list", todayLive);
        data.add("lesson_notice_list", recent);
        return LocalServer.ok("ok", data);
    }

    /** The exam's courses by page and limit, free (is_free=1), paid (is_free=0) or with trial lessons (is_listen=1). */
    private Object courseList(LocalServer.Request r) throws Exception {
        List<JsonObject> courses = seedList("courses.json", "courses", c -> str(c, "type_job_pid").equals(server.questionBank.seedExam(r.param("type_job_pid")))
                && (r.param("is_free").isEmpty() || str(c, "is_free").equals(r.param("is_free")))
                && (!r.param("is_listen").equals("1") || str(c, "is_listen").equals("1")));
        int page = Math.max(1, number(r.param("page"), 1));
        int limit = Math.max(1, number(r.param("limit"), 20));
        JsonArray list = new JsonArray();
        for (JsonObject c : courses.subList(Math.min(courses.size(), (page - 1) * limit), Math.min(courses.size(), page * limit))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(c, "id"));
            item.addProperty("image", address(str(c, "image")));
            item.addProperty("title", str(c, "title"));
            item.addProperty("period", c.get("period").getAsInt());
            item.addProperty("price", Float.parseFloat(str(c, "price")));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("courseList", list);
        return LocalServer.reply(list.size() > 0 ? "1" : "2", list.size() > 0 ? "ok" : "暂无课程", data);
    }

    /** The news portal: banners (jk=5) or a page of articles (jk=7, 10 a page, keyword), by column postid; the help questions (jk=6) are Mine's. */
    private Object portal(LocalServer.Request r) throws Exception {
        String postid = r.param("postid");
        if (r.param("jk").equals("5")) {
            JsonArray banners = new JsonArray();
            for (JsonObject b : seedList("ads.json", "banners", b -> str(b, "postid").isEmpty() || str(b, "postid").equals(postid))) {
                JsonObject banner = new JsonObject();
                banner.addProperty("img", address(str(b, "img")));
                banner.addProperty("url", str(b, "url"));
                banners.add(banner);
            }
            return LocalServer.reply(banners.size() > 0 ? "1" : "2", banners.size() > 0 ? "ok" : "暂无数据", banners);
        }
        if (r.param("jk").equals("6")) return Mine.help(r);
        if (!r.param("jk").equals("7")) return null;
        List<JsonObject> news = seedList("news.json", "news", n -> (str(n, "postid").isEmpty() || str(n, "postid").equals(postid))
                && str(n, "title").contains(r.param("keyword")));
        news.sort((a, b) -> Long.compare(Long.parseLong(str(b, "inputtime")), Long.parseLong(str(a, "inputtime"))));
        int page = Math.max(1, number(r.param("page"), 1));
        JsonArray list = new JsonArray();
        for (JsonObject n : news.subList(Math.min(news.size(), (page - 1) * NEWS_PAGE), Math.min(news.size(), page * NEWS_PAGE))) {
            n.remove("postid");
            list.add(n);
        }
        return LocalServer.reply(list.size() > 0 ? "1" : "2", list.size() > 0 ? "ok" : "没有更多数据了", list);
    }

    /** The newest version of the app (app, s) as {"info": {version, url, explainapp, updateapp}}. */
    private Object version(LocalServer.Request r) throws Exception {
        if (!r.param("request_type").equals("pelvavex_app_version")) return null;
        JsonObject answer = new JsonObject();
        for (JsonObject v : seedList("versions.json", "versions", v -> str(v, "app").equals(r.param("app")) && str(v, "s").equals(r.param("s")))) {
            v.remove("app");
            v.remove("s");
            answer.add("info", v);
        }
        return answer;
    }
}
