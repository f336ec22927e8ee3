/*
 * The backend stand-in's account calls: the account tab's menu rows (by the user's work role), the
 * profile (nickname, sex, avatar, address region), the password change, feedback and questions,
 * the help and web pages, the messages with their read counts, and the signed calls (the SMS code
 * by a signed form, and the signed image upload that shares the enterprise upload's address). A
 * signed call's sign is the upper-case MD5 of its other fields as "key=value&" in key order
 * followed by "app_key=" and the app key; its time (epoch seconds) must be within five minutes.
 * State is seeded from seed.json; the writes change it, so the next read shows the change. Every
 * call needs a logged-in user (code "2" otherwise).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Sites.content;
import static stubserver.Sites.first;
import static stubserver.Sites.isEmpty;
import static stubserver.Sites.pageOf;
import static stubserver.Sites.paged;
import static stubserver.Sites.str;

class Account {
    /** The key the app signs its forms with. */
    static final String APP_KEY = "YOUR_APP_KEY";
    /** How far a signed form's time may be from now, in seconds. */
    private static final long SIGN_WINDOW = 300;

    private final StubServer server;
    private final List<StubServer.User> users;
    private final List<JsonObject> menus;
    private final List<JsonObject> profiles;
    private final List<JsonObject> regions;
    private final List<JsonObject> helps;
    private final List<JsonObject> pages;
    private final List<JsonObject> messages;
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final List<JsonObject> questions = new ArrayList<>();

    Account(StubServer server, StubServer.Seed seed) {
        this.server = server;
        this.users = seed.users;
        this.menus = seed.accountMenus;
        this.profiles = seed.profiles;
        this.regions = seed.regions;
        this.helps = seed.helps;
        this.pages = seed.pages;
        this.messages = seed.messages;
    }

    void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("app/permission/app", server.logged((p, h) -> {
            String role = server.userOf(h).workRole;
            JsonArray rows = new JsonArray();
            for (JsonObject menu : menus) {
                if (!menu.getAsJsonArray("roles").contains(new JsonPrimitive(role))) continue;
                JsonObject row = new JsonObject();
                row.add("name", menu.get("name"));
                row.addProperty("icon", file(str(menu, "icon")));
                row.add("path", menu.get("path"));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return StubServer.ok(data);
        }));
        handlers.put("app/user/info", server.logged((p, h) -> StubServer.ok(info(server.userOf(h)))));
        handlers.put("app/user/avatar", server.logged((p, h) -> {
            if (isEmpty(p.get("avatar"))) return StubServer.fail("201", "请选择头像");
            profile(server.userOf(h)).addProperty("avatar", file(p.get("avatar")));
            return StubServer.ok("修改成功");
        }));
        handlers.put("app/user/sex", server.logged((p, h) -> {
            String sex = p.getOrDefault("sex", "");
            if (!sex.matches("[012]")) return StubServer.fail("201", "性别错误");
            profile(server.userOf(h)).addProperty("sex", Integer.parseInt(sex));
            return StubServer.ok("修改成功");
        }));
        handlers.put("app/user/region", server.logged((p, h) -> {
            if (region(p.get("region_id")) == null) return StubServer.fail("201", "地区不存在");
            profile(server.userOf(h)).addProperty("regionId", Integer.parseInt(p.get("region_id")));
            return StubServer.ok("修改成功");
        }));
        handlers.put("app/user/set", server.logged((p, h) -> {
            StubServer.User u = server.userOf(h);
            if (!isEmpty(p.get("pic"))) {
                byte[] picture;
                try {
                    picture = Base64.getMimeDecoder().decode(p.get("pic"));
                } catch (IllegalArgumentException e) {
                    return StubServer.fail("201", "图片格式错误");
                }
                profile(u).addProperty("avatar", server.keep("avatar" + u.id + ".png", picture));
            }
            if (!isEmpty(p.get("name"))) u.userName = p.get("name");
            return StubServer.ok("修改成功");
        }));
        handlers.put("app/password/change", server.logged((p, h) -> {
            StubServer.User u = server.userOf(h);
            if (u.password == null || !u.password.equals(p.get("oldPassword"))) return StubServer.fail("201", "当前密码错误");
            String password = p.getOrDefault("newPassword", "");
            if (password.length() < 6 || password.length() > 18) return StubServer.fail("201", "密码长度为6~18位");
            u.password = password;
            return StubServer.ok(content("修改成功"));
        }));
        handlers.put("app/feedback", server.logged((p, h) -> keep(feedbacks, server.userOf(h), p) == null
                ? StubServer.fail("201", "请填写您的反馈建议") : StubServer.ok("提交成功")));
        handlers.put("app/feedback/text", server.logged((p, h) -> keep(feedbacks, server.userOf(h), p) == null
                ? StubServer.fail("201", "请填写您的反馈建议") : StubServer.ok(content("提交成功"))));
        handlers.put("app/matter/add", server.logged((p, h) -> keep(questions, server.userOf(h), p) == null
                ? StubServer.fail("201", "请填写您的问题") : StubServer.ok("提交成功")));
        handlers.put("app/help", server.logged((p, h) -> {
            JsonObject help = first(helps, x -> str(x, "oreInfoId").equals(p.get("oreInfoId")));
            return help == null ? StubServer.fail("201", "暂无帮助内容") : StubServer.ok(content(str(help, "content")));
        }));
        handlers.put("app/page", server.logged((p, h) -> {
            JsonObject page = first(pages, x -> str(x, "type").equals(p.get("type")));
            return page == null ? StubServer.fail("201", "页面不存在") : StubServer.ok(content(str(page, "content")));
        }));
        handlers.put("app/message/list", server.logged((p, h) -> {
            List<JsonObject> all = new ArrayList<>(messages);
            all.sort(Comparator.comparingInt((JsonObject m) -> m.get("id").getAsInt()).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject m : pageOf(all, p, 20)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "title", "author", "source", "contentShort", "content", "displayType", "updateTime"}) {
                    row.add(key, m.get(key));
                }
                JsonArray images = new JsonArray();
                JsonArray imgUrls = new JsonArray();
                for (JsonElement name : m.getAsJsonArray("images")) {
                    images.add(file(name.getAsString()));
                    JsonObject url = new JsonObject();
                    url.addProperty("url", file(name.getAsString()));
                    imgUrls.add(url);
                }
                row.add("images", images.isEmpty() ? null : images);
                row.add("imgUrls", imgUrls);
                rows.add(row);
            }
            return StubServer.ok(paged(rows, p, all.size()));
        }));
        handlers.put("app/message/detail", server.logged((p, h) -> {
            JsonObject m = first(messages, x -> str(x, "id").equals(p.get("id")));
            if (m == null) return StubServer.fail("201", "消息不存在");
            m.addProperty("browse", m.get("browse").getAsInt() + 1);
            JsonObject covers = new JsonObject();
            covers.addProperty("full", isEmpty(str(m, "cover")) ? "" : file(str(m, "cover")));
            covers.addProperty("less", str(m, "cover"));
            JsonObject data = new JsonObject();
            data.add("title", m.get("title"));
            data.add("covers", covers);
            data.add("content", m.get("content"));
            data.add("create_time", m.get("createTime"));
            data.add("browse", m.get("browse"));
            return StubServer.ok(data);
        }));
        StubServer.Handler sendCode = handlers.get("app/sms/code");
        handlers.put("app/sms/sign", (p, h) -> {
            if (!signed(p, "mobile", "time")) return StubServer.fail("201", "签名错误");
            Map<String, String> phone = new HashMap<>();
            phone.put("phone", p.get("mobile"));
            return sendCode.handle(phone, h);
        });
        // uploadImage serves both the enterprise record (an "oreInfo" part) and the signed image
        // uploads of the account screens (type, time and sign parts with the "image" file)
        StubServer.Handler oreInfo = handlers.get("app/oreInfo/update");
        handlers.put("app/oreInfo/update", server.logged((p, h) -> {
            if (p.containsKey("oreInfo")) return oreInfo.handle(p, h);
            if (!signed(p, "type", "time")) return StubServer.fail("201", "签名错误");
            String url = p.get("image");
            if (isEmpty(url)) return StubServer.fail("201", "请选择图片");
            JsonObject covers = new JsonObject();
            covers.addProperty("full", url);
            covers.addProperty("less", url.substring(url.lastIndexOf('/') + 1));
            return StubServer.ok(covers);
        }));
    }

    private JsonObject info(StubServer.User u) {
        JsonObject profile = profile(u);
        JsonObject data = new JsonObject();
        data.addProperty("nickname", u.userName);
        data.addProperty("sex", profile.has("sex") ? profile.get("sex").getAsInt() : 0);
        if (profile.has("avatar")) {
            String avatar = str(profile, "avatar");
            JsonObject avatars = new JsonObject();
            avatars.addProperty("full", avatar);
            avatars.addProperty("less", avatar.substring(avatar.lastIndexOf('/') + 1));
            data.add("avatars", avatars);
        }
        JsonArray citys = new JsonArray();
        JsonObject region = region(str(profile, "regionId"));
        if (region != null) {
            citys.add(place(region, "provinceId", "province"));
            citys.add(place(region, "cityId", "city"));
            citys.add(place(region, "id", "name"));
        }
        data.add("citys", citys);
        return data;
    }

    private static JsonObject place(JsonObject region, String id, String name) {
        JsonObject place = new JsonObject();
        place.add("id", region.get(id));
        place.add("name", region.get(name));
        return place;
    }

    private JsonObject region(String id) {
        return first(regions, r -> str(r, "id").equals(id));
    }

    /** The user's profile record, made on first use. */
    private JsonObject profile(StubServer.User u) {
        JsonObject profile = first(profiles, x -> x.get("userId").getAsInt() == u.id);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("userId", u.id);
            profiles.add(profile);
        }
        return profile;
    }

    /** Keeps a feedback or question of the user; none without its text. */
    private static JsonObject keep(List<JsonObject> list, StubServer.User u, Map<String, String> p) {
        if (isEmpty(p.get("question"))) return null;
        JsonObject row = new JsonObject();
        row.addProperty("userId", u.id);
        for (String key : new String[]{"question", "image", "content"}) row.addProperty(key, p.get(key));
        list.add(row);
        return row;
    }

    /** The URL a file of the server is served from. */
    private String file(String name) {
        return isEmpty(name) || name.startsWith("http") ? name : server.baseUrl() + "files/" + name;
    }

    /** Whether the form's sign covers the given fields with the app key and its time is current. */
    static boolean signed(Map<String, String> p, String... keys) {
        Map<String, String> fields = new TreeMap<>();
        for (String key : keys) fields.put(key, p.getOrDefault(key, ""));
        StringBuilder plain = new StringBuilder();
        fields.forEach((k, v) -> plain.append(k).append('=').append(v).append('&'));
        plain.append("app_key=").append(APP_KEY);
        long time;
        try {
            time = Long.parseLong(p.getOrDefault("time", ""));
        } catch (NumberFormatException e) {
            return false;
        }
        return Math.abs(System.currentTimeMillis() / 1000 - time) <= SIGN_WINDOW
                && md5(plain.toString()).toUpperCase().equals(p.get("sign"));
    }

    private static String md5(String plain) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
