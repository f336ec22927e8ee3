/*
 * The backend stand-in's sensors: the sensors of a site or of a mining enterprise, their alarm
 * thresholds, the highest/lowest/average curves computed from the seeded readings, the weather
 * readings and a site's wind direction. Each sensor hangs on a host device (equipmentId) and has a
 * numeric binding id (oreSensorId). State is shared with Sites and changed by the write calls, so
 * the next read shows the change. Every call needs a logged-in user (code "2" otherwise).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import static stubserver.Sites.array;
import static stubserver.Sites.content;
import static stubserver.Sites.filter;
import static stubserver.Sites.first;
import static stubserver.Sites.isEmpty;
import static stubserver.Sites.pageOf;
import static stubserver.Sites.point;
import static stubserver.Sites.readings;
import static stubserver.Sites.str;
import static stubserver.Sites.time;
import static stubserver.Sites.updateTime;

class Sensors {
    /** Sensor types of the weather readings. */
    private static final String TEMPERATURE = "1";
    private static final String HUMIDITY = "2";
    private static final String WIND_SPEED = "9";
    private static final String ILLUMINANCE = "11";
    private static final String PM25 = "12";
    private static final String PM10 = "13";
    private static final String DUST = "14";
    private static final String RAINFALL = "15";
    /** Upper wind speeds (m/s) of the Beaufort classes 0 to 11. */
    private static final double[] BEAUFORT = {0.2, 1.5, 3.3, 5.4, 7.9, 10.7, 13.8, 17.1, 20.7, 24.4, 28.4, 32.6};

    private final StubServer server;
    private final Sites sites;
    private final List<JsonObject> ores;
    private final List<JsonObject> siteList;
    private final List<JsonObject> sensors;

    Sensors(StubServer server, StubServer.Seed seed, Sites sites) {
        this.server = server;
        this.sites = sites;
        this.ores = seed.ores;
        this.siteList = seed.sites;
        this.sensors = seed.sensors;
    }

    void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("app/sensor/page", logged((p, h) -> {
            List<JsonObject> all = ofSite(p.get("oreSiteId"), p.get("sensorId"));
            JsonArray rows = new JsonArray();
            for (JsonObject s : pageOf(all, p, 20)) rows.add(row(s));
            JsonObject data = new JsonObject();
            data.addProperty("total", all.size());
            data.addProperty("dustPassRate", sites.passRate(all));
            data.add("rows", rows);
            return StubServer.ok(data);
        }));
        handlers.put("app/sensor/byType", logged((p, h) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject s : filter(ofOre(p.get("oreInfoId")), s -> str(s, "sensorType").equals(p.get("sensorType")))) {
                rows.add(row(s));
            }
            return StubServer.ok(rows);
        }));
        handlers.put("app/sensor/all", logged((p, h) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject s : ofSite(p.get("oreSiteId"), p.get("sensorId"))) rows.add(row(s));
            return StubServer.ok(rows);
        }));
        handlers.put("app/sensor/belongs", logged((p, h) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject s : ofSite(p.get("oreSiteId"), "")) {
                JsonObject row = new JsonObject();
                row.add("SensorId", s.get("oreSensorId"));
                row.addProperty("SensorType", Integer.parseInt(str(s, "sensorType")));
                row.addProperty("SensorName", str(s, "name"));
                row.addProperty("SensorUnit", str(s, "unit"));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return StubServer.ok(data);
        }));
        handlers.put("app/oreSite/belongs", logged((p, h) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject site : sitesOf(p.get("oreInfoId"))) {
                JsonObject row = new JsonObject();
                row.add("oreSiteId", site.get("id"));
                row.addProperty("OreSiteName", str(site, "name"));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return StubServer.ok(data);
        }));
        handlers.put("app/oreSite/all", logged((p, h) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject site : sitesOf(p.get("oreInfoId"))) {
                // the site's host device is the one its first sensor hangs on; none without sensors
                JsonObject firstSensor = first(sensors, s -> str(s, "oreSiteId").equals(str(site, "id")));
                String equipment = firstSensor == null ? "" : str(firstSensor, "equipmentId");
                JsonObject row = new JsonObject();
                row.addProperty("oreSiteId", str(site, "id"));
                row.addProperty("oreSiteName", str(site, "name"));
                row.addProperty("oreInfoId", str(site, "oreInfoId"));
                row.addProperty("equipmentName", str(site, "num"));
                row.addProperty("equipmentId", equipment);
                row.addProperty("sensorId", equipment);
                rows.add(row);
            }
            return StubServer.ok(rows);
        }));
        handlers.put("app/sensor/threshold", logged((p, h) -> sensorOrFail(p.get("sensorId"), s -> {
            JsonObject data = new JsonObject();
            data.add("thresholdUp", s.get("thresholdUp"));
            data.add("thresholdDown", s.get("thresholdDown"));
            data.add("warningOpen", s.get("warningOpen"));
            return StubServer.ok(data);
        })));
        handlers.put("app/sensor/threshold/save", logged((p, h) -> sensorOrFail(p.get("sensorId"), s -> {
            s.addProperty("thresholdUp", p.get("thresholdUp"));
            s.addProperty("thresholdDown", p.get("thresholdDown"));
            s.addProperty("warningOpen", Integer.parseInt(p.getOrDefault("warningOpen", "0")));
            return StubServer.ok(content("保存成功"));
        })));
        handlers.put("app/sensor/delete", logged((p, h) -> sensorOrFail(p.get("oreSensorId"), s -> {
            sensors.remove(s);
            return StubServer.ok(content("删除成功"));
        })));
        handlers.put("app/sensor/curve", logged((p, h) -> StubServer.ok(curve(
                first(sensors, s -> str(s, "oreSensorId").equals(p.get("sensorId"))),
                Integer.parseInt(p.getOrDefault("showType", "1")), p.getOrDefault("time", "")))));
        handlers.put("app/sensor/curve/type", logged((p, h) -> StubServer.ok(curve(
                first(sensors, s -> str(s, "equipmentId").equals(p.get("sensorId")) && str(s, "sensorType").equals(p.get("sensorType"))),
                Integer.parseInt(p.getOrDefault("showType", "1")), p.getOrDefault("time", "")))));
        handlers.put("app/weather/history", logged((p, h) -> {
            List<JsonObject> of = ofOre(p.get("oreInfoId"));
            // one row per sensor type, in the order the types first appear
            Map<String, String> types = new LinkedHashMap<>();
            for (JsonObject s : of) types.putIfAbsent(str(s, "sensorType"), str(s, "name"));
            JsonArray rows = new JsonArray();
            types.forEach((type, name) -> {
                JsonObject row = new JsonObject();
                row.addProperty("name", name);
                row.addProperty("type", Integer.parseInt(type));
                rows.add(row);
            });
            // the temperature, humidity and PM2.5 readings by time, newest first
            TreeMap<String, String[]> history = new TreeMap<>();
            String[] columns = {TEMPERATURE, HUMIDITY, PM25};
            for (int c = 0; c < columns.length; c++) {
                String type = columns[c];
                JsonObject sensor = first(of, s -> str(s, "sensorType").equals(type));
                if (sensor == null) continue;
                List<JsonElement> values = readings(sensor);
                for (int i = 0; i < values.size(); i++) {
                    history.computeIfAbsent(time(sensor, i), t -> new String[3])[c] = values.get(i).getAsString();
                }
            }
            JsonArray records = new JsonArray();
            history.descendingMap().forEach((time, values) -> {
                JsonObject record = new JsonObject();
                record.addProperty("data1", values[0]);
                record.addProperty("data2", values[1]);
                record.addProperty("data3", values[2]);
                record.addProperty("dateTime", time);
                records.add(record);
            });
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            data.add("history", records);
            String firstType = types.isEmpty() ? "" : types.keySet().iterator().next();
            sites.addSeries(data, filter(of, s -> str(s, "sensorType").equals(firstType)));
            return StubServer.ok(data);
        }));
        handlers.put("app/weather/line", logged((p, h) -> {
            JsonObject data = new JsonObject();
            sites.addSeries(data, filter(ofOre(p.get("oreInfoId")), s -> str(s, "sensorType").equals(p.get("sensorType"))));
            return StubServer.ok(data);
        }));
        handlers.put("app/weather/air", logged((p, h) -> {
            List<JsonObject> of = ofOre(p.get("oreInfoId"));
            JsonObject site = first(sitesOf(p.get("oreInfoId")), s -> true);
            List<JsonObject> dust = filter(of, s -> str(s, "sensorType").equals(DUST));
            String rate = sites.passRate(dust);
            JsonObject readings = new JsonObject();
            readings.addProperty("temperature", latest(of, TEMPERATURE));
            readings.addProperty("humidity", latest(of, HUMIDITY));
            readings.addProperty("windSpeed", latest(of, WIND_SPEED));
            readings.addProperty("windDirection", site == null ? "" : str(site, "windDirection"));
            readings.addProperty("airQuality", site == null ? "" : str(site, "airQuality"));
            readings.addProperty("dustConcentration", latest(of, DUST));
            readings.addProperty("PM10", latest(of, PM10));
            readings.addProperty("PM25", latest(of, PM25));
            readings.addProperty("illuminance", latest(of, ILLUMINANCE));
            readings.addProperty("rainfall", latest(of, RAINFALL));
            readings.addProperty("dustPassRate", rate.equals("--") ? 0 : Double.parseDouble(rate.replace("%", "")));
            JsonObject weather = new JsonObject();
            weather.addProperty("updateTime", updateTime(of));
            JsonObject curve = new JsonObject();
            sites.addSeries(curve, dust);
            JsonObject data = new JsonObject();
            data.add("data", readings);
            data.add("weather", weather);
            data.add("curveData", curve);
            return StubServer.ok(data);
        }));
        handlers.put("app/weather/devices", logged((p, h) -> {
            List<JsonObject> of = ofOre(p.get("oreInfoId"));
            JsonObject site = first(sitesOf(p.get("oreInfoId")), s -> true);
            JsonObject ore = first(ores, o -> str(o, "oreInfoId").equals(p.get("oreInfoId")));
            JsonObject day = new JsonObject();
            day.addProperty("name", ore == null ? "" : str(ore, "name"));
            day.addProperty("text", site == null ? "" : str(site, "weather"));
            JsonObject own = new JsonObject();
            own.addProperty("name", site == null ? "" : str(site, "name"));
            own.addProperty("airQuality", site == null ? "" : str(site, "airQuality"));
            for (JsonObject w : new JsonObject[]{day, own}) {
                w.addProperty("temp", latest(of, TEMPERATURE));
                w.addProperty("windDir", site == null ? "" : str(site, "windDirection"));
                w.addProperty("windClass", windClass(latest(of, WIND_SPEED)));
            }
            JsonObject result = new JsonObject();
            result.add("rows", array(of));
            result.add("tbWeather", day);
            result.add("oreSensorMap", own);
            JsonObject data = new JsonObject();
            data.add("result", result);
            return StubServer.ok(data);
        }));
        handlers.put("app/oreSite/windDirection", logged((p, h) -> {
            JsonObject site = sites.site(p.get("oreSiteId"));
            if (site == null) return StubServer.fail("201", "监测点不存在");
            site.addProperty("windDirection", p.get("windDirection"));
            return StubServer.ok(content("修改成功"));
        }));
    }

    private StubServer.Handler logged(StubServer.Handler handler) {
        return server.logged(handler);
    }

    private JsonObject sensorOrFail(String oreSensorId, Function<JsonObject, JsonObject> then) {
        JsonObject sensor = first(sensors, s -> str(s, "oreSensorId").equals(oreSensorId));
        return sensor == null ? StubServer.fail("201", "传感器不存在") : then.apply(sensor);
    }

    /** A site's sensors; all of them for an empty or "suoyou" device, else those on that device. */
    private List<JsonObject> ofSite(String oreSiteId, String device) {
        return filter(sensors, s -> str(s, "oreSiteId").equals(oreSiteId)
                && (isEmpty(device) || device.equals("suoyou") || str(s, "equipmentId").equals(device)));
    }

    private List<JsonObject> sitesOf(String oreInfoId) {
        return filter(siteList, s -> str(s, "oreInfoId").equals(oreInfoId));
    }

    /** The sensors at the sites of the mining enterprise. */
    private List<JsonObject> ofOre(String oreInfoId) {
        List<JsonObject> of = new ArrayList<>();
        for (JsonObject site : sitesOf(oreInfoId)) {
            of.addAll(filter(sensors, s -> str(s, "oreSiteId").equals(str(site, "id"))));
        }
        return of;
    }

    /** A sensor as the lists show it. */
    private JsonObject row(JsonObject s) {
        JsonObject site = sites.site(str(s, "oreSiteId"));
        JsonObject row = new JsonObject();
        row.add("sensorId", s.get("sensorId"));
        row.add("oreSensorId", s.get("oreSensorId"));
        row.add("oreSiteId", s.get("oreSiteId"));
        row.addProperty("oreSiteName", site == null ? "" : str(site, "name"));
        row.add("equipmentId", s.get("equipmentId"));
        row.add("sensorName", s.get("name"));
        row.add("sensorType", s.get("sensorType"));
        row.add("sensorUnit", s.get("unit"));
        row.add("newestData", s.get("newestData"));
        row.addProperty("newestDataText", str(s, "newestData") + str(s, "unit"));
        row.add("updateDate", s.get("dataUpdateTime"));
        row.add("state", s.get("state"));
        row.add("showState", s.get("showState"));
        row.add("sitePower", s.get("sitePower"));
        return row;
    }

    /**
     * The highest, lowest and average readings of the sensor in the period time: a year ("yyyy",
     * showType 0) by month, a month ("yyyy-MM", 1) by day, a day ("yyyy-MM-dd", 2) by hour. A
     * period without readings gives empty lists.
     */
    private JsonObject curve(JsonObject sensor, int showType, String time) {
        int node = showType == 0 ? 7 : showType == 1 ? 10 : 13;
        Map<String, List<Double>> groups = new TreeMap<>();
        if (sensor != null) {
            List<JsonElement> values = readings(sensor);
            for (int i = 0; i < values.size(); i++) {
                String at = time(sensor, i);
                if (!time.isEmpty() && at.startsWith(time)) {
                    groups.computeIfAbsent(at.substring(0, node), k -> new ArrayList<>()).add(values.get(i).getAsDouble());
                }
            }
        }
        JsonArray max = new JsonArray();
        JsonArray min = new JsonArray();
        JsonArray avg = new JsonArray();
        groups.forEach((key, values) -> {
            String label = showType == 2 ? key.substring(11) + ":00" : key;
            max.add(point(label, values.stream().mapToDouble(Double::doubleValue).max().getAsDouble()));
            min.add(point(label, values.stream().mapToDouble(Double::doubleValue).min().getAsDouble()));
            avg.add(point(label, Math.round(values.stream().mapToDouble(Double::doubleValue).average().getAsDouble() * 10) / 10.0));
        });
        JsonObject data = new JsonObject();
        data.add("max", max);
        data.add("min", min);
        data.add("avg", avg);
        return data;
    }

    /** The latest reading of the first sensor of the type, "--" without one. */
    private static String latest(List<JsonObject> of, String type) {
        JsonObject sensor = first(of, s -> str(s, "sensorType").equals(type));
        List<JsonElement> values = sensor == null ? new ArrayList<>() : readings(sensor);
        return values.isEmpty() ? "--" : values.get(values.size() - 1).getAsString();
    }

    /** The Beaufort class of a wind speed in m/s, such as "3级"; "--" without a reading. */
    private static String windClass(String speed) {
        if (speed.equals("--")) return speed;
        double v = Double.parseDouble(speed);
        int level = 0;
        while (level < BEAUFORT.length && v > BEAUFORT[level]) level++;
        return level + "级";
    }
}
