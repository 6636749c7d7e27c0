/*
 * Declares the backend HTTP endpoints the app calls, as a Retrofit service interface. They cover
 * SMS codes and login, bank cards and withdrawals, coupons, cargo bookings, waybills and their
 * status steps, messages, ship records, certificate recognition and evaluations. Retrofit turns
 * each method into a POST to a path relative to the base URL chosen when the service is created.
 * Form-encoded methods send their @Field arguments as form pairs, while @Body methods send one
 * serialized object. Methods returning Observable need an RxJava 2 call adapter on the Retrofit
 * instance, and methods returning Call are run by the caller with execute or enqueue.
 */
package com.zennomex.pt.shipmaster.config.Interface;

import com.zennomex.pt.shipmaster.bean.BankCodeBean;
import com.zennomex.pt.shipmaster.bean.BlankListBean;
import com.zennomex.pt.shipmaster.bean.BoatInfoBean;
import com.zennomex.pt.shipmaster.bean.ChuanBoInfo;
import com.zennomex.pt.shipmaster.bean.ErWeiMaBean;
import com.zennomex.pt.shipmaster.bean.Feedback;
import com.zennomex.pt.shipmaster.bean.GetTokenBean;
import com.zennomex.pt.shipmaster.bean.HuoDongBean;
import com.zennomex.pt.shipmaster.bean.HuoYuanListBean;
import com.zennomex.pt.shipmaster.bean.InsertBankBean;
import com.zennomex.pt.shipmaster.bean.JYtwoBean;
import com.zennomex.pt.shipmaster.bean.JianyanBean;
import com.zennomex.pt.shipmaster.bean.KeFuBean;
import com.zennomex.pt.shipmaster.bean.ListMessBean;
import com.zennomex.pt.shipmaster.bean.LoginBean;
import com.zennomex.pt.shipmaster.bean.MessBean;
import com.zennomex.pt.shipmaster.bean.NationalityCustom;
import com.zennomex.pt.shipmaster.bean.OrderFragList;
import com.zennomex.pt.shipmaster.bean.OrderInfoBean;
import com.zennomex.pt.shipmaster.bean.PingJiaListBean;
import com.zennomex.pt.shipmaster.bean.RedPagerBean;
import com.zennomex.pt.shipmaster.bean.ReultBean;
import com.zennomex.pt.shipmaster.bean.SafetyBean;
import com.zennomex.pt.shipmaster.bean.SandShipBean;
import com.zennomex.pt.shipmaster.bean.SendBean;
import com.zennomex.pt.shipmaster.bean.SendOrderBean;
import com.zennomex.pt.shipmaster.bean.SharedBean;
import com.zennomex.pt.shipmaster.bean.ShipDetails;
import com.zennomex.pt.shipmaster.bean.StopOrderBean;
import com.zennomex.pt.shipmaster.bean.TiXianListBean;
import com.zennomex.pt.shipmaster.bean.TradingCardCustom;
import com.zennomex.pt.shipmaster.bean.UpdateNameBean;
import com.zennomex.pt.shipmaster.bean.UpdateYundan;
import com.zennomex.pt.shipmaster.bean.UserInfobean;
import com.zennomex.pt.shipmaster.bean.YouHuiListBean;
import com.zennomex.pt.shipmaster.bean.YunDanInfoBean;
import com.zennomex.pt.shipmaster.bean.YunDanListBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * 短信接口
     */
    @FormUrlEncoded
    @POST("user/sms")
    Observable<SendBean> sms(@Field("mobile") String mobile);

    /**
     * Posts the same user/sms form as sms but returns a Call instead of an Observable, so the
     * caller drives the request itself. A Call runs only once, through execute or enqueue, and
     * must be cloned to send again. Other paths are also declared more than once: qiniu/getToken
     * three times, and booking/getImmediatelyCoupon and user/selectByNumMobile twice each. The
     * user/selectByNumMobile response is parsed as ReultBean in one method and as SendBean in the
     * other.
     */
    @FormUrlEncoded
    @POST("user/sms")
    Call<SendBean> smsCeshi(@Field("mobile") String mobile);

    /**
     *
     * 登录\注册
     */
    @FormUrlEncoded
    @POST("user/userLogin")
    Observable<UserInfobean> userLogin(@Field("mobile") String mobile, @Field("code") String code,
                                       @Field("password") String password, @Field("recommend") String recommend,
                                                   @Field("aliasname") String aliasname, @Field("type") String type);   //登录or注册
    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("user/userLogout")
    Call<LoginBean> userLogout(@Field("id") String uid);


    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("user/changeMobile")
    Observable<SendBean> changePhone(@Field("id") String id, @Field("mobile") String mobile1,
                            @Field("mobile1") String mobile2, @Field("code") String code,
                            @Field("password") String password);



    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/updatePasswd")
    Observable<SendBean> updatePasswd(@Field("id") String id, @Field("oldPW") String oldPW, @Field("passwd") String passwd);


    /**
     * 通过手机号改密码
     */
    @FormUrlEncoded
    @POST("user/selectByNumMobile")
    Observable<ReultBean> selectByNumMobile(@Field("mobile") String mobile1, @Field("mobile1") String mobile2,
                                            @Field("code") String code, @Field("name") String name,
                                            @Field("cardid") String cardid, @Field("passwd") String passwd);


    /**
     * 通过手机号找回
     */
    @FormUrlEncoded
    @POST("user/selectByNumMobile")
    Observable<SendBean> findNumber(@Field("mobile") String mobile1, @Field("mobile1") String mobile2,
                                    @Field("code") String code, @Field("name") String name,
                                    @Field("cardid") String cardid, @Field("passwd") String passwd);



    /**
     * 银行卡认证
     */
    @FormUrlEncoded
    @POST("bank/discern")
    Call<BankCodeBean> discern(@Field("path") String url);


    /**
     * 身份认证
     */
    @FormUrlEncoded
    @POST("user/certification")
    Observable<ReultBean> certification(@Field("path") String url, @Field("id") String id);


    /**
     * 提现银行卡列表
     */
    @FormUrlEncoded
    @POST("bank/getByList")
    Observable<BlankListBean> getByList(@Field("uid") String uid);

    /**
     * 添加提现银行卡
     */
    @POST("bank/insertBank")
    Call<SendBean> insertBank(@Body InsertBankBean bank);


    /**
     * 删除提现银行卡
     */
    @FormUrlEncoded
    @POST("bank/deleteBank")
    Observable<SendBean> deleteBank(@Field("id") String id);


    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("trade/selectByUid")
    Observable<TiXianListBean> selectByUid(@Field("uid") String uid);



    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("trade/insertSelective")
    Observable<TiXianListBean> insertSelective(@Field("uid") String uid, @Field("number") String number,
                                    @Field("paypw") String paypw);


    /**
     * 邀请红包列表
     */
    @FormUrlEncoded
    @POST("coupon/getByNumber3")
    Call<RedPagerBean> getByNumber3(@Field("id") String uid);


    /**
     * 用户分享
     */
    @FormUrlEncoded
    @POST("user/share")
    Observable<SharedBean> share(@Field("id") String uid);



    /**
     * 通过消息id删除消息
     */
    @FormUrlEncoded
    @POST("message/deleteByKey")
    Call<ReultBean> deleteByKey(@Field("id") String uid);


    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("prompt/getByList")
    Call<ListMessBean> getMess(@Field("type") String type);



    /**
     * 支付密码的更改
     */
    @FormUrlEncoded
    @POST("user/payPassWD")
    Observable<SendBean> payPassWD(@Field("type") String type, @Field("mobile") String mobile,
                                                    @Field("paypasswd") String paypasswd, @Field("code") String code,
                                                    @Field("password") String password);


    /**
     * 通过用户id获取个人信息
     */
    @FormUrlEncoded
    @POST("user/getById")
    Call<UserInfobean> getUserInfo(@Field("id") String uid);



    /**
     * 判断支付密码
     */
    @FormUrlEncoded
    @POST("user/checkPayPW")
    Observable<ReultBean> checkPayPW(@Field("id") String uid, @Field("paypw") String pw);





                    /********************  货源页面   ********************/



    /**
     * 货源列表
     */
    @FormUrlEncoded
    @POST("booking/listBooking")
    Call<HuoYuanListBean> listBookings(@Field("id") String uid, @Field("lng") String lng, @Field("lat") String lat,
                                       @Field("status2") String status2,@Field("goodname") String goodname,
                                       @Field("loadingplace") String loadingplace,
                                       @Field("unloadingplace") String unloadingplace);





                    /********************  订单页面   ********************/



    /**
     * 运单列表
     */
    @FormUrlEncoded
    @POST("waybill/listWaybills")
    Call<YunDanListBean> listWaybills(@Field("bookId") String uid, @Field("type") String type);

    /**
     * 运单列表
     *
     */
    @FormUrlEncoded
    @POST("waybill/getByList")
    Observable<YunDanListBean> getByList(@Field("uid") String uid, @Field("closingdate") String closingdate,
                              @Field("log") String log, @Field("num") String num,
                              @Field("size") String size);



    /**
     * 修改运单载重
     */
    @FormUrlEncoded
    @POST("waybill/updateWaybillByTon")
    Observable<SendBean> updateWaybillByTon(@Field("id") String uid, @Field("ton") String ton);








                    /********************  消息页面   ********************/
    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("message/listMessage")
    Call<MessBean> listMessage(@Field("id") String uid);


    /**
     * 提醒
     */
    @FormUrlEncoded
    @POST("message/remind")
    Call<ReultBean> remind(@Field("id") String uid);





                    /********************  我的页面   ********************/


    /**
     * 用户信息修改
     */
    @FormUrlEncoded
    @POST("user/updateUser")
    Observable<UpdateNameBean> updateUser(@Field("id") String uid, @Field("mobile") String mobile,
                                           @Field("headphoto") String  headphoto,
                                           @Field("photo1") String photo1, @Field("photo2") String photo2,
                                           @Field("name") String name,
                                           @Field("username") String username);

    /**
     * 七牛token
     */
    @POST("qiniu/getToken")
    Call<GetTokenBean> getToken();

    /**
     * 七牛token (HttpUtils.getService)
     */
    @POST("qiniu/getToken")
    Call<GetTokenBean> getTokenTZ();


    /**
     * 我的分享
     */
    @FormUrlEncoded
    @POST("user/shareInstall")
    Call<ErWeiMaBean> shareInstall(@Field("id") String uid);


    /**
     * 用户优惠券列表
     */
    @FormUrlEncoded
    @POST("coupon/ListUserCoupon")
    Call<YouHuiListBean> getCoupon(@Field("uid") String uid);


    /**
     * 用户邀请红包
     */
    @FormUrlEncoded
    @POST("coupon/invite")
    Call<RedPagerBean> getNewCoupon(@Field("id") String uid);


    /**
     * 优惠券领取
     */
    @FormUrlEncoded
    @POST("coupon/insertUserCoupon")
    Call<ReultBean> insertUserCoupon(@Field("uid") String id,@Field("couponid") String couponid);




    /**
     * 意见反馈
     */
    @POST("feedback/insert")
    Observable<SendBean> insert(@Body Feedback feedback);



    /**
     * 优惠活动列表
     */
    @FormUrlEncoded
    @POST("coupon/getByCoupon")
    Call<HuoDongBean> getByCoupon(@Field("id") String uid);




    /**
     * 常见问题
     */
    @FormUrlEncoded
    @POST("problem/selectListById")
    Observable<KeFuBean> selectListById(@Field("type") String type);


                    /********************  定单详情   ********************/



    /**
     * 获取某个订单统计信息
     */
    @FormUrlEncoded
    @POST("waybill/getById")
    Observable<YunDanInfoBean>getById(@Field("id") String uid);


    /**
     * 未完成订单定单查询判断
     */
    @FormUrlEncoded
    @POST("waybill/waybills")
    Call<OrderFragList> getWaybills(@Field("id") String uid);


    /**
     * 删除订单信息
     */
    @FormUrlEncoded
    @POST("waybill/deleteWaybill")
    Call<YunDanListBean> deleteWaybill(@Field("id") String uid);


                    /********************  双方位置   ********************/



    /**
     * 运单上传位置
     */
    @FormUrlEncoded
    @POST("waybill/location")
    Call<ReultBean> getlocation(@Field("id") String uid, @Field("lng") String lng, @Field("lat") String lat);


                    /********************  船舶相关   ********************/
    /**
     * 查看船舶详情
     */
    @FormUrlEncoded
    @POST("boat/getByUid")
    Observable<ShipDetails> getByUid(@Field("uid") String uid);


    /**
     * 添加船舶信息
     */
    @POST("boat/insterBoat")
    Observable<SendBean> insterBoat(@Body BoatInfoBean boatInfo);



    /**
     * 修改船舶信息
     */
    @POST("boat/updateBoat")
    Observable<SendBean> updateBoat(@Body BoatInfoBean boatInfo);




    /**
     * 未完成以及选择定单
     *
     */
    @FormUrlEncoded
    @POST("booking/getByUidAndCoupon")
    Observable<OrderInfoBean> getByUidAndCoupon(@Field("id") String uid, @Field("uid") String cid);



    /**
     * 未完成即时定单
     *
     */
    @FormUrlEncoded
    @POST("booking/getImmediatelyCoupon")
    Call<OrderInfoBean> getJiShiOrder(@Field("id") String uid, @Field("uid") String cid);








    /**
     * 选择即时定单
     *
     */
    @FormUrlEncoded
    @POST("booking/getImmediatelyCoupon")
    Observable<OrderInfoBean> getImmediatelyCoupon(@Field("id") String uid, @Field("uid") String cid);





    /**
     * 货源定单
     *
     */
    @POST("booking/insert")
    Observable<SendBean> sandShip(@Body SandShipBean sandShip);





    /**
     * 立即下单
     *
     */
    @FormUrlEncoded
    @POST("waybill/insertImmediatelyWaybill")
    Call<SendBean> insertImmediatelyWaybill(@Field("uid") String uid, @Field("shipowner") String shipowner,
                                                @Field("orderno") String orderno, @Field("distance") String distance,
                                                @Field("hour") String hour, @Field("lng") String lng,
                                                @Field("lat") String lat, @Field("handseldiscount2") String handseldiscount2,
                                                @Field("reduction2") String reduction2, @Field("red2") String red2,
                                                @Field("couponid2") String couponid2, @Field("statues11") String statues11);

    /**
     * 运单下单
     *
     */
    @FormUrlEncoded
    @POST("waybill/insertWaybill")
    Observable<SendBean> insertWaybill(@Field("uid") String uid, @Field("shipowner") String shipowner,
                                       @Field("orderno") String orderno, @Field("distance") String distance,
                                       @Field("hour") String hour, @Field("lng") String lng,
                                       @Field("lat") String lat, @Field("handseldiscount2") String handseldiscount2,
                                       @Field("reduction2") String reduction2, @Field("red2") String red2,
                                       @Field("couponid2") String couponid2, @Field("statues11") String statues11);






    /**
     * 修改运单状态
     *
     */
    @FormUrlEncoded
    @POST("waybill/updateWaybill")
    Call<UpdateYundan> updateWaybill(@Field("id") String uid, @Field("status") String status);


    /**
     * 到达装货点
     *
     */
    @FormUrlEncoded
    @POST("waybill/arriveLoadingPlace")
    Call<ReultBean> arriveLoadingPlace(@Field("id") String uid, @Field("lng") String lng, @Field("lat") String lat);




    /**
     * 确定装货完成
     *
     */
    @FormUrlEncoded
    @POST("waybill/loadingOver")
    Call<ReultBean> loadingOver(@Field("id") String uid, @Field("lng") String lng, @Field("lat") String lat);




    /**
     * 到达卸货点
     *
     */
    @FormUrlEncoded
    @POST("waybill/arriveUnloading")
    Call<ReultBean> arriveUnloading(@Field("id") String uid, @Field("lng") String lng, @Field("lat") String lat);






    /**
     * 定位不准确
     *
     */
    @FormUrlEncoded
    @POST("waybill/inaccuratePositioning")
    Call<ReultBean> inaccuratePositioning(@Field("id") String uid);





    /**
     * 修改货源定单
     *
     */
    @FormUrlEncoded
    @POST("booking/updateBooking")
    Observable<SendOrderBean> updateBooking(@Field("id") String uid, @Field("goodton") String goodton,
                                                      @Field("goodmoney") String goodmoney);



    /**
     * 取消订单
     *
     */
    @FormUrlEncoded
    @POST("booking/stopBooking")
    Observable<StopOrderBean> stopBooking(@Field("id") String uid);




    /**
     * 删除运单列表
     *
     */
    @FormUrlEncoded
    @POST("waybill/delectByList")
    Call<ReultBean> waybilldelectByList(@Field("uid") String uid);




    /**
     * 满减优惠券
     *
     */
    @FormUrlEncoded
    @POST("coupon/manjian")
    Call<RedPagerBean> manjian(@Field("id") String cid);





    /**
     * 撤销运单
     *
     */
    @FormUrlEncoded
    @POST("waybill/refund")
    Call<ReultBean> refund(@Field("id") String uid);





    /**
     * 催促运单
     *
     */
    @FormUrlEncoded
    @POST("waybill/urgeWaybill")
    Call<ReultBean> urgeWaybill(@Field("id") String uid);




    /**
     * 七牛token
     *
     */
    @POST("qiniu/getToken")
    Observable<GetTokenBean> getmToken();




                    /**************************百度接口****************************/



    /**
     * 船舶所有权证书识别
     *
     */
    @FormUrlEncoded
    @POST("baidu/ownershipCustom")
    Observable<ChuanBoInfo> ownershipCustom(@Field("path") String path);



    /**
     * 安全配员证书识别
     *
     */
    @FormUrlEncoded
    @POST("baidu/safetyManningCustom")
    Observable<SafetyBean> safetyManningCustom(@Field("path") String path);



    /**
     * 检验证书
     *
     */
    @FormUrlEncoded
    @POST("baidu/testingCertificateCustom")
    Observable<JianyanBean> testingCertificateCustom(@Field("path") String path);



    /**
     * 检验证书(带编号)
     *
     */
    @FormUrlEncoded
    @POST("baidu/testingCertificateCustom2")
    Observable<JYtwoBean> testingCertificateCustom2(@Field("path") String path);


    /**
     * 营运证识别
     *
     */
    @FormUrlEncoded
    @POST("baidu/tradingCardCustom")
    Observable<TradingCardCustom> tradingCardCustom(@Field("path") String path);


    /**
     * 国籍证书识别
     *
     */
    @FormUrlEncoded
    @POST("baidu/nationalityCustom")
    Observable<NationalityCustom> nationalityCustom(@Field("path") String path);





                    /**
                     * 评价
                     */


    /**
     * 运单评价
     *
     *
     */
    @FormUrlEncoded
    @POST("evaluate/insertEvaluate")
    Observable<SendBean> addPingJia(@Field("uid") String uid, @Field("username") String username,
                               @Field("comment") String comment, @Field("fraction1") String fraction1,
                               @Field("fraction2") String fraction2, @Field("fraction3") String fraction3,
                               @Field("photo") String photo, @Field("type") String type,
                               @Field("wid") String wid, @Field("eid") String eid);



    /**
     * 查询评价
     *
     *
     */
    @FormUrlEncoded
    @POST("evaluate/selectByUidAndFraction")
    Observable<PingJiaListBean> selectByUidAndFraction(@Field("id") String uid, @Field("uid") String uid1);

}
