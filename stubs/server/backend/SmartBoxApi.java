// Stand-in for the backend's smart boxes (小易盒子): activation attaches a box to one of the driver's cars when its
// code and password match, and a car with a box reads the box's last check list. Seed key: smartBoxes (id =
// activation code, password, and checkList {score, description, data: item name -> values}).
package backend;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import java.net.URLDecoder;

import static backend.Backend.API;
import static java.nio.charset.StandardCharsets.UTF_8;

final class SmartBoxApi {

    static void register(Backend b) {
        // The driver comes in the body (driverUuid), the plate URL-encoded inside it.
        b.on("PUT", API + "/smartbox/activation", c -> {
            JsonNode body = c.json();
            JsonNode d = Backend.find(b.list("drivers"), "id", body.path("driverUuid").asText());
            if (d == null || !d.path("token").asText().equals(c.q("token"))) return Backend.fail(2, "请重新登录");
            JsonNode car = car(b, d, URLDecoder.decode(body.path("plate").asText(), UTF_8));
            if (car == null) return Backend.fail(1, "车辆未找到");
            JsonNode box = Backend.find(b.list("smartBoxes"), "id", body.path("activationId").asText());
            if (box == null || !box.path("password").asText().equals(body.path("password").asText())) {
                return Backend.fail(1, "激活码或密码错误");
            }
            ((ObjectNode) car).put("smartBoxId", box.get("id").asText());
            return box.get("id").asText();
        });
        b.on("GET", API + "/driver/{id}/car/{plate}/checklist", c -> {
            JsonNode d = b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            JsonNode car = car(b, d, c.var("plate"));
            if (car == null) return Backend.fail(1, "车辆未找到");
            JsonNode box = Backend.find(b.list("smartBoxes"), "id", car.path("smartBoxId").asText());
            return box == null ? Backend.fail(1, "该车尚未激活小易盒子") : box.get("checkList");
        });
    }

    /** The driver's car with this plate; the app sends plates in either case. */
    static JsonNode car(Backend b, JsonNode driver, String plate) {
        for (JsonNode car : DriverApi.cars(b, driver)) if (car.get("plate").asText().equalsIgnoreCase(plate)) return car;
        return null;
    }
}
