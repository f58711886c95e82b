// Stand-in for the backend's changes to a driver's wallet (read through DriverApi): binding a card by its code and
// returning a card, whose refund goes into the balance (prepay); and the card pages that a card's url points at, which
// StartupApi's /page/ route hands on here, shown only to the card's holder. Every call needs the driver's token.
// Seed key: cardCodes (each code gives its card once; usedBy names the driver who bound it).
package backend;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.Collections;
import java.util.UUID;

import static backend.Backend.API;
import static backend.StartupApi.esc;
import static java.nio.charset.StandardCharsets.UTF_8;

final class WalletApi {

    static void register(Backend b) {
        b.on("PUT", API + "/driver/{id}/wallet", c -> {
            JsonNode d = b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            JsonNode code = Backend.find(b.list("cardCodes"), "code", c.json().path("code").asText());
            if (code == null) return Backend.fail(1, "卡号不存在,请核实");
            if (!code.path("usedBy").isNull()) return Backend.fail(1, "该卡号已被使用");
            ObjectNode card = Backend.JSON.createObjectNode();
            card.putAll((ObjectNode) code.get("card"));
            card.put("uuid", UUID.randomUUID().toString());
            cards(b, d).add(card);
            ((ObjectNode) code).put("usedBy", d.get("id").asText());
            return Collections.singletonMap("name", code.get("name").asText());
        });
        b.on("DELETE", API + "/driver/{id}/wallet/card/{uuid}", c -> {
            JsonNode d = b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            ArrayNode cards = cards(b, d);
            for (int i = 0; i < cards.size(); i++) {
                if (!cards.get(i).get("uuid").asText().equals(c.var("uuid"))) continue;
                double refund = cards.remove(i).get("refund").asDouble();
                ObjectNode wallet = (ObjectNode) b.db.get("wallets").get(d.get("id").asText());
                wallet.put("prepay", wallet.get("prepay").asDouble() + refund);
                return refund > 0 ? String.format("退卡成功,%.2f元已返还到您的钱包", refund) : "退卡成功";
            }
            return Backend.fail(1, "卡不存在");
        });
    }

    static ArrayNode cards(Backend b, JsonNode driver) {
        return (ArrayNode) b.db.get("wallets").get(driver.get("id").asText()).get("card");
    }

    /** The page of card ?uuid= at this url, for its holder (?driverUuid= with ?driverToken=). */
    static Object page(Backend b, Backend.Call c) {
        JsonNode d = Backend.find(b.list("drivers"), "id", c.q("driverUuid"));
        JsonNode card = d == null || !d.get("token").asText().equals(c.q("driverToken")) ? null
                : Backend.find(cards(b, d), "uuid", c.q("uuid"));
        if (card == null || !c.path.equals(card.get("url").asText())) return Backend.fail(1, "页面不存在");
        return Backend.file("text/html; charset=UTF-8", ("<html><body><h1>" + esc(card.get("title").asText()) + "</h1><p>"
                + esc(card.get("content").asText()) + " " + esc(card.get("property").asText()) + "</p><p>"
                + esc(card.get("footnote").asText()) + "</p></body></html>").getBytes(UTF_8));
    }
}
