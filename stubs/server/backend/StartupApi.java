// Stand-in for the backend's start-up and home-screen calls: hot cities, API versions, the update files
// (versionInfo.xml and the APK), weather, promotions (and their pages), the store list and its filter options.
// Seed keys: cities, versions, app, weather, promotions, services, stores, reviews.
package backend;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.API;
import static backend.Backend.JSON;
import static java.nio.charset.StandardCharsets.UTF_8;

final class StartupApi {
    /** The region that means the whole city. */
    static final String ALL = "全城";
    /** Sort orders of the store list, as the filter dialog offers them; the first is the default. */
    static final Map<String, Comparator<JsonNode>> SORTS = new LinkedHashMap<String, Comparator<JsonNode>>();

    static {
        SORTS.put("距离", Comparator.comparingDouble(s -> s.get("distance").asDouble()));
        SORTS.put("价格", Comparator.comparingDouble(s -> s.get("service").get("memberPrice").asDouble()));
        SORTS.put("好评", Comparator.comparingDouble(s -> -s.get("star").asDouble()));
    }

    static void register(Backend b) {
        b.on("GET", API + "/citylist", c -> names(b.list("cities")));
        b.on("GET", "/yryjapi/versions", c -> b.db.get("versions"));
        b.on("GET", "/download/android/versionInfo.xml", c -> versionInfo(b.db.get("app")));
        b.on("GET", "/download/android/{apk}", c -> c.var("apk").endsWith(".apk") ? apk() : Backend.fail(1, "文件不存在"));
        b.on("GET", API + "/weather/{city}", c -> weather(b, c.var("city")));
        b.on("GET", API + "/promotion", c -> b.db.get("promotions"));
        b.on("GET", "/page/{name}", c -> page(b, c.path, c));
        b.on("GET", API + "/storelist", c -> stores(b, c));
        b.on("GET", API + "/services/{district}", c -> services(b, c.var("district")));
    }

    /** "南京市" and "南京" name the same city. */
    static String city(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    static ArrayNode names(JsonNode array) {
        ArrayNode names = JSON.createArrayNode();
        for (JsonNode n : array) names.add(n.get("name").asText());
        return names;
    }

    static Backend.Reply versionInfo(JsonNode app) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<info><version>")
                .append(esc(app.get("version").asText())).append("</version>");
        for (JsonNode change : app.get("changes")) xml.append("<change>").append(esc(change.asText())).append("</change>");
        return Backend.file("text/xml; charset=UTF-8", xml.append("</info>\n").toString().getBytes(UTF_8));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An archive of this app as the APK: the build's aapt output, whose manifest names the app's package. */
    static Backend.Reply apk() throws IOException {
        File archive = new File("target/resources.ap_");
        return archive.exists() ? Backend.file("application/vnd.android.package-archive", Files.readAllBytes(archive.toPath()))
                : Backend.fail(1, "文件不存在");
    }

    /** The city's forecast; the wash tip is "不宜" when rain or snow comes in the first three days. */
    static Object weather(Backend b, String name) {
        JsonNode w = b.db.path("weather").get(city(name));
        if (w == null) return Backend.fail(1, "暂无" + name + "的天气");
        boolean wet = false;
        for (int i = 0; i < 3 && i < w.get("days").size(); i++) wet |= w.get("days").get(i).get("weather").asText().matches(".*[雨雪].*");
        ObjectNode plan = JSON.createObjectNode();
        plan.put("tip", wet ? "不宜" : "适宜");
        plan.put("detail", wet ? "未来三天有雨雪,洗车后易脏" : "未来三天无雨雪");
        ObjectNode out = JSON.createObjectNode();
        out.put("city", city(name));
        out.put("pm25", w.get("pm25").asText());
        out.put("washPlan", plan);
        out.put("weather", w.get("days"));
        return out;
    }

    /** The page a promotion's homepage or share link points at, else a card's page. */
    static Object page(Backend b, String path, Backend.Call c) {
        for (JsonNode p : b.list("promotions")) {
            if (path.equals(p.path("homepage").asText()) || path.equals(p.path("share").asText())) {
                return Backend.file("text/html; charset=UTF-8", ("<html><body><h1>" + esc(p.get("name").asText()) + "</h1><p>"
                        + esc(p.get("description").asText()) + "</p><p>" + esc(p.get("footnote").asText()) + "</p></body></html>").getBytes(UTF_8));
            }
        }
        return WalletApi.page(b, c);
    }

    /** Stores of the city that offer the service, in the region ("全城": any) and with the name text, sorted. */
    static Object stores(Backend b, Backend.Call c) {
        String city = city(c.q("city")), region = c.q("region");
        double lat = Double.parseDouble(c.q("latitude")), lng = Double.parseDouble(c.q("longitude"));
        List<JsonNode> found = new ArrayList<JsonNode>();
        for (JsonNode s : b.list("stores")) {
            JsonNode service = Backend.find(s.get("service"), "name", c.q("service"));
            if (service == null || !city(s.get("city").asText()).equals(city) || !s.get("name").asText().contains(c.q("store"))
                    || !(ALL.equals(region) || region.equals(s.get("region").asText()))) continue;
            ObjectNode o = JSON.createObjectNode();
            for (String f : Arrays.asList("id", "name", "address", "star", "latitude", "longitude")) o.put(f, s.get(f));
            o.put("photo", s.get("photo").get(0));
            o.put("distance", (double) Math.round(metres(lat, lng, s.get("latitude").asDouble(), s.get("longitude").asDouble())));
            o.put("review", Backend.all(b.list("reviews"), "storeId", s.get("id").asText()).size());
            o.put("service", service);
            found.add(o);
        }
        found.sort(SORTS.containsKey(c.q("sort")) ? SORTS.get(c.q("sort")) : SORTS.values().iterator().next());
        return JSON.createArrayNode().addAll(found);
    }

    /** Great-circle distance (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The filter options for a city, in the order the dialog reads them: regions, services, sort orders. */
    static Object services(Backend b, String district) {
        JsonNode city = Backend.find(b.list("cities"), "name", city(district));
        if (city == null) return Backend.fail(1, district + "暂未开通服务");
        ArrayNode regions = JSON.createArrayNode();
        regions.add(ALL);
        regions.addAll((ArrayNode) city.get("regions"));
        ArrayNode sorts = JSON.createArrayNode();
        for (String s : SORTS.keySet()) sorts.add(s);
        ArrayNode groups = JSON.createArrayNode();
        for (JsonNode info : Arrays.asList(regions, b.db.get("services"), sorts)) groups.addObject().put("info", info);
        return groups;
    }
}
