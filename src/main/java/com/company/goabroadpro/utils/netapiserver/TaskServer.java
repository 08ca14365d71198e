/*
 * Static helpers for the task features: current status, scratch-card points, new and hot lists,
 * claiming, pending and finished items, points tasks, overdue tasks, payment, switching collection
 * method, post-payment lists, getCun and task detail. Every method except getCun uses BASE_URLc
 * both to build the Observable and to subscribe; getCun uses BASE_URLg. Results reach only the
 * supplied DisposableObserver as raw ResponseBody, and no state is kept, so each call needs its
 * ids again.
 */
package com.company.goabroadpro.utils.netapiserver;

import com.company.goabroadpro.bean.CunInforBean;
import com.company.goabroadpro.bean.GetTaskBean;
import com.company.goabroadpro.utils.netapi.URLConstant;
import com.company.goabroadpro.utils.netutils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

/**
 * 任务接口
 */
public class TaskServer {

    //获取任务当前状态
    public static void getCurrentTask(int userId, DisposableObserver<ResponseBody> observer){
        // userId is an int here, matching MyServer's profile calls on the same base.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getCurrentTask(userId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    //刮刮赠积分
    public static void getObtainTaskJcd(int userId, DisposableObserver<ResponseBody> observer){
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getObtainTaskJcd(userId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    //获取新任务列表
    public static void getNewTask(DisposableObserver<ResponseBody> observer){
        // Takes no request values; getHotTask below has the same shape for the hot list.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getNewTask();
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    //获取热门任务列表
    public static void getHotTask(DisposableObserver<ResponseBody> observer){
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getHotTask();
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    //获取领取任务
    public static void getObtainTask(int id,DisposableObserver<ResponseBody> observer){
        // This method, getGoTask, getWaitTask, getOverTask and getAllLibrary each forward one int
        // named id to their own API method, so a mixed-up helper still compiles.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getObtainTask(id);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    //用于正式解决
    public static void getGoTask(int id,DisposableObserver<ResponseBody> observer){
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getGoTask(id);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    //待领取数据
    public static void getWaitTask(int id,DisposableObserver<ResponseBody> observer){
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getWaitTask(id);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    //已经领取数据
    public static void getOverTask(int id,DisposableObserver<ResponseBody> observer){
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getOverTask(id);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    //积分任务
    public static void getAllLibrary(int id,DisposableObserver<ResponseBody> observer){
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getAllLibrary(id);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }

    //底部逾期任务

    public static void getOverdueTask(int taskId,DisposableObserver<ResponseBody> observer){
        // taskId is the only value sent for the bottom overdue list.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getOverdueTask(taskId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }

    //弹窗逾期任务
    public static void getOverdueTask2(int taskId,DisposableObserver<ResponseBody> observer){
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getOverdueTask2();
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }

    //去支付
    public static void getTask(GetTaskBean getTaskBean,DisposableObserver<ResponseBody> observer){
        // Sends the whole GetTaskBean as one argument; qhTask below calls a getTask overload that
        // takes two ints, and Java picks the overload from the argument types.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getTask(getTaskBean);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    //去切换任务方位
    public static void qhTask(int orderId,int collectionMethod,DisposableObserver<ResponseBody> observer){
        // orderId comes first, then collectionMethod; both are int, so swapping them still
        // compiles.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getTask(orderId,collectionMethod);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    //支付成功后获取任务列表数据
    public static void getTaskList(int id,DisposableObserver<ResponseBody> observer){
        // Fetches the task list for the given id after payment, on the same BASE_URLc.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getTaskList(id);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    //寸的获取
    public static void getCun(CunInforBean cunInforBean, DisposableObserver<ResponseBody> observer){
        // The only call here off BASE_URLc: it uses BASE_URLg and sends the CunInforBean as one
        // object.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLg)
                .getHttpApi().getCun(cunInforBean);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLg).toSubscribe(observable,observer);
    }
    //任务详情
    public static void getTaskDetail(int id,DisposableObserver<ResponseBody> observer){
        // Task detail takes only the int id.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getTaskDetail(id);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }

}
