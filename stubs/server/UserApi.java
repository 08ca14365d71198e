package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * STAND-IN backend, users: SMS codes, phone and WeChat login, phone binding and change, the user's details,
 * and WeChat's web API (access_token, userinfo) for the seed's WeChat accounts.
 */
class UserApi {
    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    /** WeChat access tokens handed out, each to one openid. */
    private final Map<String, String> tokens = new HashMap<>();

    UserApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("sendMsg", this::sendMsg);
        server.route("verification", this::verification);
        server.route("wxlandapi", this::wxLand);
        server.route("selectLoginStatus", r -> server.user(r.number("userid")));
        server.route("user/insertUser", this::insertUser);
        server.route("sns/oauth2/access_token", this::accessToken);
        server.route("sns/userinfo", this::userInfo);
    }

    private Object sendMsg(StandInServer.Request r) {
        String phone = r.need("phoneNumber");
        if (!phone.matches("\\d{11}")) {
            throw new StandInServer.Fault(500, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        server.smsCodes.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return "";
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(server.smsCodes.get(phone))) {
            throw new StandInServer.Fault(500, "验证码错误");
        }
        server.smsCodes.remove(phone);
    }

    /** Phone login (with WeChat details: bind them), or with userId: change that user's phone. */
    private Object verification(StandInServer.Request r) {
        String phone = r.need("phoneNumber");
        checkCode(phone, r.get("code"));
        JsonObject holder = server.find("users", "telephone", phone);
        if (r.get("userId") != null) {
            JsonObject user = server.user(r.number("userId"));
            if (holder != null && holder != user) {
                throw new StandInServer.Fault(500, "该手机号已被使用");
            }
            user.addProperty("telephone", phone);
            return user;
        }
        JsonObject user = holder != null ? holder : newUser(phone);
        String openId = r.get("wxOpenId");
        if (openId != null && !openId.isEmpty()) {
            bindWx(user, r);
        }
        return user;
    }

    private JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", server.nextId("users", "userId"));
        user.addProperty("telephone", phone);
        user.addProperty("userName", "用户" + phone.substring(7));
        user.addProperty("wxOpenId", "");
        user.addProperty("wxPic", "");
        user.addProperty("integral", "0");
        user.addProperty("loginStatus", "0");
        user.addProperty("motorcadeId", "0");
        server.table("users").add(user);
        return user;
    }

    private void bindWx(JsonObject user, StandInServer.Request r) {
        JsonObject other = server.find("users", "wxOpenId", r.need("wxOpenId"));
        if (other != null && other != user) {
            throw new StandInServer.Fault(500, "该微信已绑定其他手机号");
        }
        user.addProperty("wxOpenId", r.get("wxOpenId"));
        user.addProperty("userName", r.get("userName"));
        user.addProperty("wxPic", r.get("wxPic"));
    }

    /** WeChat login (100: no phone bound yet), or with phoneNumber: bind WeChat to that user. */
    private Object wxLand(StandInServer.Request r) {
        String phone = r.get("phoneNumber");
        if (phone != null) {
            JsonObject user = server.find("users", "telephone", phone);
            if (user == null) {
                throw new StandInServer.Fault(100, "请先绑定手机号");
            }
            bindWx(user, r);
            return user;
        }
        JsonObject user = server.find("users", "wxOpenId", r.need("wxOpenId"));
        if (user == null) {
            throw new StandInServer.Fault(100, "请先绑定手机号");
        }
        return user;
    }

    /** The details chosen after the guide; the user is onboarded from now on. */
    private Object insertUser(StandInServer.Request r) {
        JsonObject body = r.body();
        JsonObject user = server.user(body.get("userId").getAsInt());
        for (String field : new String[] {"userName", "isStudent", "school"}) {
            if (body.has(field)) {
                user.add(field, body.get(field));
            }
        }
        user.addProperty("loginStatus", "1");
        return user;
    }

    /**
     * WeChat's endpoint also requires grant_type=authorization_code, answers with a refresh_token
     * as well, and accepts each code only once. This stub ignores grant_type, returns no
     * refresh_token, and accepts a seeded code again on every call.
     */
    private Object accessToken(StandInServer.Request r) {
        JsonObject app = server.db.getAsJsonObject("wechatApp");
        if (!app.get("appid").getAsString().equals(r.get("appid"))
                || !app.get("secret").getAsString().equals(r.get("secret"))) {
            return wxError(40125, "invalid appsecret");
        }
        JsonObject account = wxAccount("code", r.get("code"));
        if (account == null) {
            return wxError(40029, "invalid code");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.get("openid").getAsString());
        JsonObject json = new JsonObject();
        json.addProperty("access_token", token);
        // WeChat's access_token stops working after expires_in seconds; here a token stays valid
        // for as long as the tokens map holds it.
        json.addProperty("expires_in", 7200);
        json.addProperty("openid", account.get("openid").getAsString());
        json.addProperty("scope", "snsapi_userinfo");
        return new StandInServer.Raw(json);
    }

    /**
     * WeChat's userinfo also returns fields such as sex, province, city, country and privilege,
     * while this stub returns only openid, nickname and headimgurl.
     */
    private Object userInfo(StandInServer.Request r) {
        String openId = tokens.get(r.get("access_token"));
        if (openId == null || !openId.equals(r.get("openid"))) {
            return wxError(40001, "invalid credential");
        }
        JsonObject account = wxAccount("openid", openId);
        JsonObject json = new JsonObject();
        json.addProperty("openid", openId);
        json.add("nickname", account.get("nickname"));
        json.add("headimgurl", account.get("headimgurl"));
        return new StandInServer.Raw(json);
    }

    private JsonObject wxAccount(String field, String value) {
        JsonArray accounts = server.db.getAsJsonObject("wechatApp").getAsJsonArray("accounts");
        for (JsonElement account : accounts) {
            if (account.getAsJsonObject().get(field).getAsString().equals(value)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    private static StandInServer.Raw wxError(int code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("errcode", code);
        json.addProperty("errmsg", msg);
        return new StandInServer.Raw(json);
    }
}
