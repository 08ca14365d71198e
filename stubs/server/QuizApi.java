package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * STAND-IN backend, quiz: provinces, gateways by province, each gateway's questions joined with the user's
 * saved answers (per claimed task), saving answers, and points for right answers once per gateway.
 */
class QuizApi {
    static final int POINTS_PER_RIGHT_ANSWER = 10;
    private final StandInServer server;

    QuizApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("selectZgmProvince", r -> server.table("provinces"));
        server.route("selectZgmGatewayByPidapi", r -> {
            JsonArray gateways = new JsonArray();
            for (JsonObject gateway : server.filter("gateways", "provinceId", r.number("provinceId"))) {
                gateways.add(gateway);
            }
            return gateways;
        });
        server.route("checkAdminTaskcQ", this::questions);
        server.route("insertByUpAdminTaskcQ", this::saveAnswers);
        server.route("addintegraByquestionsapi", this::award);
    }

    private JsonObject answer(int userId, int collarTaskid, int gatewayId, String code) {
        for (JsonObject answer : server.filter("answers", "questionCode", code)) {
            if (answer.get("userid").getAsInt() == userId && answer.get("collarTaskid").getAsInt() == collarTaskid
                    && answer.get("gateway_id").getAsInt() == gatewayId) {
                return answer;
            }
        }
        return null;
    }

    /** The gateway's questions in a fixed order, each with the user's choice ("" if none). */
    private Object questions(StandInServer.Request r) {
        JsonObject body = r.body();
        int userId = body.get("userid").getAsInt();
        JsonObject user = server.user(userId);
        if (user.get("wxOpenId").getAsString().isEmpty()) {
            throw new StandInServer.Fault(500, "用户未绑定微信，不可参与答题活动");
        }
        int gatewayId = body.get("gateway_id").getAsInt();
        int collarTaskid = body.get("collarTaskid").getAsInt();
        if (server.filter("questions", "gatewayId", gatewayId).isEmpty()) {
            return null;
        }
        JsonArray questions = new JsonArray();
        for (JsonObject question : server.filter("questions", "gatewayId", gatewayId)) {
            JsonObject row = question.deepCopy();
            row.remove("gatewayId");
            JsonObject saved = answer(userId, collarTaskid, gatewayId, question.get("code").getAsString());
            row.addProperty("questionChoice", saved == null ? "" : saved.get("questionChoice").getAsString());
            row.addProperty("isComplete", saved == null ? "0" : saved.get("isComplete").getAsString());
            questions.add(row);
        }
        return questions;
    }

    private Object saveAnswers(StandInServer.Request r) {
        if (r.json == null || !r.json.isJsonArray()) {
            throw new StandInServer.Fault(500, "缺少请求体");
        }
        for (JsonElement element : r.json.getAsJsonArray()) {
            JsonObject given = element.getAsJsonObject();
            int userId = given.get("userid").getAsInt();
            int collarTaskid = given.get("collarTaskid").getAsInt();
            int gatewayId = given.get("gateway_id").getAsInt();
            String code = given.get("questionCode").getAsString();
            JsonObject answer = answer(userId, collarTaskid, gatewayId, code);
            if (answer == null) {
                answer = new JsonObject();
                answer.addProperty("userid", userId);
                answer.addProperty("collarTaskid", collarTaskid);
                answer.addProperty("gateway_id", gatewayId);
                answer.addProperty("questionCode", code);
                server.table("answers").add(answer);
            }
            answer.addProperty("questionChoice", given.has("questionChoice") ? given.get("questionChoice").getAsString() : "");
            answer.add("isComplete", given.get("isComplete"));
        }
        return "";
    }

    /** Points for the right answers of a gateway; a gateway pays only once per user. */
    private Object award(StandInServer.Request r) {
        JsonObject user = server.user(r.number("userId"));
        int gatewayId = r.number("gatewayId");
        int right = r.number("num");
        int questions = server.filter("questions", "gatewayId", gatewayId).size();
        if (right < 0 || right > questions) {
            throw new StandInServer.Fault(500, "答对题数不正确");
        }
        for (JsonObject award : server.filter("awards", "userId", user.get("userId").getAsInt())) {
            if (award.get("gatewayId").getAsInt() == gatewayId) {
                return 0;
            }
        }
        JsonObject award = new JsonObject();
        award.add("userId", user.get("userId"));
        award.addProperty("gatewayId", gatewayId);
        server.table("awards").add(award);
        int points = right * POINTS_PER_RIGHT_ANSWER;
        JsonObject gateway = server.find("gateways", "gatewayId", gatewayId);
        server.addPoints(user, points, "答题奖励：" + (gateway == null ? "" : gateway.get("gatewayName").getAsString()));
        return points;
    }
}
