/*
 * Second Retrofit interface, created from the same Retrofit instance in MyBaseLogic, so it shares
 * that instance's base URL and Gson converter. Most methods post a JSON RequestBody; the last two
 * post form fields instead.
 */
package com.rd.buildeducation.api;

import com.android.baseline.framework.logic.InfoResult;
import com.rd.buildeducation.model.GoodsInfo;
import com.rd.buildeducation.model.ShopCardInfo;
import com.rd.buildeducation.model.TabShopLayoutInfo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app server's mall and Alipay services; each answers an InfoResult.
 */
public interface HighwayApi {

    @POST("charge/front/pay/getAliPayInfo")
    Call<InfoResult<Object>> getAliPayInfo(@Body RequestBody body);

    @POST("charge/front/pay/chargeAliPay")
    Call<InfoResult<Object>> chargeAliPay(@Body RequestBody body);

    /**
     * Data is one ShopCardInfo. That type has no fields, so Gson keeps none of the reply's values.
     */
    @POST("mall/front/shop/shoppingCartCount")
    Call<InfoResult<ShopCardInfo>> shoppingCartCount(@Body RequestBody body);

    @POST("mall/front/shop/addShoppingCar")
    Call<InfoResult<Object>> addShoppingCar(@Body RequestBody body);

    @POST("mall/front/shop/editShoppingCar")
    Call<InfoResult<Object>> editShoppingCar(@Body RequestBody body);

    @POST("mall/front/shop/deleteGoods")
    Call<InfoResult<Object>> deleteGoods(@Body RequestBody body);

    @POST("mall/front/shop/collectGoods")
    Call<InfoResult<Object>> collectGoods(@Body RequestBody body);

    @POST("mall/front/shop/cancelCollectGoods")
    Call<InfoResult<Object>> cancelCollectGoods(@Body RequestBody body);

    @POST("mall/front/shop/searchGoodsList")
    Call<InfoResult<List<GoodsInfo>>> searchGoodsList(@Body RequestBody body);

    @POST("mall/front/shop/confirmOrderDetailInfor")
    Call<InfoResult<Object>> confirmOrderDetailInfor(@Body RequestBody body);

    @POST("mall/front/shop/submitOrder")
    Call<InfoResult<Object>> submitOrder(@Body RequestBody body);

    @FormUrlEncoded
    @POST("mall/front/shop/getBankPayAddress")
    Call<InfoResult<Object>> getBankPayAddress(@FieldMap Map<String, String> params);

    /**
     * Uses the same form encoding. Each array element becomes a TabShopLayoutInfo, which declares
     * no fields.
     */
    @FormUrlEncoded
    @POST("mall/front/html/shoppingMallColumnData")
    Call<InfoResult<List<TabShopLayoutInfo>>> shoppingMallColumnData(@FieldMap Map<String, String> params);
}
