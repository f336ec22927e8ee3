/*
 * The backend stand-in's monitoring sites: the mining enterprises' records, their sites, the
 * sensors of each site with their readings, bound host devices, coefficients and installation
 * records. State is seeded from seed.json and changed by the write calls, so the next read shows
 * the change. Every call needs a logged-in user (code "2" otherwise).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

class Sites {
    static final String LOGIN_EXPIRED = "登录已失效，请重新登录";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final StubServer server;
    private final List<JsonObject> ores;
    private final List<JsonObject> sites;
    private final List<JsonObject> sensors;
    private final List<JsonObject> devices = new ArrayList<>();

    Sites(StubServer server, StubServer.Seed seed) {
        this.server = server;
        this.ores = seed.ores;
        this.sites = seed.sites;
        this.sensors = seed.sensors;
        // a sensor was last updated at its newest reading (epoch seconds, as the lists read it)
        for (JsonObject sensor : sensors) {
            long updated = updateTime(List.of(sensor));
            if (updated > 0) sensor.addProperty("dataUpdateTime", String.valueOf(updated));
        }
        // a site's collector is its spray host: the lists show its isOnline (0 online, 1 offline)
        for (JsonObject spray : seed.sprays) {
            JsonObject site = site(str(spray, "oreSiteId"));
            if (site != null) site.add("gatherEquipment", spray.get("gatherEquipment"));
        }
    }

    void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("app/oreSite/list", logged((p, h) -> page(p, s -> str(s, "oreInfoId").equals(p.get("oreInfoId")))));
        handlers.put("app/oreSite/search", logged((p, h) -> {
            String key = p.getOrDefault("key", "");
            return page(p, s -> str(s, "oreInfoId").equals(p.get("oreInfoId"))
                    && (str(s, "name").contains(key) || str(s, "num").contains(key)));
        }));
        handlers.put("app/oreSite/detail", logged((p, h) -> siteOrFail(p.get("oreSiteId"), s -> StubServer.ok(s))));
        handlers.put("app/oreSite/update", logged((p, h) -> {
            JsonObject form = JsonParser.parseString(p.getOrDefault("oreSite", "{}")).getAsJsonObject();
            String id = form.has("oreSiteId") ? form.get("oreSiteId").getAsString() : "";
            JsonObject site = id.isEmpty() ? newSite() : site(id);
            if (site == null) return StubServer.fail("201", "监测点不存在");
            for (String key : new String[]{"name", "site", "num", "altitude", "remark", "oreInfoId"}) {
                if (form.has(key)) site.add(key, form.get(key));
            }
            // isFixed is a number in the lists; a form without one keeps the stored value
            if (!str(form, "isFixed").isEmpty()) site.add("isFixed", form.get("isFixed"));
            site.add("position", site.get("site"));
            return StubServer.ok(new JsonObject());
        }));
        handlers.put("app/oreSite/install", logged((p, h) -> siteOrFail(p.get("oreSiteId"), s -> {
            JsonObject data = new JsonObject();
            for (String key : new String[]{"installationLocation", "altitude", "tempInstallImg", "tempEquipmentImg"}) {
                data.add(key, s.get(key));
            }
            return StubServer.ok(data);
        })));
        handlers.put("app/oreSite/install/update", logged((p, h) -> {
            JsonObject form = JsonParser.parseString(p.getOrDefault("oreSite", "{}")).getAsJsonObject();
            return siteOrFail(form.has("oreSiteId") ? form.get("oreSiteId").getAsString() : null, s -> {
                for (String key : new String[]{"regionCoding", "installationLocation", "altitude", "wallDistance", "tunnelArea", "remark"}) {
                    if (form.has(key)) s.add(key, form.get(key));
                }
                setImage(s, "tempEquipmentImg", p.get("equipmentImg"));
                setImage(s, "tempInstallImg", p.get("installImg"));
                return StubServer.ok(covers(p.get("equipmentImg")));
            });
        }));
        handlers.put("app/oreInfo/detail", logged((p, h) -> {
            JsonObject ore = ore(p.get("oreInfoId"));
            if (ore == null) return StubServer.fail("201", "企业不存在");
            JsonObject data = new JsonObject();
            data.add("result", ore);
            return StubServer.ok(data);
        }));
        handlers.put("app/oreInfo/update", logged((p, h) -> {
            JsonObject form = JsonParser.parseString(p.getOrDefault("oreInfo", "{}")).getAsJsonObject();
            JsonObject ore = ore(form.has("oreInfoId") ? form.get("oreInfoId").getAsString() : null);
            if (ore == null) return StubServer.fail("201", "企业不存在");
            for (String key : new String[]{"name", "address", "altitude", "latitude", "longitude"}) {
                if (form.has(key)) ore.add(key, form.get(key));
            }
            setImage(ore, "img", p.get("file"));
            return StubServer.ok(covers(p.get("file")));
        }));
        handlers.put("app/sensor/bySite", logged((p, h) -> {
            List<JsonObject> rows = filter(sensors, s -> str(s, "oreSiteId").equals(p.get("oreSiteId")));
            JsonObject data = new JsonObject();
            data.add("rows", array(rows));
            data.addProperty("dustPassRate", passRate(rows));
            addSeries(data, rows.isEmpty() ? rows : rows.subList(0, 1));
            return StubServer.ok(data);
        }));
        handlers.put("app/sensor/line", logged((p, h) -> {
            JsonObject data = new JsonObject();
            addSeries(data, filter(sensors, s -> str(s, "sensorType").equals(p.get("sensorType"))));
            return StubServer.ok(data);
        }));
        handlers.put("app/sensor/history", logged((p, h) -> {
            JsonObject sensor = first(sensors, s -> str(s, "sensorId").equals(p.get("sensorId")));
            JsonArray rows = new JsonArray();
            if (sensor != null) {
                List<JsonElement> values = readings(sensor);
                int size = Integer.parseInt(p.getOrDefault("pageSize", "20"));
                int from = (Integer.parseInt(p.getOrDefault("pageNo", "1")) - 1) * size;
                // newest first: the last seeded reading is the latest one
                for (int i = values.size() - 1 - from; i >= 0 && i > values.size() - 1 - from - size; i--) {
                    JsonObject row = new JsonObject();
                    row.addProperty("createDate", time(sensor, i));
                    row.addProperty("data", values.get(i).getAsString() + str(sensor, "unit"));
                    row.addProperty("dataState", values.get(i).getAsDouble() > sensor.get("limit").getAsDouble() ? "超标" : "正常");
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return StubServer.ok(data);
        }));
        handlers.put("app/spray/state", logged((p, h) -> siteOrFail(p.get("oreSiteId"), s -> {
            JsonObject data = new JsonObject();
            data.add("sprayState", s.get("sprayState"));
            return StubServer.ok(data);
        })));
        handlers.put("app/device/all", logged((p, h) -> StubServer.ok(array(filter(devices, d -> str(d, "oreSiteId").equals(p.get("oreSiteId")))))));
        handlers.put("app/device/bind", logged((p, h) -> siteOrFail(p.get("oreSiteId"), s -> {
            if (isEmpty(p.get("deviceId")) || isEmpty(p.get("cardId")) || isEmpty(p.get("sensorTypes"))) {
                return StubServer.fail("201", "参数错误");
            }
            devices.removeIf(d -> str(d, "equipmentId").equals(p.get("deviceId")));
            JsonObject device = new JsonObject();
            device.addProperty("equipmentId", p.get("deviceId"));
            device.addProperty("sensorId", p.get("deviceId"));
            device.addProperty("equipmentName", p.get("cardId"));
            device.addProperty("oreSiteId", str(s, "id"));
            device.addProperty("oreSiteName", str(s, "name"));
            device.addProperty("oreInfoId", str(s, "oreInfoId"));
            device.addProperty("sensorTypes", p.get("sensorTypes"));
            devices.add(device);
            return StubServer.ok(content("绑定成功"));
        })));
        handlers.put("app/coefficient", logged((p, h) -> siteOrFail(p.get("oreSiteId"), s -> {
            JsonObject data = s.has("coefficient") ? s.getAsJsonObject("coefficient").deepCopy() : new JsonObject();
            if (!data.has("collectDataList")) data.add("collectDataList", new JsonArray());
            data.add("oreSiteId", s.get("id"));
            data.addProperty("sensorType", p.get("count"));
            return StubServer.ok(data);
        })));
        handlers.put("app/coefficient/submit", logged((p, h) -> siteOrFail(p.get("oreSiteId"), s -> {
            String[] values = p.getOrDefault("values", "").split(",", -1);
            if (values.length != Integer.parseInt(p.getOrDefault("count", "9")) || isEmpty(p.get("coefficient"))) {
                return StubServer.fail("201", "参数错误");
            }
            JsonObject coefficient = new JsonObject();
            JsonArray list = new JsonArray();
            for (String v : values) list.add(v);
            coefficient.add("collectDataList", list);
            coefficient.addProperty("data", p.get("coefficient"));
            coefficient.addProperty("updateDate", System.currentTimeMillis() / 1000);
            s.add("coefficient", coefficient);
            return StubServer.ok(content("提交成功"));
        })));
    }

    private StubServer.Handler logged(StubServer.Handler handler) {
        return server.logged(handler);
    }

    private JsonObject siteOrFail(String id, Function<JsonObject, JsonObject> then) {
        JsonObject site = site(id);
        return site == null ? StubServer.fail("201", "监测点不存在") : then.apply(site);
    }

    /** One page (pageNo from 1, pageSize rows) of the matching sites, with their total. */
    private JsonObject page(Map<String, String> p, Predicate<JsonObject> match) {
        List<JsonObject> all = filter(sites, match);
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        // a query that finds nothing answers without rows, the case the list screens check for
        if (!all.isEmpty()) data.add("rows", array(pageOf(all, p, 20)));
        return StubServer.ok(data);
    }

    /** A page's rows with its number and the number of the last page (pages of pageSize, 20 unless named). */
    static JsonObject paged(JsonArray rows, Map<String, String> p, int total) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "20"));
        JsonObject data = new JsonObject();
        data.addProperty("current_page", Integer.parseInt(p.getOrDefault("pageNo", "1")));
        data.addProperty("last_page", Math.max(1, (total + size - 1) / size));
        data.add("data", rows);
        return data;
    }

    /** Rows pageNo (from 1) of pageSize rows, defaultSize when the request names no size. */
    static <T> List<T> pageOf(List<T> all, Map<String, String> p, int defaultSize) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", String.valueOf(defaultSize)));
        int from = Math.min(all.size(), (Integer.parseInt(p.getOrDefault("pageNo", "1")) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonObject newSite() {
        JsonObject site = new JsonObject();
        int id = sites.stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(100) + 1;
        site.addProperty("id", id);
        site.addProperty("oreSiteId", id);
        site.addProperty("sprayState", 0);
        site.addProperty("isFixed", 0);
        site.addProperty("airQuality", "");
        site.addProperty("lat", 0);
        site.addProperty("lng", 0);
        site.addProperty("oreSiteStatus", 1);
        sites.add(site);
        return site;
    }

    /**
     * The daily highest ("max") and lowest ("mix") readings of the given sensors, one point per
     * day, and the first sensor's unit.
     */
    void addSeries(JsonObject data, List<JsonObject> of) {
        Map<String, double[]> days = new TreeMap<>();
        for (JsonObject sensor : of) {
            List<JsonElement> values = readings(sensor);
            for (int i = 0; i < values.size(); i++) {
                double v = values.get(i).getAsDouble();
                double[] range = days.computeIfAbsent(time(sensor, i).substring(0, 10), d -> new double[]{v, v});
                range[0] = Math.max(range[0], v);
                range[1] = Math.min(range[1], v);
            }
        }
        JsonArray max = new JsonArray();
        JsonArray mix = new JsonArray();
        days.forEach((day, range) -> {
            max.add(point(day, range[0]));
            mix.add(point(day, range[1]));
        });
        data.add("max", max);
        data.add("mix", mix);
        data.addProperty("unit", of.isEmpty() ? "" : str(of.get(0), "unit"));
    }

    /** The share of the sensors' readings within their limits, as "NN%"; "--" with none. */
    String passRate(List<JsonObject> of) {
        int all = 0;
        int passed = 0;
        for (JsonObject sensor : of) {
            for (JsonElement v : readings(sensor)) {
                all++;
                if (v.getAsDouble() <= sensor.get("limit").getAsDouble()) passed++;
            }
        }
        return all == 0 ? "--" : Math.round(passed * 100.0 / all) + "%";
    }

    static JsonObject point(String day, double value) {
        JsonObject point = new JsonObject();
        point.addProperty("timeNodes", day);
        point.addProperty("curveData", value);
        return point;
    }

    static List<JsonElement> readings(JsonObject sensor) {
        List<JsonElement> values = new ArrayList<>();
        if (sensor.has("readings")) sensor.getAsJsonArray("readings").forEach(values::add);
        return values;
    }

    /** The time of reading i: the sensor's first reading time plus i times its interval. */
    static String time(JsonObject sensor, int i) {
        LocalDateTime first = LocalDateTime.parse(str(sensor, "firstReading"), TIME);
        return first.plusMinutes((long) i * sensor.get("intervalMinutes").getAsInt()).format(TIME);
    }

    /** The time of the latest reading of the sensors, in seconds. */
    static long updateTime(List<JsonObject> of) {
        String latest = "";
        for (JsonObject s : of) {
            int count = readings(s).size();
            if (count > 0 && time(s, count - 1).compareTo(latest) > 0) latest = time(s, count - 1);
        }
        return latest.isEmpty() ? 0 : millis(LocalDateTime.parse(latest, TIME)) / 1000;
    }

    /** A local time as epoch milliseconds. */
    static long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A file part's URL becomes the record's image; an empty part leaves the image as it was. */
    private static void setImage(JsonObject record, String key, String url) {
        if (!isEmpty(url)) record.addProperty(key, url);
    }

    private static JsonObject covers(String url) {
        JsonObject covers = new JsonObject();
        covers.addProperty("full", url == null ? "" : url);
        covers.addProperty("less", url == null ? "" : url.substring(url.lastIndexOf('/') + 1));
        return covers;
    }

    static JsonObject content(String text) {
        JsonObject data = new JsonObject();
        data.addProperty("content", text);
        return data;
    }

    JsonObject site(String id) {
        return first(sites, s -> str(s, "id").equals(id));
    }

    private JsonObject ore(String id) {
        return first(ores, o -> str(o, "oreInfoId").equals(id));
    }

    static JsonObject first(List<JsonObject> list, Predicate<JsonObject> match) {
        return list.stream().filter(match).findFirst().orElse(null);
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (match.test(o)) out.add(o);
        return out;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
