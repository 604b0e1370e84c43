package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

/** Profile routes: uploads (common/upload) and profile changes (member/renew) (api.md §5). */
public class ProfileRoutes {
    /** The fields of the user object U that ChangeInfo may set; a field left out of the request keeps its value. */
    private static final String[] FIELDS = {"real_name", "identity_id", "identity", "real_head", "age", "autograph",
            "nickname", "cover", "mobie", "address", "sex", "skill_certificate", "skill_imgs"};

    public static void register(StubServer s) {
        s.routes.put("common/upload", r -> upload(s, r));
        s.routes.put("member/renew", r -> {
            JsonObject u = r.me();
            for (String k : FIELDS) {
                if (r.p(k) != null) {
                    u.addProperty(k, r.p(k));
                }
            }
            return "修改成功";
        });
    }

    /** Stores the files file or file[n] under /files/ and answers their URLs in the order of n. */
    private static Object upload(StubServer s, StubServer.Req r) throws StubServer.Fail {
        Map<Integer, byte[]> files = new TreeMap<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("file(?:\\[(\\d+)])?").matcher(f.getKey());
            if (m.matches()) {
                files.put(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)), f.getValue());
            }
        }
        if (files.isEmpty()) {
            throw new StubServer.Fail("请选择文件");
        }
        JsonArray urls = new JsonArray();
        for (byte[] data : files.values()) {
            String path = "files/up" + (s.stored.size() + 1) + ".png";
            s.stored.put("/" + path, data);
            urls.add(r.base + path);
        }
        return urls;
    }
}
