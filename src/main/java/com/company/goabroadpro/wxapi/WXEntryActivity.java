/*
 * Handles the WeChat SDK result of login/bind authorization or sharing, and on a successful
 * authorization runs a three-step network chain before closing. onCreate hands the intent to
 * WxManager's API, which calls onResp; a type 1 response (authorization) goes to getAccessToken,
 * which exchanges the code for a token, then getUserInfo fetches the profile, then wxLand sends it
 * to the app's server. Each step calls the next on success and loginFailed on any failure. wxLand
 * picks the server call by the static AbroadApplication.nub: 1 logs in and opens the main or guide
 * screen, 2 binds WeChat to the stored phone number. Token, profile and server results are saved
 * through SpUtils.
 */
package com.company.goabroadpro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.manager.WxManager;
import com.company.goabroadpro.ui.login.LoginActivity;
import com.company.goabroadpro.utils.OkhttpManager;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.net.RequestCallBack;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netapiserver.MyServer;
import com.company.goabroadpro.utils.netapi.URLConstant;
import com.company.goabroadpro.view.guide.GuideActivity;
import com.company.goabroadpro.view.task.TaskMainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.observers.DisposableObserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IWXAPIEventHandler so the SDK's handleIntent can dispatch into onReq and onResp.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    public static final String TAG="WxEntryActivity";

    /**
     * Created during construction on the main thread, so the delayed finish calls below run there.
     */
    private Handler handler = new Handler();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the launching intent and calls onReq or onResp on this object.
        WxManager.getApi().handleIntent(getIntent(), this); 
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("WxEntryActivity:onReq:",baseReq.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        // Type 1 is the SDK's send-auth command, used here for login or bind; any other type is
        // treated as a share.
        int type=resp.getType();
        switch (resp.errCode) {  
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {// 发送被拒绝
                String msg;
                if(type==1){
                    msg="登录被拒绝";
                }else {
                    msg="分享被拒绝";
                }
                // Denial closes the screen at once, while cancel waits 1000 ms and other codes
                // 1500 ms.
                Toast.makeText(WXEntryActivity.this, msg, Toast.LENGTH_SHORT).show();
                finish();
                break;  
            }case BaseResp.ErrCode.ERR_USER_CANCEL: {// 发送取消
                String msg;
                if(type==1){
                    msg="取消绑定";
                }else {
                    msg="取消分享";
                }
                Toast.makeText(WXEntryActivity.this, msg, Toast.LENGTH_SHORT).show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
                break;  
            }case BaseResp.ErrCode.ERR_OK: {// 发送成功
                // Only an authorization result carries a code to exchange; a successful share just
                // closes.
                if (type == 1) {
                    // In both modes the screen closes when the server has answered (wxLand).
                    getAccessToken(resp);
                } else {
                    finish();
                }
              break;  
            } default:  
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
                Toast.makeText(WXEntryActivity.this, "发送返回", Toast.LENGTH_SHORT).show();
                break;  
        }  
    }

    /**
     * 获取openid accessToken值用于后期操作
     */
    private void getAccessToken(final BaseResp resp) {
        if (resp.errCode == 0) {
            // OAuth code exchange: app id, app secret and the one-time code with grant_type
            // authorization_code.
            String url = URLConstant.WX_API + "/sns/oauth2/access_token";
            HashMap<String, Object> param = new HashMap<>();
            param.put("appid", WxManager.APP_ID);
            param.put("secret", WxManager.AppSecret);
            param.put("grant_type", "authorization_code");
            // The cast holds because onResp calls this only for type 1 responses, which are
            // SendAuth.Resp.
            param.put("code", ((SendAuth.Resp) resp).code);

            OkhttpManager.getInstance().doGet(url, param, new RequestCallBack() {
                @Override
                public void onSuccess(String data) {
                    try {
                        // optString gives an empty string for a missing key instead of throwing,
                        // so only malformed JSON ends in loginFailed here.
                        JSONObject json = new JSONObject(data);
                        String openId = json.optString("openid");
                        String accessToken = json.optString("access_token");
                        SpUtils.getInstance(AbroadApplication.mApp).saveString("access_token", accessToken);
                        getUserInfo(openId, accessToken);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Each failure in the chain ends in loginFailed, which posts its toast and
                        // finish to the UI thread.
                        loginFailed();
                    }
                }
                @Override
                public void onFailure(int type, String msg) {
                    System.out.println("code:"+type+",msg:"+msg);
                    loginFailed();
                }

            });
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(String openId, String accessToken) {
        // Profile request authorized by the token and openid from the previous step.
        String url = URLConstant.WX_API + "/sns/userinfo";
        HashMap<String, Object> param = new HashMap<>();
        param.put("access_token", accessToken);
        param.put("openid", openId);

        OkhttpManager.getInstance().doGet(url, param, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    Log.i(TAG,data);
                    JSONObject json = new JSONObject(data);
                    // This openid from the profile is the one stored and passed on, shadowing the
                    // parameter.
                    String openId =  json.optString("openid");
                    String nickname = json.optString("nickname");
                    final String headImgUrl = json.optString("headimgurl");
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("nickname", nickname);
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("openID", openId);
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("headImgUrl", headImgUrl);
                    // Nickname, openid and avatar URL are also what the server receives.
                    wxLand(nickname, openId, headImgUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                    loginFailed();
                }
            }

            @Override
            public void onFailure(int type, String msg) {
                System.out.println("code:"+type+",msg:"+msg);
                loginFailed();
            }
        });
    }
       //微信登录校验
    private void wxLand(final String nichheng, final String opneid, final String tuxiang){

                       // nub 1 selects server login, nub 2 selects binding to the saved phone
                       // number; any other value sends no request.
                       if (AbroadApplication.nub == 1) {
                           LoginBefore.loginWx(nichheng, opneid, tuxiang, new DisposableObserver<ResponseBody>() {
                               @Override
                               public void onNext(ResponseBody value) {
                                   try {
                                       // The body can be read only once; a read error goes to
                                       // loginFailed like a parse error.
                                       String s = value.string();
                                       try {
                                           JSONObject json = new JSONObject(s);
                                           // Status 100 returns to the login screen, 200 carries
                                           // the user data, and any other status is a failure.
                                           int status = json.optInt("status");
                                           if (status == 100) {
                                               toLogin();
                                           }else if(status == 200){
                                               // data is itself JSON and is parsed a second time.
                                               String data = json.optString("data");
                                               JSONObject json2 = new JSONObject(data);
                                               String telephone = json2.optString("telephone");
                                               String userId = json2.optString("userId");
                                               String wxOpenId = json2.optString("wxOpenId");
                                               String loginStatus = json2.optString("loginStatus");
                                               SpUtils.getInstance(AbroadApplication.mApp).saveString("telephone", telephone);
                                               SpUtils.getInstance(AbroadApplication.mApp).saveString("userId", userId);
                                               SpUtils.getInstance(AbroadApplication.mApp).saveString("openID", wxOpenId);
                                               SpUtils.getInstance(AbroadApplication.mApp).saveString("ginStatus", loginStatus);
                                               // userId is also written to the "userida"
                                               // preferences under "name"; commit writes
                                               // synchronously.
                                               SharedPreferences sp=getSharedPreferences("userida", Activity.MODE_PRIVATE);
                                               SharedPreferences.Editor editor=sp.edit();
                                               editor.putString("name", userId);
                                               editor.commit();
                                               // loginStatus chooses the next screen, for example
                                               // "1" opens the task main screen.
                                               toMain(loginStatus);



                                           }else{
                                               loginFailed();
                                           }

                                       }catch (JSONException e) {
                                           e.printStackTrace();
                                           loginFailed();
                                       }
                                   } catch (IOException e) {
                                       e.printStackTrace();
                                       loginFailed();
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   loginFailed();

                               }

                               @Override
                               public void onComplete() {

                               }
                           });
                       }else if (AbroadApplication.nub == 2){
                           // Binding uses the phone number saved earlier under "telephone", or an
                           // empty string if none was saved.
                           SpUtils sp = SpUtils.getInstance(AbroadApplication.mApp);
                           String phone = sp.getString("telephone","");
                           MyServer.getWxLads(phone, nichheng, opneid,tuxiang, new DisposableObserver<ResponseBody>(){

                               @Override
                               public void onNext(ResponseBody value) {
                                   try {
                                       String s = value.string();
                                       try {
                                           JSONObject json = new JSONObject(s);
                                           int status = json.optInt("status");
                                           if (status == 100) {
                                               toLogin();
                                           }else if(status == 200){
                                               String data = json.optString("data");
                                               JSONObject json2 = new JSONObject(data);
                                               String telephone = json2.optString("telephone");
                                               String userId = json2.optString("userId");
                                               String wxOpenId = json2.optString("wxOpenId");
                                               // On success the server's telephone, userId and
                                               // openid replace the saved ones; no loginStatus is
                                               // stored on this path.
                                               SpUtils.getInstance(AbroadApplication.mApp).saveString("telephone", telephone);
                                               SpUtils.getInstance(AbroadApplication.mApp).saveString("userId", userId);
                                               SpUtils.getInstance(AbroadApplication.mApp).saveString("openID", wxOpenId);
                                               Toast.makeText(WXEntryActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                                               finish();
                                           }else{
                                               loginFailed();
                                           }

                                       }catch (JSONException e) {
                                           e.printStackTrace();
                                           loginFailed();
                                       }
                                   } catch (IOException e) {
                                       e.printStackTrace();
                                       loginFailed();
                                   }

                               }

                               @Override
                               public void onError(Throwable e) {
                                   loginFailed();

                               }

                               @Override
                               public void onComplete() {

                               }
                           });
                       }
    }
    // 微信登录或绑定失败：提示后关闭本页（OkHttp 的回调不在主线程）
    private void loginFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(WXEntryActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
    // 返回登录页并弹出提示
    private void toLogin() {
        // Sets LoginActivity's static showDialogs flag and closes without starting any screen.
        LoginActivity.showDialogs = true;
        finish();
    }
    // 判断用户跳转页面
    private void toMain(String haha) {
        // Only the exact string "1" opens the task main screen; any other value, including an
        // empty string, opens the guide. Both branches also finish the LoginActivity held in its
        // static field.
        if (haha.equals("1")) {//跳转首页
            startActivity(new Intent(WXEntryActivity.this, TaskMainActivity.class));
            LoginActivity.loginActivity.finish();
            finish();
        } else {//跳转引导页
            startActivity(new Intent(WXEntryActivity.this, GuideActivity.class));
            LoginActivity.loginActivity.finish();
            finish();
        }

    }


    public static String buildTransaction(final String type) {
        // Appends the current milliseconds, for example type "text" at 12345 ms gives "text12345"
        // and null gives "12345"; two calls in the same millisecond give the same value.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 将bitmap转换为byte[]
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling after compress is possible because the pixels are already written to the
        // stream.
        if (needRecycle) {
            bmp.recycle();
        }
        // The bytes are copied out before close; closing a ByteArrayOutputStream has no effect on
        // them.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
