/*
 * Shows the detail of one points order. The order is chosen by the orderId passed to
 * startActivity. onCreate fetches every order of the stored user, and show() scans them for that
 * id and fills the text views. A parse error, a request fault and a missing order each end in a
 * toast. When offline nothing is requested and the views keep their layout contents.
 */
package com.company.goabroadpro.ui.integral.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.TitleBarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情: the user's order with the given id, from the user's orders.
 */
public class OrderDetailActivity extends BaseActivity {
    private int orderId;

    public static void startActivity(Activity activity, int orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ((TitleBarView) findViewById(R.id.title_bar)).setActivity(this);
        // A missing extra gives 0. optInt also gives 0 for an order without an "orderId", so such
        // an order would then match.
        orderId = getIntent().getIntExtra("orderId", 0);
        if (NetUtil.getConnectedInfor(this)) {
            LoginBefore.getOrderListById(SpUtils.getInstance(AbroadApplication.mApp).getString("userId", ""),
                    new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                // The envelope's data part must be a JSON array. An object, or the
                                // "" given for null data, throws JSONException and is reported
                                // through the same toast.
                                show(new JSONArray(result));
                            } catch (JSONException e) {
                                onFault("数据解析失败");
                            }
                        }

                        @Override
                        public void onFault(String errorMsg) {
                            Toast.makeText(OrderDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    private void show(JSONArray orders) {
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.optJSONObject(i);
            // The first order whose id matches is shown, and the rest are not checked.
            if (order.optInt("orderId") == orderId) {
                ((TextView) findViewById(R.id.tv_order_num)).setText("订单号:" + order.optString("orderNo"));
                ((TextView) findViewById(R.id.tv_order_status)).setText(order.optString("orderStatus"));
                ((TextView) findViewById(R.id.tv_name)).setText(order.optString("goodsName"));
                ((TextView) findViewById(R.id.tv_price)).setText("单价:" + order.optString("goodsIntegral") + "积分");
                ((TextView) findViewById(R.id.tv_num)).setText("数量:" + order.optString("num"));
                ((TextView) findViewById(R.id.tv_total_price)).setText("合计:" + order.optString("totalIntegral") + "积分");
                ((TextView) findViewById(R.id.tv_receiver)).setText("收货人:" + order.optString("receiveName") + " "
                        + order.optString("telePhone") + "\n" + order.optString("receiveAddress"));
                // Returning here skips the "not found" toast below.
                return;
            }
        }
        // This is also reached when the array is empty.
        Toast.makeText(this, "订单不存在", Toast.LENGTH_SHORT).show();
    }
}
