/*
 * Shows a single button that starts a top-up. When the device is online, it asks PayServer for an
 * order, parses the reply into a Zhifubao bean, and passes the bean's order string to the Alipay
 * SDK's AuthTask on a worker thread. The SDK's result map comes back through mHandler, which turns
 * its status code into a Toast on the main thread. The activity also implements Wxhuidiao, whose
 * wxCallback turns a result code string into the same three kinds of success, cancel or failure
 * Toast.
 */
package com.company.goabroadpro.view.pay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.Winx;
import com.company.goabroadpro.bean.Zhifubao;
import com.company.goabroadpro.inter.Wxhuidiao;
import com.company.goabroadpro.payzhifubao.PayResult;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.netapiserver.PayServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class zhifubao extends BaseActivity implements Wxhuidiao{

    /**
     * Message.what tag marking a Message that carries the Alipay SDK result map; handleMessage
     * ignores any other tag.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created in a field initializer, so the no-argument Handler binds to the looper of the thread
     * that constructs the activity, the main thread, and the worker in pay can show Toasts through
     * it.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by AuthTask.authV2 in pay. The cast is
                    // unchecked, so only that map type may be sent with SDK_PAY_FLAG.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(zhifubao.this,"支付成功",Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(zhifubao.this,"支付取消",Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "8000")){
                            Toast.makeText(zhifubao.this,"支付结果确认中",Toast.LENGTH_SHORT).show();

                        }else {
                            // Any status other than 9000, 6001 or 8000 lands here; for example a
                            // status of "4000" gives the failure Toast.
                            Toast.makeText(zhifubao.this,"支付失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        };
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifubao);
        init();
    }

    private void init(){
        Button zfb=findViewById(R.id.zfb);
        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                congzhi();
            }
        });
    }

    private void congzhi(){
        // When NetUtil reports no connection, the click does nothing: no request is sent and no
        // message is shown.
        if (NetUtil.getConnectedInfor(this)){
            // The callbacks are wrapped in OnSuccessAndFaultSub. onSuccess receives the raw JSON
            // body, and onFault receives an error text that is shown as-is.
            PayServer.getPayzhifubao("0.01","2", new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("支付宝网络数据--------------",result);
                    // The parsed bean goes straight to pay, which reads getOrderString from it.
                    final Zhifubao zhifubao= GsonUtils.fromJson(result,Zhifubao.class);
                    pay(zhifubao);
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(zhifubao.this,errorMsg,Toast.LENGTH_SHORT).show();

                }
            }));
        }
    }

    public void pay(final Zhifubao zhifubao) {
        // The Alipay app must be installed; otherwise only a Toast is shown and no thread starts.
        if (checkAliPayInstalled(this)){
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // Inside the Runnable, zhifubao.this names the outer activity, while the bare
                    // zhifubao is the order bean parameter, which shadows the class name.
                    AuthTask alipay = new AuthTask(zhifubao.this);
                    // authV2 blocks until the Alipay flow returns, which is why it runs on
                    // payThread rather than on the main thread.
                    Map<String, String> result = alipay.authV2(zhifubao.getOrderString(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result is handed over through mHandler because the Toasts it triggers
                    // must be shown from the main thread, not from payThread.
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中发起请求
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else {
            Toast.makeText(this,"抱歉你的手机尚未安装支付宝，无法进行充值",Toast.LENGTH_SHORT).show();
        }
    }

    private void wxpay(Zhifubao wxbean) {
        Winx winx=wxbean.getWxOrder();
        msgApi = WXAPIFactory.createWXAPI(this, winx.getAppId(), false);
        // 微信支持支付所需的最低 API 版本
        if (msgApi.getWXAppSupportAPI() >= 570425345) {
            WXPayEntryActivity.jia(this);
            msgApi.registerApp(winx.getAppId());
            PayReq request = new PayReq();
            request.appId = winx.getAppId();
            request.partnerId = winx.getPartnerId();
            request.prepayId = winx.getPrepayId();
            request.packageValue = winx.getPackage1();
            request.nonceStr = winx.getNonceStr();
            request.timeStamp = winx.getTimeStamp();
            request.sign = winx.getSign();
            msgApi.sendReq(request);
        } else {
            Toast.makeText(this, "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the PackageManager whether any activity can handle an ACTION_VIEW intent for the
     * alipays scheme URI. A non-null ComponentName is taken to mean the Alipay app is present.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    public void wxCallback(String str) {
        if (str.equals("0")){
            Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();

        }else if (str.equals("-2")){
            Toast.makeText(this,"支付取消",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
        }
    }
    private IWXAPI msgApi;
}
