// Stand-in for the backend's car calls: add, change (engine number, ticket city, model) and delete a driver's car, its
// photo and licence photo uploads, the car catalogue (/cardb, token-less), and traffic tickets: /ticket/url names a
// ticket source (served here too, from its own data, in its own format) that the app fetches itself, and
// /ticket/content turns what the source answered into ticket rows. Seed keys: cars (shared, see DriverApi), cardb
// (brands, series, models), tickets (the source's records, by plate).
// Plates arrive in paths and queries percent-encoded (UTF-8), some upper-cased and some not: they match ignoring case.
package backend;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.API;
import static backend.Backend.JSON;
import static java.nio.charset.StandardCharsets.UTF_8;

final class CarApi {
    /** Where the ticket source answers (outside the API, as a third party's would be). */
    static final String SOURCE = "/ticket-source/query";

    static void register(Backend b) {
        b.on("PUT", API + "/driver/{id}/car/{plate}", c -> {
            JsonNode d = b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            if (car(b, null, c.var("plate")) != null) return Backend.fail(1, "该车牌号已添加");
            ObjectNode car = b.list("cars").addObject();
            car.put("driver", d.get("id").asText());
            car.put("id", "car" + b.list("cars").size());
            car.put("plate", c.var("plate").toUpperCase());
            car.put("washType", c.json().path("washType").asText());
            // not null: the app strips the brand off the series name unguarded
            car.put("brandName", "");
            car.put("seriesName", "");
            return "";
        });
        b.on("POST", API + "/driver/{id}/car/{plate}", c -> {
            JsonNode d = b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            ObjectNode car = car(b, d, c.var("plate"));
            if (car == null) return Backend.fail(1, "车辆未找到");
            JsonNode body = c.json();
            if (body.has("mid")) {
                JsonNode model = Backend.find(cardb(b, "models"), "mid", body.get("mid").asText());
                if (model == null) return Backend.fail(1, "请选择车型");
                JsonNode series = Backend.find(cardb(b, "series"), "sid", model.get("sid").asText());
                JsonNode brand = Backend.find(cardb(b, "brands"), "bid", series.get("bid").asText());
                car.put("brandName", brand.get("name").asText().substring(2));
                car.put("brandPhoto", brand.get("photo"));
                car.put("seriesName", series.get("name"));
                car.put("modelYear", model.get("year").asText());
                for (String f : new String[]{"gear", "name", "type", "volume"}) {
                    car.put("model" + Character.toUpperCase(f.charAt(0)) + f.substring(1), model.get(f));
                }
            }
            if (body.has("engineNumber")) car.put("engineNumber", body.get("engineNumber"));
            if (body.has("queryTicketCity")) car.put("queryTicketCity", body.get("queryTicketCity"));
            return "";
        });
        b.on("DELETE", API + "/driver/{id}/car/{plate}", c -> {
            JsonNode d = b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            ObjectNode car = car(b, d, c.var("plate"));
            if (car == null) return Backend.fail(1, "车辆未找到");
            for (int i = 0; i < b.list("cars").size(); i++) if (b.list("cars").get(i) == car) b.list("cars").remove(i);
            return "";
        });
        b.on("POST", API + "/driver/{id}/car/{plate}/{photo}", c -> {
            JsonNode d = b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            ObjectNode car = car(b, d, c.var("plate"));
            String field = c.var("photo");
            if (car == null || !field.equals("carPhoto") && !field.equals("licensePhoto")) return Backend.fail(1, "车辆未找到");
            byte[] image = ProfileApi.part(c.body, "file");
            if (image == null) return Backend.fail(1, "没有收到图片");
            // a new path for each upload, so no image cache shows the old one
            String path = "/img/car/" + car.get("id").asText() + "-" + field + "-" + b.files.size() + ".jpg";
            b.files.put(path, image);
            car.put(field, path);
            return path;
        });

        b.on("GET", API + "/cardb/brand", c -> cardb(b, "brands"));
        b.on("GET", API + "/cardb/{bid}/series", c -> Backend.all(cardb(b, "series"), "bid", c.var("bid")));
        b.on("GET", API + "/cardb/{bid}/{sid}/model", c -> {
            // grouped by year: the list puts a year header where the year changes
            List<JsonNode> models = new ArrayList<JsonNode>(Backend.all(cardb(b, "models"), "sid", c.var("sid")));
            models.sort(Comparator.comparingInt(m -> m.get("year").asInt()));
            return models;
        });

        b.on("GET", API + "/driver/{id}/ticket/url", c -> {
            JsonNode d = b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            if (car(b, d, c.q("plate")) == null) return Backend.fail(1, "车辆未找到");
            ObjectNode source = JSON.createObjectNode();
            source.put("host", b.url().substring("http://".length()));
            source.put("path", SOURCE + "?plate=" + URLEncoder.encode(c.q("plate").toUpperCase(), UTF_8)
                    + "&engine=" + URLEncoder.encode(c.q("engineNumber"), UTF_8));
            return source;
        });
        b.on("GET", SOURCE, c -> {
            ObjectNode answer = JSON.createObjectNode();
            answer.put("plate", c.q("plate"));
            ArrayNode records = answer.putArray("records");
            for (JsonNode t : b.list("tickets")) if (t.get("plate").asText().equalsIgnoreCase(c.q("plate"))) records.add(t);
            return Backend.file("application/json; charset=UTF-8", answer.toString().getBytes(UTF_8));
        });
        b.on("POST", API + "/driver/{id}/ticket/content", c -> {
            if (b.driver(c) == null) return Backend.fail(2, "请重新登录");
            JsonNode content = c.json().path("content");
            if (!content.path("records").isArray()) return Backend.fail(1, "违章查询失败，请稍后再试");
            ArrayNode rules = JSON.createArrayNode();
            for (JsonNode t : content.get("records")) {
                ObjectNode rule = rules.addObject();
                rule.put("address", t.path("location").asText());
                rule.put("detail", t.path("act").asText());
                rule.put("date", t.path("time").asText());
                rule.put("money", "罚款" + t.path("fine").asText() + "元");
                rule.put("point", "扣" + t.path("score").asText() + "分");
            }
            return rules;
        });
    }

    /** The car with this plate (any case), of the given driver, or of anyone for a null driver. */
    static ObjectNode car(Backend b, JsonNode driver, String plate) {
        for (JsonNode car : b.list("cars")) {
            if (car.get("plate").asText().equalsIgnoreCase(plate)
                    && (driver == null || driver.get("id").equals(car.get("driver")))) return (ObjectNode) car;
        }
        return null;
    }

    static ArrayNode cardb(Backend b, String key) {
        return (ArrayNode) b.db.get("cardb").get(key);
    }
}
