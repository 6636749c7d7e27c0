/*
 * Stand-in for the company server's boat/* endpoints and for its certificate recognition
 * (baidu/*Custom, an OCR service): recognition is not rebuilt, it answers the seed's certificate
 * record whose file name is that of the uploaded picture. Not the real service.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubserver.StubServer.numberOf;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.textOf;

final class Ships {
    private static final String[] KINDS = {"testingCertificateCustom", "testingCertificateCustom2", "ownershipCustom",
            "safetyManningCustom", "tradingCardCustom", "nationalityCustom"};
    private static final String[] IDS = {"nid", "oid", "sid", "tradingid", "testingid", "testing2id"};

    private Ships() {
    }

    /** The seed's certificate record of this kind for the picture at the URL, or null. */
    static JsonObject recognize(StubServer s, String kind, String url) {
        String name = Uploads.fileName(s, url);
        for (JsonObject c : s.table("certificates")) if (textOf(c, "kind").equals(kind) && textOf(c, "file").equals(name)) return c.deepCopy();
        return null;
    }

    static void register(StubServer s) {
        for (String kind : KINDS) {
            s.on("baidu/" + kind, p -> {
                JsonObject c = recognize(s, kind, p.getOrDefault("path", ""));
                return c == null ? fail("未识别到证书信息") : ok(c);
            });
        }
        s.on("boat/getByUid", p -> {
            JsonObject b = s.find("boats", "uid", p.getOrDefault("uid", ""));
            return b == null ? fail("未添加船舶") : ok(b);
        });
        s.on("boat/insterBoat", p -> {
            JsonObject u = Users.user(s, p.get("uid"));
            if (u == null) return fail("用户不存在");
            if (numberOf(u, "status") != 2) return fail("请先完成实名认证");
            if (s.find("boats", "uid", textOf(u, "id")) != null) return fail("您已添加过船舶");
            JsonObject b = new JsonObject();
            String why = save(s, u, b, p);
            if (why != null) return fail(why);
            s.insert("boats", b);
            return ok();
        });
        s.on("boat/updateBoat", p -> {
            JsonObject b = s.find("boats", "id", p.getOrDefault("id", ""));
            JsonObject u = b == null ? null : Users.user(s, textOf(b, "uid"));
            if (u == null || !textOf(u, "id").equals(p.get("uid"))) return fail("船舶不存在");
            JsonObject changed = b.deepCopy();
            Map<String, String> given = new HashMap<>(p);
            given.values().removeIf(String::isEmpty); // a field that comes blank keeps what it was
            String why = save(s, u, changed, given);
            if (why != null) return fail(why);
            for (String f : changed.keySet()) b.add(f, changed.get(f));
            return ok();
        });
    }

    /** Copies the fields of the form into the boat and checks it; null when it is fine. */
    private static String save(StubServer s, JsonObject u, JsonObject b, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) if (!e.getKey().equals("id")) b.addProperty(e.getKey(), e.getValue());
        b.addProperty("uid", textOf(u, "id"));
        for (String f : IDS) b.addProperty(f, (int) num(textOf(b, f)));
        if (num(textOf(b, "tonnage")) <= 0) return "请输入吨位";
        if (!textOf(b, "ais").matches("\\d{9}")) return "请输入正确AIS号码";
        if (textOf(b, "boatno").isEmpty()) return "请上传船舶检验证书";
        JsonObject first = s.find("certificates", "id", textOf(b, "testingid")), second = s.find("certificates", "id", textOf(b, "testing2id"));
        if (first != null && second != null && !textOf(first, "identifier").equals(textOf(second, "identifier"))) return "证件内页上传错误";
        if (textOf(b, "type").equals("0") && !textOf(b, "name").equals(textOf(u, "name"))) return "船主姓名不符";
        u.addProperty("boatno", textOf(b, "boatno"));
        return null;
    }
}
