package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN backend, points mall and profile: goods by category, exchanging goods for points (an order),
 * the points statement and the notices made from the user's points log, the user's addresses (one
 * default each), and the Alipay orders of top-ups.
 */
class MallApi {
    static final int GOODS_PAGE = 4;
    static final int STATEMENT_PAGE = 10;
    private final StandInServer server;

    MallApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("queryAllGoodsclassifyapi", r -> server.table("goodsClassify"));
        server.route("queryAllZgmGoodsapi", this::goods);
        server.route("selectZgmGoodsByGidapi", r -> goods(r.need("goodsId")));
        server.route("addZgmOrderapi", this::exchange);
        server.route("selectZgmOrderByUidapi", r -> server.filter("orders", "userId", r.number("userId")));
        server.route("selectIntegralDetailapi", this::statement);
        server.route("selectZgmMsgapi", r -> pointsLog(r.number("userId")));
        server.route("selectZgmAddressByUidapi", r -> server.filter("addresses", "userId", r.number("userId")));
        server.route("addZgmAddressapi", r -> saveAddress(r, new JsonObject()));
        server.route("updateZgmAddressapi", r -> saveAddress(r, address(r.number("addressId"))));
        server.route("deleteZgmAddressapi", r -> server.table("addresses").remove(address(r.number("addressId"))));
        server.route("pay/action_alipay.json", this::alipayOrder);
    }

    private JsonObject goods(String goodsId) {
        return server.found("goods", "goodsId", goodsId, "商品不存在");
    }

    /** One page of a category's goods (all goods without a category). */
    private Object goods(StandInServer.Request r) {
        String category = r.get("goodsclassifyId");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : server.table("goods")) {
            JsonObject row = element.getAsJsonObject();
            if (category == null || category.isEmpty() || row.get("goodsclassifyId").getAsString().equals(category)) {
                goods.add(row);
            }
        }
        return StandInServer.paged(goods, r.number("pageNo"), GOODS_PAGE);
    }

    /** Takes the goods' points from the user, refusing a short balance, and keeps the order. */
    private Object exchange(StandInServer.Request r) {
        JsonObject user = server.user(r.number("userId"));
        JsonObject goods = goods(r.need("goodsId"));
        int num = r.number("num");
        int stock = goods.get("goodsRepertory").getAsInt();
        int total = goods.get("goodsIntegral").getAsInt() * num;
        if (num < 1) {
            throw new StandInServer.Fault(500, "数量不正确");
        }
        if (stock < num) {
            throw new StandInServer.Fault(500, "库存不足");
        }
        if (user.get("integral").getAsInt() < total) {
            throw new StandInServer.Fault(500, "积分不足");
        }
        JsonObject address = r.get("addressId") != null ? address(r.number("addressId")) : defaultAddress(user);
        goods.addProperty("goodsRepertory", String.valueOf(stock - num));
        server.addPoints(user, -total, "兑换商品：" + goods.get("goodsName").getAsString());
        JsonObject order = new JsonObject();
        int orderId = server.nextId("orders", "orderId");
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", orderNo(orderId));
        order.add("userId", user.get("userId"));
        order.add("goodsId", goods.get("goodsId"));
        order.add("goodsName", goods.get("goodsName"));
        order.add("goodsPic", goods.get("goodsPic"));
        order.add("goodsIntegral", goods.get("goodsIntegral"));
        order.addProperty("num", num);
        order.addProperty("totalIntegral", total);
        order.addProperty("orderStatus", "待发货");
        order.add("receiveName", address.get("receiveName"));
        order.add("telePhone", address.get("telephone"));
        order.addProperty("receiveAddress", address.get("receiveArea").getAsString() + address.get("receiveAddress").getAsString());
        server.table("orders").add(order);
        return order;
    }

    /** An order number: the time in seconds, then the row's id. */
    private static String orderNo(int id) {
        return String.format("%08d%04d", System.currentTimeMillis() / 1000 % 100000000, id);
    }

    private JsonObject defaultAddress(JsonObject user) {
        for (JsonObject address : server.filter("addresses", "userId", user.get("userId").getAsInt())) {
            if (address.get("defaultAddress").getAsInt() == 1) {
                return address;
            }
        }
        throw new StandInServer.Fault(500, "请先添加默认收货地址");
    }

    /** The user's points log, newest first. */
    private List<JsonObject> pointsLog(int userId) {
        server.user(userId);
        List<JsonObject> log = server.filter("pointsLog", "userId", userId);
        Collections.reverse(log);
        return log;
    }

    private Object statement(StandInServer.Request r) {
        return StandInServer.paged(pointsLog(r.number("userId")), r.number("pageNo"), STATEMENT_PAGE);
    }

    private JsonObject address(int addressId) {
        return server.found("addresses", "addressId", addressId, "地址不存在");
    }

    /** Adds (a new row) or changes an address; a default address clears the user's other default. */
    private Object saveAddress(StandInServer.Request r, JsonObject address) {
        int userId = server.user(r.number("userId")).get("userId").getAsInt();
        for (String field : new String[] {"receiveName", "telephone", "receiveArea", "receiveAddress"}) {
            address.addProperty(field, r.need(field));
        }
        int isDefault = r.number("defaultAddress");
        if (isDefault == 1) {
            for (JsonObject other : server.filter("addresses", "userId", userId)) {
                other.addProperty("defaultAddress", 0);
            }
        }
        address.addProperty("defaultAddress", isDefault);
        if (!address.has("addressId")) {
            address.addProperty("addressId", server.nextId("addresses", "addressId"));
            address.addProperty("userId", userId);
            server.table("addresses").add(address);
        }
        return address;
    }

    /** A top-up's Alipay order: its number and the order string handed to the Alipay app. */
    private Object alipayOrder(StandInServer.Request r) {
        String amount = r.need("amount");
        if (new BigDecimal(amount).signum() <= 0) {
            throw new StandInServer.Fault(500, "金额不正确");
        }
        JsonObject payment = new JsonObject();
        int paymentId = server.nextId("payments", "paymentId");
        String orderNo = orderNo(paymentId);
        payment.addProperty("paymentId", paymentId);
        payment.addProperty("orderNo", orderNo);
        // The order string carries only the trade number, the amount and the type. Alipay's app
        // payment expects an order string that also holds the app id, the method and a signature
        // made by the server, and this stub adds none of them.
        payment.addProperty("orderString", "out_trade_no=" + orderNo + "&total_amount=" + amount
                + "&type=" + r.need("type"));
        server.table("payments").add(payment);
        return payment;
    }
}
