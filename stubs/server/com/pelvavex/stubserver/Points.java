/*
 * A local stand-in for the app's backend, points area: each user's points and their history.
 * Signing in adds points once a day, more for each day of an unbroken streak; the mall lists the
 * seed's courses, books and coupons (data/points.json); an exchange or a draw costs points and is
 * refused when there are too few; a draw picks at random among the prizes of its kind that the
 * user has not won yet, or nothing; what was won or exchanged is recorded for the user. A won
 * course or book is claimed afterwards through shop_exchange at no cost. A book (and a course
 * that comes with printed material) goes to the user's first shipping address, which this area
 * asks of whichever area serves /app_user_v1/finduseraddress/. For other areas: coupons(u) are
 * the user's coupons in the coupon list's form, courses(u) the ids of the courses they own.
 */
package com.pelvavex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Points {

    /** Item kinds by the app's shop_type. */
    private static final String[] KINDS = {"", "course", "book", "coupon"};
    private static final String[] KEYS = {"", "COURSE_KEY", "BOOK_KEY", "COUPON_KEY"};
    private static final String[] NAMES = {"", "课程", "图书", "优惠券"};

    /** One user's points. */
    private static final class Account {
        final String userid;
        int balance, streak;
        LocalDate lastSign;
        /** The points history, oldest first; a draw's entry changes when its prize is claimed. */
        final List<JsonObject> history = new ArrayList<>();
        /** What the user owns, as kind/id: exchanged, or won and claimed (coupons at once). */
        final Set<String> owned = new LinkedHashSet<>();
        final List<JsonObject> coupons = new ArrayList<>();

        Account(String userid) {
            this.userid = userid;
        }
    }

    private final LocalServer server;
    private final JsonObject seed;
    private final Map<String, Account> accounts = new HashMap<>();
    /** How many books are left, by id. */
    private final Map<String, Integer> stock = new HashMap<>();
    /** The day of a sign-in comes from this clock, and a draw's luck from this generator. */
    Clock clock = Clock.systemDefaultZone();
    Random random = new SecureRandom();

    Points(LocalServer s) throws IOException {
        server = s;
        seed = LocalServer.seed("points.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("book")) {
            stock.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("stock").getAsInt());
        }
        s.route("/app_integral_v1/issigned/", this::isSigned);
        s.route("/app_integral_v1/signed/", this::signed);
        s.route("/app_integral_v1/integral_list/", this::history);
        s.route("/app_integral_v1/shopindex/", this::shopIndex);
        s.route("/app_book_v1/bookinfo/", this::bookInfo);
        s.route("/app_integral_v1/shop_exchange/", this::exchange);
        s.route("/app_integral_v1/prize_list/", this::prizeList);
        s.route("/app_integral_v1/prize_shop/", this::draw);
    }

    /** Adds points to a user (tests only; in the app, points come from signing in). */
    void grant(Accounts.User u, int points) {
        account(u).balance += points;
    }

    int balance(Accounts.User u) {
        return account(u).balance;
    }

    /** The user's coupons from exchanges and draws: {code, parvalue, quota, validity_s, validity_e, scope_new}. */
    List<JsonObject> coupons(Accounts.User u) {
        return account(u).coupons;
    }

    /** The ids of the courses the user exchanged or won and claimed. */
    List<String> courses(Accounts.User u) {
        List<String> ids = new ArrayList<>();
        for (String key : account(u).owned) if (key.startsWith("1/")) ids.add(key.substring(2));
        return ids;
    }

    private Account account(Accounts.User u) {
        return accounts.computeIfAbsent(u.userid, Account::new);
    }

    private Object isSigned(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        Account a = account(u);
        LocalDate today = LocalDate.now(clock);
        boolean signed = today.equals(a.lastSign);
        // A streak that missed yesterday is over.
        if (!signed && !today.minusDays(1).equals(a.lastSign)) a.streak = 0;
        return LocalServer.ok("ok", signState(u, a, signed ? signPoints(a.streak) : 0, signed));
    }

    private Object signed(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        Account a = account(u);
        LocalDate today = LocalDate.now(clock);
        if (today.equals(a.lastSign)) return LocalServer.reply("0", "今天已经签到过了", null);
        a.streak = today.minusDays(1).equals(a.lastSign) ? a.streak + 1 : 1;
        a.lastSign = today;
        int won = signPoints(a.streak);
        a.balance += won;
        record(a, won, 11, "签到", "", 0, null, null);
        return LocalServer.ok("签到成功", signState(u, a, won, true));
    }

    private int signPoints(int streak) {
        JsonArray days = seed.getAsJsonArray("sign_in");
        return days.get(Math.min(streak, days.size()) - 1).getAsInt();
    }

    /** IsSignInBean: the streak, the points of today's sign-in (grade), the balance (total), the points of each streak day. */
    private JsonObject signState(Accounts.User u, Account a, int grade, boolean signed) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.userid);
        o.addProperty("uid", u.userid);
        o.addProperty("sign_day", String.valueOf(a.streak));
        o.addProperty("last_day", a.lastSign == null ? "" : a.lastSign.toString());
        o.addProperty("total", String.valueOf(a.balance));
        o.addProperty("grade", String.valueOf(grade));
        JsonArray days = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("sign_in")) days.add("+" + e.getAsInt());
        o.add("day_list", days);
        o.addProperty("issigned", signed ? 1 : 0);
        return o;
    }

    /** The history, newest first, a page at a time. */
    private Object history(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        List<JsonObject> all = new ArrayList<>(account(u).history);
        Collections.reverse(all);
        return LocalServer.ok("ok", page(all, r, 20));
    }

    /** shop_type 0: the mall's front page (every kind, and what a draw of each kind costs); 1-3: one kind, a page at a time. */
    private Object shopIndex(LocalServer.Request r) {
        Accounts.User u = r.user();
        int type = kind(r);
        if (type < 0) return LocalServer.reply("0", "商品类型错误", null);
        if (type > 0) return LocalServer.ok("ok", page(items(u, type), r, 10));
        JsonObject data = new JsonObject();
        JsonArray prize = new JsonArray();
        for (int k = 1; k <= 3; k++) {
            data.add(KINDS[k], LocalServer.GSON.toJsonTree(items(u, k)));
            JsonObject p = new JsonObject();
            p.addProperty("id", KEYS[k]);
            p.addProperty("coin_count", drawCost(k));
            prize.add(p);
        }
        data.add("prize", prize);
        return LocalServer.ok("ok", data);
    }

    private Object bookInfo(LocalServer.Request r) {
        JsonObject book = item(2, r.param("book_id"));
        if (book == null) return LocalServer.reply("0", "图书不存在", null);
        return LocalServer.ok("ok", show(r.user(), 2, book));
    }

    /** Exchanges an item for its points, or claims a won one for nothing. */
    private Object exchange(LocalServer.Request r) throws Exception {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        int type = kind(r);
        JsonObject item = type > 0 ? item(type, r.param("id")) : null;
        if (item == null) return LocalServer.reply("0", "商品不存在", null);
        Account a = account(u);
        String id = item.get("id").getAsString();
        if (a.owned.contains(type + "/" + id)) return LocalServer.reply("0", "您已兑换过该商品", null);
        JsonObject win = unclaimedWin(a, type, id);
        int cost = win != null ? 0 : item.get("coin_count").getAsInt();
        if (type == 2 && stock.get(id) <= 0) return LocalServer.reply("-100", "该图书已兑完", null);
        if (a.balance < cost) return LocalServer.reply("0", "积分不足", null);
        JsonObject receiver = null;
        if (type == 2 || type == 1 && item.get("issend").getAsInt() == 1) {
            receiver = receiver(r);
            if (receiver == null) return LocalServer.reply("0", "请先添加收货地址", null);
        }
        a.balance -= cost;
        if (win != null) {
            win.addProperty("is_exchange", 1);
            if (receiver != null) win.getAsJsonObject("comment").add("address", receiver);
        } else {
            record(a, -cost, type, "兑换" + NAMES[type], id, 1, title(type, item), receiver);
        }
        own(a, type, item);
        if (type == 2) stock.put(id, stock.get(id) - 1);
        return LocalServer.ok("兑换成功", new JsonObject());
    }

    /** The prizes of a kind, a page at a time, with how many draws the user's points pay for. */
    private Object prizeList(LocalServer.Request r) {
        int type = kind(r);
        if (type <= 0) return LocalServer.reply("0", "商品类型错误", null);
        Accounts.User u = r.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : prizes(type)) {
            String id = item.get("id").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("title", title(type, item));
            o.addProperty("images", image(item));
            o.addProperty("price", item.has("price") ? item.get("price").getAsString() : "");
            o.addProperty("lessonnum", item.has("lessonnum") ? item.get("lessonnum").getAsString() : "");
            o.addProperty("has_record", u != null && won(account(u), type, id) ? 1 : 0);
            o.addProperty("is_integral", u != null && !won(account(u), type, id) && account(u).owned.contains(type + "/" + id) ? 1 : 0);
            if (type == 3) copyCoupon(item, o, "start_time", "end_time");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", LocalServer.GSON.toJsonTree(page(list, r, 10)));
        data.addProperty("num", u == null ? 0 : account(u).balance / drawCost(type));
        data.addProperty("coin_count_text", "每次抽奖消耗" + drawCost(type) + "积分");
        data.addProperty("is_empty", u != null && open(account(u), type).isEmpty() ? 1 : 0);
        return LocalServer.ok("ok", data);
    }

    /** A draw: costs its points, then wins one of the prizes still open to the user, or nothing. */
    private Object draw(LocalServer.Request r) {
        Accounts.User u = r.user();
        if (u == null) return LocalServer.notLoggedIn();
        int type = kind(r);
        if (type <= 0) return LocalServer.reply("0", "商品类型错误", null);
        Account a = account(u);
        int cost = drawCost(type);
        if (a.balance < cost) return LocalServer.reply("0", "积分不足", null);
        List<JsonObject> open = open(a, type);
        if (open.isEmpty()) return LocalServer.reply("0", "奖品已抽完", null);
        a.balance -= cost;
        int pick = random.nextInt(open.size() + 1);
        JsonObject data = new JsonObject();
        data.addProperty("num", a.balance / cost);
        if (pick == open.size()) {
            record(a, -cost, 20 + type, "抽奖" + NAMES[type], "", 0, null, null);
            data.addProperty("is_win", "0");
            return LocalServer.ok("未抽中", data);
        }
        JsonObject prize = open.get(pick);
        String id = prize.get("id").getAsString();
        // A won coupon is the user's at once; a course or a book waits to be claimed (is_exchange 3).
        record(a, -cost, 20 + type, "抽奖" + NAMES[type], id, type == 3 ? 1 : 3, title(type, prize), null);
        if (type == 3) own(a, type, prize);
        JsonObject won = new JsonObject();
        won.addProperty("course_id", id);
        won.addProperty("title", title(type, prize));
        won.addProperty("images", image(prize));
        won.addProperty("issend", type == 2 || prize.has("issend") && prize.get("issend").getAsInt() == 1 ? 1 : 0);
        if (type == 3) copyCoupon(prize, won, "start_time", "end_time");
        data.addProperty("is_win", "1");
        data.add("data", won);
        return LocalServer.ok("恭喜抽中", data);
    }

    private int kind(LocalServer.Request r) {
        String t = r.param("shop_type");
        return t.matches("[0-3]") ? Integer.parseInt(t) : t.isEmpty() ? 0 : -1;
    }

    private int drawCost(int type) {
        return seed.getAsJsonObject("draw").getAsJsonObject(String.valueOf(type)).get("cost").getAsInt();
    }

    private JsonObject item(int type, String id) {
        for (JsonElement e : seed.getAsJsonArray(KINDS[type])) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The items of a kind as the user sees them. */
    private List<JsonObject> items(Accounts.User u, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(KINDS[type])) list.add(show(u, type, e.getAsJsonObject()));
        return list;
    }

    /** An item with the user's marks: exchanged (has_record, is_exchange), won and not claimed yet (is_win), in stock. */
    private JsonObject show(Accounts.User u, int type, JsonObject item) {
        JsonObject o = item.deepCopy();
        String id = item.get("id").getAsString();
        boolean owned = u != null && account(u).owned.contains(type + "/" + id);
        o.addProperty("images", image(item));
        o.addProperty("has_record", owned ? 1 : 0);
        o.addProperty("is_exchange", owned ? 1 : 0);
        o.addProperty("is_win", u != null && unclaimedWin(account(u), type, id) != null ? 1 : 0);
        if (type == 2) o.addProperty("is_has_book", stock.get(id) > 0 ? 1 : 0);
        return o;
    }

    private List<JsonObject> prizes(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : seed.getAsJsonObject("draw").getAsJsonObject(String.valueOf(type)).getAsJsonArray("prizes")) {
            list.add(item(type, id.getAsString()));
        }
        return list;
    }

    /** The prizes of a kind that the user neither won nor owns. */
    private List<JsonObject> open(Account a, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : prizes(type)) {
            String id = p.get("id").getAsString();
            if (!won(a, type, id) && !a.owned.contains(type + "/" + id)) list.add(p);
        }
        return list;
    }

    private boolean won(Account a, int type, String id) {
        for (JsonObject h : a.history) {
            if (h.get("integra_type").getAsInt() == 20 + type && h.get("course_id").getAsString().equals(id)) return true;
        }
        return false;
    }

    /** The history entry of a draw that won this item and was not claimed yet, or null. */
    private JsonObject unclaimedWin(Account a, int type, String id) {
        for (JsonObject h : a.history) {
            if (h.get("integra_type").getAsInt() == 20 + type && h.get("course_id").getAsString().equals(id)
                    && h.get("is_exchange").getAsInt() == 3) return h;
        }
        return null;
    }

    private void own(Account a, int type, JsonObject item) {
        a.owned.add(type + "/" + item.get("id").getAsString());
        if (type != 3) return;
        JsonObject c = new JsonObject();
        c.addProperty("code", "JF" + a.userid + "-" + (a.coupons.size() + 1));
        copyCoupon(item, c, "validity_s", "validity_e");
        a.coupons.add(c);
    }

    private static void copyCoupon(JsonObject coupon, JsonObject to, String start, String end) {
        to.addProperty("parvalue", coupon.get("parvalue").getAsString());
        to.addProperty("quota", coupon.get("quota").getAsString());
        to.addProperty("scope_new", coupon.get("scope_new").getAsString());
        to.addProperty(start, coupon.get("validity_s").getAsString());
        to.addProperty(end, coupon.get("validity_e").getAsString());
    }

    /** One history entry (IntegralBean): the change of points, its type, the item and where it was sent. */
    private void record(Account a, int change, int type, String typeText, String itemId, int exchanged, String title, JsonObject receiver) {
        JsonObject h = new JsonObject();
        h.addProperty("id", String.valueOf(a.history.size() + 1));
        h.addProperty("grade_change", change);
        h.addProperty("integra_type", type);
        h.addProperty("integra_type_text", typeText);
        h.addProperty("add_time", String.valueOf(clock.millis() / 1000));
        h.addProperty("course_id", itemId);
        h.addProperty("is_exchange", exchanged);
        h.addProperty("logistics", "");
        JsonObject comment = new JsonObject();
        if (title != null) {
            JsonObject shop = new JsonObject();
            shop.addProperty("title", title);
            comment.add("shop", shop);
        }
        if (receiver != null) comment.add("address", receiver);
        h.add("comment", comment);
        a.history.add(h);
    }

    private static String title(int type, JsonObject item) {
        if (type != 3) return item.get("title").getAsString();
        return "满" + item.get("quota").getAsString() + "减" + item.get("parvalue").getAsString() + "元优惠券";
    }

    private String image(JsonObject item) {
        if (!item.has("images")) return "";
        String img = item.get("images").getAsString();
        return img.startsWith("/") ? server.url() + img : img;
    }

    /** The user's first shipping address, as the address area answers it, or null. */
    private JsonObject receiver(LocalServer.Request r) throws Exception {
        Object answer = server.answer("/app_user_v1/finduseraddress/", r);
        if (!(answer instanceof JsonObject) || !((JsonObject) answer).get("data").isJsonArray()) return null;
        JsonArray list = ((JsonObject) answer).getAsJsonArray("data");
        if (list.size() == 0) return null;
        JsonObject first = list.get(0).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("name", text(first, "name"));
        o.addProperty("phone", text(first, "phone"));
        o.addProperty("address", text(first, "province_name") + text(first, "city_name") + text(first, "county_name") + text(first, "address"));
        return o;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static <T> List<T> page(List<T> all, LocalServer.Request r, int defaultLimit) {
        int page = r.param("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.param("page"))) : 1;
        int limit = r.param("limit").matches("\\d+") ? Math.max(1, Integer.parseInt(r.param("limit"))) : defaultLimit;
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }
}
