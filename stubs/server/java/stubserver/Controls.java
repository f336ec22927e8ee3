/*
 * The backend stand-in's controls: the fans (frequency converters read by a sensor), the spray
 * devices with their valves and records, the cameras and the sprinkler vehicles of an enterprise.
 * State is seeded from seed.json; a frequency command or a valve switch changes it, so the next
 * read shows the change. Every call needs a logged-in user (code "2" otherwise).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Sites.array;
import static stubserver.Sites.filter;
import static stubserver.Sites.first;
import static stubserver.Sites.pageOf;
import static stubserver.Sites.str;

class Controls {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer server;
    private final List<JsonObject> sites;
    private final List<JsonObject> fans;
    private final List<JsonObject> sprays;
    private final List<JsonObject> cameras;
    private final List<JsonObject> cars;

    Controls(StubServer server, StubServer.Seed seed) {
        this.server = server;
        this.sites = seed.sites;
        this.fans = seed.fans;
        this.sprays = seed.sprays;
        this.cameras = seed.cameras;
        this.cars = seed.cars;
    }

    void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("app/fan/state", server.logged((p, h) -> {
            JsonObject fan = fan(p.get("sensorId"));
            if (fan == null) return StubServer.fail("201", "未找到该变频柜");
            JsonObject data = fan.deepCopy();
            JsonObject site = site(str(fan, "oreSiteId"));
            data.addProperty("installSite", site == null ? "" : str(site, "site"));
            data.addProperty("queryTime", LocalDateTime.now().format(TIME));
            return StubServer.ok(data);
        }));
        handlers.put("app/fan/control", server.logged((p, h) -> {
            JsonObject fan = fan(p.get("sensorId"));
            if (fan == null) return StubServer.fail("201", "未找到该变频柜");
            if (!"frequencyModification".equals(p.get("command"))) return StubServer.fail("201", "未知的指令");
            int frequency = Integer.parseInt(p.get("value"));
            fan.addProperty("setFrequency", String.valueOf(frequency));
            fan.addProperty("targetFrequency", frequency);
            fan.addProperty("runFrequency", String.valueOf(frequency));
            return StubServer.ok(Sites.content("提交成功"));
        }));
        handlers.put("app/spray/list", server.logged((p, h) -> {
            JsonArray list = new JsonArray();
            for (JsonObject spray : sprays) {
                JsonObject site = site(str(spray, "oreSiteId"));
                if (site == null || !str(site, "oreInfoId").equals(p.get("oreInfoId"))) continue;
                JsonObject row = new JsonObject();
                row.add("id", spray.get("id"));
                row.add("name", site.get("name"));
                row.add("position", site.get("position"));
                row.add("gatherEquipment", spray.get("gatherEquipment"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StubServer.ok(data);
        }));
        handlers.put("app/spray/detail", server.logged((p, h) -> {
            JsonObject spray = first(sprays, s -> str(s, "id").equals(p.get("id")));
            if (spray == null) return StubServer.fail("201", "喷淋设备不存在");
            long now = System.currentTimeMillis();
            JsonArray valves = new JsonArray();
            for (JsonElement v : spray.getAsJsonArray("valves")) {
                JsonObject valve = v.getAsJsonObject();
                settle(valve, now);
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "name", "state"}) row.add(key, valve.get(key));
                long until = valve.has("until") ? valve.get("until").getAsLong() : 0;
                if (until > 0) {
                    // open for a duration: the seconds left and the share of the duration gone by
                    int duration = valve.get("duration").getAsInt();
                    int left = (int) ((until - now) / 1000);
                    row.addProperty("time", left);
                    row.addProperty("schedule", (duration - left) * 100 / duration);
                } else {
                    row.add("time", valve.get("time"));
                    row.addProperty("schedule", -1);
                }
                valves.add(row);
            }
            List<JsonObject> records = records(spray);
            JsonObject data = new JsonObject();
            data.add("valves", valves);
            data.add("operations", array(records.subList(0, Math.min(5, records.size()))));
            return StubServer.ok(data);
        }));
        handlers.put("app/spray/control", server.logged((p, h) -> {
            JsonObject command = JsonParser.parseString(p.getOrDefault("json", "{}")).getAsJsonObject();
            JsonObject spray = first(sprays, s -> str(s.getAsJsonObject("gatherEquipment"), "identificationCode").equals(str(command, "deviceId")));
            if (spray == null) return StubServer.fail("201", "喷淋设备不存在");
            if (spray.getAsJsonObject("gatherEquipment").get("isOnline").getAsInt() != 0) {
                return StubServer.fail("201", "主机与服务器未建立连接");
            }
            long now = System.currentTimeMillis();
            for (JsonElement e : command.getAsJsonArray("params")) {
                JsonObject param = e.getAsJsonObject();
                JsonObject valve = null;
                for (JsonElement v : spray.getAsJsonArray("valves")) {
                    if (str(v.getAsJsonObject(), "id").equals(str(param, "id"))) valve = v.getAsJsonObject();
                }
                if (valve == null) return StubServer.fail("201", "阀门不存在");
                int type = param.get("type").getAsInt();
                int seconds = param.get("time").getAsInt();
                String operation;
                if (type == 4) {            // open for the given seconds
                    valve.addProperty("state", 1);
                    valve.addProperty("until", now + seconds * 1000L);
                    valve.addProperty("duration", seconds);
                    operation = "开启" + str(valve, "name") + " " + seconds / 60 + "分钟";
                } else if (type == 2) {     // close
                    valve.addProperty("state", 0);
                    valve.remove("until");
                    valve.addProperty("time", -4);
                    operation = "关闭" + str(valve, "name");
                } else {
                    return StubServer.fail("201", "参数错误");
                }
                JsonArray records = spray.getAsJsonArray("records");
                JsonObject record = new JsonObject();
                record.addProperty("id", String.valueOf(records.size() + 1));
                record.addProperty("createTime", LocalDateTime.now().format(TIME));
                record.addProperty("operationParameter", operation);
                records.add(record);
            }
            return StubServer.ok(new JsonObject());
        }));
        handlers.put("app/spray/records", server.logged((p, h) -> {
            JsonObject spray = first(sprays, s -> str(s.getAsJsonObject("gatherEquipment"), "siteId").equals(p.get("id")));
            List<JsonObject> records = spray == null ? new ArrayList<>() : records(spray);
            JsonObject data = new JsonObject();
            data.add("list", array(pageOf(records, p, 20)));
            return StubServer.ok(data);
        }));
        handlers.put("app/video/list", server.logged((p, h) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject camera : filter(cameras, c -> str(c, "oreInfoId").equals(p.get("oreInfoId")))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"deviceName", "deviceSerial", "passage", "deviceStatus"}) row.add(key, camera.get(key));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            // the video service's access token for this listing
            data.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            return StubServer.ok(data);
        }));
        handlers.put("app/car/list", server.logged((p, h) -> {
            JsonArray sprinklers = new JsonArray();
            double water = 0;
            double sprinkled = 0;
            for (JsonObject car : filter(cars, c -> str(c, "oreInfoId").equals(p.get("oreInfoId")))) {
                water += car.get("waterVolume").getAsDouble();
                sprinkled += car.get("sprinkled").getAsDouble();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "name", "licensePlate", "state", "onlineStatus", "waterVolume",
                        "totalMileage", "recentWaterPoint", "lat", "lng"}) {
                    row.add(key, car.get(key));
                }
                sprinklers.add(row);
            }
            // the water the vehicles carry and the water they have sprinkled, in tonnes
            JsonObject data = new JsonObject();
            data.addProperty("waterLevel", String.valueOf(water));
            data.addProperty("sprinklerVolume", String.valueOf(sprinkled));
            data.add("sprinklers", sprinklers);
            return StubServer.ok(data);
        }));
    }

    /** A valve opened for a duration closes by itself once the duration is over. */
    private static void settle(JsonObject valve, long now) {
        if (valve.has("until") && valve.get("until").getAsLong() <= now) {
            valve.addProperty("state", 0);
            valve.remove("until");
            valve.addProperty("time", -1);
        }
    }

    /** The spray device's records, newest first. */
    private static List<JsonObject> records(JsonObject spray) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement r : spray.getAsJsonArray("records")) out.add(0, r.getAsJsonObject());
        return out;
    }

    private JsonObject fan(String sensorId) {
        return first(fans, f -> str(f, "sensorId").equals(sensorId));
    }

    private JsonObject site(String id) {
        return first(sites, s -> str(s, "id").equals(id));
    }
}
