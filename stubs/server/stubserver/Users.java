/*
 * Stand-in for the company server's user/*, bank/* and trade/* endpoints (accounts, SMS codes,
 * real-name certification, bank cards, withdrawals). Not the real service.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubserver.StubServer.numberOf;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.money;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.textOf;

final class Users {
    private Users() {
    }

    /** Gives a user record every field the app reads. */
    static void fill(JsonObject u) {
        for (String f : new String[]{"password", "paypasswd", "headphoto", "username", "aliasname"}) if (!u.has(f)) u.addProperty(f, "");
        for (String f : new String[]{"fraction1", "fraction2", "fraction3"}) if (!u.has(f)) u.addProperty(f, "5.0");
        if (!u.has("status")) u.addProperty("status", 0);
        if (!u.has("money")) u.addProperty("money", 0.0);
        if (!u.has("recommend")) u.addProperty("recommend", 0);
        if (!u.has("number")) u.addProperty("number", "1");
    }

    /** The user as the app sees it: passwords only as set ("******") or not (""). */
    static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.addProperty("password", textOf(u, "password").isEmpty() ? "" : "******");
        v.addProperty("paypasswd", textOf(u, "paypasswd").isEmpty() ? "" : "******");
        return v;
    }

    static JsonObject user(StubServer s, String id) {
        return id == null || id.isEmpty() ? null : s.find("users", "id", id);
    }

    static String masked(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** Null when the pay password is right, else why not. */
    static String payCheck(JsonObject u, String paypw) {
        if (textOf(u, "paypasswd").isEmpty()) return "请先设置支付密码";
        return textOf(u, "paypasswd").equals(paypw) ? null : "支付密码错误";
    }

    static void register(StubServer s) {
        s.on("user/sms", p -> {
            String mobile = p.getOrDefault("mobile", "");
            if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
            s.newSms(mobile);
            return ok();
        });
        s.on("user/userLogin", p -> {
            String mobile = p.getOrDefault("mobile", "");
            String code = p.getOrDefault("code", "");
            String password = p.getOrDefault("password", "");
            JsonObject u = s.find("users", "mobile", mobile);
            if (!code.isEmpty()) {
                if (!s.useSms(mobile, code)) return fail("验证码错误");
                if (u == null) u = register(s, mobile, p.getOrDefault("recommend", ""));
            } else if (password.isEmpty()) {
                return fail("请输入验证码或密码");
            } else if (u == null) {
                return fail("该手机号未注册");
            } else if (!textOf(u, "password").equals(password)) {
                return fail("密码错误");
            }
            u.addProperty("aliasname", p.getOrDefault("aliasname", ""));
            u.addProperty("online", 1);
            return ok(view(u));
        });
        s.on("user/userLogout", p -> {
            JsonObject u = user(s, p.get("id"));
            if (u == null) return fail("用户不存在");
            u.addProperty("online", 0);
            return ok();
        });
        s.on("user/getById", p -> {
            JsonObject u = user(s, p.get("id"));
            return u == null ? fail("用户不存在") : ok(view(u));
        });
        s.on("user/changeMobile", p -> {
            JsonObject u = user(s, p.get("id"));
            String mobile1 = p.getOrDefault("mobile1", "");
            if (u == null || !textOf(u, "mobile").equals(p.get("mobile"))) return fail("原手机号不正确");
            if (!textOf(u, "password").equals(p.getOrDefault("password", ""))) return fail("登录密码错误");
            if (!mobile1.matches("1\\d{10}")) return fail("新手机号格式不正确");
            if (s.find("users", "mobile", mobile1) != null) return fail("该手机号已注册");
            if (!s.useSms(mobile1, p.getOrDefault("code", ""))) return fail("验证码错误");
            u.addProperty("mobile", mobile1);
            return ok();
        });
        s.on("user/updatePasswd", p -> {
            JsonObject u = user(s, p.get("id"));
            String passwd = p.getOrDefault("passwd", "");
            if (u == null) return fail("用户不存在");
            if (!textOf(u, "password").isEmpty() && !textOf(u, "password").equals(p.getOrDefault("oldPW", ""))) return fail("原密码错误");
            if (passwd.length() < 6) return fail("密码至少6位");
            u.addProperty("password", passwd);
            return ok();
        });
        s.on("user/selectByNumMobile", p -> {
            JsonObject u = s.find("users", "mobile", p.getOrDefault("mobile", ""));
            String mobile1 = p.getOrDefault("mobile1", "");
            String cardid = p.getOrDefault("cardid", "").toUpperCase();
            if (u == null) return fail("原手机号未注册");
            if (numberOf(u, "status") != 2 || !textOf(u, "name").equals(p.get("name")) || cardid.length() < 4 || !textOf(u, "cardid").toUpperCase().endsWith(cardid))
                return fail("姓名或身份证号与实名信息不符");
            if (!mobile1.matches("1\\d{10}")) return fail("新手机号格式不正确");
            if (s.find("users", "mobile", mobile1) != null) return fail("该手机号已注册");
            if (p.getOrDefault("passwd", "").length() < 6) return fail("密码至少6位");
            if (!s.useSms(mobile1, p.getOrDefault("code", ""))) return fail("验证码错误");
            u.addProperty("mobile", mobile1);
            u.addProperty("password", p.get("passwd"));
            return ok();
        });
        s.on("user/payPassWD", p -> {
            String mobile = p.getOrDefault("mobile", "");
            JsonObject u = s.find("users", "mobile", mobile);
            String pay = p.getOrDefault("paypasswd", "");
            String password = p.getOrDefault("password", "");
            if (u == null) return fail("该手机号未注册");
            if (pay.isEmpty() && password.isEmpty()) return fail("请输入新密码");
            if (!pay.isEmpty() && !pay.matches("\\d{6}")) return fail("支付密码为6位数字");
            if (!password.isEmpty() && password.length() < 6) return fail("密码至少6位");
            if (!s.useSms(mobile, p.getOrDefault("code", ""))) return fail("验证码错误");
            if (!pay.isEmpty()) u.addProperty("paypasswd", pay);
            if (!password.isEmpty()) u.addProperty("password", password);
            return ok();
        });
        s.on("user/checkPayPW", p -> {
            JsonObject u = user(s, p.get("id"));
            String why = u == null ? "用户不存在" : payCheck(u, p.getOrDefault("paypw", ""));
            return why == null ? ok() : fail(why);
        });
        s.on("user/certification", p -> {
            JsonObject u = user(s, p.get("id"));
            String[] photos = p.getOrDefault("path", "").split(",");
            if (u == null) return fail("用户不存在");
            if (numberOf(u, "status") == 2) return fail("已实名认证");
            if (photos.length < 2 || photos[1].isEmpty()) return fail("请上传身份证正反面");
            JsonObject card = Ships.recognize(s, "certification", photos[0]);
            if (card == null) return fail("身份证识别失败");
            u.addProperty("name", textOf(card, "name"));
            u.addProperty("cardid", textOf(card, "cardid"));
            u.addProperty("photo1", photos[0]);
            u.addProperty("photo2", photos[1]);
            u.addProperty("status", 2);
            return ok();
        });
        s.on("user/updateUser", p -> {
            JsonObject u = user(s, p.get("id"));
            if (u == null) return fail("用户不存在");
            for (String f : new String[]{"headphoto", "photo1", "photo2", "username"}) {
                if (!p.getOrDefault(f, "").isEmpty()) u.addProperty(f, p.get(f));
            }
            if (!p.getOrDefault("name", "").isEmpty() && numberOf(u, "status") != 2) u.addProperty("name", p.get("name"));
            return ok(view(u));
        });
        s.on("user/share", p -> {
            JsonArray friends = new JsonArray();
            for (JsonObject f : s.where("users", "recommend", p.getOrDefault("id", ""))) {
                JsonObject v = new JsonObject();
                v.add("id", f.get("id"));
                v.addProperty("mobile", masked(textOf(f, "mobile")));
                v.addProperty("username", textOf(f, "username"));
                v.addProperty("createtime", textOf(f, "createtime"));
                friends.add(v);
            }
            return ok(friends);
        });
        s.on("user/shareInstall", p -> {
            JsonObject u = user(s, p.get("id"));
            return u == null ? fail("用户不存在") : ok(new JsonPrimitive(Uploads.poster(s, textOf(u, "id"))));
        });

        s.on("bank/discern", p -> {
            JsonObject card = Ships.recognize(s, "discern", p.getOrDefault("path", ""));
            return card == null ? fail("未识别到银行卡") : ok(card);
        });
        s.on("bank/getByList", p -> ok(StubServer.array(s.where("bankCards", "uid", p.getOrDefault("uid", "")))));
        s.on("bank/insertBank", p -> {
            JsonObject u = user(s, p.get("uid"));
            String number = p.getOrDefault("number", "").replace(" ", "");
            if (u == null) return fail("用户不存在");
            if (!number.matches("\\d{12,19}")) return fail("银行卡号不正确");
            if (p.getOrDefault("name", "").isEmpty()) return fail("请填写开户银行");
            for (JsonObject c : s.where("bankCards", "uid", textOf(u, "id"))) if (textOf(c, "number").equals(number)) return fail("该银行卡已绑定");
            JsonObject card = new JsonObject();
            card.addProperty("uid", textOf(u, "id"));
            card.addProperty("name", p.get("name"));
            card.addProperty("number", number);
            card.addProperty("type", (int) num(p.getOrDefault("type", "1")) == 2 ? 2 : 1);
            card.addProperty("cardname", p.getOrDefault("cardname", textOf(u, "name")));
            card.addProperty("mobile", p.getOrDefault("mobile", textOf(u, "mobile")));
            s.insert("bankCards", card);
            return ok();
        });
        s.on("bank/deleteBank", p -> {
            JsonObject card = s.find("bankCards", "id", p.getOrDefault("id", ""));
            if (card == null) return fail("银行卡不存在");
            s.table("bankCards").remove(card);
            return ok();
        });

        s.on("trade/selectByUid", p -> ok(StubServer.array(StubServer.newestFirst(s.where("trades", "uid", p.getOrDefault("uid", ""))))));
        s.on("trade/insertSelective", p -> {
            JsonObject u = user(s, p.get("uid"));
            double amount = num(p.getOrDefault("number", ""));
            if (u == null) return fail("用户不存在");
            String why = payCheck(u, p.getOrDefault("paypw", ""));
            if (why != null) return fail(why);
            if (amount <= 0) return fail("请输入提现金额");
            if (amount > numberOf(u, "money")) return fail("余额不足");
            if (s.where("bankCards", "uid", textOf(u, "id")).isEmpty()) return fail("请先绑定银行卡");
            trade(s, u, 1, -amount);
            return ok(StubServer.array(StubServer.newestFirst(s.where("trades", "uid", textOf(u, "id")))));
        });
    }

    /** Books an amount to the user's balance: type 0 freight income, 1 withdrawal. */
    static void trade(StubServer s, JsonObject u, int type, double amount) {
        u.addProperty("money", money(numberOf(u, "money") + amount));
        JsonObject t = new JsonObject();
        t.addProperty("uid", textOf(u, "id"));
        t.addProperty("type", type);
        t.addProperty("number", String.valueOf(money(Math.abs(amount))));
        t.addProperty("money", String.valueOf(numberOf(u, "money")));
        s.insert("trades", t);
    }

    /** A new user on first SMS login; an existing inviter earns the invite coupon. */
    private static JsonObject register(StubServer s, String mobile, String recommend) {
        JsonObject inviter = user(s, recommend);
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("username", "船东" + mobile.substring(7));
        u.addProperty("recommend", inviter == null ? 0 : (int) numberOf(inviter, "id"));
        fill(u);
        s.insert("users", u);
        if (inviter != null) Notices.grant(s, inviter, 3);
        return u;
    }
}
