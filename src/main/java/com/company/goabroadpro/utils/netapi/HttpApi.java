/*
 * Declares the backend endpoints as a Retrofit service interface, and each method maps to one
 * relative path resolved against the base URL of whichever Retrofit instance built the proxy.
 * Parameters become query strings (@Query), form fields (@Field) or a serialized body (@Body).
 * Every method except downloadFile returns an RxJava Observable<ResponseBody>, so nothing is sent
 * until it is subscribed, and callers parse the raw body themselves. Several paths are declared by
 * more than one method.
 */
package com.company.goabroadpro.utils.netapi;

import com.company.goabroadpro.bean.AnswerSelectBean;
import com.company.goabroadpro.bean.Answertj;
import com.company.goabroadpro.bean.CunInforBean;
import com.company.goabroadpro.bean.GetTaskBean;
import com.company.goabroadpro.bean.ReplyaBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpApi {

    /**
     * Both ints are always sent, since a primitive can't be null; currPage selects the page of
     * results.
     */
    @GET("article/findArticleList")
    Observable<ResponseBody> getNews(@Query("gatewayId") int gatewayId, @Query("currPage") int currPage);
    
    /**
     * ReplyB and ReplyA take the same ReplyaBean body but post it to different paths: replyComment
     * here, createArticleComment below.
     */
    @POST("article/replyComment")
    Observable<ResponseBody> ReplyB(@Body ReplyaBean replyaBean);
    
    @POST("article/createArticleComment")
    Observable<ResponseBody> ReplyA(@Body  ReplyaBean replyaBean);

    @GET("article/fabulous")
    Observable<ResponseBody> getNewsDetailZanQuery(@Query("userId") int userId, @Query("articleId") int articleId);
    
    @GET("updatecoordinateapi")
    Observable<ResponseBody> getUpdataC(@Query("motorcadeId") String motorcadeId, @Query("motorcadeLat") String motorcadeLat, @Query("motorcadeLon") String motorcadeLon);


    @FormUrlEncoded
    @POST("user/login.json")
    Observable<ResponseBody> getLogin(@Field("phone") String phoneNumber, @Field("password") String password, @Field("client_type") String clientType);

    /**
     * Same path and query key as getMyInfor, so the two produce identical requests.
     */
    @GET("selectLoginStatus")
    Observable<ResponseBody> getStatus(@Query("userid") int userid);

    @FormUrlEncoded
    @POST("pay/action_alipay.json")
    Observable<ResponseBody> getPayzhifubao(@Field("amount") String amount, @Field("type") String type);

    
    @GET("article/findArticleOne")
    Observable<ResponseBody> getNewsDetail(@Query("articleId") int articleId, @Query("currPage") int currPage);
    
    @GET("article/findOneComments")
    Observable<ResponseBody> getPlDetail(@Query("articleId") int articleId, @Query("commentId") int commentId, @Query("currPage") int currPage);

    @GET("article/commentFabulous")
    Observable<ResponseBody> getpinlunZanQuerys(@Query("userId") int userId, @Query("commentId") int commentId);
    
    @GET("clickzanNewsUpdateIntergralapi")
    Observable<ResponseBody> getNewsDetailZan(@Query("userId") int userId, @Query("newsId") int newsId, @Query("ifclick") int ifclick);

    /**
     * getSendMsg and sendMsg below declare the same GET with the same key, so their requests are
     * identical.
     */
    @GET("sendMsg")
    Observable<ResponseBody> getSendMsg(@Query("phoneNumber") String phoneNumber);

    @GET("sendMsg")
    Observable<ResponseBody> sendMsg(@Query("phoneNumber") String phoneNumber);

    /**
     * The Java name gatewayId is not what is sent: the annotation makes it the userId key.
     * loginPhone reuses the verification path with a different set of keys.
     */
    @GET("verification")
    Observable<ResponseBody> getUpdatePhone(@Query("userId") int gatewayId, @Query("phoneNumber") String phoneNumber, @Query("code") String code);


    /**
     * The CunInforBean becomes the request body, serialized by the converter the Retrofit instance
     * was built with.
     */
    @POST("user/insertUser")
    Observable<ResponseBody> getCun(@Body CunInforBean cunInfor);

    @GET("selectLoginStatus")
    Observable<ResponseBody> getMyInfor(@Query("userid") int userid);

    /**
     * loginWx also requests wxlandapi but omits phoneNumber; with a null phoneNumaber here, the
     * two URLs come out the same.
     */
    @GET("wxlandapi")
    Observable<ResponseBody> getWxLad(@Query("phoneNumber") String phoneNumaber, @Query("userName") String userName, @Query("wxOpenId") String wxOpenId, @Query("wxPic") String wxPic);
    
    @GET("verification")
    Observable<ResponseBody> loginPhone(@Query("phoneNumber") String phoneNumapber,@Query("userName") String userName, @Query("wxOpenId") String wxOpenId, @Query("wxPic") String wxPic, @Query("code") String code);

    @GET("wxlandapi")
    Observable<ResponseBody> loginWx(@Query("userName") String userName, @Query("wxOpenId") String wxOpenId, @Query("wxPic") String wxPic);

    @GET("queryAllGoodsclassifyapi")
    Observable<ResponseBody> getGoodsTypeList();

    /**
     * Both values are Strings, so a null goodsclassifyId removes that key from the query entirely.
     */
    @GET("queryAllZgmGoodsapi")
    Observable<ResponseBody> getAllGoodsList(@Query("pageNo") String pageNo,@Query("goodsclassifyId") String goodsclassifyId);

    @GET("selectZgmGoodsByGidapi")
    Observable<ResponseBody> getGoodsDetail(@Query("goodsId") String goodsId);


    @GET("selectAllCollarTask")
    Observable<ResponseBody> getObtainTask(@Query("userid") int userid);

    @GET("selectStateCollarTask")
    Observable<ResponseBody> getGoTask(@Query("userid") int userid);

    @GET("selectNewCollarTask")
    Observable<ResponseBody> getCurrentTask(@Query("userid") int userid);

    @GET("selectTaskcByHave")
    Observable<ResponseBody> getWaitTask(@Query("userid") int userid);

    @GET("selectCollarTaskcEnd")
    Observable<ResponseBody> getOverdueTask(@Query("userid") int userid);

    @GET("selectTaskcByEnd")
    Observable<ResponseBody> getOverdueTask2();

    @GET("selectCollarTaskcWan")
    Observable<ResponseBody> getOverTask(@Query("userid") int userid);

    @GET("selectHotTaskc")
    Observable<ResponseBody> getHotTask();

    @GET("selectNewTaskc")
    Observable<ResponseBody> getNewTask();

    @GET("findForceTaskc")
    Observable<ResponseBody> getTaskList(@Query("isStudent") int isStudent);


    @GET("selectAllZgmProvinceapi")
    Observable<ResponseBody> getAllLibrary2(@Query("taskcid") int taskcid);

    @GET("selectZgmProvince")
    Observable<ResponseBody> getAllPrivince();

    @GET("selectZgmGatewayBySid")
    Observable<ResponseBody> getGuoMen(@Query("gatewayProvinceid") int gatewayProvinceid, @Query("taskcid") int taskcid);
    
    @GET("selectZgmGatewayByPidapi")
    Observable<ResponseBody> getGuoMensByProvince(@Query("provinceId") int provinceId);

    @GET("showGatewayDetailapi")
    Observable<ResponseBody> getGuoInfor(@Query("gatewayId") int gatewayId);

    @GET("addintegraByquestionsapi")
    Observable<ResponseBody> getAnswerSubmit(@Query("num") int num,@Query("userId") int userId, @Query("gatewayId") int gatewayId);

    /**
     * The AnswerSelectBean travels as the POST body rather than as query parameters.
     */
    @POST("checkAdminTaskcQ")
    Observable<ResponseBody> getAnswerLibrary(@Body AnswerSelectBean answerSelect);

    /**
     * getTask is overloaded: this one POSTs a GetTaskBean to insertCollarTaskc, the next GETs
     * selectCollarTaskcBycid, and Java picks between them by argument types.
     */
    @POST("insertCollarTaskc")
    Observable<ResponseBody> getTask(@Body GetTaskBean getTask);

    /**
     * The parameter named gatewayId is sent under the collarTaskid key.
     */
    @GET("selectCollarTaskcBycid")
    Observable<ResponseBody> getTask(@Query("userid") int userid, @Query("collarTaskid") int gatewayId);

    /**
     * The whole list is serialized as a single request body.
     */
    @POST("insertByUpAdminTaskcQ")
    Observable<ResponseBody> getGuoMenInfor(@Body List<Answertj> getTask);

    /**
     * Same path and key as getObtainTaskJcd, so the two requests are identical.
     */
    @GET("selectAllGatewayByTaskid")
    Observable<ResponseBody> getAllLibrary(@Query("taskcid") int taskcid);

    @GET("selectZgmOrderByUidapi")
    Observable<ResponseBody> getOrderListById(@Query("userId") String userId);


    /**
     * The path differs from selectZgmGoodsByGidapi only in letter case (GId against Gid), and URL
     * paths are case-sensitive, so these are separate endpoints.
     */
    @GET("selectZgmGoodsByGIdapi")
    Observable<ResponseBody> getCbao(@Query("userId") int userId, @Query("gatewayId") int gatewayId, @Query("pageNo") int pageNo);

    @GET("selectIfclickVideoapi")
    Observable<ResponseBody> getVideoQuery(@Query("userId") int userId, @Query("videoId") int videoId);

    @GET("clickzanVideoUpdateIntergralapi")
    Observable<ResponseBody> getVideoZan(@Query("userId") int userId, @Query("videoId") int videoId, @Query("ifclick") int ifclick);

    /**
     * The int argument named taskcid is sent as videoId.
     */
    @GET("selectZgmVideoByVidapi")
    Observable<ResponseBody> getVideoDetail(@Query("videoId") int taskcid);

    @GET("selectZgmVideoByGIdapi")
    Observable<ResponseBody> getVideo(@Query("gatewayId") int gatewayId, @Query("pageNo") int pageNo);

    @GET("addVideoTranspondapi")
    Observable<ResponseBody> getAddVideoTranspond(@Query("userId") int userId, @Query("videoId") int videoId);

    @GET("selectTaskcDetails")
    Observable<ResponseBody> getTaskDetail(@Query("taskcid") int taskcid);

    @GET("addNewsTranspondapi")
    Observable<ResponseBody> getAddNewsTranspond(@Query("userId") int userId, @Query("newsId") int newsId);

    /**
     * All address fields go into the query of a GET, and Retrofit URL-encodes each value, so a
     * space in receiveAddress becomes %20.
     */
    @GET("addZgmAddressapi")
    Observable<ResponseBody> getAddAddress(@Query("userId") int userId, @Query("receiveName") String receiveName, @Query("telephone") String telephone, @Query("receiveArea") String receiveArea, @Query("receiveAddress") String receiveAddress, @Query("defaultAddress") int defaultAddress);

    @GET("selectZgmAddressByUidapi")
    Observable<ResponseBody> getSelectAddress(@Query("userId") int userId);

    @GET("deleteZgmAddressapi")
    Observable<ResponseBody> getDelectAddress(@Query("addressId") int addressId);

    /**
     * The parameter order differs from getAddAddress (telephone before receiveName), so arguments
     * can't be passed in the same order between the two.
     */
    @GET("updateZgmAddressapi")
    Observable<ResponseBody> getUpdateAddress(@Query("userId") int userId, @Query("addressId") int addressId, @Query("telephone") String telephone, @Query("receiveName") String receiveName, @Query("receiveArea") String receiveArea, @Query("receiveAddress") String receiveAddress, @Query("defaultAddress") int defaultAddress);

    @GET("selectZgmMsgapi")
    Observable<ResponseBody> getSelectZgmMsg(@Query("userId") String userId);

    @GET("selectIntegralDetailapi")
    Observable<ResponseBody> getSelectIntegralDetailapi(@Query("userId") int userId, @Query("pageNo") int pageNo);


    /**
     * Every value, the token included, is a String query parameter, and a null one is omitted from
     * the URL.
     */
    @GET("addZgmOrderapi")
    Observable<ResponseBody> integralExchange(@Query("userId") String userId, @Query("goodsId") String goodsId, @Query("num") String num, @Query("addressId") String addressId, @Query("token") String token);

    @GET("selectZgmMotorcadeapi")
    Observable<ResponseBody> getCLocation();

    @GET("queryAllZgmTaskapi")
    Observable<ResponseBody> getTaskAll(@Query("taskId") String taskId);

    @GET("selectAllGatewayByTaskid")
    Observable<ResponseBody> getObtainTaskJcd(@Query("taskcid") int taskcid);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);


    /**
     * AnswerServer.getAllLibrarys2 requests this against BASE_URLb.
     */
    @GET("queryAllZgmGatewayapi")
    Observable<ResponseBody> getMapLocation();
}
