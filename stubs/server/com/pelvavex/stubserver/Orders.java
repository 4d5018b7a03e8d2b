/*
 * A local stand-in for the app's backend, orders area: question-bank VIP products and orders
 * (problemsApp/ProductList, addOrder, OrderList, OrderInfo, delOrder), course orders (order_add_2,
 * order_get_list, order_get_info_2, cancel_order), coupons with their rules (coupon_get_list and
 * the courses a coupon applies to), the shipping address (finduseraddress, edituseraddress) and
 * the pay-info calls that the Alipay stand-in and the WeChat SDK are handed. Seed data:
 * data/orders.json. Orders are kept per user with their status (unpaid, paid, cancelled). No
 * request marks an order paid: only markPaid does, which code among the tests calls.
 */
package com.pelvavex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Orders {

    /** A question-bank VIP order; status "0" unpaid, "1" paid. */
    static final class VipOrder {
        String id, userid, productId, examId, title, price, time, status = "0", payTime = "", payMode = "", code = "";
        int months;
    }

    /** A course order; status "0" unpaid, "1" paid, "4" cancelled. Times are Unix seconds. */
    static final class CourseOrder {
        String id, code, userid, courseId, couponCode = "", payFee, status = "0", payTime = "", payType = "";
        String receiveName = "", receivePhone = "", receiveAddress = "";
        long time;
    }

    /**
     * One coupon of a user: code, c_type (1 the listed courses, 2 the courses of exam type examtype,
     * 3 every course), courses, examtype, quota, parvalue, scope, scope_new; orderCode is the
     * course order it is taken by, if any.
     */
    static final class Coupon {
        JsonObject seed;
        long validityS, validityE;
        String orderCode;
    }

    private static final String ALIPAY_APP_ID = "local_alipay_standin";
    private static final String WECHAT_APP_ID = "wx_local_standin";
    private static final String WECHAT_KEY = UUID.randomUUID().toString();

    private final LocalServer server;
    private final JsonObject seed;
    private final List<VipOrder> vipOrders = new ArrayList<>();
    private final List<CourseOrder> courseOrders = new ArrayList<>();
    private final Map<String, List<Coupon>> coupons = new HashMap<>();
    private final Map<String, JsonObject> addresses = new HashMap<>();
    private int nextId = 1;

    Orders(LocalServer s) throws java.io.IOException {
        server = s;
        seed = LocalServer.seed("orders.json").getAsJsonObject();
        s.route("/problemsApp/ProductList", this::productList);
        s.route("/problemsApp/addOrder", this::addOrder);
        s.route("/problemsApp/OrderList", this::orderList);
        s.route("/problemsApp/OrderInfo", this::orderInfo);
        s.route("/problemsApp/delOrder", this::delOrder);
        s.route("/problemsApp/aliPayInfo", this::vipAliPayInfo);
        s.route("/problemsApp/wechatPayInfo", this::vipWechatPayInfo);
        s.route("/app_order_v1/order_add_2/", this::courseOrderAdd);
        s.route("/app_order_v1/order_get_list/", this::courseOrderList);
        s.route("/app_order_v1/order_get_info_2/", this::courseOrderInfo);
        s.route("/app_order_v1/cancel_order/", this::cancelOrder);
        s.route("/app_pay/get_alipay_info/", this::courseAliPayInfo);
        s.route("/app_pay/get_wechat_pay_info/", this::courseWechatPayInfo);
        s.route("/app_coupon_v1/coupon_get_list/", this::couponList);
        s.route("/app_coupon_v1/get_coupon_course_list/", this::couponCourses);
        s.route("/app_coupon_v1/coupon_get_courselist/", this::couponCoursesByRule);
        s.route("/app_user_v1/finduseraddress/", this::findAddress);
        s.route("/app_user_v1/edituseraddress/", this::editAddress);
    }

    /**
     * Marks an order paid, by its id or code, as the payment's notification would: a VIP order
     * extends the user's VIP of its exam (powr "2") by its months from the later of today and the
     * current expiry. Only code among the tests calls it.
     */
    void markPaid(String idOrCode) {
        synchronized (server) {
            String now = time(new Date());
            for (VipOrder o : vipOrders) {
                if (!o.id.equals(idOrCode) || !o.status.equals("0")) continue;
                o.status = "1";
                o.payTime = now;
                o.payMode = "1";
                o.code = "PAY" + o.id;
                Map<String, String> vip = user(o.userid).powr.get("2");
                Calendar c = Calendar.getInstance();
                String expiry = vip.get(o.examId);
                if (expiry != null && expiry.compareTo(day(c.getTime())) > 0) c.setTime(parseDay(expiry));
                c.add(Calendar.MONTH, o.months);
                vip.put(o.examId, day(c.getTime()));
                return;
            }
            for (CourseOrder o : courseOrders) {
                if ((o.id.equals(idOrCode) || o.code.equals(idOrCode)) && o.status.equals("0")) {
                    o.status = "1";
                    o.payTime = String.valueOf(System.currentTimeMillis() / 1000);
                    o.payType = "1";
                    server.courses.buy(user(o.userid), o.courseId);
                    return;
                }
            }
            throw new IllegalArgumentException("no unpaid order " + idOrCode);
        }
    }

    // ------------------------------------------------------------------ question-bank VIP

    /**
     * The name of the exam if it sells its own VIP, else null: the exams are the app's own list (its
     * asset examtype.txt, a JSON object a line), where one of VIP type 1 with a parent is sold under
     * the parent.
     */
    private static String vipExam(String examId) throws java.io.IOException {
        for (String line : Files.readAllLines(Paths.get("src/main/assets/examtype.txt"), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty()) continue;
            JsonObject exam = JsonParser.parseString(line).getAsJsonObject();
            if (!exam.get("examId").getAsString().equals(examId)) continue;
            boolean underParent = exam.has("vipType") && exam.get("vipType").getAsInt() == 1 && !exam.get("parentId").getAsString().isEmpty();
            return underParent ? null : exam.get("examName").getAsString();
        }
        return null;
    }

    private Object productList(LocalServer.Request r) throws Exception {
        if (vipExam(r.param("ctype")) == null) return LocalServer.reply("2", "暂无数据", null);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("vip_products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("product_id", r.param("ctype") + "-" + p.get("months").getAsString());
            o.addProperty("price", p.get("price").getAsString());
            o.addProperty("subtitle", p.get("subtitle").getAsString());
            o.addProperty("tag", p.get("tag").getAsString());
            list.add(o);
        }
        return LocalServer.ok("ok", wrap("data", list));
    }

    private Object addOrder(LocalServer.Request r) throws Exception {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        String examId = r.param("ctype"), exam = vipExam(examId);
        JsonObject product = null;
        for (JsonElement e : seed.getAsJsonArray("vip_products")) {
            if ((examId + "-" + e.getAsJsonObject().get("months").getAsString()).equals(r.param("product_id"))) {
                product = e.getAsJsonObject();
            }
        }
        if (exam == null || product == null) return LocalServer.reply("2", "商品不存在", null);
        VipOrder o = new VipOrder();
        o.id = String.valueOf(nextId++);
        o.userid = u.userid;
        o.productId = r.param("product_id");
        o.examId = examId;
        o.title = exam + "题库VIP " + product.get("subtitle").getAsString();
        o.price = product.get("price").getAsString();
        o.months = product.get("months").getAsInt();
        o.time = time(new Date());
        vipOrders.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", o.id);
        data.addProperty("order_time", o.time);
        return LocalServer.ok("下单成功", data);
    }

    private VipOrder vipOrder(Accounts.User u, String id) {
        for (VipOrder o : vipOrders) if (o.userid.equals(u.userid) && o.id.equals(id)) return o;
        return null;
    }

    private JsonObject vipJson(VipOrder o) {
        JsonObject j = new JsonObject();
        j.addProperty("order_id", o.id);
        j.addProperty("order_time", o.time);
        j.addProperty("pay_price", o.price);
        j.addProperty("status", o.status);
        j.addProperty("title", o.title);
        j.addProperty("product_id", o.productId);
        j.addProperty("pay_time", o.payTime);
        j.addProperty("pay_mode", o.payMode);
        j.addProperty("code", o.code);
        return j;
    }

    /** The user's orders, newest first, of the asked status ("0" unpaid, "1" paid; none: all). */
    private Object orderList(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        JsonArray list = new JsonArray();
        for (int i = vipOrders.size() - 1; i >= 0; i--) {
            VipOrder o = vipOrders.get(i);
            if (o.userid.equals(u.userid) && (r.param("status").isEmpty() || r.param("status").equals(o.status))) list.add(vipJson(o));
        }
        return LocalServer.ok("ok", wrap("data", list));
    }

    private Object orderInfo(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        VipOrder o = vipOrder(u, r.param("order_id"));
        return o == null ? LocalServer.reply("2", "订单不存在", null) : LocalServer.ok("ok", vipJson(o));
    }

    /** Deletes the user's unpaid orders among the comma-separated ids; a paid order stays. */
    private Object delOrder(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        int deleted = 0;
        for (String id : r.param("order_id").split(",")) {
            VipOrder o = vipOrder(u, id.trim());
            if (o != null && o.status.equals("0")) {
                vipOrders.remove(o);
                deleted++;
            }
        }
        return deleted == 0 ? LocalServer.reply("2", "没有可删除的未支付订单", null) : LocalServer.ok("删除成功", null);
    }

    private Object vipAliPayInfo(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        VipOrder o = vipOrder(u, r.param("order_id"));
        if (o == null) return LocalServer.reply("2", "订单不存在", null);
        if (!o.status.equals("0")) return LocalServer.reply("2", "订单已支付", null);
        return LocalServer.ok("ok", alipayOrder("VIP" + o.id, o.price, o.title));
    }

    private Object vipWechatPayInfo(LocalServer.Request r) throws Exception {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        VipOrder o = vipOrder(u, r.param("order_id"));
        if (o == null) return LocalServer.reply("2", "订单不存在", null);
        if (!o.status.equals("0")) return LocalServer.reply("2", "订单已支付", null);
        return LocalServer.ok("ok", wechatOrder("VIP" + o.id));
    }

    // ------------------------------------------------------------------ course orders

    /**
     * A course of the courses area in the form used here: id, title, price (what it costs now),
     * image, course_monthly, course_validity, lesson_num, type_job_pid, has_book (printed material
     * mailed); null when there is none.
     */
    private JsonObject course(String id) {
        JsonObject c = server.courses.course(id);
        return c == null ? null : course(c);
    }

    private JsonObject course(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "image", "course_monthly", "course_validity", "type_job_pid"}) o.add(k, c.get(k));
        o.addProperty("price", server.courses.price(c));
        o.add("lesson_num", c.get("lessonnum"));
        o.addProperty("has_book", c.has("complimentary_book") ? c.get("complimentary_book").getAsString() : "0");
        return o;
    }

    private CourseOrder courseOrder(Accounts.User u, String idOrCode) {
        for (CourseOrder o : courseOrders) {
            if (o.userid.equals(u.userid) && (o.id.equals(idOrCode) || o.code.equals(idOrCode))) return o;
        }
        return null;
    }

    private Object courseOrderAdd(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        JsonObject course = course(r.param("course_id"));
        if (course == null) return LocalServer.reply("2", "课程不存在", null);
        if (server.courses.owns(u, r.param("course_id"))) return LocalServer.reply("2", "您已购买该课程", null);
        boolean book = "1".equals(course.get("has_book").getAsString());
        if (book && (r.param("consignee").trim().isEmpty() || r.param("delivery_address").trim().isEmpty()
                || r.param("consignee_phone").trim().isEmpty())) {
            return LocalServer.reply("2", "有实体材料邮寄，请填写收货信息", null);
        }
        BigDecimal fee = new BigDecimal(course.get("price").getAsString());
        Coupon coupon = null;
        if (!r.param("coupon_code").isEmpty()) {
            for (Coupon c : coupons(u)) if (c.seed.get("code").getAsString().equals(r.param("coupon_code"))) coupon = c;
            if (coupon == null || coupon.orderCode != null || !valid(coupon) || !applies(coupon, course)) {
                return LocalServer.reply("2", "该优惠券不能用于此课程", null);
            }
            fee = fee.subtract(coupon.seed.get("parvalue").getAsBigDecimal()).max(BigDecimal.ZERO);
        }
        CourseOrder o = new CourseOrder();
        o.id = String.valueOf(nextId++);
        o.code = "KC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.id;
        o.userid = u.userid;
        o.courseId = r.param("course_id");
        o.payFee = fee.setScale(2).toPlainString();
        o.time = System.currentTimeMillis() / 1000;
        if (book) {
            o.receiveName = r.param("consignee");
            o.receivePhone = r.param("consignee_phone");
            o.receiveAddress = r.param("delivery_address");
        }
        if (coupon != null) {
            coupon.orderCode = o.code;
            o.couponCode = r.param("coupon_code");
        }
        courseOrders.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("order_code", o.code);
        return LocalServer.reply("3", "订单提交成功", data);
    }

    private Object courseOrderList(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        List<JsonObject> all = new ArrayList<>();
        for (int i = courseOrders.size() - 1; i >= 0; i--) {
            CourseOrder o = courseOrders.get(i);
            if (!o.userid.equals(u.userid) || !o.status.equals(r.param("order_status"))) continue;
            JsonObject course = course(o.courseId);
            JsonObject j = new JsonObject();
            j.addProperty("order_id", o.id);
            j.addProperty("order_code", o.code);
            j.addProperty("order_status", o.status);
            j.addProperty("pay_fee", o.payFee);
            j.addProperty("course_id", o.courseId);
            j.addProperty("course_title", course.get("title").getAsString());
            j.addProperty("course_monthly", course.get("course_monthly").getAsString());
            j.addProperty("course_validity", course.get("course_validity").getAsString());
            j.addProperty("images", image(course));
            all.add(j);
        }
        int page = r.param("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.param("page"))) : 1;
        int limit = r.param("limit").matches("\\d+") ? Math.max(1, Integer.parseInt(r.param("limit"))) : 20;
        int from = Math.min(all.size(), (page - 1) * limit);
        List<JsonObject> pageList = all.subList(from, Math.min(all.size(), from + limit));
        // A later page with nothing is "no more" (flag 2); the first one, even empty, is the list.
        if (pageList.isEmpty() && page > 1) return LocalServer.reply("2", "没有更多了", wrap("order_list", new JsonArray()));
        return LocalServer.ok("ok", wrap("order_list", LocalServer.GSON.toJsonTree(pageList)));
    }

    private Object courseOrderInfo(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        CourseOrder o = courseOrder(u, r.param("order_id"));
        if (o == null) return LocalServer.reply("2", "订单不存在", null);
        JsonObject course = course(o.courseId);
        JsonObject c = new JsonObject();
        c.addProperty("course_id", o.courseId);
        c.addProperty("course_title", course.get("title").getAsString());
        c.addProperty("course_monthly", course.get("course_monthly").getAsString());
        c.addProperty("course_validity", course.get("course_validity").getAsString());
        c.addProperty("course_price", course.get("price").getAsString());
        c.addProperty("is_package", "2");
        c.addProperty("image", image(course));
        c.add("course_package_list", new JsonArray());
        JsonArray courses = new JsonArray();
        courses.add(c);
        JsonObject j = new JsonObject();
        j.addProperty("order_code", o.code);
        j.addProperty("order_status", o.status);
        j.addProperty("order_time", String.valueOf(o.time));
        j.addProperty("pay_fee", o.payFee);
        j.addProperty("pay_time", o.payTime);
        j.addProperty("pay_type", o.payType);
        j.addProperty("course_price", course.get("price").getAsString());
        j.addProperty("receive_name", o.receiveName);
        j.addProperty("receive_phone", o.receivePhone);
        j.addProperty("receive_address", o.receiveAddress);
        j.add("courses", courses);
        return LocalServer.ok("ok", j);
    }

    /** Cancels an unpaid order and frees its coupon; the app reads success from infos "操作成功". */
    private Object cancelOrder(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        CourseOrder o = courseOrder(u, r.param("order_id"));
        if (o == null) return LocalServer.reply("2", "订单不存在", null);
        if (!o.status.equals("0")) return LocalServer.reply("2", "只有未支付的订单可以取消", null);
        o.status = "4";
        for (Coupon c : coupons(u)) if (o.code.equals(c.orderCode)) c.orderCode = null;
        return LocalServer.ok("操作成功", null);
    }

    private Object courseAliPayInfo(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        CourseOrder o = courseOrder(u, r.param("order_code"));
        if (o == null) return LocalServer.reply("2", "订单不存在", null);
        if (!o.status.equals("0")) return LocalServer.reply("2", "订单不是待支付状态", null);
        return LocalServer.ok("ok", wrap("param", new JsonPrimitive(alipayOrder(o.code, o.payFee, course(o.courseId).get("title").getAsString()))));
    }

    private Object courseWechatPayInfo(LocalServer.Request r) throws Exception {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        CourseOrder o = courseOrder(u, r.param("order_code"));
        if (o == null) return LocalServer.reply("2", "订单不存在", null);
        if (!o.status.equals("0")) return LocalServer.reply("2", "订单不是待支付状态", null);
        return LocalServer.ok("ok", wechatOrder(o.code));
    }

    // ------------------------------------------------------------------ coupons

    /**
     * The user's coupons: those of the seed, made at the user's first look, then the ones taken on
     * course pages (courses area: for that course) and those from the points mall (for every course).
     */
    private List<Coupon> coupons(Accounts.User u) {
        List<Coupon> list = coupons.computeIfAbsent(u.userid, id -> {
            List<Coupon> seeded = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement e : seed.getAsJsonArray("coupons")) {
                seeded.add(coupon(e.getAsJsonObject(), now + e.getAsJsonObject().get("from_days").getAsLong() * 86400,
                        now + e.getAsJsonObject().get("to_days").getAsLong() * 86400));
            }
            return seeded;
        });
        for (JsonObject taken : server.courses.takenCoupons(u)) {
            JsonObject c = taken.deepCopy();
            JsonObject course = course(taken.get("course_id").getAsString());
            c.addProperty("c_type", "1");
            c.add("courses", new JsonArray());
            c.getAsJsonArray("courses").add(taken.get("course_id"));
            c.add("examtype", course.get("type_job_pid"));
            c.addProperty("scope", "1");
            c.addProperty("scope_new", course.get("title").getAsString() + "可用");
            add(list, c, 0, taken.get("validity_e").getAsLong());
        }
        for (JsonObject won : server.points.coupons(u)) {
            add(list, won, won.get("validity_s").getAsLong(), won.get("validity_e").getAsLong());
        }
        return list;
    }

    private static void add(List<Coupon> list, JsonObject c, long validityS, long validityE) {
        for (Coupon had : list) if (had.seed.get("code").equals(c.get("code"))) return;
        list.add(coupon(c, validityS, validityE));
    }

    private static Coupon coupon(JsonObject c, long validityS, long validityE) {
        Coupon coupon = new Coupon();
        coupon.seed = c;
        coupon.validityS = validityS;
        coupon.validityE = validityE;
        return coupon;
    }

    private static boolean valid(Coupon c) {
        long now = System.currentTimeMillis() / 1000;
        return c.validityS <= now && now <= c.validityE;
    }

    /** Whether the coupon's kind takes in the course and the course costs at least its quota. */
    private static boolean applies(Coupon c, JsonObject course) {
        String type = c.seed.get("c_type").getAsString();
        boolean kind = type.equals("3")
                || type.equals("2") && c.seed.get("examtype").getAsString().equals(course.get("type_job_pid").getAsString())
                || type.equals("1") && c.seed.getAsJsonArray("courses").contains(course.get("id"));
        return kind && course.get("price").getAsBigDecimal().compareTo(c.seed.get("quota").getAsBigDecimal()) >= 0;
    }

    private boolean paid(String orderCode) {
        for (CourseOrder o : courseOrders) if (o.code.equals(orderCode)) return o.status.equals("1");
        return false;
    }

    private static JsonObject couponJson(Coupon c) {
        JsonObject j = new JsonObject();
        for (String k : new String[]{"code", "quota", "parvalue", "scope", "scope_new", "c_type", "examtype"}) j.add(k, c.seed.get(k));
        j.add("new_examtype", c.seed.get("examtype"));
        j.addProperty("validity_s", String.valueOf(c.validityS));
        j.addProperty("validity_e", String.valueOf(c.validityE));
        return j;
    }

    /**
     * The user's coupons: used (by a paid order), expired and unused; with course_id also those
     * available for that course (free, valid and applying to it) and those not.
     */
    private Object couponList(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        JsonObject course = course(r.param("course_id"));
        if (!r.param("course_id").isEmpty() && course == null) return LocalServer.reply("2", "课程不存在", null);
        JsonArray used = new JsonArray(), expire = new JsonArray(), unused = new JsonArray();
        JsonArray available = new JsonArray(), notAvailable = new JsonArray();
        for (Coupon c : coupons(u)) {
            if (c.orderCode != null && paid(c.orderCode)) {
                used.add(couponJson(c));
            } else if (!valid(c)) {
                expire.add(couponJson(c));
            } else {
                unused.add(couponJson(c));
                if (course != null) (c.orderCode == null && applies(c, course) ? available : notAvailable).add(couponJson(c));
            }
        }
        JsonObject data = new JsonObject();
        data.add("used", used);
        data.add("expire", expire);
        data.add("unused", unused);
        data.add("available", available);
        data.add("not_available", notAvailable);
        return LocalServer.ok("ok", data);
    }

    private JsonArray courseList(java.util.function.Predicate<JsonObject> which) {
        JsonArray list = new JsonArray();
        for (JsonObject c : server.courses.courses()) {
            JsonObject course = course(c);
            if (!which.test(course)) continue;
            JsonObject j = new JsonObject();
            j.add("id", course.get("id"));
            j.add("title", course.get("title"));
            j.addProperty("images", image(course));
            j.addProperty("price", course.get("price").getAsFloat());
            j.add("lessonnum", course.get("lesson_num"));
            j.addProperty("coupon_des", "");
            list.add(j);
        }
        return list;
    }

    /** The courses that the user's coupon of this code applies to. */
    private Object couponCourses(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        for (Coupon c : coupons(u)) {
            if (c.seed.get("code").getAsString().equals(r.param("code"))) return LocalServer.ok("ok", courseList(course -> applies(c, course)));
        }
        return LocalServer.reply("2", "优惠券不存在", null);
    }

    /** The courses of an exam type ("0": every course) that cost at least quota. */
    private Object couponCoursesByRule(LocalServer.Request r) {
        String exam = r.param("examtype");
        BigDecimal quota = new BigDecimal(r.param("quota").matches("\\d+(\\.\\d+)?") ? r.param("quota") : "0");
        return LocalServer.ok("ok", courseList(course -> (exam.equals("0") || exam.equals(course.get("type_job_pid").getAsString()))
                && course.get("price").getAsBigDecimal().compareTo(quota) >= 0));
    }

    // ------------------------------------------------------------------ shipping address

    /** The user's address as a list of one (none yet: an empty list). */
    private Object findAddress(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        JsonArray list = new JsonArray();
        if (addresses.containsKey(u.userid)) list.add(addresses.get(u.userid));
        return LocalServer.ok("ok", list);
    }

    /**
     * Saves the user's address: every field is asked for, the phone is a mobile number and the
     * province, city and county are a path of the app's own area list (its asset
     * delivery_address.txt), whose names are kept with the ids.
     */
    private Object editAddress(LocalServer.Request r) throws Exception {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        if (r.param("name").trim().isEmpty()) return LocalServer.reply("2", "请填写收货人", null);
        if (r.param("phone").trim().isEmpty()) return LocalServer.reply("2", "请填写手机号码", null);
        if (!r.param("phone").matches("1\\d{10}")) return LocalServer.reply("2", "请填写正确的手机号码", null);
        if (r.param("province").isEmpty() || r.param("city").isEmpty() || r.param("county").isEmpty()) {
            return LocalServer.reply("2", "请选择所在地区", null);
        }
        if (r.param("address").trim().isEmpty()) return LocalServer.reply("2", "请填写详细地址", null);
        String[] names = areaNames(r.param("province"), r.param("city"), r.param("county"));
        if (names == null) return LocalServer.reply("2", "所在地区有误", null);
        JsonObject a = new JsonObject();
        for (String k : new String[]{"name", "phone", "province", "city", "county", "address"}) a.addProperty(k, r.param(k).trim());
        a.addProperty("province_name", names[0]);
        a.addProperty("city_name", names[1]);
        a.addProperty("county_name", names[2]);
        addresses.put(u.userid, a);
        return LocalServer.ok("保存成功", new JsonObject());
    }

    /** The names of a province/city/county path of ids in the app's area list, or null. */
    private static String[] areaNames(String province, String city, String county) throws Exception {
        Map<String, Map<String, List<String>>> areas = LocalServer.GSON.fromJson(
                new String(Files.readAllBytes(Paths.get("src/main/assets/delivery_address.txt")), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Map<String, List<String>>>>() {
                }.getType());
        for (Map.Entry<String, Map<String, List<String>>> p : areas.entrySet()) {
            if (!p.getKey().endsWith("_" + province)) continue;
            for (Map.Entry<String, List<String>> c : p.getValue().entrySet()) {
                if (!c.getKey().endsWith("_" + city)) continue;
                for (String k : c.getValue()) {
                    if (k.endsWith("_" + county)) return new String[]{name(p.getKey()), name(c.getKey()), name(k)};
                }
            }
        }
        return null;
    }

    private static String name(String nameId) {
        return nameId.substring(0, nameId.lastIndexOf('_'));
    }

    // ------------------------------------------------------------------ helpers

    /** The order string that the Alipay SDK is handed (the stand-in never pays it). */
    private static String alipayOrder(String tradeNo, String amount, String subject) {
        // A real alipay.trade.app.pay order string also carries sign, sign_type, charset,
        // timestamp and version, and puts out_trade_no, total_amount and subject inside a
        // biz_content JSON. This one has none of those fields, keeps the three trade fields at top
        // level and does not URL-encode subject.
        return "app_id=" + ALIPAY_APP_ID + "&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                + "&total_amount=" + amount + "&subject=" + subject;
    }

    /** The signed request that the WeChat SDK is handed. */
    private static JsonObject wechatOrder(String tradeNo) throws Exception {
        JsonObject j = new JsonObject();
        j.addProperty("appid", WECHAT_APP_ID);
        j.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        j.addProperty("package", "Sign=WXPay");
        j.addProperty("partnerid", "1000000001");
        // In WeChat Pay the prepayid is issued by WeChat's server from a unified-order call. Here
        // it is only "wx" plus the order's id or code, so no matching prepay order exists on
        // WeChat's side.
        j.addProperty("prepayid", "wx" + tradeNo);
        j.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            s.append(k).append('=').append(j.get(k).getAsString()).append('&');
        }
        // Follows WeChat Pay's v2 MD5 signing rule: fields in ASCII key order joined with &, then
        // key=, upper-case hex. The key, however, is WECHAT_KEY, a random UUID made anew each time
        // the class loads rather than a merchant's API key, so WeChat could not verify this sign.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((s + "key=" + WECHAT_KEY).getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : md5) sign.append(String.format("%02X", b));
        j.addProperty("sign", sign.toString());
        return j;
    }

    private Accounts.User user(String userid) {
        for (Accounts.User u : server.accounts.users.values()) if (u.userid.equals(userid)) return u;
        throw new IllegalStateException("no user " + userid);
    }

    private String image(JsonObject course) {
        String img = course.get("image").getAsString();
        return img.startsWith("/") ? server.url() + img : img;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static Date parseDay(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(s);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
