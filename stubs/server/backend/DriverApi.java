// Stand-in for the backend's reads of a driver's own data, which several screens share: the profile
// (/driver/{id}/info), the wallet with its cards, the cars and the service history. Every call needs the
// driver's token. Seed keys: drivers, wallets (by driver id), cars and history (each entry names its driver).
package backend;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.List;

import static backend.Backend.API;
import static backend.Backend.JSON;

final class DriverApi {

    static void register(Backend b) {
        b.on("GET", API + "/driver/{id}/info", c -> {
            JsonNode d = b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            ObjectNode info = JSON.createObjectNode();
            for (String f : new String[]{"photo", "gender", "nickname", "birth", "drivingFrom"}) info.put(f, d.get(f));
            info.putArray("phone").add(d.get("phone"));
            ArrayNode plates = info.putArray("car");
            for (JsonNode car : cars(b, d)) plates.add(car.get("plate"));
            return info;
        });
        b.on("GET", API + "/driver/{id}/wallet", c -> {
            JsonNode d = b.driver(c);
            return d == null ? Backend.fail(2, "请重新登录") : b.db.get("wallets").get(d.get("id").asText());
        });
        b.on("GET", API + "/driver/{id}/car", c -> {
            JsonNode d = b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            // No cars is a failure, its errmsg with the trailing space the app compares against.
            ArrayNode cars = cars(b, d);
            return cars.size() == 0 ? Backend.fail(1, "车辆未找到 ") : cars;
        });
        b.on("GET", API + "/driver/{id}/service", c -> {
            JsonNode d = b.driver(c);
            return d == null ? Backend.fail(2, "请重新登录") : newestFirst(Backend.all(b.list("history"), "driver", d.get("id").asText()));
        });
    }

    /** The driver's cars, newest first. */
    static ArrayNode cars(Backend b, JsonNode driver) {
        return newestFirst(Backend.all(b.list("cars"), "driver", driver.get("id").asText()));
    }

    /** Entries as they were appended, newest first. */
    static ArrayNode newestFirst(List<JsonNode> entries) {
        ArrayNode list = JSON.createArrayNode();
        for (JsonNode e : entries) list.insert(0, e);
        return list;
    }
}
