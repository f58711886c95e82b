// Stand-in for the backend's token-less account calls: SMS verification codes (sent to the console and b.sms),
// registration of a driver with one car, login by phone or plate, and a new password by SMS. Passwords are kept
// as the app sends them, Base64(MD5(plain)), and compared as opaque strings.
// Seed keys: smsCodes (phone -> {"code", "verified"}); writes drivers, cars and wallets.
package backend;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import static backend.Backend.API;
import static backend.Backend.JSON;
import static java.nio.charset.StandardCharsets.UTF_8;

final class AuthApi {
    static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.on("GET", API + "/auth/{phone}/verification", c -> {
            String code = digits(4);
            b.db.with("smsCodes").putObject(c.var("phone")).put("code", code);
            b.sms(c.var("phone"), "您的验证码是" + code + ",请勿告诉他人");
            return c.var("phone");
        });
        b.on("POST", API + "/auth/{phone}/verification", c -> {
            JsonNode sent = b.db.with("smsCodes").get(c.var("phone"));
            if (sent == null || !sent.path("code").asText().equals(c.json().path("code").asText())) return Backend.fail(1, "验证码错误");
            ((ObjectNode) sent).put("verified", true);
            return null;
        });
        b.on("PUT", API + "/auth", c -> signUp(b, c.json()));
        b.on("POST", API + "/auth", c -> {
            JsonNode body = c.json(), d = Backend.find(b.list("drivers"), "phone", body.path("loginId").asText());
            JsonNode car = Backend.find(b.list("cars"), "plate", body.path("loginId").asText().toUpperCase());
            if (d == null && car != null) d = Backend.find(b.list("drivers"), "id", car.get("driver").asText());
            if (d == null || !d.get("pwd").asText().equals(body.path("pwd").asText())) return Backend.fail(1, "用户名或密码错误");
            return access(d);
        });
        b.on("POST", API + "/auth/{phone}/password", c -> {
            ObjectNode d = (ObjectNode) Backend.find(b.list("drivers"), "phone", c.var("phone"));
            if (d == null) return Backend.fail(1, "该手机号尚未注册");
            String pwd = digits(6);
            d.put("pwd", hash(pwd));
            b.sms(c.var("phone"), "您的新密码是" + pwd + ",登录后请及时修改");
            return null;
        });
    }

    /** A verified phone that no driver has yet, and a plate no car has, make a new driver with that car and an empty wallet. */
    static Object signUp(Backend b, JsonNode body) throws Exception {
        String phone = body.path("phone").asText(), plate = URLDecoder.decode(body.path("plate").asText(), UTF_8).toUpperCase();
        if (Backend.find(b.list("drivers"), "phone", phone) != null) return Backend.fail(1, "该手机号已注册");
        if (Backend.find(b.list("cars"), "plate", plate) != null) return Backend.fail(1, "该车牌已被注册");
        if (!verified(b, phone)) return Backend.fail(1, "请先验证手机号");
        b.db.with("smsCodes").remove(phone);
        ObjectNode d = b.list("drivers").addObject();
        d.put("id", UUID.randomUUID().toString());
        d.put("phone", phone);
        d.put("pwd", body.path("pwd").asText());
        d.put("token", UUID.randomUUID().toString());
        d.put("nickname", "");
        d.put("gender", "");
        d.put("birth", 0);
        d.put("drivingFrom", 0);
        d.put("photo", "");
        ObjectNode car = b.list("cars").addObject();
        car.put("driver", d.get("id").asText());
        car.put("id", UUID.randomUUID().toString());
        car.put("plate", plate);
        car.put("washType", body.path("washType").asText());
        // no engine number until the driver notes one
        for (String f : new String[]{"brandName", "seriesName", "brandPhoto", "carPhoto", "licensePhoto", "modelYear", "modelGear",
                "modelName", "modelType", "modelVolume", "frameNumber", "smartBoxId"}) car.put(f, "");
        car.putArray("queryTicketCity");
        car.put("purchase", 0);
        ObjectNode wallet = b.db.with("wallets").putObject(d.get("id").asText());
        wallet.put("prepay", 0.0);
        wallet.put("preauthorization", 0.0);
        wallet.put("credit", 0);
        wallet.put("creditRate", 100);
        wallet.putArray("card");
        return access(d);
    }

    /** Whether the phone passed its SMS check; the change it allows then removes the check. */
    static boolean verified(Backend b, String phone) {
        return b.db.with("smsCodes").path(phone).path("verified").asBoolean();
    }

    static ObjectNode access(JsonNode driver) {
        ObjectNode access = JSON.createObjectNode();
        access.put("id", driver.get("id"));
        access.put("token", driver.get("token"));
        return access;
    }

    /** How the app sends a password: Base64 of its MD5. */
    static String hash(String plain) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(plain.getBytes(UTF_8)));
    }

    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }
}
