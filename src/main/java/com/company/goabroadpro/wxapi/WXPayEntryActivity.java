/*
 * Receives WeChat Pay results, passes the error code as a string to a static Wxhuidiao callback
 * and closes. onCreate and onNewIntent feed the intent to the SDK, onResp keeps only pay responses
 * and posts errCode to handler1, whose handleMessage calls the callback registered through jia and
 * then finishes. The callback is static, so it stays set across instances until jia replaces it.
 */
package com.company.goabroadpro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.company.goabroadpro.R;
import com.company.goabroadpro.inter.Wxhuidiao;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    /**
     * Runs on the main thread; msg.what carries errCode, for example 0 becomes "0" and -2 becomes
     * "-2".
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // No callback is registered when the result comes before (or without) a payment
            // screen in this process.
            if (wxhuidiao != null) {
                wxhuidiao.wxCallback("" + msg.what);
            }
            finish();
        }
    };

    private static Wxhuidiao wxhuidiao;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	setContentView(R.layout.pay_result);
        
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the intent now being handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}
	
	
	   /**
	    * Registers the callback that receives the next pay result.
	    */
	   public static void jia(Wxhuidiao wxhuidiao1) {
			wxhuidiao = wxhuidiao1;

		}

	@Override
	public void onResp(BaseResp resp) {
		// Non-pay responses are ignored, and the screen stays open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			Message message = new Message();
			message.what = resp.errCode;
			handler1.sendMessage(message);
		}
	}
}
