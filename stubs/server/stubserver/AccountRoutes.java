/** Part of the stand-in server (see StubServer). Account routes: register, reset password, SMS code, skill catalogue. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Random;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.list;
import static stubserver.StubServer.s;

public class AccountRoutes {
    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        s.routes.put("auth/register", r -> register(s, r));
        s.routes.put("auth/repass", r -> repass(s, r));
        s.routes.put("common/code", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("code", String.valueOf(1000 + RANDOM.nextInt(9000)));
            s.codes.put(String.valueOf(r.p("phone")), s(data, "code"));
            return data;
        });
        // The registration catalogue: every child of the seed groups, with its pid.
        s.routes.put("common/skills", r -> s.children(r.base));
    }

    private static Object register(StubServer s, Req r) throws Fail {
        String phone = String.valueOf(r.p("phone"));
        if (s.byField("phone", phone) != null) {
            throw new Fail("该手机号已注册");
        }
        if (r.p("password") == null || !r.p("password").equals(r.p("repeat_password"))) {
            throw new Fail("两次输入的密码不相同");
        }
        String uid = StubServer.nextId(s.users, "");
        JsonObject u = new JsonObject();
        u.addProperty("id", uid);
        u.addProperty("phone", phone);
        u.addProperty("password", r.p("password"));
        for (String k : new String[]{"nickname", "sex", "age", "tid"}) {
            u.addProperty(k, String.valueOf(r.params.getOrDefault(k, "")));
        }
        u.addProperty("location", String.valueOf(r.params.getOrDefault("address", "")));
        u.addProperty("latitude", String.valueOf(r.params.getOrDefault("latitude", "0.0")));
        u.addProperty("longitude", String.valueOf(r.params.getOrDefault("accuracy", "0.0")));
        u.addProperty("lasttime", String.valueOf(StubServer.now()));
        u.addProperty("remaining_sum", "0");
        if (r.files.containsKey("cover")) {
            s.stored.put("/files/u" + uid + ".png", r.files.get("cover"));
            u.addProperty("cover", "files/u" + uid + ".png");
        }
        // Registered skills are bare categories (type "3": no price or details until published).
        JsonArray sids = JsonParser.parseString(r.params.getOrDefault("sids", "[]")).getAsJsonArray();
        JsonArray titles = JsonParser.parseString(r.params.getOrDefault("skill", "[]")).getAsJsonArray();
        JsonArray skills = list(u, "skills");
        s.users.add(u); // before the skills, so that nextId counts each one added
        for (JsonElement c : s.children(r.base)) {
            JsonObject cat = c.getAsJsonObject();
            if (sids.contains(cat.get("id")) || titles.contains(cat.get("title"))) {
                JsonObject sk = new JsonObject();
                sk.addProperty("id", PublishingRoutes.nextId(s, "skills", ""));
                sk.addProperty("class_id", s(cat, "id"));
                sk.addProperty("title", s(cat, "title"));
                sk.addProperty("price", "0");
                for (String k : new String[]{"education", "work", "des", "character"}) {
                    sk.addProperty(k, "");
                }
                sk.addProperty("type", "3");
                skills.add(sk);
            }
        }
        return "注册成功";
    }

    private static Object repass(StubServer s, Req r) throws Fail {
        JsonObject u = s.byField("phone", String.valueOf(r.p("username")));
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        if (r.p("pass") == null || !r.p("pass").equals(r.p("pass_confirm"))) {
            throw new Fail("两次输入的密码不相同");
        }
        checkCode(s, s(u, "phone"), r.p("code"));
        u.addProperty("password", r.p("pass"));
        return "密码已重置";
    }

    /** Refuses a code other than the one common/code last sent to the phone. */
    static void checkCode(StubServer s, String phone, String code) throws Fail {
        if (code == null || !code.equals(s.codes.get(phone))) {
            throw new Fail("验证码错误");
        }
    }
}
