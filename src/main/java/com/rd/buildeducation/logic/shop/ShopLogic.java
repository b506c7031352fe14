/*
 * Sends the shopping-mall network requests: cart count, cart list, cart edits and deletes, order
 * confirmation and submission, goods search, favourites, bank-pay address and mall column data.
 * Each public method packs its arguments into an AspectJ join point and hands them to a matching
 * static advice method. The advice runs the matching static Impl method only when the method
 * carries @CheckLogin and the app reports a logged-in user, or when no @CheckLogin is found. Each
 * Impl builds a string map of request fields and sends it through the inherited sendRequest or
 * sendRequestCache, tagged with an R.id value that identifies the response.
 */
package com.rd.buildeducation.logic.shop;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.baseline.framework.logic.InfoResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rd.buildeducation.MyDroid;
import com.rd.buildeducation.R;
import com.rd.buildeducation.aop.CheckLogin;
import com.rd.buildeducation.aop.CheckLoginAspectJ;
import com.rd.buildeducation.basic.MyBaseLogic;
import com.rd.buildeducation.model.DrawByVariableInfo;
import com.rd.buildeducation.model.GoodsInfo;
import com.rd.buildeducation.model.ShopCardInfo;
import com.rd.buildeducation.model.TabShopLayoutInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 购物车模块
 */
public class ShopLogic extends MyBaseLogic {
    /**
     * Only passes tag and context to MyBaseLogic; the request helpers, API objects and user map
     * builders used below all come from that base class.
     */
    public ShopLogic(Object tag, Context context) {
        super(tag, context);
    }

    /**
     * Static join point descriptors, one per public method; each is built once in initJoinPoints
     * and shared by every instance, and each public method passes its own descriptor to
     * Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart shoppingCartCountJoinPoint = null;
    private static JoinPoint.StaticPart shoppingCartListJoinPoint = null;
    private static JoinPoint.StaticPart getBankPayAddressJoinPoint = null;
    private static JoinPoint.StaticPart shoppingMallColumnDataJoinPoint = null;
    private static JoinPoint.StaticPart editShoppingCarJoinPoint = null;
    private static JoinPoint.StaticPart deleteGoodsJoinPoint = null;
    private static JoinPoint.StaticPart submitOrderJoinPoint = null;
    private static JoinPoint.StaticPart confirmOrderDetailInforJoinPoint = null;
    private static JoinPoint.StaticPart searchGoodsListJoinPoint = null;
    private static JoinPoint.StaticPart collectGoodsJoinPoint = null;
    private static JoinPoint.StaticPart cancelCollectGoodsJoinPoint = null;
    private static JoinPoint.StaticPart addShoppingCarJoinPoint = null;

    static {
        // Runs when the class is first loaded, so every descriptor is set before any public method
        // can read it.
        initJoinPoints();
    }

    /**
     * Builds each descriptor from the method's name, declaring class, parameter types, parameter
     * names and return type; the colon-separated strings list several parameters in declaration
     * order.
     */
    private static void initJoinPoints() {
        // One Factory, tied to this class, serves all twelve descriptors.
        Factory factory = new Factory("ShopLogic.java", ShopLogic.class);
        shoppingCartCountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shoppingCartCount", "com.rd.buildeducation.logic.shop.ShopLogic", "boolean", "isRefresh", "", "void"), 51);
        shoppingCartListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shoppingCartList", "com.rd.buildeducation.logic.shop.ShopLogic", "boolean", "isRefresh", "", "void"), 63);
        getBankPayAddressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBankPayAddress", "com.rd.buildeducation.logic.shop.ShopLogic", "java.lang.String", "orderNO", "", "void"), 255);
        shoppingMallColumnDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shoppingMallColumnData", "com.rd.buildeducation.logic.shop.ShopLogic", "boolean", "isRefresh", "", "void"), 267);
        editShoppingCarJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "editShoppingCar", "com.rd.buildeducation.logic.shop.ShopLogic", "java.util.List", "goodsList", "", "void"), 78);
        deleteGoodsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteGoods", "com.rd.buildeducation.logic.shop.ShopLogic", "java.util.List", "goodsList", "", "void"), 93);
        // submitOrder's descriptor lists five DrawByVariableInfo parameters followed by four
        // String parameters, matching the order of the arguments packed in submitOrder.
        submitOrderJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "submitOrder", "com.rd.buildeducation.logic.shop.ShopLogic", "com.rd.buildeducation.model.DrawByVariableInfo:com.rd.buildeducation.model.DrawByVariableInfo:com.rd.buildeducation.model.DrawByVariableInfo:com.rd.buildeducation.model.DrawByVariableInfo:com.rd.buildeducation.model.DrawByVariableInfo:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "drawByVariable:drawByRegular:drawByOwner:drawBySchool:drawBySchoolAndRegular:orderAllPrice:variablePostage:regularPostage:schoolAndRegularPostage", "", "void"), 121);
        confirmOrderDetailInforJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "confirmOrderDetailInfor", "com.rd.buildeducation.logic.shop.ShopLogic", "java.lang.String:java.util.List", "addressID:goodsList", "", "void"), 163);
        searchGoodsListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchGoodsList", "com.rd.buildeducation.logic.shop.ShopLogic", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean", "userID:uRole:pageIndex:pageSize:searchContent:isRefresh", "", "void"), 188);
        collectGoodsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "collectGoods", "com.rd.buildeducation.logic.shop.ShopLogic", "java.lang.String:java.lang.String:java.lang.String", "userID:uRole:goodsID", "", "void"), 208);
        cancelCollectGoodsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cancelCollectGoods", "com.rd.buildeducation.logic.shop.ShopLogic", "java.lang.String:java.lang.String:java.lang.String", "userID:uRole:goodsID", "", "void"), 222);
        addShoppingCarJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addShoppingCar", "com.rd.buildeducation.logic.shop.ShopLogic", "java.lang.String:java.lang.String:java.lang.String", "goodsID:goodsPackageID:goodsCount", "", "void"), 237);
    }

    /**
     * Adds one goods item to the cart; the pattern here holds for every public method below: build
     * a join point from the descriptor and arguments, then call the advice with the
     * CheckLoginAspectJ singleton.
     */
    @CheckLogin
    public void addShoppingCar(String goodsID, String goodsPackageID, String goodsCount) {
        // With more than two arguments, makeJP takes them as an Object array, in the same order as
        // the descriptor's parameter names.
        JoinPoint point = Factory.makeJP(addShoppingCarJoinPoint, this, this, new Object[]{goodsID, goodsPackageID, goodsCount});
        // The same join point object is passed twice, once as JoinPoint and once cast to
        // ProceedingJoinPoint, because the advice reads the method signature from the second.
        addShoppingCarAdvice(this, goodsID, goodsPackageID, goodsCount, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
    }

    @CheckLogin
    public void cancelCollectGoods(String userID, String uRole, String goodsID) {
        JoinPoint point = Factory.makeJP(cancelCollectGoodsJoinPoint, this, this, new Object[]{userID, uRole, goodsID});
        cancelCollectGoodsAdvice(this, userID, uRole, goodsID, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
    }

    @CheckLogin
    public void collectGoods(String userID, String uRole, String goodsID) {
        JoinPoint point = Factory.makeJP(collectGoodsJoinPoint, this, this, new Object[]{userID, uRole, goodsID});
        collectGoodsAdvice(this, userID, uRole, goodsID, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
    }

    @CheckLogin
    public void confirmOrderDetailInfor(String addressID, List<GoodsInfo> goodsList) {
        // With exactly two arguments, makeJP takes them directly rather than in an array.
        JoinPoint point = Factory.makeJP(confirmOrderDetailInforJoinPoint, this, this, addressID, goodsList);
        confirmOrderDetailInforAdvice(this, addressID, goodsList, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
    }

    @CheckLogin
    public void deleteGoods(List<GoodsInfo> goodsList) {
        // A single argument goes straight into makeJP.
        JoinPoint point = Factory.makeJP(deleteGoodsJoinPoint, this, this, goodsList);
        deleteGoodsAdvice(this, goodsList, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
    }

    @CheckLogin
    public void editShoppingCar(List<GoodsInfo> goodsList) {
        JoinPoint point = Factory.makeJP(editShoppingCarJoinPoint, this, this, goodsList);
        editShoppingCarAdvice(this, goodsList, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
    }

    @CheckLogin
    public void getBankPayAddress(String orderNO) {
        JoinPoint point = Factory.makeJP(getBankPayAddressJoinPoint, this, this, orderNO);
        getBankPayAddressAdvice(this, orderNO, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
    }

    @CheckLogin
    public void searchGoodsList(String userID, String uRole, String pageIndex, String pageSize, String searchContent, boolean isRefresh) {
        // Conversions.booleanObject boxes isRefresh so it can sit in the Object array beside the
        // String arguments.
        JoinPoint point = Factory.makeJP(searchGoodsListJoinPoint, this, this, new Object[]{userID, uRole, pageIndex, pageSize, searchContent, Conversions.booleanObject(isRefresh)});
        searchGoodsListAdvice(this, userID, uRole, pageIndex, pageSize, searchContent, isRefresh, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
    }

    @CheckLogin
    public void shoppingCartCount(boolean isRefresh) {
        // The boolean is boxed even for a single argument, since join point arguments are held as
        // Objects.
        JoinPoint point = Factory.makeJP(shoppingCartCountJoinPoint, this, this, Conversions.booleanObject(isRefresh));
        shoppingCartCountAdvice(this, isRefresh, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
    }

    @CheckLogin
    public void shoppingCartList(boolean isRefresh) {
        JoinPoint point = Factory.makeJP(shoppingCartListJoinPoint, this, this, Conversions.booleanObject(isRefresh));
        shoppingCartListAdvice(this, isRefresh, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
    }

    @CheckLogin
    public void shoppingMallColumnData(boolean isRefresh) {
        JoinPoint point = Factory.makeJP(shoppingMallColumnDataJoinPoint, this, this, Conversions.booleanObject(isRefresh));
        shoppingMallColumnDataAdvice(this, isRefresh, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Submits an order with up to five delivery groups and four price strings; the advice and Impl
     * receive them in exactly this order.
     */
    @CheckLogin
    public void submitOrder(DrawByVariableInfo drawByVariable, DrawByVariableInfo drawByRegular, DrawByVariableInfo drawByOwner, DrawByVariableInfo drawBySchool, DrawByVariableInfo drawBySchoolAndRegular, String orderAllPrice, String variablePostage, String regularPostage, String schoolAndRegularPostage) {
        JoinPoint point = Factory.makeJP(submitOrderJoinPoint, this, this, new Object[]{drawByVariable, drawByRegular, drawByOwner, drawBySchool, drawBySchoolAndRegular, orderAllPrice, variablePostage, regularPostage, schoolAndRegularPostage});
        submitOrderAdvice(this, drawByVariable, drawByRegular, drawByOwner, drawBySchool, drawBySchoolAndRegular, orderAllPrice, variablePostage, regularPostage, schoolAndRegularPostage, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Login gate for addShoppingCar; every advice method below has this same shape and differs
     * only in the Impl it calls and the arguments it forwards.
     */
    private static final Object addShoppingCarAdvice(ShopLogic shopLogic, String goodsID, String goodsPackageID, String goodsCount, JoinPoint joinPoint, CheckLoginAspectJ checkLoginAspectJ, ProceedingJoinPoint proceedingJoinPoint) {
        // Logged on every call, before the login decision.
        Log.i("CheckLogin", "checkLogin: ");
        // Reads the reflected Method from the join point signature; the login check applies only
        // when @CheckLogin is present on it.
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckLogin.class) != null) {
            // Asks the application singleton whether a user is logged in.
            if (MyDroid.getsInstance().isLogined()) {
                Log.i("CheckLogin", "checkLogin: 登录成功 ");
                addShoppingCarImpl(shopLogic, goodsID, goodsPackageID, goodsCount, proceedingJoinPoint);
            } else {
                // When not logged in, the call ends here after a log line: no request is sent and
                // no response id is raised, so callers get no callback at all.
                Log.i("CheckLogin", "checkLogin: 请登录");
            }
        } else {
            // Reached only when the reflected method has no @CheckLogin; the request then goes out
            // with no login check.
            addShoppingCarImpl(shopLogic, goodsID, goodsPackageID, goodsCount, proceedingJoinPoint);
        }
        // Always returns null; the public wrappers ignore the return value.
        return null;
    }

    /**
     * Same gate as addShoppingCarAdvice, forwarding to cancelCollectGoodsImpl.
     */
    private static final Object cancelCollectGoodsAdvice(ShopLogic shopLogic, String userID, String uRole, String goodsID, JoinPoint joinPoint, CheckLoginAspectJ checkLoginAspectJ, ProceedingJoinPoint proceedingJoinPoint) {
        Log.i("CheckLogin", "checkLogin: ");
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckLogin.class) != null) {
            if (MyDroid.getsInstance().isLogined()) {
                Log.i("CheckLogin", "checkLogin: 登录成功 ");
                cancelCollectGoodsImpl(shopLogic, userID, uRole, goodsID, proceedingJoinPoint);
            } else {
                Log.i("CheckLogin", "checkLogin: 请登录");
            }
        } else {
            cancelCollectGoodsImpl(shopLogic, userID, uRole, goodsID, proceedingJoinPoint);
        }
        return null;
    }

    /**
     * Same gate, forwarding to collectGoodsImpl.
     */
    private static final Object collectGoodsAdvice(ShopLogic shopLogic, String userID, String uRole, String goodsID, JoinPoint joinPoint, CheckLoginAspectJ checkLoginAspectJ, ProceedingJoinPoint proceedingJoinPoint) {
        Log.i("CheckLogin", "checkLogin: ");
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckLogin.class) != null) {
            if (MyDroid.getsInstance().isLogined()) {
                Log.i("CheckLogin", "checkLogin: 登录成功 ");
                collectGoodsImpl(shopLogic, userID, uRole, goodsID, proceedingJoinPoint);
            } else {
                Log.i("CheckLogin", "checkLogin: 请登录");
            }
        } else {
            collectGoodsImpl(shopLogic, userID, uRole, goodsID, proceedingJoinPoint);
        }
        return null;
    }

    /**
     * Same gate; goodsList arrives as a raw List and is passed on unchanged.
     */
    private static final Object confirmOrderDetailInforAdvice(ShopLogic shopLogic, String addressID, List goodsList, JoinPoint joinPoint, CheckLoginAspectJ checkLoginAspectJ, ProceedingJoinPoint proceedingJoinPoint) {
        Log.i("CheckLogin", "checkLogin: ");
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckLogin.class) != null) {
            if (MyDroid.getsInstance().isLogined()) {
                Log.i("CheckLogin", "checkLogin: 登录成功 ");
                confirmOrderDetailInforImpl(shopLogic, addressID, goodsList, proceedingJoinPoint);
            } else {
                Log.i("CheckLogin", "checkLogin: 请登录");
            }
        } else {
            confirmOrderDetailInforImpl(shopLogic, addressID, goodsList, proceedingJoinPoint);
        }
        return null;
    }

    /**
     * Same gate, forwarding the list of goods to delete.
     */
    private static final Object deleteGoodsAdvice(ShopLogic shopLogic, List goodsList, JoinPoint joinPoint, CheckLoginAspectJ checkLoginAspectJ, ProceedingJoinPoint proceedingJoinPoint) {
        Log.i("CheckLogin", "checkLogin: ");
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckLogin.class) != null) {
            if (MyDroid.getsInstance().isLogined()) {
                Log.i("CheckLogin", "checkLogin: 登录成功 ");
                deleteGoodsImpl(shopLogic, goodsList, proceedingJoinPoint);
            } else {
                Log.i("CheckLogin", "checkLogin: 请登录");
            }
        } else {
            deleteGoodsImpl(shopLogic, goodsList, proceedingJoinPoint);
        }
        return null;
    }

    /**
     * Same gate, forwarding the edited cart list.
     */
    private static final Object editShoppingCarAdvice(ShopLogic shopLogic, List goodsList, JoinPoint joinPoint, CheckLoginAspectJ checkLoginAspectJ, ProceedingJoinPoint proceedingJoinPoint) {
        Log.i("CheckLogin", "checkLogin: ");
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckLogin.class) != null) {
            if (MyDroid.getsInstance().isLogined()) {
                Log.i("CheckLogin", "checkLogin: 登录成功 ");
                editShoppingCarImpl(shopLogic, goodsList, proceedingJoinPoint);
            } else {
                Log.i("CheckLogin", "checkLogin: 请登录");
            }
        } else {
            editShoppingCarImpl(shopLogic, goodsList, proceedingJoinPoint);
        }
        return null;
    }

    /**
     * Same gate, forwarding the order number.
     */
    private static final Object getBankPayAddressAdvice(ShopLogic shopLogic, String orderNO, JoinPoint joinPoint, CheckLoginAspectJ checkLoginAspectJ, ProceedingJoinPoint proceedingJoinPoint) {
        Log.i("CheckLogin", "checkLogin: ");
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckLogin.class) != null) {
            if (MyDroid.getsInstance().isLogined()) {
                Log.i("CheckLogin", "checkLogin: 登录成功 ");
                getBankPayAddressImpl(shopLogic, orderNO, proceedingJoinPoint);
            } else {
                Log.i("CheckLogin", "checkLogin: 请登录");
            }
        } else {
            getBankPayAddressImpl(shopLogic, orderNO, proceedingJoinPoint);
        }
        return null;
    }

    /**
     * Same gate, forwarding all six search arguments including isRefresh.
     */
    private static final Object searchGoodsListAdvice(ShopLogic shopLogic, String userID, String uRole, String pageIndex, String pageSize, String searchContent, boolean isRefresh, JoinPoint joinPoint, CheckLoginAspectJ checkLoginAspectJ, ProceedingJoinPoint proceedingJoinPoint) {
        Log.i("CheckLogin", "checkLogin: ");
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckLogin.class) != null) {
            if (MyDroid.getsInstance().isLogined()) {
                Log.i("CheckLogin", "checkLogin: 登录成功 ");
                searchGoodsListImpl(shopLogic, userID, uRole, pageIndex, pageSize, searchContent, isRefresh, proceedingJoinPoint);
            } else {
                Log.i("CheckLogin", "checkLogin: 请登录");
            }
        } else {
            searchGoodsListImpl(shopLogic, userID, uRole, pageIndex, pageSize, searchContent, isRefresh, proceedingJoinPoint);
        }
        return null;
    }

    /**
     * Same gate; isRefresh decides whether the cached request may reuse stored data.
     */
    private static final Object shoppingCartCountAdvice(ShopLogic shopLogic, boolean isRefresh, JoinPoint joinPoint, CheckLoginAspectJ checkLoginAspectJ, ProceedingJoinPoint proceedingJoinPoint) {
        Log.i("CheckLogin", "checkLogin: ");
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckLogin.class) != null) {
            if (MyDroid.getsInstance().isLogined()) {
                Log.i("CheckLogin", "checkLogin: 登录成功 ");
                shoppingCartCountImpl(shopLogic, isRefresh, proceedingJoinPoint);
            } else {
                Log.i("CheckLogin", "checkLogin: 请登录");
            }
        } else {
            shoppingCartCountImpl(shopLogic, isRefresh, proceedingJoinPoint);
        }
        return null;
    }

    /**
     * Same gate for the cart list request.
     */
    private static final Object shoppingCartListAdvice(ShopLogic shopLogic, boolean isRefresh, JoinPoint joinPoint, CheckLoginAspectJ checkLoginAspectJ, ProceedingJoinPoint proceedingJoinPoint) {
        Log.i("CheckLogin", "checkLogin: ");
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckLogin.class) != null) {
            if (MyDroid.getsInstance().isLogined()) {
                Log.i("CheckLogin", "checkLogin: 登录成功 ");
                shoppingCartListImpl(shopLogic, isRefresh, proceedingJoinPoint);
            } else {
                Log.i("CheckLogin", "checkLogin: 请登录");
            }
        } else {
            shoppingCartListImpl(shopLogic, isRefresh, proceedingJoinPoint);
        }
        return null;
    }

    /**
     * Same gate for the mall column data request.
     */
    private static final Object shoppingMallColumnDataAdvice(ShopLogic shopLogic, boolean isRefresh, JoinPoint joinPoint, CheckLoginAspectJ checkLoginAspectJ, ProceedingJoinPoint proceedingJoinPoint) {
        Log.i("CheckLogin", "checkLogin: ");
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckLogin.class) != null) {
            if (MyDroid.getsInstance().isLogined()) {
                Log.i("CheckLogin", "checkLogin: 登录成功 ");
                shoppingMallColumnDataImpl(shopLogic, isRefresh, proceedingJoinPoint);
            } else {
                Log.i("CheckLogin", "checkLogin: 请登录");
            }
        } else {
            shoppingMallColumnDataImpl(shopLogic, isRefresh, proceedingJoinPoint);
        }
        return null;
    }

    /**
     * Same gate for order submission; the nine order arguments are forwarded in declaration order.
     */
    private static final Object submitOrderAdvice(ShopLogic shopLogic, DrawByVariableInfo drawByVariable, DrawByVariableInfo drawByRegular, DrawByVariableInfo drawByOwner, DrawByVariableInfo drawBySchool, DrawByVariableInfo drawBySchoolAndRegular, String orderAllPrice, String variablePostage, String regularPostage, String schoolAndRegularPostage, JoinPoint joinPoint, CheckLoginAspectJ checkLoginAspectJ, ProceedingJoinPoint proceedingJoinPoint) {
        Log.i("CheckLogin", "checkLogin: ");
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckLogin.class) != null) {
            if (MyDroid.getsInstance().isLogined()) {
                Log.i("CheckLogin", "checkLogin: 登录成功 ");
                submitOrderImpl(shopLogic, drawByVariable, drawByRegular, drawByOwner, drawBySchool, drawBySchoolAndRegular, orderAllPrice, variablePostage, regularPostage, schoolAndRegularPostage, proceedingJoinPoint);
            } else {
                Log.i("CheckLogin", "checkLogin: 请登录");
            }
        } else {
            submitOrderImpl(shopLogic, drawByVariable, drawByRegular, drawByOwner, drawBySchool, drawBySchoolAndRegular, orderAllPrice, variablePostage, regularPostage, schoolAndRegularPostage, proceedingJoinPoint);
        }
        return null;
    }

    /**
     * Requests the number of items in the cart; the response is parsed as InfoResult<ShopCardInfo>
     * and delivered under R.id.shoppingCartCount.
     */
    private static final void shoppingCartCountImpl(ShopLogic shopLogic, boolean isRefresh, JoinPoint joinPoint) {
        // The request body starts from the base class's user map; no extra fields are added for
        // this call.
        HashMap<String, String> map = shopLogic.getHashMapWithUser();
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson
        // needs to parse the nested InfoResult payload.
        Type type = new TypeToken<InfoResult<ShopCardInfo>>() {
        }.getType();
        // sendRequestCache also takes the endpoint path, the field map, the parse type and
        // isRefresh, which the base class uses for its cached copy of the response.
        shopLogic.sendRequestCache(shopLogic.highwayApi.shoppingCartCount(shopLogic.getBodyWithHashMap(map)), R.id.shoppingCartCount, "mall/front/shop/shoppingCartCount", map, type, isRefresh);
    }

    /**
     * 获取购物车商品
     *
     * @param isRefresh
     */
    private static final void shoppingCartListImpl(ShopLogic shopLogic, boolean isRefresh, JoinPoint joinPoint) {
        // Same body as the cart count request, but the response is a list of goods.
        HashMap<String, String> map = shopLogic.getHashMapWithUser();
        Type type = new TypeToken<InfoResult<List<GoodsInfo>>>() {
        }.getType();
        // Unlike the other calls, this one goes through highWayNewApi rather than highwayApi.
        shopLogic.sendRequestCache(shopLogic.highWayNewApi.shoppingCartList(shopLogic.getBodyWithHashMap(map)), R.id.shoppingCartList, "mall/front/shop/shoppingCartList", map, type, isRefresh);
    }

    /**
     * Sends the edited cart to the server; the result arrives under R.id.editShoppingCar with no
     * caching.
     */
    private static final void editShoppingCarImpl(ShopLogic shopLogic, List<GoodsInfo> goodsList, JoinPoint joinPoint) {
        // A new Gson is created per call to turn the goods list into one JSON string field.
        Gson gson = new Gson();
        Map<String, String> map = shopLogic.getHashMapWithUser();
        // A null list leaves the goodsList key out of the body; an empty list is still sent, as
        // the JSON string "[]".
        if (goodsList != null)
            map.put("goodsList", gson.toJson(goodsList));
        // getBodyWithHashMap turns the string map into the request body the API method expects.
        shopLogic.sendRequest(shopLogic.highwayApi.editShoppingCar(shopLogic.getBodyWithHashMap(map)), R.id.editShoppingCar);

    }

    /**
     * Same shape as editShoppingCarImpl, sending the goods to remove under the same goodsList key.
     */
    private static final void deleteGoodsImpl(ShopLogic shopLogic, List<GoodsInfo> goodsList, JoinPoint joinPoint) {
        Gson gson = new Gson();
        Map<String, String> map = shopLogic.getHashMapWithUser();
        if (goodsList != null)
            map.put("goodsList", gson.toJson(goodsList));
        shopLogic.sendRequest(shopLogic.highwayApi.deleteGoods(shopLogic.getBodyWithHashMap(map)), R.id.deleteGoods);

    }

    /**
     * Builds the order submission body: price fields, one JSON field per delivery group that was
     * given, then the school and class of the current child.
     */
    private static final void submitOrderImpl(ShopLogic shopLogic, DrawByVariableInfo drawByVariable, DrawByVariableInfo drawByRegular, DrawByVariableInfo drawByOwner, DrawByVariableInfo drawBySchool, DrawByVariableInfo drawBySchoolAndRegular, String orderAllPrice, String variablePostage, String regularPostage, String schoolAndRegularPostage, JoinPoint joinPoint) {
        Gson gson = new Gson();
        Map<String, String> map = shopLogic.getHashMapWithUser();
        // The total price is sent only when non-empty; null or "" leaves orderAllPrice out of the
        // body.
        if (!TextUtils.isEmpty(orderAllPrice))
            map.put("orderAllPrice", orderAllPrice);

        // Each postage is always sent, with an empty or null value replaced by "0"; for example
        // variablePostage null gives "0", while "12.5" is sent unchanged.
        map.put("variablePostage", TextUtils.isEmpty(variablePostage) ? "0" : variablePostage);
        map.put("regularPostage", TextUtils.isEmpty(regularPostage) ? "0" : regularPostage);
        map.put("schoolAndRegularPostage", TextUtils.isEmpty(schoolAndRegularPostage) ? "0" : schoolAndRegularPostage);

        // Each delivery group is serialized as JSON and added only when non-null, so a group the
        // order does not use leaves no key in the body.
        if (drawByOwner != null) {
            map.put("drawByOwner", gson.toJson(drawByOwner));
        }
        if (drawByVariable != null) {
            map.put("drawByVariable", gson.toJson(drawByVariable));
        }
        if (drawByRegular != null) {
            map.put("drawByRegular", gson.toJson(drawByRegular));
        }
        if (drawBySchool != null) {
            map.put("drawBySchool", gson.toJson(drawBySchool));
        }
        if (drawBySchoolAndRegular != null) {
            map.put("drawBySchoolAndRegular", gson.toJson(drawBySchoolAndRegular));
        }
        // schoolId and classId are read from the application's current school child selection at
        // the moment of submission.
        map.put("schoolId", MyDroid.getsInstance().getCurrentSchoolChildInfo().getSchool().getSchoolID());
        map.put("classId",MyDroid.getsInstance().getCurrentSchoolChildInfo().getChildClass().getClassID());

        // The server's reply is delivered under R.id.submitOrder; this request is not cached.
        shopLogic.sendRequest(shopLogic.highwayApi.submitOrder(shopLogic.getBodyWithHashMap(map)), R.id.submitOrder);

    }

    /**
     * Asks the server to confirm order details for a delivery address and a set of goods before
     * submission.
     */
    private static final void confirmOrderDetailInforImpl(ShopLogic shopLogic, String addressID, List<GoodsInfo> goodsList, JoinPoint joinPoint) {
        Gson gson = new Gson();
        // Starts from the plain getHashMap and adds userID and uRole explicitly, rather than using
        // getHashMapWithUser like the other calls.
        Map<String, String> map = shopLogic.getHashMap();
        map.put("userID", shopLogic.getUserId());
        map.put("uRole", shopLogic.getUserRole());
        // The school id comes from the current school child selection, as in submitOrderImpl.
        map.put("schoolId", MyDroid.getsInstance().getCurrentSchoolChildInfo().getSchool().getSchoolID());
        // A null address id is sent as an empty string, so the addressID key is always present.
        map.put("addressID", addressID == null ? "" : addressID);
        // The goods list is sent as one JSON string only when non-null.
        if (goodsList != null)
            map.put("goodsList", gson.toJson(goodsList));

        shopLogic.sendRequest(shopLogic.highwayApi.confirmOrderDetailInfor(shopLogic.getBodyWithHashMap(map)), R.id.confirmOrderDetailInfor);

    }

    /**
     * Searches goods with paging; results are parsed as a list of GoodsInfo and go through the
     * cache path keyed by the endpoint and this map.
     */
    private static final void searchGoodsListImpl(ShopLogic shopLogic, String userID, String uRole, String pageIndex, String pageSize, String searchContent, boolean isRefresh, JoinPoint joinPoint) {
        // User fields come from getHashMapWithUser; the userID and uRole arguments are not put
        // into the map.
        Map<String, String> map = shopLogic.getHashMapWithUser();
        // pageIndex, pageSize and searchContent are put as given, including null, with no
        // defaults.
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("searchContent", searchContent);
        // columnId is taken from the logged-in user's info, so the search is tied to that user's
        // mall column.
        map.put("columnId", MyDroid.getsInstance().getUserInfo().getSchoolMallColumnId());
        Type type = new TypeToken<InfoResult<List<GoodsInfo>>>() {
        }.getType();
        // isRefresh is passed to sendRequestCache, which decides in the base class how the cached
        // result is used.
        shopLogic.sendRequestCache(shopLogic.highwayApi.searchGoodsList(shopLogic.getBodyWithHashMap(map)), R.id.searchGoodsList, "mall/front/shop/searchGoodsList", map, type, isRefresh);
    }

    /**
     * Adds a goods item to the user's favourites; the map's user fields come from
     * getHashMapWithUser, not from the userID and uRole arguments.
     */
    private static final void collectGoodsImpl(ShopLogic shopLogic, String userID, String uRole, String goodsID, JoinPoint joinPoint) {
        Map<String, String> map = shopLogic.getHashMapWithUser();
        map.put("goodsID", goodsID);
        // The result arrives under R.id.collectGoods.
        shopLogic.sendRequest(shopLogic.highwayApi.collectGoods(shopLogic.getBodyWithHashMap(map)), R.id.collectGoods);
    }

    /**
     * Removes a goods item from favourites; built exactly like collectGoodsImpl, only the API call
     * and response id differ.
     */
    private static final void cancelCollectGoodsImpl(ShopLogic shopLogic, String userID, String uRole, String goodsID, JoinPoint joinPoint) {
        Map<String, String> map = shopLogic.getHashMapWithUser();
        map.put("goodsID", goodsID);
        shopLogic.sendRequest(shopLogic.highwayApi.cancelCollectGoods(shopLogic.getBodyWithHashMap(map)), R.id.cancelCollectGoods);
    }

    /**
     * Adds goods to the cart; goodsID is always put, while package id and count are optional
     * fields.
     */
    private static final void addShoppingCarImpl(ShopLogic shopLogic, String goodsID, String goodsPackageID, String goodsCount, JoinPoint joinPoint) {
        Map<String, String> map = shopLogic.getHashMapWithUser();
        map.put("goodsID", goodsID);
        // An empty or null package id leaves the key out, so the server receives no goodsPackageID
        // field.
        if (!TextUtils.isEmpty(goodsPackageID)) {
            map.put("goodsPackageID", goodsPackageID);
        }
        // An empty or null count leaves goodsCount out of the body, so the server receives no
        // count field.
        if (!TextUtils.isEmpty(goodsCount)) {
            map.put("goodsCount", goodsCount);
        }
        // The result arrives under R.id.addShoppingCar.
        shopLogic.sendRequest(shopLogic.highwayApi.addShoppingCar(shopLogic.getBodyWithHashMap(map)), R.id.addShoppingCar);
    }

    /**
     * Requests the bank payment address for an order; the reply arrives under R.id.bankPayAddress.
     */
    private static final void getBankPayAddressImpl(ShopLogic shopLogic, String orderNO, JoinPoint joinPoint) {
        Map<String, String> map = shopLogic.getHashMapWithUser();
        // A null order number is sent as an empty string.
        map.put("orderNO", orderNO == null ? "" : orderNO);
        // The map itself is passed to the API, without getBodyWithHashMap, unlike most calls here.
        shopLogic.sendRequest(shopLogic.highwayApi.getBankPayAddress(map), R.id.bankPayAddress);
    }

    /**
     * 商城菜单栏栏栏目对应的商品数据
     *
     * @param isRefresh
     */
    private static final void shoppingMallColumnDataImpl(ShopLogic shopLogic, boolean isRefresh, JoinPoint joinPoint) {
        // Starts from an empty map with no user fields, so the request and its cache entry do not
        // depend on who is logged in.
        HashMap<String, String> map = new HashMap<>();
        // The response is parsed as a list of TabShopLayoutInfo, one entry per mall column layout.
        Type type = new TypeToken<InfoResult<List<TabShopLayoutInfo>>>() {
        }.getType();
        // The empty map goes to the API and to sendRequestCache as is, with isRefresh passed
        // through as in the other cached requests.
        shopLogic.sendRequestCache(shopLogic.highwayApi.shoppingMallColumnData(map), R.id.shoppingMallColumnData, "mall/front/html/shoppingMallColumnData", map, type, isRefresh);
    }
}
