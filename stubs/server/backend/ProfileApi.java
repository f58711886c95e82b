// Stand-in for the backend's writes to a driver's own profile: one field per POST /driver/{id}/profile (the password
// only with the old one, the phone only once verified by SMS), the photo upload (multipart part "file", kept in
// b.files under a new /img/ path that becomes the driver's photo), and feedback, which needs no login.
// Seed keys: feedback (what was sent); writes drivers, reads smsCodes.
package backend;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.Arrays;

import static backend.Backend.API;
import static java.nio.charset.StandardCharsets.ISO_8859_1;

final class ProfileApi {

    static void register(Backend b) {
        b.on("POST", API + "/driver/{id}/profile", c -> {
            ObjectNode d = (ObjectNode) b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            return update(b, d, c.json());
        });
        b.on("POST", API + "/driver/{id}/photo", c -> {
            ObjectNode d = (ObjectNode) b.driver(c);
            if (d == null) return Backend.fail(2, "请重新登录");
            byte[] photo = part(c.body, "file");
            if (photo == null) return Backend.fail(1, "没有收到图片");
            String path = "/img/driver/" + d.get("id").asText() + "-" + (b.files.size() + 1) + ".jpg";
            b.files.put(path, photo);
            d.put("photo", path);
            return path;
        });
        b.on("PUT", API + "/feedback", c -> {
            JsonNode fb = c.json();
            if (fb.path("comment").asText().trim().isEmpty()) return Backend.fail(1, "反馈内容不能为空");
            b.list("feedback").add(fb);
            return null;
        });
    }

    /** The body is one of: pwd with oldPwd, phone, birth, drivingFrom (ms, sent as strings), gender, nickname. */
    static Object update(Backend b, ObjectNode d, JsonNode body) {
        if (body.has("pwd")) {
            if (!d.get("pwd").asText().equals(body.path("oldPwd").asText())) return Backend.fail(1, "原密码错误");
            d.put("pwd", body.get("pwd").asText());
        } else if (body.has("phone")) {
            String phone = body.get("phone").asText();
            if (Backend.find(b.list("drivers"), "phone", phone) != null) return Backend.fail(1, "该手机号已注册");
            if (!AuthApi.verified(b, phone)) return Backend.fail(1, "请先验证手机号");
            b.db.with("smsCodes").remove(phone);
            d.put("phone", phone);
        } else if (body.has("birth") || body.has("drivingFrom")) {
            String f = body.has("birth") ? "birth" : "drivingFrom";
            d.put(f, Long.parseLong(body.get(f).asText()));
        } else if (body.has("gender") || body.has("nickname")) {
            String f = body.has("gender") ? "gender" : "nickname";
            d.put(f, body.get(f).asText());
        } else {
            return Backend.fail(1, "没有要修改的资料");
        }
        return null;
    }

    /** The content of the named part of a multipart/form-data body; its first line is the boundary. */
    static byte[] part(byte[] body, String name) {
        String form = new String(body, ISO_8859_1);
        String boundary = "\r\n" + form.substring(0, Math.max(form.indexOf("\r\n"), 0));
        for (int at = 0; (at = form.indexOf("name=\"" + name + "\"", at)) >= 0; at++) {
            int start = form.indexOf("\r\n\r\n", at) + 4, end = form.indexOf(boundary, start);
            if (start >= 4 && end >= 0) return Arrays.copyOfRange(body, start, end);
        }
        return null;
    }
}
