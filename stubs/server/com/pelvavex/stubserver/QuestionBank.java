/*
 * A local stand-in for the app's backend, question-bank area (problemsApp): the paper list with its
 * filters and pages, papers in parts, daily practice, special practice drawn from the knowledge-point
 * tree, saving and handing in answers, the report card and the answer parsing computed from the
 * kept records, collecting questions, the wrong-question and collected-question books (subjects,
 * branches, questions page by page, taking one out), the answer history (daily counts and the
 * sheets), error reports and the home statistics. Seed data:
 * data/qb_points.json, data/qb_questions.json (with the questions' images, PNG files of data/ served at
 * /question_img/), data/qb_papers.json. A VIP or member paper opens only
 * for a user whose powr holds a VIP ("2") or member ("3") expiry after today for the exam type, as
 * the app checks it; nothing here grants either.
 */
package com.pelvavex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class QuestionBank {

    static final int PAGE_SIZE = 5;
    /** Paper types, as the app sends them: a paper of the list, special practice, daily practice, a course's paper. */
    static final int PAPER = 0, SPECIAL = 1, DAILY = 2, COURSE = 3;

    static final class Part {
        final int id;
        final String name;
        final List<Integer> questions = new ArrayList<>();

        Part(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Paper {
        final int id;
        final String ctype, name, isvip, ismember, difficulty, info;
        final boolean daily;
        final List<Part> parts = new ArrayList<>();

        Paper(int id, String ctype, String name, String isvip, String ismember, String difficulty, String info, boolean daily) {
            this.id = id;
            this.ctype = ctype;
            this.name = name;
            this.isvip = isvip;
            this.ismember = ismember;
            this.difficulty = difficulty;
            this.info = info;
            this.daily = daily;
        }

        int size() {
            return parts.stream().mapToInt(p -> p.questions.size()).sum();
        }
    }

    /** One answer sheet of a user: saved (status "1") or handed in (status "0", graded). */
    static final class Record {
        final int id;
        final Accounts.User user;
        final Paper paper;
        final int paperType;
        /** Answers as the app keys them: partid_model_questionid_currentnum. */
        final Map<String, String> answers = new LinkedHashMap<>();
        /** When handed in: question id → "0" right, "1" wrong, "2" not answered. */
        final Map<Integer, String> grades = new LinkedHashMap<>();
        int seconds;
        String status = "1", starttime = "", commitTime = "", endtime = "";
        int right;

        Record(int id, Accounts.User user, Paper paper, int paperType) {
            this.id = id;
            this.user = user;
            this.paper = paper;
            this.paperType = paperType;
        }
    }

    private final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    private final Map<Integer, Paper> papers = new LinkedHashMap<>();
    private final Map<String, String> parents = new HashMap<>();
    private final Map<String, JsonArray> points = new HashMap<>();
    /** The questions' images: imgkey (the text that stands for the image) and src. */
    private final JsonArray images;
    final Map<Integer, Record> records = new LinkedHashMap<>();
    /** Collected questions per user: question id → the answer sent with the collect. */
    final Map<Accounts.User, Map<Integer, String>> collected = new HashMap<>();
    /** Questions a user took out of the wrong-question book: question id → the last record then. */
    private final Map<Accounts.User, Map<Integer, Integer>> removed = new HashMap<>();
    /** Question error reports: question_id, exampaper_id, feedtype, content, user. */
    final List<Map<String, String>> feedbacks = new ArrayList<>();
    private int nextPaperId = 900001;

    QuestionBank(LocalServer s) throws IOException {
        JsonObject qs = LocalServer.seed("qb_questions.json").getAsJsonObject();
        for (JsonElement e : qs.getAsJsonArray("questions")) {
            questions.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        images = qs.getAsJsonArray("images");
        for (JsonElement e : images) e.getAsJsonObject().addProperty("src", s.url() + str(e.getAsJsonObject(), "src"));
        for (JsonElement e : LocalServer.seed("qb_papers.json").getAsJsonObject().getAsJsonArray("papers")) {
            JsonObject o = e.getAsJsonObject();
            Paper p = new Paper(o.get("id").getAsInt(), str(o, "ctype"), str(o, "name"), str(o, "isvip"), str(o, "ismember"),
                    str(o, "difficulty"), str(o, "info"), o.has("daily") && o.get("daily").getAsBoolean());
            for (JsonElement pe : o.getAsJsonArray("parts")) {
                Part part = new Part(pe.getAsJsonObject().get("id").getAsInt(), str(pe.getAsJsonObject(), "name"));
                for (JsonElement q : pe.getAsJsonObject().getAsJsonArray("questions")) part.questions.add(q.getAsInt());
                p.parts.add(part);
            }
            papers.put(p.id, p);
        }
        JsonObject pts = LocalServer.seed("qb_points.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : pts.getAsJsonObject("parents").entrySet()) parents.put(e.getKey(), e.getValue().getAsString());
        for (Map.Entry<String, JsonElement> e : pts.getAsJsonObject("points").entrySet()) points.put(e.getKey(), e.getValue().getAsJsonArray());
        s.route("/problemsApp/PaperList", this::paperList);
        s.route("/problemsApp/PaperInfo", this::paperInfo);
        s.route("/problemsApp/ShowSpecialPaper", this::showSpecialPaper);
        s.route("/problemsApp/reanswer", this::reanswer);
        s.route("/problemsApp/dailyPractice", this::dailyPractice);
        s.route("/problemsApp/SpecialList", this::specialList);
        s.route("/problemsApp/CreateSprcialPaper", this::createSpecialPaper);
        s.route("/problemsApp/SubmitAnswer", this::submitAnswer);
        s.route("/problemsApp/Report", this::report);
        s.route("/problemsApp/ShowAnalysis", this::showAnalysis);
        s.route("/problemsApp/Collect", this::collect);
        s.route("/problemsApp/FeedBack", this::feedBack);
        s.route("/problemsApp/userIndex", this::userIndex);
        s.route("/problemsApp/showErrorkm", r -> subjects(r, wrongQuestions(r.user())));
        s.route("/problemsApp/showcollectkm", r -> subjects(r, collected.getOrDefault(r.user(), new HashMap<>())));
        s.route("/problemsApp/showError", r -> book(r, wrongQuestions(r.user())));
        s.route("/problemsApp/showCollect", r -> book(r, collected.getOrDefault(r.user(), new HashMap<>())));
        s.route("/problemsApp/BrowseError", r -> browse(r, wrongQuestions(r.user())));
        s.route("/problemsApp/BrowseCollect", r -> browse(r, collected.getOrDefault(r.user(), new HashMap<>())));
        s.route("/problemsApp/DelError", this::delError);
        s.route("/problemsApp/Dailyanswer", this::dailyAnswer);
        s.route("/problemsApp/practiceRecords", this::practiceRecords);
        s.route("/question_img/*", r -> {
            Path png = Paths.get(LocalServer.DATA_DIR, r.path.substring(r.path.lastIndexOf('/') + 1));
            return r.path.endsWith(".png") && Files.exists(png) ? new LocalServer.Raw("image/png", Files.readAllBytes(png)) : null;
        });
    }

    // ------------------------------------------------------------------ papers

    /** Papers of the request's exam type (daily papers left out), filtered, one page of PAGE_SIZE; total is the page count. */
    private Object paperList(LocalServer.Request r) {
        Accounts.User u = r.user();
        List<Paper> found = new ArrayList<>();
        for (Paper p : papers.values()) {
            if (p.daily || p.id >= 900001 || !p.ctype.equals(seedExam(r.param("ctype")))) continue;
            if (r.param("isfree").equals("1") && !(p.isvip.equals("0") && p.ismember.equals("0"))) continue;
            if (r.param("isvip").equals("1") && !p.isvip.equals("1")) continue;
            if (r.param("ismember").equals("1") && !p.ismember.equals("1")) continue;
            if (!p.name.contains(r.param("name"))) continue;
            found.add(p);
        }
        int page = Math.max(1, num(r.param("p"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            Paper p = found.get(i);
            Record last = u == null ? null : latest(u, p);
            JsonObject o = new JsonObject();
            o.addProperty("answer_id", last == null ? "0" : String.valueOf(last.id));
            // 0: handed in (the report opens), 1: saved (answering resumes), 2: not started.
            o.addProperty("status", last == null ? "2" : last.status);
            o.addProperty("answer_num", String.valueOf(records.values().stream().filter(x -> x.paper == p && x.status.equals("0")).count()));
            o.addProperty("exampaper_id", String.valueOf(p.id));
            o.addProperty("exampaper_num", String.valueOf(p.size()));
            o.addProperty("exampaper_name", p.name);
            describe(o, p);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf((found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        data.add("data", list);
        return LocalServer.ok(found.isEmpty() ? "暂无试卷" : "ok", data);
    }

    /** What the lists show of a paper besides its name. */
    private static void describe(JsonObject o, Paper p) {
        o.addProperty("isvip", p.isvip);
        o.addProperty("ismember", p.ismember);
        o.addProperty("difficulty", p.difficulty);
        o.addProperty("paperinfo", p.info);
        o.addProperty("exampaper_protnum", p.parts.size());
        o.addProperty("exampaper_protname", String.join("、", p.parts.stream().map(x -> x.name).toArray(String[]::new)));
    }

    /** A paper to answer; with the answer_id of a saved sheet it comes back with that sheet's answers and time. */
    private Object paperInfo(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        Paper p = papers.get(num(r.param("exampaper_id"), -1));
        if (p == null) return LocalServer.reply("2", "试卷不存在", null);
        if (!opens(u, p)) return LocalServer.reply("2", p.isvip.equals("1") ? "该试卷为VIP试卷，请先开通VIP" : "该试卷为学员专享试卷", null);
        Record saved = records.get(num(r.param("answer_id"), -1));
        return paperObject(p, PAPER, saved != null && saved.user == u && saved.paper == p && saved.status.equals("1") ? saved : null, u);
    }

    /** A course's paper (the course entry of the answering screen). */
    private Object showSpecialPaper(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        Paper p = papers.get(num(r.param("exampaper_id"), -1));
        if (p == null) return LocalServer.reply("2", "试卷不存在", null);
        return paperObject(p, COURSE, null, u);
    }

    /** The paper of a kept sheet: a saved one with its answers and time, a handed-in one empty (answered again). */
    private Object reanswer(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        Record rec = records.get(num(r.param("answerid"), -1));
        if (rec == null || rec.user != u) return LocalServer.reply("2", "没有找到答题记录", null);
        if (!opens(u, rec.paper)) return LocalServer.reply("2", "请先开通VIP", null);
        return paperObject(rec.paper, rec.paperType, rec.status.equals("1") ? rec : null, u);
    }

    /** The daily paper of the request's exam type. */
    private Object dailyPractice(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        for (Paper p : papers.values()) if (p.daily && p.ctype.equals(seedExam(r.param("ctype")))) return paperObject(p, DAILY, null, u);
        return LocalServer.reply("2", "暂无试题", null);
    }

    // ------------------------------------------------------------------ special practice

    /** The branches of one subject (pid, a root of the tree) with their question counts, and how many the user answered. */
    private Object specialList(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        JsonObject root = null;
        for (JsonArray tree : points.values()) for (JsonElement e : tree) if (str(e.getAsJsonObject(), "id").equals(r.param("pid"))) root = e.getAsJsonObject();
        if (root == null) return LocalServer.reply("2", "暂无专项练习", null);
        Set<Integer> all = questionsOf(root);
        Set<Integer> answered = new HashSet<>();
        for (Record rec : records.values()) {
            if (rec.user == u) for (Map.Entry<Integer, String> g : rec.grades.entrySet()) if (!g.getValue().equals("2")) answered.add(g.getKey());
        }
        answered.retainAll(all);
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(all.size()));
        data.addProperty("usernum", String.valueOf(answered.size()));
        data.addProperty("vip", "0");
        data.add("data", nodes(root.getAsJsonArray("code"), str(root, "id"), str(root, "id"), null));
        return LocalServer.ok("ok", data);
    }

    /** The nodes with their question counts (among the given questions, or all); a null pid gives each its own id. */
    private JsonArray nodes(JsonArray code, String fid, String pid, Map<Integer, String> among) {
        JsonArray out = new JsonArray();
        for (JsonElement e : code) {
            JsonObject n = e.getAsJsonObject(), o = new JsonObject();
            Set<Integer> qs = questionsOf(n);
            if (among != null) qs.retainAll(among.keySet());
            o.addProperty("id", str(n, "id"));
            o.addProperty("fid", fid);
            o.addProperty("pid_id", pid == null ? str(n, "id") : pid);
            o.addProperty("name", str(n, "name"));
            o.addProperty("total", String.valueOf(qs.size()));
            o.add("code", nodes(n.getAsJsonArray("code"), str(n, "id"), pid == null ? str(n, "id") : pid, among));
            out.add(o);
        }
        return out;
    }

    /**
     * A new paper of num questions (10 when num is empty) from the point id and its branch: questions
     * the user has not answered first, then the others; with ty "error", only those the user got wrong.
     */
    private Object createSpecialPaper(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        JsonObject node = node(r.param("id"));
        if (node == null) return LocalServer.reply("2", "暂无试题", null);
        int count = num(r.param("num"), 10);
        if (count <= 0) return LocalServer.reply("2", "题目数量有误", null);
        Set<Integer> pool = questionsOf(node);
        Map<Integer, String> wrong = wrongQuestions(u);
        Set<Integer> answered = new HashSet<>();
        for (Record rec : records.values()) if (rec.user == u) answered.addAll(rec.grades.keySet());
        List<Integer> chosen = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            for (int q : pool) {
                if (r.param("ty").equals("error") ? !wrong.containsKey(q) : answered.contains(q) != (pass == 1)) continue;
                if (chosen.size() < count && !chosen.contains(q)) chosen.add(q);
            }
        }
        if (chosen.isEmpty()) return LocalServer.reply("2", "暂无试题", null);
        String ctype = "";
        for (Map.Entry<String, JsonArray> e : points.entrySet()) if (find(e.getValue(), r.param("id")) != null) ctype = e.getKey();
        Paper p = new Paper(nextPaperId++, ctype, str(node, "name"), "0", "0", "", "", false);
        Part part = new Part(p.id, str(node, "name"));
        part.questions.addAll(chosen);
        p.parts.add(part);
        papers.put(p.id, p);
        return paperObject(p, SPECIAL, null, u);
    }

    private static JsonObject find(JsonArray tree, String id) {
        for (JsonElement e : tree) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, "id").equals(id)) return n;
            JsonObject c = find(n.getAsJsonArray("code"), id);
            if (c != null) return c;
        }
        return null;
    }

    /** The questions whose point lies in the node's branch, in seed order. */
    private Set<Integer> questionsOf(JsonObject node) {
        Set<String> ids = new HashSet<>();
        collectIds(node, ids);
        Set<Integer> out = new java.util.LinkedHashSet<>();
        for (JsonObject q : questions.values()) if (ids.contains(str(q, "point"))) out.add(q.get("id").getAsInt());
        return out;
    }

    private static void collectIds(JsonObject node, Set<String> ids) {
        ids.add(str(node, "id"));
        for (JsonElement c : node.getAsJsonArray("code")) collectIds(c.getAsJsonObject(), ids);
    }

    // ------------------------------------------------------------------ answering

    /**
     * Saves (status 1) or hands in (status 0) the answers in parameters, a JSON object keyed
     * partid_model_questionid_currentnum. The answerid of a saved sheet is updated; any other (empty,
     * unknown, a local "answerid…" one, or a handed-in sheet) makes a new sheet. Handing in grades
     * every question of the paper; a hand-in without any answer is refused.
     */
    private Object submitAnswer(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        Record rec = records.get(num(r.param("answerid"), -1));
        Paper p = rec != null && rec.user == u && rec.status.equals("1") ? rec.paper : papers.get(num(r.param("exampaper_id"), -1));
        if (p == null) return LocalServer.reply("2", "试卷不存在", null);
        if (!opens(u, p)) return LocalServer.reply("2", "请先开通VIP", null);
        String status = r.param("status");
        if (!status.equals("0") && !status.equals("1")) return LocalServer.reply("2", "答题状态有误", null);
        Map<String, String> answers = new LinkedHashMap<>();
        if (!r.param("parameters").trim().isEmpty()) {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(r.param("parameters"));
            } catch (RuntimeException e) {
                return LocalServer.reply("2", "答案格式有误", null);
            }
            if (!parsed.isJsonObject()) return LocalServer.reply("2", "答案格式有误", null);
            for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                if (questionOf(e.getKey()) < 0) return LocalServer.reply("2", "答案格式有误", null);
                answers.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
        }
        if (status.equals("0") && answers.values().stream().allMatch(String::isEmpty)) return LocalServer.reply("2", "您还没有作答，不能交卷", null);
        if (rec == null || rec.user != u || !rec.status.equals("1")) {
            int type = num(r.param("paper_type"), p.daily ? DAILY : PAPER);
            rec = new Record(records.size() + 1, u, p, type);
            records.put(rec.id, rec);
        }
        rec.answers.clear();
        rec.answers.putAll(answers);
        rec.seconds = seconds(r.param("times"));
        rec.starttime = r.param("starttime");
        rec.status = status;
        rec.endtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (status.equals("0")) grade(rec);
        JsonObject data = new JsonObject();
        data.addProperty("answerid", rec.id);
        data.addProperty("exampaper_id", p.id);
        data.addProperty("sid", r.param("php_new_123sid"));
        return LocalServer.ok(status.equals("0") ? "交卷成功" : "保存成功", data);
    }

    /**
     * Grades a handed-in sheet as the app grades offline: a short answer (model 6) is right when
     * answered; the others must equal the correct answer (multiple choice in any order).
     */
    private void grade(Record rec) {
        rec.grades.clear();
        rec.right = 0;
        for (Part part : rec.paper.parts) {
            for (int qid : part.questions) {
                JsonObject q = questions.get(qid);
                String a = answerOf(rec, qid).trim();
                String g = a.isEmpty() ? "2" : str(q, "model").equals("6") || sameAnswer(a, str(q, "answer")) ? "0" : "1";
                rec.grades.put(qid, g);
                if (g.equals("0")) rec.right++;
            }
        }
        rec.commitTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static boolean sameAnswer(String given, String correct) {
        return new TreeSet<>(Arrays.asList(given.replace(" ", "").split(","))).equals(new TreeSet<>(Arrays.asList(correct.split(","))));
    }

    private static String answerOf(Record rec, int qid) {
        for (Map.Entry<String, String> e : rec.answers.entrySet()) if (questionOf(e.getKey()) == qid) return e.getValue();
        return "";
    }

    /** The question id in a key partid_model_questionid_currentnum, or -1. */
    private static int questionOf(String key) {
        String[] k = key.split("_");
        return k.length == 4 ? num(k[2], -1) : -1;
    }

    // ------------------------------------------------------------------ report and parsing

    /** The report of a handed-in sheet: totals, time, how many did worse, the average, and each part's questions graded. */
    private Object report(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        Record rec = handedIn(r, u);
        if (rec == null) return LocalServer.reply("2", "没有找到交卷记录", null);
        List<Record> others = new ArrayList<>();
        for (Record x : records.values()) if (x.paper == rec.paper && x.status.equals("0")) others.add(x);
        JsonObject info = new JsonObject();
        info.addProperty("total", String.valueOf(rec.grades.size()));
        info.addProperty("right", String.valueOf(rec.right));
        info.addProperty("times", mmss(rec.seconds));
        info.addProperty("commit_time", rec.commitTime);
        info.addProperty("paper_type", String.valueOf(rec.paperType));
        long worse = others.stream().filter(x -> x.right < rec.right).count();
        info.addProperty("q_percent", String.valueOf(others.size() <= 1 ? 0 : worse * 100 / (others.size() - 1)));
        info.addProperty("average", String.valueOf(Math.round(others.stream().mapToDouble(x -> 100.0 * x.right / x.grades.size()).average().orElse(0))));
        info.addProperty("column", "");
        JsonArray bodys = new JsonArray();
        int num = 0;
        for (Part part : rec.paper.parts) {
            JsonObject b = new JsonObject();
            JsonArray list = new JsonArray();
            int right = 0;
            for (int qid : part.questions) {
                JsonObject q = new JsonObject();
                q.addProperty("q_id", String.valueOf(++num));
                q.addProperty("q_type", rec.grades.get(qid));
                q.addProperty("question_id", String.valueOf(qid));
                list.add(q);
                if (rec.grades.get(qid).equals("0")) right++;
            }
            b.addProperty("bodyid", String.valueOf(part.id));
            b.addProperty("bodyname", part.name);
            b.addProperty("total", String.valueOf(part.questions.size()));
            b.addProperty("right", String.valueOf(right));
            b.addProperty("q_percent", part.questions.isEmpty() ? 0 : right * 100 / part.questions.size());
            b.add("q_list", list);
            bodys.add(b);
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("bodys", bodys);
        return LocalServer.ok("ok", data);
    }

    /**
     * The parsing of a handed-in sheet: exampaper_type "2" all questions, "1" the wrong and the
     * unanswered ones (a short answer only when unanswered), each with the user's answer.
     */
    private Object showAnalysis(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        Record rec = handedIn(r, u);
        if (rec == null) return LocalServer.reply("2", "没有找到交卷记录", null);
        boolean all = r.param("exampaper_type").equals("2");
        JsonArray list = new JsonArray(), parts = new JsonArray();
        int num = 0;
        for (Part part : rec.paper.parts) {
            parts.add(partJson(part));
            for (int qid : part.questions) {
                num++;
                if (!all && rec.grades.get(qid).equals("0") && !(str(questions.get(qid), "model").equals("6") && answerOf(rec, qid).isEmpty())) continue;
                list.add(wrongTopic(qid, part, num, answerOf(rec, qid)));
            }
        }
        if (list.size() == 0) return LocalServer.reply("2", "本次没有错题", null);
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(list.size()));
        data.add("part", parts);
        data.add("collected", collectedIds(u));
        data.add("data", list);
        data.add("exampaper_img", images);
        return LocalServer.ok("ok", data);
    }

    /** A question as the parsing screens read it (DataWrongBean). */
    JsonObject wrongTopic(int qid, Part part, int num, String userAnswer) {
        JsonObject q = questions.get(qid), o = new JsonObject();
        o.addProperty("wrongtopic_typename", str(q, "type"));
        o.addProperty("wrongtopic_type", str(q, "model"));
        o.addProperty("wrongtopic_model", str(q, "model"));
        o.addProperty("wrongtopic_title", str(q, "title"));
        o.addProperty("wrongtopic_titleimg", "");
        o.addProperty("wrongtopic_correctanswer", str(q, "answer"));
        o.addProperty("wrongtopic_parsing", str(q, "parsing"));
        o.addProperty("wrongtopic_parsing_img", "");
        o.addProperty("wrongtopic_parsing_video", "");
        o.addProperty("wrongtopic_parsing_music", "");
        o.addProperty("wrongtopic_paperid", String.valueOf(part.id));
        o.addProperty("wrongtopic_analysid", String.valueOf(qid));
        o.addProperty("wrongtopic_papername", part.name);
        o.addProperty("wrongtopic_questionid", String.valueOf(qid));
        o.addProperty("user_correctanswer", userAnswer);
        o.addProperty("flag", "1");
        o.addProperty("wrongtopic_site", "");
        o.addProperty("wrongtopic_material", str(q, "material"));
        o.addProperty("wrongtopic_material_img", "");
        o.addProperty("wrongtopic_material_audiodata", "");
        o.addProperty("wrongtopic_currentnum", String.valueOf(num));
        JsonArray content = new JsonArray();
        int i = 0;
        for (JsonElement opt : options(q)) {
            JsonObject c = new JsonObject();
            c.addProperty("wrongtopic_selectname", String.valueOf(++i));
            c.addProperty("wrongtopic_selecttitle", opt.getAsString());
            c.addProperty("wrongtopic_selecttitleimg", "");
            content.add(c);
        }
        o.add("wrongtopic_content", content);
        return o;
    }

    private Record handedIn(LocalServer.Request r, Accounts.User u) {
        Record rec = records.get(num(r.param("answerid"), -1));
        return rec != null && rec.user == u && rec.status.equals("0") && String.valueOf(rec.paper.id).equals(r.param("exampaper_id")) ? rec : null;
    }

    // ------------------------------------------------------------------ collect, feedback, home

    /** is_type 1 collects the question (with the answer sent), 2 takes it out of the collection. */
    private Object collect(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        int qid = num(r.param("question_id"), -1);
        if (!questions.containsKey(qid)) return LocalServer.reply("2", "试题不存在", null);
        Map<Integer, String> mine = collected.computeIfAbsent(u, k -> new LinkedHashMap<>());
        if (r.param("is_type").equals("1")) {
            mine.put(qid, r.param("answer"));
            return LocalServer.ok("收藏成功", new JsonArray());
        }
        if (r.param("is_type").equals("2")) {
            mine.remove(qid);
            return LocalServer.ok("取消收藏成功", new JsonArray());
        }
        return LocalServer.reply("2", "操作类型有误", null);
    }

    private Object feedBack(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        if (!questions.containsKey(num(r.param("question_id"), -1))) return LocalServer.reply("2", "试题不存在", null);
        if (r.param("feedtype").replace(",", "").trim().isEmpty()) return LocalServer.reply("2", "请选择错误类型", null);
        Map<String, String> f = new LinkedHashMap<>();
        for (String k : new String[]{"question_id", "exampaper_id", "feedtype", "content"}) f.put(k, r.param(k));
        f.put("user", u.phone);
        feedbacks.add(f);
        return LocalServer.ok("提交成功，感谢您的反馈", null);
    }

    /** Home: the user's accuracy, answered count and rank in the exam type, its daily paper and its special-practice subjects. */
    private Object userIndex(LocalServer.Request r) {
        Accounts.User u = r.user();
        String ctype = seedExam(r.param("ctype"));
        Map<Accounts.User, int[]> done = new HashMap<>();
        for (Record rec : records.values()) {
            if (!rec.status.equals("0") || !rec.paper.ctype.equals(ctype)) continue;
            int[] c = done.computeIfAbsent(rec.user, k -> new int[2]);
            c[0] += (int) rec.grades.values().stream().filter(g -> !g.equals("2")).count();
            c[1] += rec.right;
        }
        int[] mine = u == null ? new int[2] : done.getOrDefault(u, new int[2]);
        JsonObject stats = new JsonObject();
        stats.addProperty("accuracy", (mine[0] == 0 ? 0 : mine[1] * 100 / mine[0]) + "%");
        stats.addProperty("rank", String.valueOf(1 + done.values().stream().filter(c -> c[0] > mine[0]).count()));
        stats.addProperty("total", String.valueOf(mine[0]));
        JsonObject daily = new JsonObject();
        for (Paper p : papers.values()) {
            if (!p.daily || !p.ctype.equals(ctype)) continue;
            daily.addProperty("testpaperid", p.id);
            daily.addProperty("total", String.valueOf(p.size()));
            daily.addProperty("rname", p.name);
        }
        JsonObject data = new JsonObject();
        data.add("data", stats);
        data.add("dailypaper", daily);
        data.add("special", subjects(ctype, null));
        return LocalServer.ok("ok", data);
    }

    /** The exam type whose seed serves an exam id: a sub-type's parent (the seed holds the parents' alone), else the id. */
    String seedExam(String examId) {
        return parents.getOrDefault(examId, examId);
    }

    /** The questions a user last answered wrong in a handed-in sheet (question id → that answer): the wrong-question book. */
    Map<Integer, String> wrongQuestions(Accounts.User u) {
        Map<Integer, String> wrong = new LinkedHashMap<>();
        Map<Integer, Integer> gone = removed.getOrDefault(u, new HashMap<>());
        for (Record rec : records.values()) {
            if (rec.user != u || !rec.status.equals("0")) continue;
            for (Map.Entry<Integer, String> g : rec.grades.entrySet()) {
                if (g.getValue().equals("1") && rec.id > gone.getOrDefault(g.getKey(), 0)) wrong.put(g.getKey(), answerOf(rec, g.getKey()));
                else if (g.getValue().equals("0")) wrong.remove(g.getKey());
            }
        }
        return wrong;
    }

    // ------------------------------------------------------------------ wrong-question book, collection, history

    /** The subjects of the request's exam type with how many of the given questions (wrong or collected) each holds. */
    private Object subjects(LocalServer.Request r, Map<Integer, String> among) {
        if (r.user() == null) return LocalServer.notLoggedIn();
        JsonObject data = new JsonObject();
        data.add("data", subjects(seedExam(r.param("ctype")), among));
        return LocalServer.ok("ok", data);
    }

    /** The roots of an exam type's tree with their question counts (among the given questions, or all). */
    private JsonArray subjects(String ctype, Map<Integer, String> among) {
        JsonArray list = new JsonArray();
        for (JsonElement e : points.getOrDefault(ctype, new JsonArray())) {
            JsonObject n = e.getAsJsonObject(), o = new JsonObject();
            Set<Integer> qs = questionsOf(n);
            if (among != null) qs.retainAll(among.keySet());
            o.addProperty("id", str(n, "id"));
            o.addProperty("pid_id", str(n, "id"));
            o.addProperty("name", str(n, "name"));
            o.addProperty("total", String.valueOf(qs.size()));
            list.add(o);
        }
        return list;
    }

    /** The branches of a subject (pid_id), each with how many of the given questions it holds. */
    private Object book(LocalServer.Request r, Map<Integer, String> among) {
        if (r.user() == null) return LocalServer.notLoggedIn();
        JsonObject node = node(r.param("pid_id"));
        if (node == null) return LocalServer.reply("2", "暂无试题", null);
        JsonObject data = new JsonObject();
        data.add("data", nodes(node.getAsJsonArray("code"), str(node, "id"), null, among));
        return LocalServer.ok("ok", data);
    }

    /** The given questions (wrong or collected) of a branch (pid_id) from the index p on, PAGE_SIZE of them, each with the user's answer. */
    private Object browse(LocalServer.Request r, Map<Integer, String> among) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        JsonObject node = node(r.param("pid_id"));
        if (node == null) return LocalServer.reply("2", "暂无试题", null);
        List<Integer> qs = new ArrayList<>(questionsOf(node));
        qs.retainAll(among.keySet());
        if (qs.isEmpty()) return LocalServer.reply("2", "当前科目没有试题", null);
        int from = Math.max(0, num(r.param("p"), 0));
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(qs.size(), from + PAGE_SIZE); i++) {
            int qid = qs.get(i);
            Part part = new Part(0, "");
            for (Paper p : papers.values()) for (Part x : p.parts) if (part.name.isEmpty() && x.questions.contains(qid)) part = x;
            list.add(wrongTopic(qid, part, i + 1, among.get(qid)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(qs.size()));
        data.add("part", new JsonArray());
        data.add("collected", collectedIds(u));
        data.add("data", list);
        data.add("exampaper_img", images);
        return LocalServer.ok("ok", data);
    }

    private JsonObject node(String id) {
        for (JsonArray tree : points.values()) {
            JsonObject n = find(tree, id);
            if (n != null) return n;
        }
        return null;
    }

    /** Takes a question out of the user's wrong-question book until the user gets it wrong again. */
    private Object delError(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        int qid = num(r.param("id"), -1);
        if (!wrongQuestions(u).containsKey(qid)) return LocalServer.reply("2", "错题不存在", null);
        removed.computeIfAbsent(u, k -> new HashMap<>()).put(qid, records.size());
        return LocalServer.ok("删除成功", new JsonObject());
    }

    /** The user's last 30 days: questions answered and answered right in the sheets handed in each day. */
    private Object dailyAnswer(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        JsonArray days = new JsonArray();
        int max = 0;
        for (LocalDate day = LocalDate.now().minusDays(29); !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            int num = 0, right = 0;
            for (Record rec : records.values()) {
                if (rec.user != u || !rec.status.equals("0") || !rec.endtime.startsWith(day.toString())) continue;
                num += (int) rec.grades.values().stream().filter(g -> !g.equals("2")).count();
                right += rec.right;
            }
            max = Math.max(max, num);
            JsonObject o = new JsonObject();
            o.addProperty("daytime", day.toString());
            o.addProperty("daynum", String.valueOf(num));
            o.addProperty("dayrenum", String.valueOf(right));
            days.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("max", String.valueOf(max));
        data.add("data", days);
        return LocalServer.ok("ok", data);
    }

    /** The user's answer sheets, the latest first, one page of PAGE_SIZE; total is the page count, no list when there is none. */
    private Object practiceRecords(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        List<Record> mine = new ArrayList<>();
        for (Record rec : records.values()) if (rec.user == u) mine.add(0, rec);
        int page = Math.max(1, num(r.param("p"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            Record rec = mine.get(i);
            Paper p = rec.paper;
            JsonObject o = new JsonObject();
            o.addProperty("testanswerid", String.valueOf(rec.id));
            o.addProperty("paper_type", String.valueOf(rec.paperType));
            o.addProperty("testpaperid", String.valueOf(p.id));
            o.addProperty("status", rec.status);
            o.addProperty("endtime", rec.endtime);
            o.addProperty("rate", String.valueOf(rec.grades.isEmpty() ? 0 : rec.right * 100 / rec.grades.size()));
            o.addProperty("datetime", mmss(rec.seconds));
            o.addProperty("qtotal", String.valueOf(p.size()));
            o.addProperty("name", p.name);
            describe(o, p);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        if (list.size() > 0) data.add("data", list);
        return LocalServer.ok("ok", data);
    }

    // ------------------------------------------------------------------ helpers

    /** The paper as the answering screen reads it (DailyPracticeBean); a saved sheet adds its answers and time. */
    private Object paperObject(Paper p, int paperType, Record saved, Accounts.User u) {
        JsonObject paperinfo = new JsonObject();
        paperinfo.addProperty("exampaper_id", String.valueOf(p.id));
        paperinfo.addProperty("paper_type", paperType);
        JsonArray parts = new JsonArray(), list = new JsonArray();
        int num = 0;
        for (Part part : p.parts) {
            parts.add(partJson(part));
            for (int qid : part.questions) list.add(question(qid, part, ++num));
        }
        JsonObject data = new JsonObject();
        data.add("paperinfo", paperinfo);
        data.addProperty("ctype", p.ctype);
        data.addProperty("times", mmss(saved == null ? 0 : saved.seconds));
        data.add("answer", LocalServer.GSON.toJsonTree(saved == null ? new LinkedHashMap<>() : saved.answers));
        data.add("collected", collectedIds(u));
        data.add("part", parts);
        data.add("data", list);
        data.add("exampaper_img", images);
        JsonObject o = LocalServer.ok("ok", data);
        o.add("paperinfo", paperinfo);
        return o;
    }

    private JsonObject question(int qid, Part part, int num) {
        JsonObject q = questions.get(qid), o = new JsonObject();
        o.addProperty("exampaper_questionid", String.valueOf(qid));
        o.addProperty("exampaper_typeid", str(q, "model"));
        o.addProperty("exampaper_typename", str(q, "type"));
        o.addProperty("exampaper_title", str(q, "title"));
        o.addProperty("exampaper_model", str(q, "model"));
        o.addProperty("exampaper_titleimg", "");
        o.addProperty("exampaper_correctanswer", str(q, "answer"));
        o.addProperty("exampaper_parsing", str(q, "parsing"));
        o.addProperty("exampaper_parsingimg", "");
        o.addProperty("exampaper_parsingvideo", "");
        o.addProperty("exampaper_parsingmusic", "");
        o.addProperty("exampaper_site", "");
        o.addProperty("exampaper_material", str(q, "material"));
        o.addProperty("exampaper_material_img", "");
        o.addProperty("exampaper_material_audiodata", "");
        o.addProperty("exampaper_paperid", String.valueOf(part.id));
        o.addProperty("exampaper_papername", part.name);
        o.addProperty("exampaper_currentnum", String.valueOf(num));
        JsonArray content = new JsonArray();
        int i = 0;
        for (JsonElement opt : options(q)) {
            JsonObject c = new JsonObject();
            c.addProperty("exampaper_selectname", String.valueOf(++i));
            c.addProperty("exampaper_selecttitle", opt.getAsString());
            c.addProperty("exampaper_selecttitleimg", "");
            content.add(c);
        }
        o.add("exampaper_content", content);
        return o;
    }

    private static JsonObject partJson(Part part) {
        JsonObject o = new JsonObject();
        o.addProperty("part_id", String.valueOf(part.id));
        o.addProperty("part_name", part.name);
        return o;
    }

    private static JsonArray options(JsonObject q) {
        return q.has("options") ? q.getAsJsonArray("options") : new JsonArray();
    }

    private JsonArray collectedIds(Accounts.User u) {
        JsonArray ids = new JsonArray();
        for (int qid : collected.getOrDefault(u, new HashMap<>()).keySet()) ids.add(String.valueOf(qid));
        return ids;
    }

    /** The user's latest sheet of a paper, or null. */
    private Record latest(Accounts.User u, Paper p) {
        Record last = null;
        for (Record rec : records.values()) if (rec.user == u && rec.paper == p) last = rec;
        return last;
    }

    /**
     * A free paper opens for everyone; a VIP paper with a VIP expiry (for the exam type or its
     * parent) after today; a member paper with a member expiry (for the exam type) after today; a
     * paper that is both with either.
     */
    boolean opens(Accounts.User u, Paper p) {
        String parent = parents.get(p.ctype);
        boolean vip = valid(u.powr.get("2").get(p.ctype)) || parent != null && valid(u.powr.get("2").get(parent));
        boolean member = valid(u.powr.get("3").get(p.ctype));
        if (p.isvip.equals("1") && p.ismember.equals("1")) return vip || member;
        if (p.isvip.equals("1")) return vip;
        if (p.ismember.equals("1")) return member;
        return true;
    }

    private static boolean valid(String expiry) {
        try {
            return expiry != null && LocalDate.now().isBefore(LocalDate.parse(expiry));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Seconds from "times": a number of seconds, or "mm:ss". */
    private static int seconds(String times) {
        String[] t = times.split(":");
        return t.length == 2 ? num(t[0], 0) * 60 + num(t[1], 0) : Math.max(0, num(times, 0));
    }

    private static String mmss(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    private static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
