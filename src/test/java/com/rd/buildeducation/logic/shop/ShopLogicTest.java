/*
 * Checks the fields ShopLogic sends for the cart, the mall and orders through ServerTest's sent
 * and has helpers, including how missing values are left out or given defaults. Values such as
 * userID, schoolId s1, classId k1 and columnId m7 come from state outside the call rather than
 * from its arguments. The last case shows the sign-in gate: calls made while the user info is null
 * send nothing, and once a user is set again the next call does reach the server.
 */
package com.rd.buildeducation.logic.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rd.buildeducation.MyDroid;
import com.rd.buildeducation.R;
import com.rd.buildeducation.ServerTest;
import com.rd.buildeducation.model.DrawByVariableInfo;
import com.rd.buildeducation.model.GoodsInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopLogicTest extends ServerTest {
    private ShopLogic logic;

    @Before
    public void create() {
        logic = new ShopLogic(tag, app);
    }

    @Test
    public void shoppingCart() throws Exception {
        has(sent("mall/front/shop/shoppingCartCount", R.id.shoppingCartCount, () -> logic.shoppingCartCount(true)),
                "userID", "u1", "uRole", "2");
        has(sent("mall/front/shop/shoppingCartList", R.id.shoppingCartList, () -> logic.shoppingCartList(true)), "userID", "u1");
        has(sent("mall/front/shop/addShoppingCar", R.id.addShoppingCar, () -> logic.addShoppingCar("g1", "p1", "2")),
                "userID", "u1", "goodsID", "g1", "goodsPackageID", "p1", "goodsCount", "2");
        // Two empty GoodsInfo objects are sent as the goodsList field holding the JSON array text
        // "[{},{}]".
        List<GoodsInfo> goods = List.of(new GoodsInfo(), new GoodsInfo());
        has(sent("mall/front/shop/editShoppingCar", R.id.editShoppingCar, () -> logic.editShoppingCar(goods)),
                "userID", "u1", "goodsList", "[{},{}]");
        has(sent("mall/front/shop/deleteGoods", R.id.deleteGoods, () -> logic.deleteGoods(goods)), "goodsList", "[{},{}]");
    }

    @Test
    public void theMall() throws Exception {
        // shoppingMallColumnData sends an empty body.
        assertEquals("", sent("mall/front/html/shoppingMallColumnData", R.id.shoppingMallColumnData,
                () -> logic.shoppingMallColumnData(true)));
        // columnId m7 is not an argument and comes from state outside the call.
        has(sent("mall/front/shop/searchGoodsList", R.id.searchGoodsList, () -> logic.searchGoodsList("u1", "2", "1", "10", "pen", true)),
                "userID", "u1", "pageIndex", "1", "pageSize", "10", "searchContent", "pen", "columnId", "m7");
        has(sent("mall/front/shop/collectGoods", R.id.collectGoods, () -> logic.collectGoods("u1", "2", "g1")), "userID", "u1", "goodsID", "g1");
        has(sent("mall/front/shop/cancelCollectGoods", R.id.cancelCollectGoods, () -> logic.cancelCollectGoods("u1", "2", "g1")),
                "goodsID", "g1");
    }

    @Test
    public void orders() throws Exception {
        // A null address becomes an empty addressID, while schoolId comes from user state.
        has(sent("mall/front/shop/confirmOrderDetailInfor", R.id.confirmOrderDetailInfor,
                () -> logic.confirmOrderDetailInfor(null, List.of(new GoodsInfo()))),
                "userID", "u1", "uRole", "2", "schoolId", "s1", "addressID", "", "goodsList", "[{}]");
        DrawByVariableInfo draw = new DrawByVariableInfo();
        // The empty DrawByVariableInfo is sent as "{}" for each of the five draw sections, and the
        // last four arguments map in order to orderAllPrice, variablePostage, regularPostage and
        // schoolAndRegularPostage.
        has(sent("mall/front/shop/submitOrder", R.id.submitOrder,
                () -> logic.submitOrder(draw, draw, draw, draw, draw, "99.00", "5", "6", "7")),
                "userID", "u1", "orderAllPrice", "99.00", "variablePostage", "5", "regularPostage", "6", "schoolAndRegularPostage", "7",
                "drawByVariable", "{}", "drawByRegular", "{}", "drawByOwner", "{}", "drawBySchool", "{}", "drawBySchoolAndRegular", "{}",
                "schoolId", "s1", "classId", "k1");
        // getBankPayAddress is checked as form text containing orderNO and userID pairs, not as
        // JSON.
        String form = sent("mall/front/shop/getBankPayAddress", R.id.bankPayAddress, () -> logic.getBankPayAddress("o1"));
        assertTrue(form, form.contains("orderNO=o1") && form.contains("userID=u1"));
    }

    @Test
    public void submitOrderLeavesOutMissingSectionsAndDefaultsPostage() throws Exception {
        // Only the third section, drawByOwner, is given, so it alone is sent; an empty
        // orderAllPrice is left out, while a null or empty postage becomes "0".
        has(sent("mall/front/shop/submitOrder", R.id.submitOrder,
                () -> logic.submitOrder(null, null, new DrawByVariableInfo(), null, null, "", null, "", "3")),
                "orderAllPrice", null, "variablePostage", "0", "regularPostage", "0", "schoolAndRegularPostage", "3",
                "drawByVariable", null, "drawByRegular", null, "drawByOwner", "{}", "drawBySchool", null, "drawBySchoolAndRegular", null);
    }

    @Test
    public void addShoppingCarLeavesOutEmptyPackageAndCount() throws Exception {
        // An empty package id and a null count are both left out rather than sent as empty fields.
        has(sent("mall/front/shop/addShoppingCar", R.id.addShoppingCar, () -> logic.addShoppingCar("g1", "", null)),
                "goodsID", "g1", "goodsPackageID", null, "goodsCount", null);
    }

    @Test
    public void theGateSendsNothingWhileSignedOut() throws Exception {
        // The three calls made with no user info send nothing.
        MyDroid.getsInstance().setUserInfo(null);
        logic.shoppingCartCount(true);
        logic.addShoppingCar("g1", "p1", "1");
        logic.submitOrder(null, null, null, null, null, "1", "0", "0", "0");
        // A user holding only userID u2 is set, parsed from lenient JSON with unquoted keys, so
        // collectGoods must be the first request the server sees.
        MyDroid.getsInstance().setUserInfo(GSON.fromJson("{userID:'u2'}", com.rd.buildeducation.model.UserInfo.class));
        nothingSentBefore("mall/front/shop/collectGoods", R.id.collectGoods, () -> logic.collectGoods("u2", "2", "g1"));
    }
}
