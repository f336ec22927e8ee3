/*
 * The backend stand-in's study calls: each user's favourites (texts and questions), recent
 * history (read texts and questions, split into today and before), punch-card records, the common
 * questions with the enterprise's service phone, and the practice papers. State is seeded from
 * seed.json; deletes and clears change it, so the next read shows the change. Every call needs a
 * logged-in user (code "2" otherwise).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.Sites.array;
import static stubserver.Sites.filter;
import static stubserver.Sites.first;
import static stubserver.Sites.isEmpty;
import static stubserver.Sites.pageOf;
import static stubserver.Sites.paged;
import static stubserver.Sites.str;

class Study {
    /** The papers of one page: the app sends no page size for them. */
    private static final int PAPER_PAGE = 10;
    /** play_dels' type: the recent texts (0) or questions (1). */
    private static final String[] PLAY_KINDS = {"book", "matter"};

    private final StubServer server;
    private final List<JsonObject> ores;
    private final List<JsonObject> fonds;
    private final List<JsonObject> plays;
    private final List<JsonObject> clocks;
    private final List<JsonObject> problems;
    private final List<JsonObject> papers;

    Study(StubServer server, StubServer.Seed seed) {
        this.server = server;
        this.ores = seed.ores;
        this.fonds = seed.fonds;
        this.plays = seed.plays;
        this.clocks = seed.clocks;
        this.problems = seed.problems;
        this.papers = seed.papers;
        // a seeded history row was read daysAgo days before the server started
        long now = System.currentTimeMillis();
        for (JsonObject play : plays) {
            play.addProperty("time", now - play.get("daysAgo").getAsLong() * 24 * 60 * 60 * 1000);
        }
    }

    void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("app/fond", server.logged((p, h) -> {
            int user = server.userOf(h).id;
            List<JsonObject> mine = newestFirst(filter(fonds, f -> owned(f, user) && str(f, "tag").equals(p.get("type"))));
            JsonArray rows = new JsonArray();
            for (JsonObject f : pageOf(mine, p, 20)) {
                JsonObject type = new JsonObject();
                type.add("tag", f.get("tag"));
                JsonObject rinfo = new JsonObject();
                rinfo.add("id", f.get("rid"));
                rinfo.add("title", f.get("title"));
                JsonObject row = new JsonObject();
                row.add("id", f.get("id"));
                row.add("rid", f.get("rid"));
                row.add("type", type);
                row.add("rinfo", rinfo);
                rows.add(row);
            }
            return StubServer.ok(paged(rows, p, mine.size()));
        }));
        handlers.put("app/fond/del", server.logged((p, h) -> {
            int user = server.userOf(h).id;
            Set<String> ids = new HashSet<>(Arrays.asList(p.getOrDefault("ids", "").split(",")));
            return remove(fonds, f -> owned(f, user) && ids.contains(str(f, "id")), "收藏不存在");
        }));
        handlers.put("app/play/book", server.logged((p, h) -> history(server.userOf(h).id, "book", p)));
        handlers.put("app/play/matter", server.logged((p, h) -> history(server.userOf(h).id, "matter", p)));
        handlers.put("app/play/dels", server.logged((p, h) -> {
            int user = server.userOf(h).id;
            int type = Integer.parseInt(p.getOrDefault("type", "-1"));
            if (type < 0 || type >= PLAY_KINDS.length) return StubServer.fail("201", "参数错误");
            plays.removeIf(play -> owned(play, user) && str(play, "kind").equals(PLAY_KINDS[type]));
            return StubServer.ok("已清空");
        }));
        handlers.put("app/clock", server.logged((p, h) -> {
            int user = server.userOf(h).id;
            List<JsonObject> mine = filter(clocks, c -> owned(c, user));
            mine.sort(Comparator.comparingLong((JsonObject c) -> c.get("startTime").getAsLong()).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject c : pageOf(mine, p, 20)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "startTime", "endTime", "duration"}) row.add(key, c.get(key));
                rows.add(row);
            }
            return StubServer.ok(paged(rows, p, mine.size()));
        }));
        handlers.put("app/clock/del", server.logged((p, h) -> {
            int user = server.userOf(h).id;
            return remove(clocks, c -> owned(c, user) && str(c, "id").equals(p.get("id")), "记录不存在");
        }));
        handlers.put("app/clock/dels", server.logged((p, h) -> {
            int user = server.userOf(h).id;
            // type 0 is every record of the user; the app sends no other
            if (!"0".equals(p.get("type"))) return StubServer.fail("201", "参数错误");
            clocks.removeIf(c -> owned(c, user));
            return StubServer.ok("已清空");
        }));
        handlers.put("app/question", server.logged((p, h) -> {
            JsonObject data = new JsonObject();
            data.add("data", array(pageOf(problems, p, 20)));
            return StubServer.ok(data);
        }));
        handlers.put("app/service/phone", server.logged((p, h) -> {
            String org = String.valueOf(server.userOf(h).orgId);
            JsonObject ore = first(ores, o -> str(o, "oreInfoId").equals(org));
            return ore == null ? StubServer.fail("201", "未找到所属企业") : StubServer.ok(str(ore, "servicePhone"));
        }));
        handlers.put("app/paper/list", server.logged((p, h) -> {
            // a category of "0" (or none) is any category of the type
            String catid = p.getOrDefault("catid", "");
            List<JsonObject> found = filter(papers, x -> str(x, "type").equals(p.get("type"))
                    && (isEmpty(catid) || "0".equals(catid) || str(x, "catid").equals(catid)));
            int from = Math.min(found.size(), (Integer.parseInt(p.getOrDefault("pageNo", "1")) - 1) * PAPER_PAGE);
            JsonArray rows = new JsonArray();
            for (JsonObject paper : found.subList(from, Math.min(found.size(), from + PAPER_PAGE))) {
                JsonObject row = paper.deepCopy();
                row.remove("type");
                row.remove("catid");
                rows.add(row);
            }
            return StubServer.ok(rows);
        }));
    }

    /** One page of a user's history of a kind, newest first, split by the day it was read. */
    private JsonObject history(int user, String kind, Map<String, String> p) {
        List<JsonObject> mine = filter(plays, play -> owned(play, user) && str(play, "kind").equals(kind));
        mine.sort(Comparator.comparingLong((JsonObject play) -> play.get("time").getAsLong()).reversed());
        LocalDate today = LocalDate.now();
        JsonArray todays = new JsonArray();
        JsonArray earlier = new JsonArray();
        for (JsonObject play : pageOf(mine, p, 20)) {
            JsonObject types = new JsonObject();
            types.add("key", play.get("key"));
            JsonObject rinfo = new JsonObject();
            rinfo.add("id", play.get("rid"));
            rinfo.add("title", play.get("title"));
            rinfo.add("types", types);
            JsonObject row = new JsonObject();
            row.add("rinfo", rinfo);
            LocalDate day = Instant.ofEpochMilli(play.get("time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            (day.equals(today) ? todays : earlier).add(row);
        }
        JsonObject before = new JsonObject();
        before.add("data", earlier);
        JsonObject data = new JsonObject();
        data.add("today", todays);
        data.add("before", before);
        return StubServer.ok(data);
    }

    private static boolean owned(JsonObject row, int user) {
        return row.get("userId").getAsInt() == user;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("id").getAsInt()).reversed());
        return rows;
    }

    /** Removes the matching rows; none matching is an error. */
    private static JsonObject remove(List<JsonObject> rows, Predicate<JsonObject> match, String missing) {
        return rows.removeIf(match) ? StubServer.ok("删除成功") : StubServer.fail("201", missing);
    }
}
