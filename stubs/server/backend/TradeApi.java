// Stand-in for the backend's trade area: what a driver can buy (a store's measured cards, i.e. packages of a service,
// and top-up cards), quotes priced from them with the promotions the driver's cards give, orders paid with balance,
// credit and an online channel (Alipay, WeChat), and reviews of the services a finished order gave. Placing an order
// takes the balance and credit it uses at once; deleting an unpaid order gives them back; an order with nothing left
// to pay online is finished at once and adds its services to the history. Nothing here learns of an online payment
// (the payment stand-ins live in the app), so such an order stays unpaid. Every call needs the driver's token.
// Seed keys: products, cardPromotions (by card, for a seller's products), payChannels, orders (each names its driver).
package backend;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.UUID;

import static backend.Backend.API;
import static backend.Backend.JSON;
import static java.nio.charset.StandardCharsets.UTF_8;

final class TradeApi {
    /** An order's status while its online payment is outstanding; the app compares it as text. */
    static final String UNPAID = "待支付", DONE = "已完成";
    static final String ALIPAY = "alipaySdk", WECHAT = "wechatpaySdk";

    /** A product and the option (count or top-up) a trade chose. */
    record Item(JsonNode product, JsonNode option) {}

    static void register(Backend b) {
        b.on("GET", API + "/productInfo/{id}/driver/MeasuredCard/{storeId}/{service}", c -> {
            if (b.driver(c) == null) return Backend.fail(2, "请重新登录");
            for (JsonNode p : Backend.all(b.list("products"), "seller", c.var("storeId"))) {
                if (c.var("service").equals(p.path("service").asText())) return productInfo(p);
            }
            return Backend.fail(1, c.var("service") + "暂无套餐");
        });
        b.on("GET", API + "/productInfo/{id}/driver/TopupCard", c -> b.driver(c) == null ? Backend.fail(2, "请重新登录")
                : productInfo(Backend.find(b.list("products"), "type", "TopupCard")));
        b.on("PUT", API + "/trade/driver/{id}/order/quote", c -> quote(b, c));
        b.on("PUT", API + "/trade/driver/{id}/order", c -> place(b, c));
        b.on("POST", API + "/trade/driver/{id}/order", c -> place(b, c));
        b.on("GET", API + "/trade/driver/{id}/order", c -> {
            JsonNode d = b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            ArrayNode orders = JSON.createArrayNode();
            for (JsonNode o : Backend.all(b.list("orders"), "driver", d.get("id").asText())) orders.insert(0, o);
            return orders;
        });
        b.on("POST", API + "/trade/driver/{id}/order/{uuid}", c -> payAgain(b, c));
        b.on("DELETE", API + "/trade/driver/{id}/order/{uuid}", c -> delete(b, c));
        b.on("PUT", API + "/driver/{id}/review/{seller}/{service}", c -> review(b, c));
    }

    static ObjectNode productInfo(JsonNode p) {
        ObjectNode info = JSON.createObjectNode();
        info.put("productUuid", p.get("uuid"));
        info.put("sellerUuid", p.get("seller"));
        info.put("title", p.get("title"));
        ArrayNode param = info.putArray("param");
        for (JsonNode o : p.get("options")) {
            ObjectNode option = param.addObject();
            option.putAll((ObjectNode) o);
            option.put("photo", p.get("photo"));
        }
        return info;
    }

    /** The product and option a trade names: a measured card's "次数" or a top-up card's "充值"; null if none. */
    static Item item(Backend b, JsonNode trade) {
        JsonNode p = Backend.find(b.list("products"), "uuid", trade.path("productUuid").asText());
        if (p == null) return null;
        String key = "TopupCard".equals(p.get("type").asText()) ? "充值" : "次数";
        JsonNode o = Backend.find(p.get("options"), key, trade.path("productParam").path(key).asText());
        return o == null ? null : new Item(p, o);
    }

    static JsonNode store(Backend b, JsonNode product) {
        return Backend.find(b.list("stores"), "id", product.get("seller").asText());
    }

    static String description(Backend b, Item it) {
        return it.option().has("充值") ? it.option().get("充值").asText()
                : it.option().get("次数").asInt() + "次 · " + store(b, it.product()).get("name").asText();
    }

    /** The promotions the driver's unexpired cards give on an item, with what it then costs; null if none. */
    static ArrayNode promotions(Backend b, JsonNode driver, Item it) {
        ArrayNode found = JSON.createArrayNode();
        JsonNode cards = b.db.get("wallets").path(driver.get("id").asText()).path("card");
        double price = it.option().get("price").asDouble();
        for (JsonNode rule : b.list("cardPromotions")) {
            JsonNode card = Backend.find(cards, "uuid", rule.get("card").asText());
            if (card == null || card.path("expired").asBoolean() || !rule.get("seller").equals(it.product().get("seller"))
                    || rule.has("service") && !rule.get("service").equals(it.product().get("service"))
                    || rule.has("次数") && !rule.get("次数").equals(it.option().get("次数")) || rule.path("uses").asInt(1) <= 0) continue;
            ObjectNode p = found.addObject();
            p.put("promotionType", rule.get("type"));
            p.put("promotionName", rule.get("name"));
            p.put("pay", rule.has("pay") ? rule.get("pay").asDouble() : cents(price * rule.get("rate").asDouble()));
            p.put("promotionAssetUuid", rule.get("uuid"));
        }
        return found.size() == 0 ? null : found;
    }

    static double cents(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }

    /** One quote per trade, in the order of the trades. */
    static Object quote(Backend b, Backend.Call c) throws Exception {
        JsonNode d = b.driver(c);
        if (d == null) return Backend.fail(2, "请重新登录");
        ArrayNode quotes = JSON.createArrayNode();
        for (JsonNode t : c.json().path("trade")) {
            Item it = item(b, t);
            if (it == null) return Backend.fail(1, "商品不存在或已下架");
            ObjectNode q = quotes.addObject();
            q.put("productUuid", it.product().get("uuid"));
            q.put("sellerUuid", it.product().get("seller"));
            q.put("title", it.product().get("title"));
            q.put("description", description(b, it));
            q.put("photo", it.product().get("photo"));
            q.put("productPrice", it.option().get("price").asDouble());
            q.put("allowCreditPrepay", it.product().path("allowCreditPrepay").asBoolean(true));
            q.put("promotion", promotions(b, d, it));
        }
        return quotes.size() == 0 ? Backend.fail(1, "请选择商品") : quotes;
    }

    /** Places an order: prices it again, takes the balance and credit it uses, finishes it if nothing is left to pay online. */
    static Object place(Backend b, Backend.Call c) throws Exception {
        JsonNode d = b.driver(c), body = c.json();
        if (d == null) return Backend.fail(2, "请重新登录");
        String channel = body.path("thirdChannel").getTextValue();
        if (channel != null && !channel.equals(ALIPAY) && !channel.equals(WECHAT)) return Backend.fail(1, "不支持的支付方式");
        ObjectNode order = JSON.createObjectNode();
        ArrayNode items = order.putArray("trade");
        double price = 0, due = 0;
        boolean creditPrepay = true;
        for (JsonNode t : body.path("trade")) {
            Item it = item(b, t);
            if (it == null) return Backend.fail(1, "商品不存在或已下架");
            ObjectNode e = items.addObject();
            for (String f : new String[]{"productUuid", "sellerUuid", "productParam"}) e.put(f, t.get(f));
            e.put("productName", it.product().get("title"));
            e.put("productDescription", description(b, it));
            e.put("productPhoto", it.product().get("photo"));
            e.put("productPrice", it.option().get("price").asDouble());
            double pay = it.option().get("price").asDouble();
            e.put("isPromotion", t.path("promotionAssetUuid").isTextual());
            if (t.path("promotionAssetUuid").isTextual()) {
                ArrayNode offers = promotions(b, d, it);
                JsonNode p = offers == null ? null : Backend.find(offers, "promotionAssetUuid", t.get("promotionAssetUuid").asText());
                if (p == null) return Backend.fail(1, "优惠已失效,请重新下单");
                e.putAll((ObjectNode) p);
                pay = p.get("pay").asDouble();
            }
            price += it.option().get("price").asDouble();
            due += pay;
            creditPrepay &= it.product().path("allowCreditPrepay").asBoolean(true);
        }
        if (items.size() == 0) return Backend.fail(1, "请选择商品");
        ObjectNode wallet = (ObjectNode) b.db.get("wallets").get(d.get("id").asText());
        int credit = body.path("credit").asInt();
        double prepay = cents(body.path("prepay").asDouble());
        if (!creditPrepay && credit + prepay > 0) return Backend.fail(1, "充值不能使用余额或积分");
        if (credit < 0 || credit > wallet.get("credit").asInt()) return Backend.fail(1, "积分不足");
        if (prepay < 0 || prepay > wallet.get("prepay").asDouble()) return Backend.fail(1, "余额不足");
        double online = cents(due - prepay - (double) credit / wallet.get("creditRate").asInt());
        if (online < 0) return Backend.fail(1, "支付金额有误");
        if (online > 0 && channel == null) return Backend.fail(1, "还需在线支付￥" + String.format("%.2f", online));
        wallet.put("credit", wallet.get("credit").asInt() - credit);
        wallet.put("prepay", cents(wallet.get("prepay").asDouble() - prepay));
        use(b, items, -1);
        order.put("driver", d.get("id"));
        order.put("orderUuid", UUID.randomUUID().toString());
        order.put("createTime", System.currentTimeMillis());
        order.put("status", UNPAID);
        order.put("price", cents(price));
        order.put("pay", online);
        order.put("prepay", prepay);
        order.put("cash", 0.0); // paid at the store: no such channel here
        order.put("credit", credit);
        order.put("thirdChannel", channel);
        b.list("orders").add(order);
        if (online == 0) finish(b, d, order);
        return answer(b, order, channel);
    }

    /** A finished order adds its services to the history. */
    static void finish(Backend b, JsonNode driver, ObjectNode order) {
        order.put("status", DONE);
        for (JsonNode t : order.get("trade")) {
            Item it = item(b, t);
            JsonNode store = store(b, it.product());
            ObjectNode h = b.list("history").addObject();
            h.put("driver", driver.get("id"));
            h.put("time", order.get("createTime"));
            h.put("title", it.product().get("service"));
            h.put("content", store.get("name"));
            h.put("photo", store.get("photo").get(0));
            h.putNull("reviewComment");
            h.put("reviewStar", 0);
            h.put("reviewTime", 0);
            h.put("sellerUuid", store.get("id"));
            h.put("serviceUuid", UUID.randomUUID().toString());
            h.put("storeId", store.get("id"));
        }
    }

    /** What the app gets for an order: its status, and for an online channel what that channel's SDK needs to pay it. */
    static Object answer(Backend b, ObjectNode order, String channel) throws Exception {
        ObjectNode a = JSON.createObjectNode();
        String uuid = order.get("orderUuid").asText();
        a.put("orderUuid", uuid);
        a.put("status", DONE.equals(order.get("status").asText()) ? "FINISHED" : "WAIT_PAY");
        JsonNode setup = b.db.path("payChannels").path(String.valueOf(channel));
        StringBuilder subject = new StringBuilder();
        for (JsonNode t : order.get("trade")) subject.append(subject.length() > 0 ? "," : "").append(t.get("productName").asText());
        if (ALIPAY.equals(channel)) {
            String info = "partner=\"" + setup.get("partner").asText() + "\"&out_trade_no=\"" + uuid + "\"&subject=\"" + subject
                    + "\"&total_fee=\"" + String.format("%.2f", order.get("pay").asDouble()) + "\"&it_b_pay=\"15m\"";
            a.put("orderInfo", info + "&sign=\"" + md5(info) + "\"&sign_type=\"MD5\"");
        } else if (WECHAT.equals(channel)) {
            ObjectNode p = a.putObject("orderInfo");
            p.put("appId", setup.get("appId").asText());
            p.put("partnerId", setup.get("partnerId").asText());
            // The prepay id is made here from the order's uuid, unlike WeChat Pay, where the
            // merchant's server gets the prepay id from WeChat's order service before the app can
            // pay.
            p.put("prepayId", "wx" + uuid.replace("-", ""));
            p.put("nonceStr", UUID.randomUUID().toString().substring(0, 8));
            p.put("timeStamp", System.currentTimeMillis() / 1000);
            p.put("packageValue", "Sign=WXPay");
            p.put("sign", md5("appid=" + p.get("appId").asText() + "&noncestr=" + p.get("nonceStr").asText() + "&package=Sign=WXPay&partnerid="
                    + p.get("partnerId").asText() + "&prepayid=" + p.get("prepayId").asText() + "&timestamp=" + p.get("timeStamp")).toUpperCase());
        }
        return a;
    }

    static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
    }

    static ObjectNode order(Backend b, JsonNode driver, String uuid) {
        for (JsonNode o : Backend.all(b.list("orders"), "driver", driver.get("id").asText())) {
            if (uuid.equals(o.get("orderUuid").asText())) return (ObjectNode) o;
        }
        return null;
    }

    /** Pays an unpaid order again, through the channel the body names. */
    static Object payAgain(Backend b, Backend.Call c) throws Exception {
        JsonNode d = b.driver(c);
        if (d == null) return Backend.fail(2, "请重新登录");
        ObjectNode o = order(b, d, c.var("uuid"));
        String channel = c.json().path("thirdChannel").asText();
        if (o == null || !UNPAID.equals(o.get("status").asText())) return Backend.fail(1, "订单不存在或已支付");
        if (!channel.equals(ALIPAY) && !channel.equals(WECHAT)) return Backend.fail(1, "不支持的支付方式");
        o.put("thirdChannel", channel);
        return answer(b, o, channel);
    }

    /** Takes (-1) or gives back (1) a use of each counted promotion (a card good for so many services) the items applied. */
    static void use(Backend b, JsonNode items, int change) {
        for (JsonNode e : items) {
            JsonNode rule = Backend.find(b.list("cardPromotions"), "uuid", e.path("promotionAssetUuid").asText());
            if (rule != null && rule.has("uses")) ((ObjectNode) rule).put("uses", rule.get("uses").asInt() + change);
        }
    }

    /** Deletes an unpaid order and gives back the balance and credit it took. */
    static Object delete(Backend b, Backend.Call c) {
        JsonNode d = b.driver(c);
        if (d == null) return Backend.fail(2, "请重新登录");
        ObjectNode o = order(b, d, c.var("uuid"));
        if (o == null || !UNPAID.equals(o.get("status").asText())) return Backend.fail(1, "订单不存在或已完成");
        ObjectNode wallet = (ObjectNode) b.db.get("wallets").get(d.get("id").asText());
        wallet.put("credit", wallet.get("credit").asInt() + o.get("credit").asInt());
        use(b, o.get("trade"), 1);
        wallet.put("prepay", cents(wallet.get("prepay").asDouble() + o.get("prepay").asDouble()));
        for (Iterator<JsonNode> it = b.list("orders").iterator(); it.hasNext(); ) if (it.next() == o) it.remove();
        return null;
    }

    /** Records a review on the driver's history entry and among the store's reviews; a service is reviewed once. */
    static Object review(Backend b, Backend.Call c) throws Exception {
        JsonNode d = b.driver(c), body = c.json();
        if (d == null) return Backend.fail(2, "请重新登录");
        ObjectNode h = null;
        for (JsonNode e : Backend.all(b.list("history"), "driver", d.get("id").asText())) {
            if (c.var("seller").equals(e.path("sellerUuid").asText()) && c.var("service").equals(e.path("serviceUuid").asText())) h = (ObjectNode) e;
        }
        if (h == null) return Backend.fail(1, "没有找到这次服务");
        if (h.path("reviewComment").isTextual()) return Backend.fail(1, "您已评价过这次服务");
        long now = System.currentTimeMillis();
        h.put("reviewComment", body.path("comment").asText());
        h.put("reviewStar", body.path("star").asInt());
        h.put("reviewTime", now);
        JsonNode store = Backend.find(b.list("stores"), "id", h.get("storeId").asText());
        ObjectNode r = b.list("reviews").addObject();
        r.put("storeId", h.get("storeId"));
        r.put("storeName", store == null ? h.get("content") : store.get("name"));
        r.put("driverNickname", d.get("nickname"));
        r.put("star", h.get("reviewStar"));
        r.put("productService", h.get("title"));
        r.put("reviewTime", now);
        r.put("comment", h.get("reviewComment"));
        return null;
    }
}
