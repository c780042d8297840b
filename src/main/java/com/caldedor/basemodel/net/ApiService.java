package com.caldedor.basemodel.net;

import com.caldedor.basemodel.bean.AdExperienceBean;
import com.caldedor.basemodel.bean.AppInitBean;
import com.caldedor.basemodel.bean.BoxUseBean;
import com.caldedor.basemodel.bean.BuyVipBean;
import com.caldedor.basemodel.bean.CheckUpdateBean;
import com.caldedor.basemodel.bean.DramaBean;
import com.caldedor.basemodel.bean.DramaHistoryListBean;
import com.caldedor.basemodel.bean.DramaInfo;
import com.caldedor.basemodel.bean.DramaTypeBean;
import com.caldedor.basemodel.bean.OpenBoxBean;
import com.caldedor.basemodel.bean.ShareBean;
import com.caldedor.basemodel.bean.UserMesBean;
import com.caldedor.basemodel.bean.WalletRecordBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app server's endpoints. A map travels as the JSON body of a POST; money is in cents
 * of a yuan.
 */
public interface ApiService {

    @GET("user/me")
    Observable<UserMesBean> getMe();

    @GET("common/init")
    Observable<AppInitBean> commonInit();

    /** page, type?, key? */
    @POST("drama/list")
    Observable<List<DramaBean>> dramaList(@Body Map<String, Object> params);

    /** user_id, drama_id, episode */
    @POST("drama/view/add")
    Observable<Object> addUserView(@Body Map<String, Object> params);

    /** user_id */
    @POST("drama/view/list")
    Observable<List<DramaBean>> getUserView(@Body Map<String, Object> params);

    @GET("drama/types")
    Observable<List<DramaTypeBean>> dramaTypeList();

    /** drama_id, episode */
    @POST("drama/info")
    Observable<DramaInfo> dramaInfo(@Body Map<String, Object> params);

    /** pay_type, vip_level (a raw Map: callers pass String, String? and Any? values) */
    @POST("vip/buy")
    Observable<BuyVipBean> buyVip(@Body Map params);

    @GET("ads")
    Observable<Object> ads();

    @GET("app/check_update")
    Observable<CheckUpdateBean> getCheckUpdate();

    @POST("user/auth_cancel")
    Observable<Object> authCancel();

    @GET("user/{id}")
    Observable<UserMesBean> user(@Path("id") int id);

    /** amount (a raw Map: ExtractMoneyActivity passes Float values) */
    @POST("wallet/withdraw")
    Observable<OpenBoxBean> walletWithdraw(@Body Map params);

    @GET("user/level_use")
    Observable<List<BoxUseBean>> user_level_use();

    /** date: yyyyMMdd */
    @GET("wallet/record")
    Observable<WalletRecordBean> walletRecord(@Query("type") String type, @Query("date") String date);

    /** type (100), level */
    @POST("box/open")
    Observable<OpenBoxBean> open_box(@Body Map<String, Object> params);

    /** type (400), level */
    @POST("box/open_v2")
    Observable<OpenBoxBean> open_boxv2(@Body Map<String, Object> params);

    /** answers a non-empty map when collected */
    @GET("drama/is_collect")
    Observable<Object> getIsCollect(@Query("drama_id") long dramaId, @Query("type") int type);

    /** type, experience_type?, view_time? */
    @POST("experience")
    Observable<AdExperienceBean> experience(@Body Map<String, Object> params);

    /** type, experience_type */
    @POST("experience/v2")
    Observable<AdExperienceBean> experiencev2(@Body Map<String, Object> params);

    @GET("share")
    Observable<ShareBean> share();

    @GET("drama/view_record")
    Observable<List<DramaHistoryListBean>> viewRecord(@Query("drama_id") long dramaId);

    /** real_name, id_card, mobile, code */
    @POST("user/real_name")
    Observable<Object> realName(@Body Map<String, String> params);

    /** mobile */
    @POST("sms/send")
    Observable<Object> sendSmsCode(@Body Map<String, String> params);

    /** mobile, code */
    @POST("user/bind_mobile")
    Observable<Object> bindMobile(@Body Map<String, String> params);
}
