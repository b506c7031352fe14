/*
 * Declares Retrofit endpoints resolved against the server's base URL; MyBaseLogic builds this
 * interface from its Retrofit instance and sends each Call through its shared send path. Every
 * method but one posts a RequestBody that getBodyWithHashMap has built as JSON, and Gson parses
 * the reply into InfoResult with the declared data type. Paths have no leading slash, so Retrofit
 * appends them to the base URL's own path instead of the host root.
 */
package com.rd.buildeducation.api;

import com.android.baseline.framework.logic.InfoResult;
import com.rd.buildeducation.model.AttendanceListInfo;
import com.rd.buildeducation.model.FoodBookListInfo;
import com.rd.buildeducation.model.GoodsInfo;
import com.rd.buildeducation.model.GrouthRecordInfo;
import com.rd.buildeducation.model.HomeListInfo;
import com.rd.buildeducation.model.PaymentRecordListInfo;
import com.rd.buildeducation.model.TabLayoutInfo;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app server's services; each posts a JSON body and answers an InfoResult.
 */
public interface HighWayNewApi {

    /**
     * Data is parsed as a List of HomeListInfo. HomeListInfo declares no fields, so Gson builds
     * one empty object per array element and copies nothing into it; getHandWebSiteInfoList below
     * behaves the same way.
     */
    @POST("article/front/homeArticleList")
    Call<InfoResult<List<HomeListInfo>>> homeInforList(@Body RequestBody body);

    /**
     * Data must be a JSON array of strings. Gson turns a number element into its text, but an
     * object element makes parsing throw, and the call then ends in onFailure.
     */
    @POST("organization/front/school/homeBannerInfor")
    Call<InfoResult<List<String>>> homeBannerInfor(@Body RequestBody body);

    /**
     * Each array element becomes a TabLayoutInfo, a type with no fields, so the element count is
     * all that survives parsing.
     */
    @POST("article/front/selectColumnList")
    Call<InfoResult<List<TabLayoutInfo>>> officialWebsiteSectionList(@Body RequestBody body);

    @POST("article/front/selectArticleList")
    Call<InfoResult<List<HomeListInfo>>> getHandWebSiteInfoList(@Body RequestBody body);

    /**
     * Unlike the list endpoints, data here is one object parsed as FoodBookListInfo. A JSON array
     * in its place makes Gson throw, which sends the call to onFailure.
     */
    @POST("article/front/getRecipes")
    Call<InfoResult<FoodBookListInfo>> recipe(@Body RequestBody body);

    /**
     * This is also a single object. The next call, insertKqInfoApp, declares Object, so its data
     * arrives in whatever JSON shape the server sends.
     */
    @POST("attence/front/attendanceInfoList")
    Call<InfoResult<AttendanceListInfo>> attendanceInfoList(@Body RequestBody body);

    @POST("attence/front/insertKqInfoApp")
    Call<InfoResult<Object>> insertKqInfoApp(@Body RequestBody body);

    /**
     * paymentRecordDetail shares this list type, so callers of either path receive a List of
     * PaymentRecordListInfo.
     */
    @POST("charge/front/charge/paymentRecordList")
    Call<InfoResult<List<PaymentRecordListInfo>>> paymentRecordList(@Body RequestBody body);

    @POST("charge/front/charge/paymentRecordDetail")
    Call<InfoResult<List<PaymentRecordListInfo>>> paymentRecordDetail(@Body RequestBody body);

    /**
     * Most endpoints from here on declare InfoResult<Object>. Gson then yields a LinkedTreeMap for
     * a JSON object, an ArrayList for an array and a Double for every number, so a count of 3
     * reads back as 3.0 and callers must cast and convert it themselves.
     */
    @POST("charge/front/charge/checkPayment")
    Call<InfoResult<Object>> checkPayment(@Body RequestBody body);

    @POST("charge/front/charge/deletePaymentRecord")
    Call<InfoResult<Object>> deletePaymentRecord(@Body RequestBody body);

    @POST("charge/front/charge/validChargeOrderApplyInvoice")
    Call<InfoResult<Object>> validChargeOrderApplyInvoice(@Body RequestBody body);

    /**
     * The charge/front/pay paths differ only in path. A JSON null in data still gives a successful
     * InfoResult when success is true, which ServerTest's ok("null") relies on.
     */
    @POST("charge/front/pay/activityPlaceOrder")
    Call<InfoResult<Object>> activityPlaceOrder(@Body RequestBody body);

    @POST("charge/front/pay/getWeiChatPayInfo")
    Call<InfoResult<Object>> getWeiChatPayInfo(@Body RequestBody body);

    @POST("charge/front/pay/getPayWeiChatInfo")
    Call<InfoResult<Object>> getPayWeiChatInfo(@Body RequestBody body);

    @POST("charge/front/pay/getcmbPayInfo")
    Call<InfoResult<Object>> getcmbPayInfo(@Body RequestBody body);

    @POST("charge/front/pay/getcmbPayInfoMall")
    Call<InfoResult<Object>> getcmbPayInfoMall(@Body RequestBody body);

    @POST("charge/front/pay/getcmbPayInfoActivity")
    Call<InfoResult<Object>> getcmbPayInfoActivity(@Body RequestBody body);

    @POST("charge/front/pay/getAllinMobilePayInfo")
    Call<InfoResult<Object>> getAllinMobilePayInfo(@Body RequestBody body);

    @POST("charge/front/pay/bankPayOrderActivity")
    Call<InfoResult<Object>> bankPayOrderActivity(@Body RequestBody body);

    @POST("charge/front/pay/orderPayUpdate")
    Call<InfoResult<Object>> orderPayUpdate(@Body RequestBody body);

    @POST("charge/front/pay/activityOrderPayUpdate")
    Call<InfoResult<Object>> activityOrderPayUpdate(@Body RequestBody body);

    /**
     * Request fields are not part of the signature; the caller's map decides them. Gson omits any
     * key whose value is null when MyBaseLogic serializes that map.
     */
    @POST("charge/front/bank/setPayPassword")
    Call<InfoResult<Object>> setPayPassword(@Body RequestBody body);

    @POST("charge/front/bank/changePayPassword")
    Call<InfoResult<Object>> changePayPassword(@Body RequestBody body);

    @POST("charge/front/bank/payPasswordStatus")
    Call<InfoResult<Object>> payPasswordStatus(@Body RequestBody body);

    @POST("charge/front/bank/bankInfo")
    Call<InfoResult<Object>> bankInfo(@Body RequestBody body);

    @POST("charge/front/bank/allInPayBankInfo")
    Call<InfoResult<Object>> allInPayBankInfo(@Body RequestBody body);

    @POST("charge/front/bank/bindingBankCardInfo")
    Call<InfoResult<Object>> bindingBankCardInfo(@Body RequestBody body);

    @POST("charge/front/bank/bindingAllInPayBankCardInfoAgreeapply")
    Call<InfoResult<Object>> bindingAllInPayBankCardInfoAgreeapply(@Body RequestBody body);

    @POST("charge/front/bank/bindingAllInPayBankCardAgreeconfirm")
    Call<InfoResult<Object>> bindingAllInPayBankCardAgreeconfirm(@Body RequestBody body);

    @POST("charge/front/bank/bindingAllInPayBankCardUnbind")
    Call<InfoResult<Object>> bindingAllInPayBankCardUnbind(@Body RequestBody body);

    @POST("charge/front/bank/confirmBankSmsCode")
    Call<InfoResult<Object>> confirmBankSmsCode(@Body RequestBody body);

    @POST("charge/front/bank/bankCardList")
    Call<InfoResult<Object>> bankCardList(@Body RequestBody body);

    @POST("charge/front/bank/deleteBankCard")
    Call<InfoResult<Object>> deleteBankCard(@Body RequestBody body);

    @POST("charge/front/bank/bankPayOrder")
    Call<InfoResult<Object>> bankPayOrder(@Body RequestBody body);

    @POST("charge/front/bank/allInPayBankCardPayApplyAgree")
    Call<InfoResult<Object>> allInPayBankCardPayApplyAgree(@Body RequestBody body);

    @POST("charge/front/bank/allInPayBankCardPaySmsCode")
    Call<InfoResult<Object>> allInPayBankCardPaySmsCode(@Body RequestBody body);

    @POST("charge/front/bank/allInPayBankCardPayAgreeConfirm")
    Call<InfoResult<Object>> allInPayBankCardPayAgreeConfirm(@Body RequestBody body);

    @POST("charge/front/bank/bocnetAppPay")
    Call<InfoResult<Object>> bocnetAppPay(@Body RequestBody body);

    /**
     * These organization/front/school paths share a prefix with homeBannerInfor above, which is
     * typed as a string list instead.
     */
    @POST("organization/front/school/sendMessageToHeadmaster")
    Call<InfoResult<Object>> sendMessageToHeadmaster(@Body RequestBody body);

    @POST("organization/front/school/getMessageToHeadmasterList")
    Call<InfoResult<Object>> getMessageToHeadmasterList(@Body RequestBody body);

    @POST("organization/front/school/getSchoolInfo")
    Call<InfoResult<Object>> getSchoolInfo(@Body RequestBody body);

    /**
     * Retrofit ignores Java method names, including this one's capital C, so only the path decides
     * the request.
     */
    @POST("message/front/notifyUnreadBadgeCount")
    Call<InfoResult<Object>> notifyUnreadBadgeCount(@Body RequestBody body);

    @POST("message/front/clearSystemNotifyList")
    Call<InfoResult<Object>> ClearSystemNotifyList(@Body RequestBody body);

    @POST("message/front/readAllSystemNotifyList")
    Call<InfoResult<Object>> readAllSystemNotifyList(@Body RequestBody body);

    @POST("system/front/checkVersion")
    Call<InfoResult<Object>> checkVersion(@Body RequestBody body);

    @POST("system/front/appUpdate")
    Call<InfoResult<Object>> appUpdate(@Body RequestBody body);

    @POST("system/front/module/selectAppModuleList")
    Call<InfoResult<Object>> selectAppModuleList(@Body RequestBody body);

    @POST("system/front/module/selectAppModuleListByChild")
    Call<InfoResult<Object>> selectAppModuleListByChild(@Body RequestBody body);

    @POST("system/front/module/selectAppModuleListByChildForMore")
    Call<InfoResult<Object>> selectAppModuleListByChildForMore(@Body RequestBody body);

    @POST("system/front/module/updateAppModule")
    Call<InfoResult<Object>> updateAppModule(@Body RequestBody body);

    @POST("user/front/smsCode")
    Call<InfoResult<Object>> smsCode(@Body RequestBody body);

    @POST("user/front/deleteAccount")
    Call<InfoResult<Object>> deleteAccount(@Body RequestBody body);

    @POST("user/front/mergeStudentInfo")
    Call<InfoResult<Object>> mergeStudentInfo(@Body RequestBody body);

    @POST("user/front/mergeStudent")
    Call<InfoResult<Object>> mergeStudent(@Body RequestBody body);

    /**
     * A path string must match the server's route exactly, so any edit to one of these habit/front
     * paths changes the URL that is requested.
     */
    @POST("habit/front/selectUnRecievedTask")
    Call<InfoResult<Object>> selectUnRecievedTask(@Body RequestBody body);

    @POST("habit/front/getTaskById")
    Call<InfoResult<Object>> getTaskById(@Body RequestBody body);

    @POST("habit/front/receiveTask")
    Call<InfoResult<Object>> receiveTask(@Body RequestBody body);

    @POST("habit/front/updateReceiveTaskTime")
    Call<InfoResult<Object>> updateReceiveTaskTime(@Body RequestBody body);

    @POST("ad/front/selectAdList")
    Call<InfoResult<Object>> selectAdList(@Body RequestBody body);

    @POST("ad/front/addClickAd")
    Call<InfoResult<Object>> addClickAd(@Body RequestBody body);

    @POST("ad/front/getAdPublishDetail")
    Call<InfoResult<Object>> getAdPublishDetail(@Body RequestBody body);

    @POST("article/front/getVisitorHomeArticleList")
    Call<InfoResult<Object>> getVisitorHomeArticleList(@Body RequestBody body);

    @POST("article/front/getVisitorHomeActivityUrl")
    Call<InfoResult<Object>> getVisitorHomeActivityUrl();

    /**
     * Typed as a List of GoodsInfo, which has no fields. The remaining mall paths are declared in
     * HighwayApi against the same base URL.
     */
    @POST("mall/front/shop/shoppingCartList")
    Call<InfoResult<List<GoodsInfo>>> shoppingCartList(@Body RequestBody body);

    /**
     * Elements become GrouthRecordInfo, whose reportName and grouthDetailUrl are filled from JSON
     * keys of the same names.
     */
    @POST("growth/front/getStudentReportList")
    Call<InfoResult<List<GrouthRecordInfo>>> getStudentReportList(@Body RequestBody body);
}
