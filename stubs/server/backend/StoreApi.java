// Stand-in for the backend's store calls (token-less): a store's detail (GET /store/{id}/info) and its
// reviews split by score (GET /store/{id}/review). Reads the seed keys stores and reviews.
package backend;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.API;
import static backend.Backend.JSON;

final class StoreApi {

    static void register(Backend b) {
        b.on("GET", API + "/store/{id}/info", c -> info(b, c.var("id")));
        b.on("GET", API + "/store/{id}/review", c -> reviews(b, c.var("id")));
    }

    /** The detail as StoreInfo reads it: every photo and every service of the store. */
    static Object info(Backend b, String id) {
        JsonNode s = Backend.find(b.list("stores"), "id", id);
        if (s == null) return Backend.fail(1, "商家不存在");
        ObjectNode o = JSON.createObjectNode();
        for (String f : Arrays.asList("id", "name", "address", "phone", "star", "latitude", "longitude", "photo", "service")) o.put(f, s.get(f));
        return o;
    }

    /** The store's reviews, newest first, by score out of 10: good from 8, normal from 4, bad below. */
    static Object reviews(Backend b, String id) {
        if (Backend.find(b.list("stores"), "id", id) == null) return Backend.fail(1, "商家不存在");
        List<JsonNode> all = Backend.all(b.list("reviews"), "storeId", id);
        all.sort(Comparator.comparingLong((JsonNode r) -> r.get("reviewTime").asLong()).reversed());
        ObjectNode groups = JSON.createObjectNode();
        ArrayNode good = groups.putArray("good"), normal = groups.putArray("normal"), bad = groups.putArray("bad");
        for (JsonNode r : all) {
            double star = r.get("star").asDouble();
            (star >= 8 ? good : star >= 4 ? normal : bad).add(r);
        }
        return groups;
    }
}
