/*
 * The backend stand-in's knowledge area: the articles of the five kinds (study, text, classic,
 * matter questions, dict entries), their lists filtered by the searched text and paged, each
 * kind's detail with whether the user has it as a favourite, the favourites added and cancelled
 * (the same "fonds" the study screens' favourites list reads), a question's thread with its
 * replies and photos, and the search screen's tags: the user's recent searches and the ones
 * searched most. Articles ("articles") and past searches ("searches") are seeded from seed.json;
 * a list call with a text enters it into the user's searches. Every call needs a logged-in user
 * (code "2" otherwise).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Sites.filter;
import static stubserver.Sites.first;
import static stubserver.Sites.isEmpty;
import static stubserver.Sites.pageOf;
import static stubserver.Sites.str;

class Articles {
    /** The kinds with the text the app shows for each. */
    private static final Map<String, String> KINDS = new LinkedHashMap<>();
    /** The recent searches shown, and the most searched. */
    private static final int RECENT = 10;
    private static final int HOT = 6;

    static {
        KINDS.put("matter", "问答");
        KINDS.put("study", "国学");
        KINDS.put("text", "故事");
        KINDS.put("classic", "资讯");
        KINDS.put("dict", "词典");
    }

    private final StubServer server;
    private final List<JsonObject> articles;
    private final List<JsonObject> searches;
    private final List<JsonObject> fonds;

    Articles(StubServer server, StubServer.Seed seed) {
        this.server = server;
        this.articles = seed.articles;
        this.searches = seed.searches;
        this.fonds = seed.fonds;
    }

    void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("app/search/record", server.logged((p, h) -> {
            int user = server.userOf(h).id;
            Set<String> recent = new LinkedHashSet<>();
            for (int i = searches.size() - 1; i >= 0 && recent.size() < RECENT; i--) {
                if (owned(searches.get(i), user)) recent.add(str(searches.get(i), "key"));
            }
            // most searched first; equal counts keep the order they were first searched in
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject s : searches) counts.merge(str(s, "key"), 1, Integer::sum);
            List<String> hot = new ArrayList<>(counts.keySet());
            hot.sort((a, b) -> counts.get(b) - counts.get(a));
            JsonObject data = new JsonObject();
            data.add("record", strings(new ArrayList<>(recent)));
            data.add("hot", strings(hot.subList(0, Math.min(HOT, hot.size()))));
            return StubServer.ok(data);
        }));
        for (String kind : KINDS.keySet()) {
            handlers.put("app/" + kind + "/list", server.logged((p, h) -> list(kind, server.userOf(h).id, p)));
            if (!kind.equals("study")) {
                handlers.put("app/" + kind + "/detail", server.logged((p, h) -> detail(kind, server.userOf(h).id, p)));
            }
        }
        handlers.put("app/collect/add", server.logged((p, h) -> {
            int user = server.userOf(h).id;
            JsonObject article = article(p.get("id"), p.get("type"));
            if (article == null) return StubServer.fail("201", "内容不存在");
            if (fond(user, p.get("id")) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("id", fonds.stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(0) + 1);
                f.addProperty("userId", user);
                f.add("rid", article.get("id"));
                f.add("tag", article.get("key"));
                f.add("title", article.get("title"));
                fonds.add(f);
            }
            return StubServer.ok("");
        }));
        handlers.put("app/collect/cancel", server.logged((p, h) -> {
            int user = server.userOf(h).id;
            // cancelling what is no favourite leaves nothing to remove
            fonds.removeIf(f -> owned(f, user) && str(f, "rid").equals(p.get("id")));
            return StubServer.ok("");
        }));
        handlers.put("app/matter/thread", server.logged((p, h) -> {
            JsonObject question = article(p.get("id"), "matter");
            if (question == null) return StubServer.fail("201", "问题不存在");
            JsonArray contents = new JsonArray();
            for (JsonElement r : question.getAsJsonArray("replies")) {
                JsonObject reply = r.getAsJsonObject();
                JsonObject content = new JsonObject();
                content.add("content", reply.get("content"));
                content.add("create_time", reply.get("createTime"));
                content.add("photos", photos(reply));
                contents.add(content);
            }
            JsonObject data = new JsonObject();
            data.add("title", question.get("title"));
            data.add("create_time", question.get("createTime"));
            data.add("photos", photos(question));
            data.add("contents", contents);
            return StubServer.ok(data);
        }));
    }

    /** One page of the kind's articles whose title holds the key; a key enters the user's searches. */
    private JsonObject list(String kind, int user, Map<String, String> p) {
        String key = p.getOrDefault("key", "");
        if (!isEmpty(key)) search(user, key);
        List<JsonObject> found = filter(articles, a -> str(a, "key").equals(kind) && str(a, "title").contains(key));
        JsonArray rows = new JsonArray();
        for (JsonObject a : pageOf(found, p, 10)) {
            JsonObject types = new JsonObject();
            types.addProperty("key", kind);
            types.addProperty("value", KINDS.get(kind));
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "title", "desc", "author", "browse"}) row.add(field, a.get(field));
            row.add("covers", covers(str(a, "cover")));
            row.add("types", types);
            row.add("useAudio", isEmpty(str(a, "audio")) ? null : covers(str(a, "audio")));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("data", rows);
        return StubServer.ok(data);
    }

    /**
     * The five result tabs each send the same text: it enters the user's searches once, unless it
     * is already their latest.
     */
    private void search(int user, String key) {
        JsonObject latest = null;
        for (JsonObject s : searches) if (owned(s, user)) latest = s;
        if (latest != null && str(latest, "key").equals(key)) return;
        JsonObject s = new JsonObject();
        s.addProperty("userId", user);
        s.addProperty("key", key);
        searches.add(s);
    }

    private JsonObject detail(String kind, int user, Map<String, String> p) {
        JsonObject a = article(p.get("id"), kind);
        if (a == null) return StubServer.fail("201", "内容不存在");
        JsonObject data = new JsonObject();
        data.add("title", a.get("title"));
        data.addProperty("is_fond", fond(user, p.get("id")) == null ? 0 : 1);
        data.add("use_audio", covers(str(a, "audio")));
        return StubServer.ok(data);
    }

    private JsonObject article(String id, String kind) {
        return first(articles, a -> str(a, "id").equals(id) && str(a, "key").equals(kind));
    }

    private JsonObject fond(int user, String rid) {
        return first(fonds, f -> owned(f, user) && str(f, "rid").equals(rid));
    }

    /** A seeded file name as the app's file object; an empty name is an empty file. */
    private JsonObject covers(String name) {
        JsonObject covers = new JsonObject();
        covers.addProperty("full", isEmpty(name) ? "" : server.baseUrl() + "files/" + name);
        covers.addProperty("less", name);
        return covers;
    }

    private JsonArray photos(JsonObject o) {
        JsonArray photos = new JsonArray();
        for (JsonElement name : o.getAsJsonArray("photos")) photos.add(covers(name.getAsString()));
        return photos;
    }

    private static JsonArray strings(List<String> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static boolean owned(JsonObject row, int user) {
        return row.get("userId").getAsInt() == user;
    }
}
