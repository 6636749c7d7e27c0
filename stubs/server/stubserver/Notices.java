/*
 * Stand-in for the company server's coupon/*, message/*, prompt/*, problem/* and feedback/*
 * endpoints (red packets and coupons, messages, notices, FAQ and customer service, feedback).
 * Not the real service.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.numberOf;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.textOf;

final class Notices {
    private Notices() {
    }

    /** Gives the user the coupon once (true), with a message; false when the user has it already. */
    static boolean grant(StubServer s, JsonObject u, int couponId) {
        JsonObject t = s.find("coupons", "id", couponId);
        if (t == null || owned(s, textOf(u, "id"), couponId) != null) return false;
        JsonObject c = t.deepCopy();
        c.remove("id");
        c.addProperty("uid", textOf(u, "id"));
        c.addProperty("couponid", couponId);
        c.addProperty("used", 0);
        s.insert("userCoupons", c);
        s.message(textOf(u, "id"), "2", "获得优惠券", "您获得了" + textOf(t, "name") + "（" + textOf(t, "rule") + "）", c.get("id").getAsString());
        return true;
    }

    private static JsonObject owned(StubServer s, String uid, int couponId) {
        for (JsonObject c : s.where("userCoupons", "uid", uid)) if (numberOf(c, "couponid") == couponId) return c;
        return null;
    }

    private static List<JsonObject> unused(StubServer s, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.where("userCoupons", "uid", uid)) if (numberOf(c, "used") == 0) rows.add(c);
        return rows;
    }

    /** What the user's unused coupons give on a freight: red packets (red2), reductions (reduction2), both, and their ids. */
    static JsonObject discounts(StubServer s, String uid, double freight) {
        int red = 0, reduction = 0;
        JsonArray ids = new JsonArray();
        for (JsonObject c : unused(s, uid)) {
            if (numberOf(c, "threshold") > freight) continue;
            if (numberOf(c, "threshold") > 0) reduction += (int) numberOf(c, "money");
            else red += (int) numberOf(c, "money");
            ids.add((int) numberOf(c, "id"));
        }
        JsonObject r = new JsonObject();
        r.addProperty("red2", red);
        r.addProperty("reduction2", reduction);
        r.addProperty("handseldiscount2", red + reduction);
        r.add("couponid2", ids);
        return r;
    }

    /** Marks the user's listed unused coupons ("3,5,") used by the waybill; returns their sum. */
    static int use(StubServer s, String uid, String ids, JsonObject w) {
        int sum = 0;
        StringBuilder used = new StringBuilder();
        for (JsonObject c : unused(s, uid)) {
            for (String id : ids.split(",")) {
                if (!id.trim().equals(textOf(c, "id"))) continue;
                c.addProperty("used", 1);
                sum += (int) numberOf(c, "money");
                used.append(textOf(c, "id")).append(',');
            }
        }
        w.addProperty("couponid2", used.toString());
        return sum;
    }

    static void giveBack(StubServer s, String ids) {
        for (String id : ids.split(",")) {
            JsonObject c = id.isBlank() ? null : s.find("userCoupons", "id", id.trim());
            if (c != null) c.addProperty("used", 0);
        }
    }

    /** A red packet the user can still claim: its coupon id, else code "1". */
    private static JsonObject packet(StubServer s, Map<String, String> p, int couponId) {
        JsonObject u = Users.user(s, p.get("id"));
        if (u == null) return fail("用户不存在");
        if (s.find("coupons", "id", couponId) == null || owned(s, textOf(u, "id"), couponId) != null) return fail("没有可领取的红包");
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(couponId));
        return ok(r);
    }

    static void register(StubServer s) {
        s.on("coupon/getByCoupon", p -> ok(StubServer.array(s.table("coupons"))));
        s.on("coupon/ListUserCoupon", p -> ok(StubServer.array(unused(s, p.getOrDefault("uid", "")))));
        s.on("coupon/manjian", p -> packet(s, p, 1));
        s.on("coupon/getByNumber3", p -> packet(s, p, 2));
        s.on("coupon/invite", p -> packet(s, p, 3));
        s.on("coupon/insertUserCoupon", p -> {
            JsonObject u = Users.user(s, p.get("uid"));
            JsonObject t = s.find("coupons", "id", p.getOrDefault("couponid", ""));
            if (u == null || t == null) return fail("红包不存在");
            if (!textOf(t, "task").isEmpty()) return fail("完成" + textOf(t, "task") + "后自动发放");
            return grant(s, u, (int) numberOf(t, "id")) ? ok() : fail("您已领取过该红包");
        });

        s.on("message/listMessage", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : StubServer.newestFirst(s.where("messages", "uid", p.getOrDefault("id", "")))) {
                list.add(m.deepCopy());
                m.addProperty("read", 1);
            }
            return ok(list);
        });
        s.on("message/remind", p -> {
            for (JsonObject m : s.where("messages", "uid", p.getOrDefault("id", ""))) if (numberOf(m, "read") == 0) return fail("有未读消息");
            return ok();
        });
        s.on("message/deleteByKey", p -> {
            JsonObject m = s.find("messages", "id", p.getOrDefault("id", ""));
            if (m == null) return fail("消息不存在");
            s.table("messages").remove(m);
            return ok();
        });
        s.on("prompt/getByList", p -> ok(StubServer.array(s.where("prompts", "type", p.getOrDefault("type", "0")))));

        s.on("problem/selectListById", p -> {
            List<JsonObject> all = s.where("faq", "type", p.getOrDefault("type", "1"));
            JsonArray list = new JsonArray();
            int from = all.isEmpty() ? 0 : s.faqTurn++ * 5 % all.size();
            for (int i = 0; i < Math.min(5, all.size()); i++) list.add(all.get((from + i) % all.size()));
            JsonObject r = new JsonObject();
            r.addProperty("phone", s.servicePhone);
            r.add("list1", list);
            return ok(r);
        });
        s.on("problem/insert", p -> {
            JsonObject q = s.find("faq", "id", p.getOrDefault("pid", ""));
            if (q == null || Users.user(s, p.get("uid")) == null) return fail("问题不存在");
            for (JsonObject a : s.where("faqActions", "pid", textOf(q, "id"))) if (textOf(a, "uid").equals(p.get("uid"))) s.table("faqActions").remove(a);
            JsonObject a = new JsonObject();
            a.addProperty("uid", p.get("uid"));
            a.addProperty("pid", textOf(q, "id"));
            a.addProperty("action", "1".equals(p.get("action")) ? "1" : "0");
            s.insert("faqActions", a);
            int likes = 0, all = 0;
            for (JsonObject x : s.where("faqActions", "pid", textOf(q, "id"))) {
                all++;
                if (textOf(x, "action").equals("1")) likes++;
            }
            q.addProperty("likes", likes);
            q.addProperty("dislikes", all - likes);
            return ok();
        });
        s.on("feedback/insert", p -> {
            JsonObject u = Users.user(s, p.get("uid"));
            String matter = p.getOrDefault("matter", "").trim();
            if (u == null) return fail("用户不存在");
            if (matter.length() < 2 || matter.length() > 200) return fail("反馈内容为2到200字");
            JsonObject f = new JsonObject();
            f.addProperty("uid", textOf(u, "id"));
            f.addProperty("matter", matter);
            f.addProperty("mobile", p.getOrDefault("mobile", ""));
            f.addProperty("photo", p.getOrDefault("photo", ""));
            s.insert("feedback", f);
            grant(s, u, 4);
            return ok();
        });
    }
}
