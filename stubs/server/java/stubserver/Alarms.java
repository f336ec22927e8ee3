/*
 * The backend stand-in's alarms, the workbench and the app version. A sensor alarm is raised by
 * each reading above the sensor's upper threshold while its warning is on, so a changed threshold
 * shows in the next read; seed.json's "alarms" add the earlier ones and those of the vehicles
 * ("sprinkler"), spray hosts ("spray") and sites ("site"). The alarm list pages one category of
 * the user's enterprise (1 sensor, 2 vehicle, 3 spray; all for an empty type); the alarm messages
 * of an enterprise are those of its sites, sensors and spray hosts, all unread (the app has no
 * call that reads them). The workbench header rates the enterprise's dust sensors, its menu is
 * seed.json's "menus", the on-duty list shows the vehicles on a run, and the newest app version
 * is seed.json's "appVersion", whose code the system property stub.app.version overrides. Every
 * call needs a logged-in user (code "2" otherwise).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Sites.array;
import static stubserver.Sites.filter;
import static stubserver.Sites.first;
import static stubserver.Sites.isEmpty;
import static stubserver.Sites.millis;
import static stubserver.Sites.pageOf;
import static stubserver.Sites.readings;
import static stubserver.Sites.str;
import static stubserver.Sites.time;

class Alarms {
    /** The system property that sets the newest app version code the stand-in publishes. */
    static final String VERSION_SETTING = "stub.app.version";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter RUN_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String DUST = "14";
    /** The alarm list's category of each kind of alarm; a site alarm has none. */
    private static final Map<String, Integer> CATEGORY = Map.of("sensor", 1, "sprinkler", 2, "spray", 3);
    /** The message type of each kind of alarm; a vehicle alarm is no message. */
    private static final Map<String, Integer> MESSAGE = Map.of("site", 1, "sensor", 2, "spray", 3);

    private final StubServer server;
    private final Sites sites;
    private final List<JsonObject> ores;
    private final List<JsonObject> sensors;
    private final List<JsonObject> sprays;
    private final List<JsonObject> cars;
    private final List<JsonObject> records;
    private final List<JsonObject> alarms;
    private final List<JsonObject> menus;
    private final JsonObject appVersion;

    Alarms(StubServer server, StubServer.Seed seed, Sites sites) {
        this.server = server;
        this.sites = sites;
        this.ores = seed.ores;
        this.sensors = seed.sensors;
        this.sprays = seed.sprays;
        this.cars = seed.cars;
        this.records = seed.records;
        this.alarms = seed.alarms;
        this.menus = seed.menus;
        this.appVersion = seed.appVersion;
    }

    void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("app/alarm/list", logged((p, h) -> {
            String type = p.getOrDefault("type", "");
            List<JsonObject> all = filter(of(String.valueOf(server.userOf(h).orgId)),
                    a -> CATEGORY.containsKey(str(a, "kind")) && (type.isEmpty() || type.equals(String.valueOf(CATEGORY.get(str(a, "kind"))))));
            JsonArray rows = new JsonArray();
            for (JsonObject alarm : pageOf(all, p, 10)) rows.add(alarmRow(alarm));
            JsonObject data = new JsonObject();
            data.add("alarms", rows);
            return StubServer.ok(data);
        }));
        handlers.put("app/alarm/messages", logged((p, h) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject alarm : pageOf(messages(p.get("oreInfoId")), p, 10)) rows.add(messageRow(alarm));
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return StubServer.ok(data);
        }));
        handlers.put("app/alarm/count", logged((p, h) -> {
            JsonObject data = new JsonObject();
            data.addProperty("alarmCount", messages(p.get("oreInfoId")).size());
            return StubServer.ok(data);
        }));
        handlers.put("app/workbench/head", logged((p, h) -> {
            List<JsonObject> of = sensorsOf(p.get("oreInfoId"));
            List<JsonObject> dust = filter(of, s -> str(s, "sensorType").equals(DUST));
            String rate = sites.passRate(dust);
            double sum = 0;
            int count = 0;
            for (JsonObject s : dust) {
                List<JsonElement> values = readings(s);
                if (values.isEmpty()) continue;
                sum += values.get(values.size() - 1).getAsDouble();
                count++;
            }
            // one tile per sensor type: the first sensor of the type and its latest reading
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject s : of) types.putIfAbsent(str(s, "sensorType"), s);
            JsonArray rows = new JsonArray();
            for (JsonObject s : types.values()) {
                List<JsonElement> values = readings(s);
                JsonObject tile = new JsonObject();
                tile.add("name", s.get("name"));
                tile.add("icon", null);
                tile.addProperty("newestData", values.isEmpty() ? "--" : values.get(values.size() - 1).getAsString() + str(s, "unit"));
                rows.add(tile);
            }
            JsonObject data = new JsonObject();
            data.addProperty("message", messages(p.get("oreInfoId")).size());
            data.addProperty("dustRate", rate.equals("--") ? 0 : Integer.parseInt(rate.replace("%", "")));
            data.addProperty("averageDust", count == 0 ? "--" : Math.round(sum / count * 10) / 10.0 + str(dust.get(0), "unit"));
            data.add("rows", rows);
            return StubServer.ok(data);
        }));
        handlers.put("app/workbench/menu", logged((p, h) -> {
            JsonObject ore = first(ores, o -> str(o, "oreInfoId").equals(p.get("oreInfoId")));
            if (ore == null) return StubServer.fail("201", "企业不存在");
            JsonObject data = new JsonObject();
            data.add("orgName", ore.get("name"));
            data.addProperty("logo", str(ore, "img"));
            data.add("subPermissions", array(menus));
            return StubServer.ok(data);
        }));
        handlers.put("app/sprinkler/onDuty", logged((p, h) -> {
            String key = p.getOrDefault("key", "");
            JsonArray rows = new JsonArray();
            for (JsonObject car : filter(cars, c -> c.get("state").getAsInt() == 2 && c.has("sprinklerRecord")
                    && (str(c, "name").contains(key) || str(c, "licensePlate").contains(key)))) {
                String runId = str(car.getAsJsonObject("sprinklerRecord"), "id");
                JsonObject run = first(records, r -> str(r, "id").equals(runId));
                JsonObject record = new JsonObject();
                record.addProperty("id", Integer.parseInt(runId));
                JsonObject row = new JsonObject();
                row.add("licensePlate", car.get("licensePlate"));
                row.add("name", car.get("name"));
                // the duty started when the run did
                row.addProperty("updateTime", run == null ? 0 : millis(LocalDateTime.parse(str(run, "departureTime"), RUN_TIME)));
                row.add("waterVolume", car.get("waterVolume"));
                // the list's state is the vehicle's connection: 0 online, 1 offline
                row.add("state", car.get("onlineStatus"));
                row.add("sprinklerRecord", record);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("onlineCar", rows);
            return StubServer.ok(data);
        }));
        handlers.put("app/version", logged((p, h) -> {
            JsonObject version = appVersion == null ? null : appVersion.deepCopy();
            String code = System.getProperty(VERSION_SETTING);
            if (version != null && !isEmpty(code)) version.addProperty("versionCode", Integer.parseInt(code));
            JsonObject data = new JsonObject();
            data.add("oreAppVersion", version);
            return StubServer.ok(data);
        }));
    }

    private StubServer.Handler logged(StubServer.Handler handler) {
        return server.logged(handler);
    }

    /**
     * The enterprise's alarms, newest first: one per reading above a sensor's upper threshold
     * while its warning is on, and the seeded ones whose sensor, vehicle, spray host or site is
     * still the enterprise's.
     */
    private List<JsonObject> of(String oreInfoId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sensor : sensorsOf(oreInfoId)) {
            if (sensor.get("warningOpen").getAsInt() != 1) continue;
            double up = Double.parseDouble(str(sensor, "thresholdUp"));
            List<JsonElement> values = readings(sensor);
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).getAsDouble() <= up) continue;
                JsonObject alarm = new JsonObject();
                alarm.addProperty("kind", "sensor");
                alarm.add("sensorId", sensor.get("sensorId"));
                alarm.add("value", values.get(i));
                alarm.addProperty("time", time(sensor, i));
                out.add(alarm);
            }
        }
        for (JsonObject alarm : alarms) {
            if (oreInfoId != null && oreInfoId.equals(oreOf(alarm))) out.add(alarm);
        }
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "time")).reversed());
        return out;
    }

    private List<JsonObject> messages(String oreInfoId) {
        return filter(of(oreInfoId), a -> MESSAGE.containsKey(str(a, "kind")));
    }

    /** An alarm as the alarm list shows it. */
    private JsonObject alarmRow(JsonObject alarm) {
        String kind = str(alarm, "kind");
        JsonObject row = new JsonObject();
        row.addProperty("type", CATEGORY.get(kind));
        row.addProperty("createTime", millis(LocalDateTime.parse(str(alarm, "time"), TIME)));
        if (kind.equals("sensor")) {
            JsonObject sensor = sensor(alarm);
            row.add("title", sensor.get("name"));
            row.addProperty("content", str(site(alarm), "name"));
            row.add("sensorId", sensor.get("sensorId"));
            row.addProperty("sensorType", Integer.parseInt(str(sensor, "sensorType")));
            row.addProperty("other", str(alarm, "value") + str(sensor, "unit"));
            row.addProperty("otherRemark", "超标");
        } else {
            row.addProperty("title", kind.equals("sprinkler") ? str(car(alarm), "name") : str(site(alarm), "name"));
            row.add("content", alarm.get("content"));
        }
        return row;
    }

    /** An alarm as the alarm messages show it; a sensor's names the sensor in otherParameterMap. */
    private JsonObject messageRow(JsonObject alarm) {
        String kind = str(alarm, "kind");
        JsonObject row = new JsonObject();
        row.addProperty("type", MESSAGE.get(kind));
        row.addProperty("title", str(site(alarm), "name"));
        row.addProperty("createTime", str(alarm, "time"));
        if (kind.equals("sensor")) {
            JsonObject sensor = sensor(alarm);
            row.addProperty("content", str(sensor, "name") + " " + str(alarm, "value") + str(sensor, "unit"));
            row.addProperty("otherState", "超标");
            JsonObject about = new JsonObject();
            about.add("id", sensor.get("sensorId"));
            about.add("name", sensor.get("name"));
            row.add("otherParameterMap", about);
        } else {
            row.add("content", alarm.get("content"));
            row.add("otherState", alarm.get("state"));
        }
        return row;
    }

    /** The enterprise an alarm belongs to: its vehicle's, else its site's; null when that is gone. */
    private String oreOf(JsonObject alarm) {
        if (str(alarm, "kind").equals("sprinkler")) {
            JsonObject car = car(alarm);
            return car == null ? null : str(car, "oreInfoId");
        }
        JsonObject site = site(alarm);
        return site == null ? null : str(site, "oreInfoId");
    }

    /** The site of an alarm's sensor, spray host or own; null when gone. */
    private JsonObject site(JsonObject alarm) {
        switch (str(alarm, "kind")) {
            case "sensor":
                JsonObject sensor = sensor(alarm);
                return sensor == null ? null : sites.site(str(sensor, "oreSiteId"));
            case "spray":
                JsonObject spray = first(sprays, s -> str(s, "id").equals(str(alarm, "sprayId")));
                return spray == null ? null : sites.site(str(spray, "oreSiteId"));
            default:
                return sites.site(str(alarm, "siteId"));
        }
    }

    private JsonObject sensor(JsonObject alarm) {
        return first(sensors, s -> str(s, "sensorId").equals(str(alarm, "sensorId")));
    }

    private JsonObject car(JsonObject alarm) {
        return first(cars, c -> str(c, "id").equals(str(alarm, "sprinklerId")));
    }

    /** The sensors at the sites of the mining enterprise. */
    private List<JsonObject> sensorsOf(String oreInfoId) {
        return filter(sensors, s -> {
            JsonObject site = sites.site(str(s, "oreSiteId"));
            return site != null && str(site, "oreInfoId").equals(oreInfoId);
        });
    }
}
