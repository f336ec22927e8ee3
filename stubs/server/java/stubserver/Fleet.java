/*
 * The backend stand-in's fleet: the sprinkler vehicles with their positions, states and the run a
 * vehicle on duty is on, the fleet's counters computed from them, the operations map's sites and
 * planned routes, and the water-collection points, which an edit changes so the next read shows
 * it. Every call needs a logged-in user (code "2" otherwise).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import static stubserver.Sites.array;
import static stubserver.Sites.filter;
import static stubserver.Sites.first;
import static stubserver.Sites.isEmpty;
import static stubserver.Sites.pageOf;
import static stubserver.Sites.str;

class Fleet {
    private final StubServer server;
    private final List<JsonObject> cars;
    private final List<JsonObject> sites;
    private final List<JsonObject> routes;
    private final List<JsonObject> waterPoints;

    Fleet(StubServer server, StubServer.Seed seed) {
        this.server = server;
        this.cars = seed.cars;
        this.sites = seed.sites;
        this.routes = seed.routes;
        this.waterPoints = seed.waterPoints;
    }

    void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("app/sprinkler/list", server.logged((p, h) -> {
            String key = p.getOrDefault("key", "");
            JsonArray sprinklers = new JsonArray();
            for (JsonObject car : filter(cars, c -> str(c, "name").contains(key) || str(c, "licensePlate").contains(key))) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "name", "licensePlate", "userName", "state", "onlineStatus", "waterVolume",
                        "totalMileage", "recentWaterPoint", "latestUpdateStr", "lat", "lng"}) {
                    row.add(k, car.get(k));
                }
                // only a vehicle on duty is on a run
                row.add("sprinklerRecord", car.get("state").getAsInt() == 2 ? car.get("sprinklerRecord") : null);
                sprinklers.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("sprinklers", sprinklers);
            return StubServer.ok(data);
        }));
        handlers.put("app/sprinkler/summary", server.logged((p, h) -> {
            double sprinkled = 0;
            for (JsonObject car : cars) sprinkled += car.get("sprinkled").getAsDouble();
            JsonObject data = new JsonObject();
            data.addProperty("onlineCount", filter(cars, c -> c.get("onlineStatus").getAsInt() == 0).size());
            data.addProperty("count", cars.size());
            data.addProperty("sprinklingAmount", String.valueOf(sprinkled));
            data.addProperty("outCarCount", filter(cars, c -> c.get("state").getAsInt() == 2).size());
            return StubServer.ok(data);
        }));
        handlers.put("app/sprinkler/routes", server.logged((p, h) -> {
            JsonArray siteRows = new JsonArray();
            for (JsonObject site : sites) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"oreSiteId", "num", "name", "site", "qualityStatus", "oreSiteStatus", "sitePower", "lat", "lng"}) {
                    row.add(k, site.get(k));
                }
                siteRows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("sites", siteRows);
            data.add("routes", array(routes));
            return StubServer.ok(data);
        }));
        handlers.put("app/waterPoint/list", server.logged((p, h) -> {
            JsonObject data = new JsonObject();
            data.add("list", array(pageOf(waterPoints, p, 20)));
            return StubServer.ok(data);
        }));
        // the edit screen sends the point under "jsondata " (with a space) and its photo as "waterPointimg"
        handlers.put("app/waterPoint/update", server.logged((p, h) -> {
            JsonObject form = JsonParser.parseString(p.getOrDefault("jsondata ", "{}")).getAsJsonObject();
            JsonObject point = first(waterPoints, w -> str(w, "id").equals(str(form, "id")));
            if (point == null) return StubServer.fail("201", "采水点不存在");
            if (!isEmpty(str(form, "name"))) point.add("name", form.get("name"));
            point.addProperty("lat", Double.parseDouble(str(form, "lat")));
            point.addProperty("lng", Double.parseDouble(str(form, "lng")));
            point.add("altitude", form.get("altitude"));
            if (!isEmpty(p.get("waterPointimg"))) point.addProperty("image", p.get("waterPointimg"));
            return StubServer.ok(Sites.content("保存成功"));
        }));
    }
}
