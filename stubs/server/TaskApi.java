package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * STAND-IN backend, tasks: the routes, their gateways, claims per user (a claim's steps are the gateways whose
 * quiz the user has finished), the current task, and the fleet's position.
 */
class TaskApi {
    private final StandInServer server;

    TaskApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("selectStateCollarTask", r -> list(claims(r.number("userid"), "1")));
        server.route("selectCollarTaskcWan", r -> list(claims(r.number("userid"), "2")));
        server.route("selectTaskcByHave", r -> list(claimable(r.number("userid"))));
        server.route("selectTaskcByEnd", r -> ended());
        server.route("selectNewTaskc", r -> open(false));
        server.route("selectHotTaskc", r -> open(true));
        server.route("insertCollarTaskc", this::claim);
        server.route("selectCollarTaskcBycid", this::switchTask);
        server.route("selectNewCollarTask", this::currentTask);
        server.route("selectTaskcDetails", r -> taskBean(task(r.number("taskcid"))));
        server.route("queryAllZgmTaskapi", this::taskGroups);
        server.route("selectAllGatewayByTaskid", r -> gateways(task(r.number("taskcid"))));
        server.route("updatecoordinateapi", this::updateFleet);
        server.route("selectZgmMotorcadeapi", r -> server.table("motorcades").get(0));
    }

    JsonObject task(int taskcid) {
        return server.found("tasks", "taskcid", taskcid, "任务不存在");
    }

    static boolean ended(JsonObject task) {
        return task.get("taskcEndTime").getAsString().compareTo(StandInServer.now()) < 0;
    }

    JsonArray gateways(JsonObject task) {
        JsonArray gateways = new JsonArray();
        for (JsonElement id : task.getAsJsonArray("gateways")) {
            gateways.add(server.find("gateways", "gatewayId", id.getAsInt()));
        }
        return gateways;
    }

    /** A task as the app's task rows read it, with the user's claim when there is one. */
    private JsonObject taskBean(JsonObject task) {
        JsonObject bean = new JsonObject();
        for (String field : new String[] {"taskcid", "taskcName", "taskcDetails", "taskcCreateTime", "taskcEndTime"}) {
            bean.add(field, task.get(field));
        }
        bean.addProperty("taskcSumStep", task.getAsJsonArray("gateways").size());
        bean.addProperty("collarTaskid", 0);
        bean.addProperty("collarTaskcStep", 0);
        bean.addProperty("collarTaskcState", "0");
        return bean;
    }

    private JsonObject claimBean(JsonObject claim) {
        JsonObject bean = taskBean(task(claim.get("taskcid").getAsInt()));
        bean.add("collarTaskid", claim.get("collarTaskid"));
        bean.add("userid", claim.get("userid"));
        bean.addProperty("collarTaskcStep", steps(claim));
        bean.addProperty("collarTaskcState", steps(claim) == bean.get("taskcSumStep").getAsInt() ? "2" : "1");
        return bean;
    }

    /** The gateways of the claim's task whose quiz the user has submitted under this claim. */
    int steps(JsonObject claim) {
        int steps = 0;
        for (JsonElement gateway : task(claim.get("taskcid").getAsInt()).getAsJsonArray("gateways")) {
            for (JsonObject answer : server.filter("answers", "collarTaskid", claim.get("collarTaskid").getAsInt())) {
                if (answer.get("gateway_id").getAsInt() == gateway.getAsInt()
                        && "1".equals(answer.get("isComplete").getAsString())) {
                    steps++;
                    break;
                }
            }
        }
        return steps;
    }

    private List<JsonObject> claims(int userId, String state) {
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject claim : server.filter("claims", "userid", userId)) {
            JsonObject bean = claimBean(claim);
            if (bean.get("collarTaskcState").getAsString().equals(state)
                    && ("2".equals(state) || !ended(task(claim.get("taskcid").getAsInt())))) {
                beans.add(bean);
            }
        }
        return beans;
    }

    private JsonObject claimOf(int userId, int taskcid) {
        for (JsonObject claim : server.filter("claims", "userid", userId)) {
            if (claim.get("taskcid").getAsInt() == taskcid) {
                return claim;
            }
        }
        return null;
    }

    private List<JsonObject> claimable(int userId) {
        List<JsonObject> beans = new ArrayList<>();
        for (JsonElement task : server.table("tasks")) {
            JsonObject object = task.getAsJsonObject();
            if (!ended(object) && claimOf(userId, object.get("taskcid").getAsInt()) == null) {
                beans.add(taskBean(object));
            }
        }
        return beans;
    }

    private static JsonObject list(List<JsonObject> beans) {
        JsonObject page = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject bean : beans) {
            list.add(bean);
        }
        page.add("list", list);
        return page;
    }

    private JsonArray ended() {
        JsonArray beans = new JsonArray();
        for (JsonElement task : server.table("tasks")) {
            if (ended(task.getAsJsonObject())) {
                beans.add(taskBean(task.getAsJsonObject()));
            }
        }
        return beans;
    }

    /** The tasks still open, newest first, or most claimed first. */
    private List<JsonObject> open(final boolean hot) {
        List<JsonObject> beans = new ArrayList<>();
        final Map<Integer, Integer> claimCount = new TreeMap<>();
        for (JsonElement claim : server.table("claims")) {
            claimCount.merge(claim.getAsJsonObject().get("taskcid").getAsInt(), 1, Integer::sum);
        }
        for (JsonElement task : server.table("tasks")) {
            if (!ended(task.getAsJsonObject())) {
                beans.add(taskBean(task.getAsJsonObject()));
            }
        }
        Collections.sort(beans, (a, b) -> hot
                ? claimCount.getOrDefault(b.get("taskcid").getAsInt(), 0) - claimCount.getOrDefault(a.get("taskcid").getAsInt(), 0)
                : b.get("taskcCreateTime").getAsString().compareTo(a.get("taskcCreateTime").getAsString()));
        return beans;
    }

    private Object claim(StandInServer.Request r) {
        JsonObject body = r.body();
        int userId = body.get("userid").getAsInt();
        JsonObject user = server.user(userId);
        JsonObject task = task(body.get("taskcid").getAsInt());
        if (ended(task)) {
            throw new StandInServer.Fault(500, "任务已结束");
        }
        if (claimOf(userId, task.get("taskcid").getAsInt()) != null) {
            throw new StandInServer.Fault(500, "已领取该任务");
        }
        JsonObject claim = new JsonObject();
        claim.addProperty("collarTaskid", server.nextId("claims", "collarTaskid"));
        claim.addProperty("userid", userId);
        claim.add("taskcid", task.get("taskcid"));
        claim.addProperty("collarTaskcCreateTime", StandInServer.now());
        server.table("claims").add(claim);
        user.add("currentCollarTaskid", claim.get("collarTaskid"));
        return claimBean(claim);
    }

    private Object switchTask(StandInServer.Request r) {
        JsonObject user = server.user(r.number("userid"));
        JsonObject claim = server.find("claims", "collarTaskid", r.number("collarTaskid"));
        if (claim == null || claim.get("userid").getAsInt() != user.get("userId").getAsInt()) {
            throw new StandInServer.Fault(500, "未领取该任务");
        }
        user.add("currentCollarTaskid", claim.get("collarTaskid"));
        return claimBean(claim);
    }

    private Object currentTask(StandInServer.Request r) {
        JsonObject user = server.user(r.number("userid"));
        JsonObject claim = user.has("currentCollarTaskid")
                ? server.find("claims", "collarTaskid", user.get("currentCollarTaskid").getAsInt()) : null;
        if (claim == null) {
            throw new StandInServer.Fault(500, "暂无进行中的任务");
        }
        return claimBean(claim);
    }

    /** The task asked for under "1"; the other open tasks under "0", the ended ones under "2". */
    private Object taskGroups(StandInServer.Request r) {
        Map<String, JsonArray> groups = new TreeMap<>();
        for (String key : new String[] {"0", "1", "2"}) {
            groups.put(key, new JsonArray());
        }
        for (JsonElement element : server.table("tasks")) {
            JsonObject task = element.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.add("taskId", task.get("taskcid"));
            bean.add("taskName", task.get("taskcName"));
            bean.add("taskPre", task.get("taskcDetails"));
            String key = task.get("taskcid").getAsString().equals(r.get("taskId")) ? "1" : ended(task) ? "2" : "0";
            groups.get(key).add(bean);
        }
        return groups;
    }

    private Object updateFleet(StandInServer.Request r) {
        JsonObject fleet = server.found("motorcades", "motorcadeId", r.need("motorcadeId"), "车队不存在");
        fleet.addProperty("motorcadeLat", r.need("motorcadeLat"));
        fleet.addProperty("motorcadeLon", r.need("motorcadeLon"));
        return fleet;
    }
}
