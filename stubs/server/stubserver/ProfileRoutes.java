/** Part of the stand-in server (see StubServer). Profile changes (member/renew); uploads are PublishingRoutes'. */
package stubserver;

import com.google.gson.JsonObject;

public class ProfileRoutes {
    /** The fields of the user object U that ChangeInfo may set; a field left out of the request keeps its value. */
    private static final String[] FIELDS = {"real_name", "identity_id", "identity", "real_head", "age", "autograph",
            "nickname", "cover", "mobie", "address", "sex", "skill_certificate", "skill_imgs"};

    public static void register(StubServer s) {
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
}
