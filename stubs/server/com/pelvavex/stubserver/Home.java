/*
 * A local stand-in for the app's backend, the opening data of the start path's screens: the home
 * tab (userIndex statistics, banners and news of /api.php, recommended courses of youti_index, the
 * sign-in state of issigned), the paper list (PaperList), the course tab (today_zhibo_yt,
 * course_get_list_2), the city list (arealist) and the version check (return_url5.php). Answers
 * come from the seed files papers.json, courses.json, news.json, ads.json (banners), areas.json
 * and versions.json, filtered and paged by the request, and from the state below, which the
 * question-bank and points areas fill (answers handed in, sign-in days).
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
import java.util.TreeSet;
import java.util.function.Predicate;

final class Home {

    /** A paper a user has answered: its answer id and status ("0" handed in, "1" saved to go on). */
    static final class PaperRecord {
        final String answerId;
        String status;

        PaperRecord(String answerId, String status) {
            this.answerId = answerId;
            this.status = status;
        }
    }

    private static final int PAPER_PAGE = 10;
    private static final int NEWS_PAGE = 10;

    private final LocalServer server;
    /** user id + "/" + paper id -> the user's record of that paper. */
    final Map<String, PaperRecord> paperRecords = new HashMap<>();
    /** user id + "/" + exam id -> {questions answered, answered right}. */
    final Map<String, int[]> answerCounts = new HashMap<>();
    /** user id -> the days the user signed in on. */
    final Map<String, TreeSet<LocalDate>> signDays = new HashMap<>();

    Home(LocalServer s) {
        server = s;
        s.route("/problemsApp/userIndex", this::userIndex);
        s.route("/problemsApp/PaperList", this::paperList);
        s.route("/problemsApp/arealist", this::areaList);
        s.route("/app_course_v1/youti_index/", this::recommendedCourses);
        s.route("/app_index_v1/today_zhibo_yt/", this::liveLessons);
        s.route("/app_course_v1/course_get_list_2/", this::courseList);
        s.route("/api.php", this::portal);
        s.route("/phone_api/return_url5.php", this::version);
        s.route("/app_integral_v1/issigned/", this::isSigned);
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

    /** Accuracy, rank and total of the user in the exam, the exam's daily paper and its topics. */
    private Object userIndex(LocalServer.Request r) throws Exception {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        String ctype = r.param("ctype");
        int[] mine = answerCounts.getOrDefault(u.userid + "/" + ctype, new int[2]);
        int rank = 1;
        for (Map.Entry<String, int[]> e : answerCounts.entrySet()) {
            if (e.getKey().endsWith("/" + ctype) && e.getValue()[1] > mine[1]) rank++;
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("accuracy", (mine[0] == 0 ? 0 : mine[1] * 100 / mine[0]) + "%");
        stats.addProperty("rank", String.valueOf(rank));
        stats.addProperty("total", String.valueOf(mine[0]));
        JsonObject data = new JsonObject();
        data.add("data", stats);
        for (JsonObject p : seedList("papers.json", "papers", p -> str(p, "ctype").equals(ctype) && p.has("daily"))) {
            JsonObject daily = new JsonObject();
            daily.addProperty("testpaperid", number(str(p, "exampaper_id"), 0));
            daily.addProperty("total", str(p, "exampaper_num"));
            daily.addProperty("rname", str(p, "exampaper_name"));
            data.add("dailypaper", daily);
        }
        JsonArray special = new JsonArray();
        for (JsonObject s : seedList("papers.json", "specials", s -> str(s, "ctype").equals(ctype))) {
            s.remove("ctype");
            special.add(s);
        }
        data.add("special", special);
        return LocalServer.ok("ok", data);
    }

    /** The exam's papers, by page p (10 a page), free/VIP/member filter and name; total is the page count. */
    private Object paperList(LocalServer.Request r) throws Exception {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        List<JsonObject> papers = seedList("papers.json", "papers", p -> str(p, "ctype").equals(r.param("ctype"))
                && (!r.param("isfree").equals("1") || str(p, "isvip").equals("0") && str(p, "ismember").equals("0"))
                && (!r.param("isvip").equals("1") || str(p, "isvip").equals("1"))
                && (!r.param("ismember").equals("1") || str(p, "ismember").equals("1"))
                && str(p, "exampaper_name").contains(r.param("name")));
        int page = Math.max(1, number(r.param("p"), 1));
        int pages = (papers.size() + PAPER_PAGE - 1) / PAPER_PAGE;
        JsonArray list = new JsonArray();
        for (JsonObject p : papers.subList(Math.min(papers.size(), (page - 1) * PAPER_PAGE), Math.min(papers.size(), page * PAPER_PAGE))) {
            String id = str(p, "exampaper_id");
            PaperRecord record = paperRecords.get(u.userid + "/" + id);
            int answered = 0;
            for (String key : paperRecords.keySet()) if (key.endsWith("/" + id)) answered++;
            p.addProperty("answer_num", String.valueOf(number(str(p, "answer_num"), 0) + answered));
            p.addProperty("answer_id", record == null ? "" : record.answerId);
            p.addProperty("status", record == null ? "2" : record.status);
            p.remove("ctype");
            p.remove("daily");
            list.add(p);
        }
        if (list.size() == 0) return LocalServer.reply("2", "没有更多数据了", null);
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(pages));
        data.add("data", list);
        return LocalServer.ok("ok", data);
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
        for (JsonObject c : seedList("courses.json", "courses", c -> str(c, "type_job_pid").equals(r.param("type_job_pid"))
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
        for (JsonObject c : seedList("courses.json", "courses", c -> str(c, "type_job_pid").equals(r.param("type_job_pid")))) {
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
        List<JsonObject> courses = seedList("courses.json", "courses", c -> str(c, "type_job_pid").equals(r.param("type_job_pid"))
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

    /** The news portal: banners (jk=5) or a page of articles (jk=7, 10 a page, keyword), by column postid. */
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

    /** The user's sign-in state: today signed or not, the run of days up to today, all days. */
    private Object isSigned(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        TreeSet<LocalDate> days = signDays.getOrDefault(u.userid, new TreeSet<>());
        LocalDate today = LocalDate.now();
        int run = 0;
        for (LocalDate d = days.contains(today) ? today : today.minusDays(1); days.contains(d); d = d.minusDays(1)) run++;
        JsonArray dayList = new JsonArray();
        for (int i = run; i > 0; i--) dayList.add((days.contains(today) ? today : today.minusDays(1)).minusDays(i - 1).toString());
        JsonObject data = new JsonObject();
        data.addProperty("id", u.userid);
        data.addProperty("uid", u.userid);
        data.addProperty("sign_day", String.valueOf(run));
        data.addProperty("last_day", days.isEmpty() ? "" : days.last().toString());
        data.addProperty("total", String.valueOf(days.size()));
        data.addProperty("grade", "0");
        data.add("day_list", dayList);
        data.addProperty("issigned", days.contains(today) ? 1 : 0);
        return LocalServer.ok("ok", data);
    }
}
