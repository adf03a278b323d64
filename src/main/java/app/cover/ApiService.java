package app.cover;

import com.auto.skip.bean.AppRuleAddBean;
import com.auto.skip.bean.AppRulesBean;
import com.auto.skip.bean.CommonBean;
import com.auto.skip.bean.ShopBean;
import com.auto.skip.model.bean.AddVipGoodBean;
import com.auto.skip.model.bean.CheckVip;
import com.auto.skip.model.bean.FanKuiBean;
import com.auto.skip.model.bean.GetTokenBean;
import com.auto.skip.model.bean.PayMentBean;
import com.auto.skip.model.bean.UpLoadBean;
import com.auto.skip.model.bean.UserCheckInInfoBean;
import com.auto.skip.model.bean.VipTiaoKuanBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 用户、会员与支付接口
 */
public interface ApiService {

    /** 微信登录码换取token与用户信息 */
    @GET("v1/reward_ad/lvnoad-vipuser/getToken")
    Observable<GetTokenBean> getToken(@Query("code") String code);

    /** 签到信息 */
    @GET("v1/reward_ad/lvnoad-vipuser/checkInInfo")
    Observable<UserCheckInInfoBean> fetchCheckInInfo(@Header("Authorization") String token);

    /** 商品列表 */
    @GET("v1/reward_ad/lvnoad-vipuser/shopList")
    Observable<ShopBean> getShopList();

    /** 下单 */
    @FormUrlEncoded
    @POST("v1/reward_ad/lvnoad-vipuser/beforePay")
    Observable<PayMentBean> beforePay(@Field("goodsId") String goodsId, @Field("otype") Integer otype);

    /** 订单支付后查询会员 */
    @GET("v1/reward_ad/lvnoad-vipuser/checkVip")
    Observable<CheckVip> checkVip(@Query("orderId") String orderId, @Header("Authorization") String token);

    /** 好评截图上传 */
    @Multipart
    @POST("v1/reward_ad/lvnoad-vipuser/upload")
    Observable<UpLoadBean> upload(@Header("Authorization") String token, @Part MultipartBody.Part file);

    /** 问题反馈 */
    @FormUrlEncoded
    @POST("v1/reward_ad/lvnoad-vipuser/feedback")
    Observable<FanKuiBean> feedback(@Header("Authorization") String token, @Field("content") String content);

    /** 好评送会员 */
    @POST("v1/reward_ad/lvnoad-vipuser/addVipGood")
    Observable<AddVipGoodBean> addVipGood(@Header("Authorization") String token);

    /** 会员条款 */
    @GET("v1/reward_ad/lvnoad-vipuser/vipTiaoKuan")
    Observable<VipTiaoKuanBean> getVipTiaoKuan();

    /** 应用的规则库: 按关键词、排序列、运行方式、热门筛选; 带token时为该用户上传的规则 */
    @GET("v1/reward_ad/lvnoad-vipuser/appRules")
    Observable<AppRulesBean> fetchRules(@Query("appKey") String appKey, @Query("keyword") String keyword, @Query("orderBy") String orderBy, @Query("page") int page, @Query("status") String status, @Query("appPackage") String appPackage, @Query("ruleType") String ruleType, @Query("hotStatus") String hotStatus, @Header("Authorization") String token);

    /** 上传一条规则, data为云端规则id */
    @POST("v1/reward_ad/lvnoad-vipuser/addRule")
    Observable<CommonBean> addRule(@Header("Authorization") String token, @Body AppRuleAddBean rule);
}
