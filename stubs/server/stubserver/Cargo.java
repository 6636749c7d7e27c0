/*
 * Stand-in for the company server's booking/* (cargo sources), waybill/*, evaluate/* and
 * evaluateaction/* endpoints. Not the real service: the shipper's side has no client here, so its
 * records come from the seed, and its waybill steps from waybill/updateWaybill or setStatus.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.numberOf;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.money;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.textOf;

final class Cargo {
    /** How near (km) the ship must be to a place to tap "arrived". */
    static final double NEAR_KM = 5;
    private static final String[] GOODS = {"goodname", "consignor", "consignee", "relationnum", "relationnum1", "mobile1", "mobile2",
            "loadingplace", "loadingplace1", "unloadingplace", "unloadingplace1", "packagingtype", "closuretype", "deliveryproducts",
            "receivingcompany", "dateofshipment", "closingdate", "goodmoney1", "lng", "lat", "lng1", "lat1"};

    private Cargo() {
    }

    /** Gives a booking every field the app reads. */
    static void fillBooking(JsonObject b) {
        for (String f : GOODS) if (!b.has(f)) b.addProperty(f, "");
        for (String f : new String[]{"lng", "lat", "lng1", "lat1", "goodmoney1", "goodton"}) b.addProperty(f, numberOf(b, f));
        if (!b.has("status")) b.addProperty("status", 0);
        if (!b.has("status2")) b.addProperty("status2", "0");
        if (!b.has("wait")) b.addProperty("wait", "1");
        if (!b.has("minton")) b.addProperty("minton", "");
        if (!b.has("maxton")) b.addProperty("maxton", "");
        if (!b.has("createtime")) b.addProperty("createtime", StubServer.now());
        b.addProperty("goodtotal", money(numberOf(b, "goodton") * numberOf(b, "goodmoney1")));
    }

    /** Gives a waybill the booking's goods, the owner's ship, its amounts and every flag the app reads. */
    static void fill(StubServer s, JsonObject w) {
        JsonObject b = s.find("bookings", "id", textOf(w, "orderno"));
        JsonObject u = s.find("users", "id", textOf(w, "uid"));
        for (String f : GOODS) if (!w.has(f) && b != null) w.add(f, b.get(f));
        if (!w.has("uid1") && b != null) w.add("uid1", b.get("uid"));
        if (!w.has("shipowner")) w.addProperty("shipowner", textOf(u, "name"));
        if (!w.has("boatno")) w.addProperty("boatno", textOf(u, "boatno"));
        if (!w.has("headphoto")) w.addProperty("headphoto", textOf(u, "headphoto"));
        if (!w.has("mobile")) w.addProperty("mobile", textOf(u, "mobile"));
        if (!w.has("goodton")) w.addProperty("goodton", num(textOf(s.find("boats", "uid", textOf(w, "uid")), "tonnage")));
        if (!w.has("discount1")) w.addProperty("discount1", 0);
        int status = (int) numberOf(w, "status");
        def(w, "status", 0);
        def(w, "status1", status >= 3 ? 1 : 0);
        def(w, "status2", status >= 7 ? 1 : 0);
        for (String f : new String[]{"status3", "status4", "status5", "status6", "status7", "status8", "status10", "forfeit", "log", "type"}) def(w, f, 0);
        for (String f : new String[]{"status9", "status11", "ton"}) if (!w.has(f)) w.addProperty(f, "0");
        if (!w.has("hour")) w.addProperty("hour", "24");
        if (!w.has("distance")) w.addProperty("distance", "0");
        if (!w.has("createtime")) w.addProperty("createtime", StubServer.now());
        if (!w.has("arrivaltime")) w.addProperty("arrivaltime", StubServer.later(num(textOf(w, "hour"))));
        if (!w.has("couponid2")) w.addProperty("couponid2", "");
        totals(w);
    }

    private static void def(JsonObject o, String f, int v) {
        if (!o.has(f)) o.addProperty(f, v);
    }

    /** Freight = tonnage × unit price; deposit 20 %, balance 80 %; income adds the coupons. */
    static void totals(JsonObject w) {
        double ton = numberOf(w, "goodton");
        double freight = ton * numberOf(w, "goodmoney1");
        double income = freight + numberOf(w, "discount1");
        w.addProperty("goodtotal1", money(freight));
        w.addProperty("handsel1", money(freight * 0.2));
        w.addProperty("arrears1", money(freight * 0.8));
        w.addProperty("discount", numberOf(w, "discount1"));
        w.addProperty("expend1", money(income));
        w.addProperty("expend", money(income));
        w.addProperty("averagprice1", ton > 0 ? money(income / ton) : 0);
    }

    /**
     * A step of the shipper's or the platform's side: 3 deposit paid, 7 balance paid, 9 settled
     * (the freight income goes to the owner's balance once), 10 closed.
     */
    static void setStatus(StubServer s, JsonObject w, int status) {
        w.addProperty("status", status);
        if (status >= 3) w.addProperty("status1", 1);
        if (status >= 7) w.addProperty("status2", 1);
        if (status >= 9 && numberOf(w, "settled") == 0) {
            JsonObject u = s.find("users", "id", textOf(w, "uid"));
            if (u != null) Users.trade(s, u, 0, numberOf(w, "expend1"));
            w.addProperty("settled", 1);
            w.addProperty("closingdate", StubServer.now());
        }
        s.message(textOf(w, "uid"), "1", "运单状态更新", "运单" + textOf(w, "id") + "（" + textOf(w, "goodname") + "）状态已更新", textOf(w, "id"));
    }

    private static JsonObject waybill(StubServer s, Map<String, String> p) {
        return s.find("waybills", "id", p.getOrDefault("id", ""));
    }

    private static boolean near(Map<String, String> p, JsonObject w, String lng, String lat) {
        double x = num(p.getOrDefault("lng", "")), y = num(p.getOrDefault("lat", ""));
        return (x != 0 || y != 0) && StubServer.km(x, y, numberOf(w, lng), numberOf(w, lat)) <= NEAR_KM;
    }

    /** Removes a waybill that has not started and gives its coupons back. */
    private static void drop(StubServer s, JsonObject w) {
        Notices.giveBack(s, textOf(w, "couponid2"));
        s.table("waybills").remove(w);
    }

    static void register(StubServer s) {
        s.on("booking/listBooking", p -> {
            double x = num(p.getOrDefault("lng", "")), y = num(p.getOrDefault("lat", ""));
            String name = p.getOrDefault("goodname", ""), from = p.getOrDefault("loadingplace", ""), to = p.getOrDefault("unloadingplace", "");
            JsonArray list = new JsonArray();
            for (JsonObject b : newestFirst(s.where("bookings", "status", 0))) {
                if ("1".equals(p.get("status2")) && !textOf(b, "status2").equals("1")) continue;
                if (!textOf(b, "goodname").contains(name) || !place(b, "loadingplace", from) || !place(b, "unloadingplace", to)) continue;
                JsonObject row = b.deepCopy();
                row.addProperty("distance", x == 0 && y == 0 ? "" : String.format(Locale.ROOT, "%.1f", StubServer.km(x, y, numberOf(b, "lng"), numberOf(b, "lat"))));
                list.add(row);
            }
            JsonObject r = new JsonObject();
            r.addProperty("tonnage", num(textOf(s.find("boats", "uid", p.getOrDefault("id", "")), "tonnage")));
            r.add("list", list);
            return ok(r);
        });
        s.on("booking/getByUidAndCoupon", p -> detail(s, p));
        s.on("booking/getImmediatelyCoupon", p -> detail(s, p));
        s.on("booking/insert", p -> {
            if (Users.user(s, p.get("uid")) == null) return fail("用户不存在");
            if (p.getOrDefault("goodname", "").isEmpty() || num(p.getOrDefault("goodton", "")) <= 0) return fail("请填写货物名称和吨位");
            JsonObject b = new JsonObject();
            b.addProperty("uid", (int) num(p.get("uid")));
            String[][] names = {{"goodname", "goodname"}, {"goodton", "goodton"}, {"goodmoney", "goodmoney1"}, {"trafficVolume", "trafficvolume"},
                    {"deliveryproducts", "deliveryproducts"}, {"consignor", "consignor"}, {"mobile1", "relationnum"}, {"loadingplace", "loadingplace"},
                    {"receivingcompany", "receivingcompany"}, {"consignee", "consignee"}, {"mobile2", "relationnum1"}, {"unloadingplace", "unloadingplace"},
                    {"packagingType", "packagingtype"}, {"closureType", "closuretype"}, {"loadingplace1", "loadingplace1"}, {"unloadingplace1", "unloadingplace1"}};
            for (String[] n : names) b.addProperty(n[1], p.getOrDefault(n[0], ""));
            b.addProperty("trafficvolume", num(textOf(b, "trafficvolume")));
            fillBooking(b);
            s.insert("bookings", b);
            return ok();
        });
        s.on("booking/updateBooking", p -> {
            JsonObject b = s.find("bookings", "id", p.getOrDefault("id", ""));
            if (b == null) return fail("货源不存在");
            if (num(p.getOrDefault("goodton", "")) > 0) b.addProperty("goodton", num(p.get("goodton")));
            if (num(p.getOrDefault("goodmoney", "")) > 0) b.addProperty("goodmoney1", num(p.get("goodmoney")));
            b.addProperty("goodmoney", numberOf(b, "goodmoney1"));
            fillBooking(b);
            return ok(b);
        });
        s.on("booking/stopBooking", p -> {
            JsonObject b = s.find("bookings", "id", p.getOrDefault("id", ""));
            if (b == null) return fail("货源不存在");
            b.addProperty("status", 1);
            return ok(b);
        });

        s.on("waybill/insertWaybill", p -> apply(s, p));
        s.on("waybill/insertImmediatelyWaybill", p -> apply(s, p));
        s.on("waybill/waybills", p -> {
            List<JsonObject> mine = newestFirst(s.where("waybills", "uid", p.getOrDefault("id", "")));
            JsonArray active = new JsonArray(), pending = new JsonArray();
            for (JsonObject w : mine) {
                int status = (int) numberOf(w, "status");
                if (status >= 3 && status <= 8) active.add(w);
                else if (status <= 2) pending.add(w);
            }
            JsonObject r = new JsonObject();
            r.addProperty("type", active.size() > 0 ? 1 : 0);
            r.add("list", active.size() > 0 ? active : pending);
            return ok(r);
        });
        s.on("waybill/getById", p -> {
            JsonObject w = waybill(s, p);
            return w == null ? fail("运单不存在") : ok(w);
        });
        s.on("waybill/getByList", p -> {
            String month = p.getOrDefault("closingdate", "");
            if (month.matches("\\d{4}-\\d")) month = month.replace("-", "-0");
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject w : newestFirst(s.where("waybills", "uid", p.getOrDefault("uid", "")))) {
                if (numberOf(w, "status") >= 9 && textOf(w, "closingdate").startsWith(month)) bills.add(w);
            }
            int size = Math.max(1, (int) num(p.getOrDefault("size", "10"))), page = Math.max(1, (int) num(p.getOrDefault("num", "1")));
            int from = Math.min(bills.size(), (page - 1) * size);
            return ok(StubServer.array(bills.subList(from, Math.min(bills.size(), from + size))));
        });
        s.on("waybill/listWaybills", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : s.where("waybills", "orderno", p.getOrDefault("bookId", ""))) {
                if (p.getOrDefault("type", "").isEmpty() || textOf(w, "status").equals(p.get("type"))) rows.add(w);
            }
            return ok(StubServer.array(rows));
        });
        s.on("waybill/updateWaybill", p -> {
            JsonObject w = waybill(s, p);
            if (w == null) return fail("运单不存在");
            setStatus(s, w, (int) num(p.getOrDefault("status", "")));
            return ok(w);
        });
        s.on("waybill/updateWaybillByTon", p -> {
            JsonObject w = waybill(s, p);
            if (w == null) return fail("运单不存在");
            if (numberOf(w, "status3") != 2) return fail("没有待确认的吨位");
            if ("0".equals(p.get("status3"))) {
                w.addProperty("status3", 0);
                return ok();
            }
            double ton = num(p.getOrDefault("ton", textOf(w, "ton")));
            if (ton <= 0) return fail("吨位不正确");
            w.addProperty("goodton", ton);
            w.addProperty("status3", 1);
            totals(w);
            return ok();
        });
        s.on("waybill/deleteWaybill", p -> {
            JsonObject w = waybill(s, p);
            if (w == null) return fail("运单不存在");
            if (numberOf(w, "status") > 2) return fail("运单进行中，不能删除");
            drop(s, w);
            return ok(new JsonArray());
        });
        s.on("waybill/delectByList", p -> {
            for (JsonObject w : s.where("waybills", "uid", p.getOrDefault("uid", ""))) if (numberOf(w, "status") <= 2) drop(s, w);
            return ok();
        });
        s.on("waybill/refund", p -> {
            JsonObject w = waybill(s, p);
            if (w == null) return fail("运单不存在");
            if (numberOf(w, "status") > 3) return fail("运单已开始运输，不能取消");
            Notices.giveBack(s, textOf(w, "couponid2"));
            w.addProperty("couponid2", "");
            w.addProperty("status", 1);
            s.message(textOf(w, "uid1"), "1", "运单已取消", "船东取消了运单" + textOf(w, "id"), textOf(w, "id"));
            return ok();
        });
        s.on("waybill/urgeWaybill", p -> {
            JsonObject w = waybill(s, p);
            if (w == null) return fail("运单不存在");
            if (numberOf(w, "status") != 0 && numberOf(w, "status") != 2) return fail("当前状态无需催单");
            if (textOf(w, "status9").equals("1")) return fail("已催单，请耐心等待");
            w.addProperty("status9", "1");
            s.message(textOf(w, "uid1"), "1", "船东催单", "船东催促处理运单" + textOf(w, "id"), textOf(w, "id"));
            return ok();
        });
        s.on("waybill/inaccuratePositioning", p -> {
            JsonObject w = waybill(s, p);
            if (w == null) return fail("运单不存在");
            if (numberOf(w, "status") < 3 || numberOf(w, "status") > 8) return fail("运单不在运输中");
            s.message(textOf(w, "uid1"), "1", "定位不准", "运单" + textOf(w, "id") + "的船舶定位不准", textOf(w, "id"));
            return ok();
        });
        s.on("waybill/location", p -> {
            JsonObject u = Users.user(s, p.get("id"));
            if (u == null) return fail("用户不存在");
            u.addProperty("lng", num(p.getOrDefault("lng", "")));
            u.addProperty("lat", num(p.getOrDefault("lat", "")));
            return ok();
        });
        s.on("waybill/arriveLoadingPlace", p -> step(s, p, 3, "lng", "lat", "status6", "未到达装货地"));
        s.on("waybill/loadingOver", p -> step(s, p, 4, null, null, null, null));
        s.on("waybill/arriveUnloading", p -> step(s, p, 5, "lng1", "lat1", "status7", "未到达卸货地"));
        s.on("waybill/forgetClick", p -> {
            JsonObject w = waybill(s, p);
            JsonObject u = w == null ? null : s.find("users", "id", textOf(w, "uid"));
            if (u == null) return fail("运单不存在");
            int status = (int) numberOf(w, "status");
            if (status != 3 && status != 5) return fail("当前状态不可操作");
            if (num(textOf(u, "number")) > 0) {
                u.addProperty("number", String.valueOf((int) num(textOf(u, "number")) - 1));
            } else {
                u.addProperty("money", money(numberOf(u, "money") - 50));
                w.addProperty("forfeit", (int) numberOf(w, "forfeit") + 50);
                s.message(textOf(u, "id"), "3", "违规扣款", "运单" + textOf(w, "id") + "未准时点击，扣款50元", textOf(w, "id"));
            }
            w.addProperty("status", status + 1);
            return ok();
        });

        s.on("evaluate/insertEvaluate", p -> {
            JsonObject w = s.find("waybills", "id", p.getOrDefault("wid", ""));
            if (w == null) return fail("运单不存在");
            if (numberOf(w, "status") < 8) return fail("运单未完成，暂不能评价");
            if (numberOf(w, "status8") == 1) return fail("该运单已评价");
            JsonObject rater = s.find("users", "id", textOf(w, "uid"));
            JsonObject e = new JsonObject();
            e.addProperty("uid", textOf(w, "uid1"));
            e.addProperty("eid", textOf(rater, "id"));
            e.addProperty("wid", textOf(w, "id"));
            e.addProperty("username", mask(textOf(rater, "name").isEmpty() ? textOf(rater, "username") : textOf(rater, "name")));
            e.addProperty("comment", p.getOrDefault("comment", ""));
            double sum = 0;
            for (String f : new String[]{"fraction1", "fraction2", "fraction3"}) {
                double v = Math.max(0, Math.min(5, num(p.getOrDefault(f, "5"))));
                e.addProperty(f, v);
                sum += v;
            }
            e.addProperty("fraction", money(sum / 3));
            e.addProperty("photo", p.getOrDefault("photo", ""));
            e.addProperty("type", p.getOrDefault("type", "1"));
            e.addProperty("praise", 0);
            e.addProperty("tread", 0);
            s.insert("evaluations", e);
            scores(s, textOf(w, "uid1"));
            w.addProperty("status8", 1);
            if (numberOf(w, "status") == 8) setStatus(s, w, 9);
            return ok();
        });
        s.on("evaluate/selectByUidAndFraction", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : newestFirst(s.where("evaluations", "uid", p.getOrDefault("uid", "")))) {
                JsonObject row = e.deepCopy();
                JsonObject mine = action(s, p.getOrDefault("id", ""), textOf(e, "id"));
                if (mine != null) row.addProperty("action", textOf(mine, "action"));
                list.add(row);
            }
            JsonObject r = new JsonObject();
            r.add("list", list);
            return ok(r);
        });
        s.on("evaluateaction/insert", p -> {
            JsonObject e = s.find("evaluations", "id", p.getOrDefault("eid", ""));
            String kind = "1".equals(p.get("action")) ? "tread" : "praise";
            if (e == null || Users.user(s, p.get("uid")) == null) return fail("评价不存在");
            if (action(s, p.get("uid"), p.get("eid")) != null) return fail("已操作过");
            JsonObject a = new JsonObject();
            a.addProperty("uid", p.get("uid"));
            a.addProperty("eid", p.get("eid"));
            a.addProperty("action", kind.equals("tread") ? "1" : "0");
            s.insert("evaluationActions", a);
            e.addProperty(kind, (int) numberOf(e, kind) + 1);
            return ok();
        });
        s.on("evaluateaction/delete", p -> {
            JsonObject e = s.find("evaluations", "id", p.getOrDefault("eid", ""));
            JsonObject a = action(s, p.getOrDefault("uid", ""), p.getOrDefault("eid", ""));
            if (e == null || a == null) return fail("没有可撤销的操作");
            String kind = textOf(a, "action").equals("1") ? "tread" : "praise";
            s.table("evaluationActions").remove(a);
            e.addProperty(kind, Math.max(0, (int) numberOf(e, kind) - 1));
            return ok();
        });
    }

    private static boolean place(JsonObject b, String field, String filter) {
        String place = textOf(b, field);
        return filter.isEmpty() || place.contains(filter) || !place.isEmpty() && filter.contains(place);
    }

    /** A booking with the user's tonnage, coupons and whether the user has taken it (status 1). */
    private static JsonObject detail(StubServer s, Map<String, String> p) {
        JsonObject b = s.find("bookings", "id", p.getOrDefault("id", ""));
        if (b == null) return fail("货源不存在");
        String uid = p.getOrDefault("uid", "");
        double tonnage = num(textOf(s.find("boats", "uid", uid), "tonnage"));
        JsonObject r = Notices.discounts(s, uid, tonnage * numberOf(b, "goodmoney1"));
        r.addProperty("status", numberOf(b, "status") != 0 || taken(s, uid, textOf(b, "id")) ? 1 : 0);
        r.addProperty("tonnage", tonnage);
        r.add("booking", b);
        return ok(r);
    }

    private static boolean taken(StubServer s, String uid, String bookingId) {
        for (JsonObject w : s.where("waybills", "uid", uid)) if (textOf(w, "orderno").equals(bookingId) && numberOf(w, "status") != 1) return true;
        return false;
    }

    /** A ship owner applies for a booking: a waybill at status 0 waits for the shipper. */
    private static JsonObject apply(StubServer s, Map<String, String> p) {
        JsonObject u = Users.user(s, p.get("uid"));
        JsonObject b = s.find("bookings", "id", p.getOrDefault("orderno", ""));
        if (u == null) return fail("用户不存在");
        if (numberOf(u, "status") != 2) return fail("请先完成实名认证");
        if (num(textOf(s.find("boats", "uid", textOf(u, "id")), "tonnage")) <= 0) return fail("请先添加船舶信息");
        if (b == null || numberOf(b, "status") != 0) return fail("该货源已关闭");
        if (taken(s, textOf(u, "id"), textOf(b, "id"))) return fail("您已申请过该货源");
        for (JsonObject w : s.where("waybills", "uid", textOf(u, "id"))) if (numberOf(w, "status") >= 3 && numberOf(w, "status") <= 8) return fail("您有正在运输的运单");
        JsonObject w = new JsonObject();
        w.addProperty("orderno", textOf(b, "id"));
        w.addProperty("uid", textOf(u, "id"));
        w.addProperty("shipowner", p.getOrDefault("shipowner", "").isEmpty() ? textOf(u, "name") : p.get("shipowner"));
        w.addProperty("distance", p.getOrDefault("distance", ""));
        w.addProperty("hour", String.valueOf(Math.max(1, (int) num(p.getOrDefault("hour", "24")))));
        w.addProperty("slng", num(p.getOrDefault("lng", "")));
        w.addProperty("slat", num(p.getOrDefault("lat", "")));
        w.addProperty("status11", "1".equals(p.get("statues11")) || textOf(b, "status2").equals("1") ? "1" : "0");
        w.addProperty("couponid2", "");
        w.addProperty("discount1", Notices.use(s, textOf(u, "id"), p.getOrDefault("couponid2", ""), w));
        w.addProperty("status", 0);
        fill(s, w);
        s.insert("waybills", w);
        s.message(textOf(u, "id"), "1", "接单申请已提交", "您已申请承运" + textOf(b, "goodname") + "，等待货主确认", textOf(w, "id"));
        s.message(textOf(b, "uid"), "1", "新的接单申请", textOf(u, "name") + "申请承运" + textOf(b, "goodname"), textOf(w, "id"));
        return ok();
    }

    /** Tapping the step of an active waybill; arrival steps need the ship near the place. */
    private static JsonObject step(StubServer s, Map<String, String> p, int from, String lng, String lat, String located, String far) {
        JsonObject w = waybill(s, p);
        if (w == null) return fail("运单不存在");
        if (numberOf(w, "status") != from) return fail("当前状态不可操作");
        if (lng != null && !near(p, w, lng, lat)) return fail(far);
        if (located != null) w.addProperty(located, 1);
        w.addProperty("status", from + 1);
        return ok();
    }

    private static JsonObject action(StubServer s, String uid, String eid) {
        for (JsonObject a : s.where("evaluationActions", "uid", uid)) if (textOf(a, "eid").equals(eid)) return a;
        return null;
    }

    /** The shipper's three scores: the averages of the evaluations of them. */
    private static void scores(StubServer s, String uid) {
        JsonObject u = s.find("users", "id", uid);
        List<JsonObject> all = s.where("evaluations", "uid", uid);
        if (u == null || all.isEmpty()) return;
        for (String f : new String[]{"fraction1", "fraction2", "fraction3"}) {
            double sum = 0;
            for (JsonObject e : all) sum += numberOf(e, f);
            u.addProperty(f, String.format(Locale.ROOT, "%.1f", sum / all.size()));
        }
    }

    static String mask(String name) {
        if (name.length() <= 1) return name + "*";
        return name.length() == 2 ? name.charAt(0) + "*" : name.charAt(0) + "*" + name.charAt(name.length() - 1);
    }
}
