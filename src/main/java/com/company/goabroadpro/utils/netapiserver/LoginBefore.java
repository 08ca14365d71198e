/*
 * Static helpers that start the app's HTTP calls for login, news and comments, likes, videos,
 * country data, the points shop and tasks, each sending the raw ResponseBody to a
 * DisposableObserver the caller supplies. Each method works in two steps: it gets the API through
 * RetrofitFactory.changeBaseUrl with a URLConstant base and calls the matching getHttpApi() method
 * to build an Observable. It then passes that Observable and the observer to toSubscribe on a
 * factory fetched again through changeBaseUrl. Nothing is returned and the class keeps no state,
 * so parsing and error handling belong to the observer.
 */
package com.company.goabroadpro.utils.netapiserver;

import com.company.goabroadpro.bean.ReplyaBean;
import com.company.goabroadpro.utils.netapi.URLConstant;
import com.company.goabroadpro.utils.netutils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

/**
 * Holds no fields and is never instantiated; each method picks its own base. Login uses BASE_URL.
 * News, comment reads and replies use BASE_URLd. Country, video, list and shop reads use
 * BASE_URLb. Likes, favourites, records, orders and tasks use BASE_URLa. The newer login calls use
 * BASE_URLe and BASE_URLf.
 */
public class LoginBefore {

    /**
     * 登录
     * phone,type,code
     */
    public static void getLogin(String phone, String type, String code,
                                DisposableObserver<ResponseBody> observer) {

        // phone, type and code are all Strings, so a swapped order still compiles; they go to
        // getHttpApi().getLogin exactly in the order received.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URL)
                .getHttpApi().getLogin(phone,type,code);
        // The factory is fetched again through changeBaseUrl with the same BASE_URL constant
        // instead of being reused from the line above, and this toSubscribe call is the only place
        // the caller's observer is attached to the Observable.
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URL).toSubscribe(observable, observer);
    }

    /**
     * 查询新闻列表
     * page,pages
     */
    public static void getNews(int page, int pages,
                                DisposableObserver<ResponseBody> observer) {

        // page and pages are forwarded without checks, so zero or negative values reach the API as
        // given; the same holds for every paged call in this class.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd)
                .getHttpApi().getNews(page,pages);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd).toSubscribe(observable, observer);
    }
    /**
     * 查询国家信息
     * */
    public static void getGuoInfors(int id,DisposableObserver<ResponseBody> observer){
        // Country details go through BASE_URLb, like the video lists and shop calls, not through
        // the news base BASE_URLd.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb)
                .getHttpApi().getGuoInfor(id);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb).toSubscribe(observable, observer);
    }
    /**
     * 查询出行视频列表
     * page,pages
     */
    public static void getVideos(int page, int pages,
                               DisposableObserver<ResponseBody> observer) {

        // Same page and pages pair as getNews, but on BASE_URLb.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb)
                .getHttpApi().getVideo(page,pages);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb).toSubscribe(observable, observer);
    }
    /**
     * 查询新闻详情
     * id,userId
     */
    public static void getNewsDetails(int id, int userId,
                                 DisposableObserver<ResponseBody> observer) {

        // id comes first, then userId; both are int, so a swapped pair still compiles and asks
        // about the wrong article.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd)
                .getHttpApi().getNewsDetail(id,userId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd).toSubscribe(observable, observer);
    }
    /**
     * 查询新闻详情评论
     * id,page,pages
     */
    public static void getPlDetail(int id,int page, int pages,
                                   DisposableObserver<ResponseBody> observer) {

        // Nothing is remembered between calls, so each further page of comments needs the article
        // id again, together with the new page and the pages value.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd)
                .getHttpApi().getPlDetail(id,page,pages);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd).toSubscribe(observable, observer);
    }
    /**
     * 查询新闻详情评论点赞状态
     * id,userId
     */
    public static void getNewsDetailZanQuerys(int id, int userId,
                                        DisposableObserver<ResponseBody> observer) {

        // This method and getpinlunZanQuerys below take the same (id, userId) ints but call
        // different API methods, so picking the wrong helper compiles and queries the other
        // endpoint.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd)
                .getHttpApi().getNewsDetailZanQuery(id,userId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd).toSubscribe(observable, observer);
    }

    /**
     * 查询评论点赞记录
     * id,userId
     */
    public static void getpinlunZanQuerys(int id, int userId,
                                              DisposableObserver<ResponseBody> observer) {

        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd)
                .getHttpApi().getpinlunZanQuerys(id,userId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd).toSubscribe(observable, observer);
    }

    /**
     * 回复
     * replyaBean
     */
    public static void ReplyA(ReplyaBean replyaBean,DisposableObserver<ResponseBody> observer) {
        // The ReplyaBean is passed whole as one argument; ReplyB below takes the same bean type
        // and differs only in calling the API's ReplyB, so the filled fields must fit whichever
        // one is called.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd)
                .getHttpApi().ReplyA(replyaBean);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd).toSubscribe(observable, observer);
    }
    /**
     * 回复B
     * replyaBean
     */
    public static void ReplyB(ReplyaBean replyaBean,DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd)
                .getHttpApi().ReplyB(replyaBean);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLd).toSubscribe(observable, observer);
    }
    /**
     * 点赞
     * id,type,userId
     */
    public static void getNewsDetailZan(int id,int type, int userId,
                                              DisposableObserver<ResponseBody> observer) {

        // Writing a like goes through BASE_URLa, while the like-status reads above use BASE_URLd;
        // the order is id, type, userId.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().getNewsDetailZan(id,type,userId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable, observer);
    }
    /**
     * 查询词霸列表
     * type,page,pages
     */
    public static void getCbaos(int type, int page,int pages,
                              DisposableObserver<ResponseBody> observer) {

        // Adds a type filter before page and pages; all three are ints.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb)
                .getHttpApi().getCbao(type,page,pages);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb).toSubscribe(observable, observer);
    }
    /**
     * 查询视频详情
     * id
     */
    public static void getVideoDetails(int id,
                                DisposableObserver<ResponseBody> observer) {

        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb)
                .getHttpApi().getVideoDetail(id);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb).toSubscribe(observable, observer);
    }


    /**
     * 查询收藏视频列表
     * userId,page
     */
    public static void getVideoQuerys(int userId,int page,
                               DisposableObserver<ResponseBody> observer) {

        // Only userId and page are sent; unlike the other paged calls, no pages value goes with
        // it.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().getVideoQuery(userId,page);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable, observer);
    }

    /**
     * 收藏视频
     * videoId,userId,type
     */
    public static void getVideoZans(int videoId,int userId,int type,
                                      DisposableObserver<ResponseBody> observer) {

        // Argument order is videoId, userId, type, all ints.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().getVideoZan(videoId,userId,type);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable, observer);
    }

    /**
     * 查询文章转发记录
     * newsId,userId
     */
    public static void getAddNewsTransponds(int newsId,int userId,
                                    DisposableObserver<ResponseBody> observer) {

        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().getAddNewsTranspond(newsId,userId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable, observer);
    }

    /**
     *食评 国家列表
     * null
     */
    public static void getCLocations(
                                        DisposableObserver<ResponseBody> observer) {

        // No request values are sent; the observer is the only argument.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb)
                .getHttpApi().getCLocation();
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb).toSubscribe(observable, observer);
    }


    /**
     *食评 添加反馈信息
     * cid,openid,content
     */
    public static void getUpdataCs(String cid,String openid,String content,
                                    DisposableObserver<ResponseBody> observer) {

        // cid, openid and content are all Strings forwarded as given, so an empty content is not
        // blocked here.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb)
                .getHttpApi().getUpdataC(cid,openid,content);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb).toSubscribe(observable, observer);
    }

    /**
     * 标记数据获取---国家获取
     * null
     */
    public static void getMapLocation(
                                   DisposableObserver<ResponseBody> observer) {

        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb)
                .getHttpApi().getMapLocation();
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb).toSubscribe(observable, observer);
    }

    /***
     * 积分商城--商品列表
     * typeId
     */
    public static void getAllGoodsList(int typeId,String search,
                                      DisposableObserver<ResponseBody> observer) {

        // typeId is turned into a String by concatenation before the call, e.g. 12 becomes "12";
        // search is passed through unchanged.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb)
                .getHttpApi().getAllGoodsList(typeId+"",search);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb).toSubscribe(observable, observer);
    }

    /***
     * 积分兑换记录
     * userId
     */
    public static void getOrderListById(String userId,
                                       DisposableObserver<ResponseBody> observer) {

        // userId is a String here, while getVideoQuerys and the like calls take it as int.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().getOrderListById(userId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable, observer);
    }

    /***
     * 积分兑换
     * userId, goodsId, num, addressId, token
     */
    public static void integralExchange(String userId, String goodsId, String num, String addressId,String token,
                                       DisposableObserver<ResponseBody> observer) {

        // All five values are Strings in the order userId, goodsId, num, addressId, token, so a
        // quantity of 2 is passed as "2".
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().integralExchange(userId,goodsId,num,addressId,token);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable, observer);
    }

    /**
     * 发送短信验证码
     * phone
     */
    public static void sendMsg(String phone,
                               DisposableObserver<ResponseBody> observer) {

        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLf)
                .getHttpApi().sendMsg(phone);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLe).toSubscribe(observable, observer);
    }

    /**
     * 微信登入新接口
     * openId, nickname, avatar
     */
    public static void loginWx(String openId, String nickname, String avatar,
                               DisposableObserver<ResponseBody> observer) {

        // Sends openId, nickname and avatar on BASE_URLe; MyServer.getWxLads sends the same three
        // plus deviceId.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLe)
                .getHttpApi().loginWx(openId, nickname, avatar);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLe).toSubscribe(observable, observer);
    }
    /**
     * 手机登入新接口
     * phone,code,invitationCode,deviceId,channel
     */
    public static void loginPhone(String phone, String code, String invitationCode,
                                  String deviceId, String channel,
                                   DisposableObserver<ResponseBody> observer) {

        // Five Strings in the order phone, code, invitationCode, deviceId, channel; as with
        // getLogin, a swapped pair still compiles.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLf)
                .getHttpApi().loginPhone(phone, code, invitationCode, deviceId, channel);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLf).toSubscribe(observable, observer);
    }

    /**
     * 积分--商城商品类型列表
     */
    public static void getGoodsTypeList(DisposableObserver<ResponseBody> observer) {

        // Takes no request values; the type list comes back only through the observer.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb)
                .getHttpApi().getGoodsTypeList();
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb).toSubscribe(observable, observer);
    }


    //积分商城商品详情
    public static void getGoodDetails(String gid,
                                   DisposableObserver<ResponseBody> observer) {

        // The goods id is a String here, and getAllGoodsList likewise sends its typeId as a
        // String.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb)
                .getHttpApi().getGoodsDetail(gid);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb).toSubscribe(observable, observer);
    }



    /**
     * 登录后任务列表
     * userId
     */
    public static void getTaskAlls(String userId,
                                               DisposableObserver<ResponseBody> observer) {

        // userId is passed as a String, and the call goes to BASE_URLa.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().getTaskAll(userId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable, observer);
    }

}
