/*
 * Defines the two callbacks that receive an access result: the successful text, or an error number
 * and message.
 */
package com.company.goabroadpro.utils.net;

public abstract interface RequestCallBack         //访问结果回调接口
{
    public abstract void onSuccess(String result);  //返回成功结果

    public abstract void onFailure(int errorNo, String strMessage); //返回失败结果

}
