/*
 * Builds request bodies for bank-card, pay-password, card-binding and card-payment server calls
 * and sends each through sendRequest. Every method fills a string map with getHashMap
 * (getBankCardList starts from its own map instead), turns the map into a body with
 * getBodyWithHashMap, and passes it to the matching highWayNewApi call along with an R.id value
 * unique to that method. Most methods read the user ID and role from the MyDroid singleton. The
 * binding, unbinding and card-payment methods also read the school ID from the current
 * school-child info. Methods wrapped in try/catch only print failures, while the last three
 * methods let exceptions reach the caller.
 */
package com.rd.buildeducation.logic.bank;

import android.content.Context;
import android.text.TextUtils;

import com.rd.buildeducation.MyDroid;
import com.rd.buildeducation.R;
import com.rd.buildeducation.aop.CheckLogin;
import com.rd.buildeducation.basic.MyBaseLogic;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行卡相关逻辑
 */
public class BankLogic extends MyBaseLogic {

    /**
     * Passes the tag and context to MyBaseLogic unchanged; the inherited helpers and the
     * highWayNewApi field used below come from that base class.
     */
    public BankLogic(Object tag, Context context) {
        super(tag, context);
    }

    @CheckLogin
    public void setPayPassword(String payPassword) {
        // Any exception raised while the map is built or the request is sent is caught and only
        // printed. This includes a NullPointerException when getUserInfo() returns null, so in
        // that case no request goes out and the caller gets no error signal.
        try {
            Map<String, String> params = getHashMap();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            params.put("payPassword", payPassword);
            sendRequest(highWayNewApi.setPayPassword(getBodyWithHashMap(params)), R.id.setPayPassword);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @CheckLogin
    public void changePayPassword(String newPayPassword) {
        // Sends the new password under the same "payPassword" key that setPayPassword uses. Only
        // the API method and the response id differ between the two calls.
        try {
            Map<String, String> params = getHashMap();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            params.put("payPassword", newPayPassword);
            sendRequest(highWayNewApi.changePayPassword(getBodyWithHashMap(params)), R.id.changePayPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @CheckLogin
    public void payPasswordStatus() {
        // Carries nothing but the user ID and role, so the body is the same for every call by the
        // same user.
        try {
            Map<String, String> params = getHashMap();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            sendRequest(highWayNewApi.payPasswordStatus(getBodyWithHashMap(params)), R.id.payPasswordStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param bankCardNO 银行卡号
     */
    @CheckLogin
    public void bankInfo(String bankCardNO) {
        // Looks up card details by the full card number. allInPayBankInfo below sends exactly the
        // same three fields to a different API method with a different response id.
        try {
            Map<String, String> params = getHashMap();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            params.put("bankCardNO", bankCardNO);
            sendRequest(highWayNewApi.bankInfo(getBodyWithHashMap(params)), R.id.bankInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用通商接口查询银行卡信息
     *
     * @param bankCardNO 银行卡号
     */
    @CheckLogin
    public void allInPayBankInfo(String bankCardNO) {
        try {
            Map<String, String> params = getHashMap();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            params.put("bankCardNO", bankCardNO);
            sendRequest(highWayNewApi.allInPayBankInfo(getBodyWithHashMap(params)), R.id.allInPayBankInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param trackingNO 订单号
     * @param payPassword  支付密码
     * @param bankCardID  绑定银行卡编号
     * @param orderType 订单类型
     *
     */
    @CheckLogin
    public void bankPayOrder(String trackingNO,String payPassword,String bankCardID,String orderType) {
        // Pays an order with a bound card, which is identified by bankCardID rather than by card
        // number. The pay password travels in the same body as the order tracking number and the
        // order type.
        try {
            Map<String, String> params = getHashMap();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            params.put("trackingNO", trackingNO);
            params.put("payPassword", payPassword);
            params.put("bankCardID", bankCardID);
            params.put("orderType", orderType);
            sendRequest(highWayNewApi.bankPayOrder(getBodyWithHashMap(params)), R.id.bankPayOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 通商用卡一起赢支付短信申请
     * @param bankCardNO  银行卡号
     * @param orderId     订单号
     * @param amount      订单商品总价
     * @param payPassword 订单支付密码
     */
    @CheckLogin
    public void allInPayBankCardPayApplyAgree(String bankCardNO, String orderId, String amount,String payPassword) {
        try {
            Map<String, String> params = getHashMap();
            // The school ID is read first through a chain of getters. If there is no current
            // school-child entry or school, the chain throws before any field is sent, and the
            // catch below only prints the exception.
            String schoolId =MyDroid.getsInstance().getCurrentSchoolChildInfo().getSchool().getSchoolID();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            params.put("schoolId", schoolId);
            params.put("bankCardNO", bankCardNO);
            params.put("orderId", orderId);
            // The amount is passed through as the caller's string, with no parsing or formatting.
            // For example, "12.50" is sent exactly as "12.50".
            params.put("amount", amount);
            params.put("payPassword", payPassword);
            sendRequest(highWayNewApi.allInPayBankCardPayApplyAgree(getBodyWithHashMap(params)), R.id.allInPayBankCardPayApplyAgree);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通商用卡一起赢支付短信确认
     *
     * @param bankCardNO 银行卡号
     * @param orderId  订单号
     * @param amount   订单总金额
     * @param smscode  短信验证码
     * @param thpinfo  第三方返回的校验信息
     */


    @CheckLogin
    public void allInPayBankCardPayAgreeConfirm(String bankCardNO,
                                                String orderId,
                                                String amount,
                                                String smscode, String thpinfo) {
        try {
            Map<String, String> params = getHashMap();
            // Repeats the card number, order ID and amount from the apply step and adds the SMS
            // code and thpinfo. No pay password is sent at this step. The doc comment describes
            // thpinfo as verification data returned by the third party.
            String schoolId = MyDroid.getsInstance().getCurrentSchoolChildInfo().getSchool().getSchoolID();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            params.put("schoolId", schoolId);
            params.put("bankCardNO", bankCardNO);
            params.put("orderId", orderId);
            params.put("amount", amount);
            params.put("smscode", smscode);
            params.put("thpinfo", thpinfo);
            sendRequest(highWayNewApi.allInPayBankCardPayAgreeConfirm(getBodyWithHashMap(params)), R.id.allInPayBankCardPayAgreeConfirm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @CheckLogin
    public void bocnetAppPay(String orderId) {
        try {
            Map<String, String> params = getHashMap();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            // The orderId argument is sent under the key "paymentID", not "orderId".
            params.put("paymentID", orderId);
            sendRequest(highWayNewApi.bocnetAppPay(getBodyWithHashMap(params)), R.id.bocNetAppPay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @CheckLogin
    public void deleteBankCard(String bankCardID) {
        // Removes a card by its bound-card ID. Unlike bindingAllInPayBankCardUnbind, it sends no
        // school ID, business type or order ID.
        try {
            Map<String, String> params = getHashMap();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            params.put("bankCardID", bankCardID);
            sendRequest(highWayNewApi.deleteBankCard(getBodyWithHashMap(params)), R.id.deleteBankCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 银行卡解绑
     *
     * @param orderId       订单id
     * @param bankCardNO   银行卡号
     * @param businessType 业务类型
     */
    @CheckLogin
    public void bindingAllInPayBankCardUnbind(String bankCardNO, String businessType, String orderId) {
        try {

            // The parameters are positional strings in the order card number, business type, order
            // ID. This differs from the order of the doc comment's @param list, so callers must
            // follow the signature.
            Map<String, String> params = getHashMap();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            params.put("schoolId", MyDroid.getsInstance().getCurrentSchoolChildInfo().getSchool().getSchoolID());
            params.put("bankCardNO", bankCardNO);
            params.put("businessType", businessType);
            params.put("orderId", orderId);
            sendRequest(highWayNewApi.bindingAllInPayBankCardUnbind(getBodyWithHashMap(params)), R.id.bindingAllInPayBankCardUnbind);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @CheckLogin
    public void bindingBankCardInfo(String bankNO, String identityCardNO, String userName, String phoneNum, String trackingNO, String bankCardNO, String businessType, String orderId) {
        // Sends the same eight caller fields plus user ID, role and school ID as
        // bindingAllInPayBankCardInfoAgreeapply. Only the API method and the response id differ.
        try {
            Map<String, String> params = getHashMap();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            params.put("schoolId", MyDroid.getsInstance().getCurrentSchoolChildInfo().getSchool().getSchoolID());
            params.put("bankNO", bankNO);
            params.put("identityCardNO", identityCardNO);
            params.put("userName", userName);
            params.put("phoneNum", phoneNum);
            params.put("trackingNO", trackingNO);
            params.put("bankCardNO", bankCardNO);
            params.put("businessType", businessType);
            params.put("orderId", orderId);
            sendRequest(highWayNewApi.bindingBankCardInfo(getBodyWithHashMap(params)), R.id.bindingBankCardInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getBankCardList(String orderId,String orderType) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            if(MyDroid.getsInstance().isLogined()) {
                 // When logged in, the fresh map is replaced by the one from getHashMapWithUser.
                 // Its return type must fit a HashMap variable for this assignment to compile.
                 params =getHashMapWithUser();
            }
            // These two puts come after the branch, so both the logged-in and logged-out bodies
            // carry orderId and orderType.
            params.put("orderId",orderId);
            params.put("orderType",orderType);
            sendRequest(highWayNewApi.bankCardList(getBodyWithHashMap(params)), R.id.bankCardList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用卡一起赢银行卡绑定校验
     */
    @CheckLogin
    public void bindingAllInPayBankCardInfoAgreeapply(String bankNO, String identityCardNO, String userName, String phoneNum,
                                                      String trackingNO, String bankCardNO, String businessType, String orderId) {
        try {
            Map<String, String> params = getHashMap();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            params.put("schoolId", MyDroid.getsInstance().getCurrentSchoolChildInfo().getSchool().getSchoolID());
            params.put("bankNO", bankNO);
            params.put("identityCardNO", identityCardNO);
            params.put("userName", userName);
            params.put("phoneNum", phoneNum);
            params.put("trackingNO", trackingNO);
            params.put("bankCardNO", bankCardNO);
            params.put("businessType", businessType);
            params.put("orderId", orderId);
            sendRequest(highWayNewApi.bindingAllInPayBankCardInfoAgreeapply(getBodyWithHashMap(params)), R.id.bindingAllInPayBankCardInfoAgreeapply);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确认银行短信验证码
     *
     * @param bankSmsCode 短信验证码
     * @param trackingNO  流水号
     * @param orderType   业务类型
     * @param orderId     订单id
     */
    @CheckLogin
    public void confirmBankSmsCode(String bankSmsCode, String trackingNO, String orderType, String orderId) {
        // The orderType argument is sent under the key "businessType", matching the key that the
        // binding methods use.
        try {
            Map<String, String> params = getHashMap();
            params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
            params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
            params.put("bankSmsCode", bankSmsCode);
            params.put("trackingNO", trackingNO);
            params.put("businessType", orderType);
            params.put("orderId", orderId);
            sendRequest(highWayNewApi.confirmBankSmsCode(getBodyWithHashMap(params)), R.id.confirmBankSmsCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送短信验证码
     */
    public void smsCode(String account, String checkAccountRepeat) {
        // No try/catch here, so any exception reaches the caller. No user info is read, so this
        // works before login. A null account becomes "", and the role is fixed at "0".
        Map<String, String> params = getHashMap();
        params.put("account", account == null ? "" : account);
        params.put("uRole", "0");
        // The repeat-check flag is added only when it is non-null and non-empty. For example,
        // smsCode(null, "") sends just {account: "", uRole: "0"}, while smsCode("x", "1") also
        // adds checkAccountRepeat.
        if (!TextUtils.isEmpty(checkAccountRepeat)) {
            params.put("checkAccountRepeat", checkAccountRepeat);
        }
        sendRequest(highWayNewApi.smsCode(getBodyWithHashMap(params)), R.id.smsCode);
    }

    /**
     * 通商用卡一起赢支付发送短信
     *
     * @param bankCardNO 银行卡号
     * @param orderId    订单号
     * @param thpinfo    第三方返回的校验信息
     */
    public void allInPayBankCardPaySmsCode(String bankCardNO, String orderId, String thpinfo) {
        // Unlike the try-wrapped methods above, a null user info or a missing school makes the
        // exception propagate to the caller instead of being printed.
        Map<String, String> params = getHashMap();
        params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
        params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
        params.put("schoolId", MyDroid.getsInstance().getCurrentSchoolChildInfo().getSchool().getSchoolID());
        params.put("bankCardNO", bankCardNO);
        params.put("orderId", orderId);
        params.put("thpinfo", thpinfo);
        sendRequest(highWayNewApi.allInPayBankCardPaySmsCode(getBodyWithHashMap(params)), R.id.allInPayBankCardPaySmsCode);
    }

    /**
     * 用卡一起赢银行通商校验确认
     *
     * @param bankCardNO       银行卡号
     * @param identityCardNO   身份号
     * @param userName         持卡人姓名
     * @param phoneNum         银行绑定手机号
     * @param smscode          短信验证码
     * @param thpinfo          第三方返回的校验信息
     * @param businessType     业务类型
     * @param orderId          订单id
     */
    public void bindingAllInPayBankCardAgreeconfirm(String bankCardNO, String identityCardNO, String userName,
                                                    String phoneNum, String smscode, String thpinfo, String businessType, String orderId) {
        // The school ID is read before the map exists, so a missing school-child entry throws
        // before anything is built. With no try/catch, that exception reaches the caller.
        String schoolID = MyDroid.getsInstance().getCurrentSchoolChildInfo().getSchool().getSchoolID();
        Map<String, String> params = getHashMap();
        params.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
        params.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
        // Each caller field goes through TextUtils.isEmpty, so null and "" both become "". For
        // example, a null thpinfo is sent as "". The user ID and role above are sent as returned,
        // without this normalisation.
        params.put("bankCardNO", TextUtils.isEmpty(bankCardNO) ? "" : bankCardNO);
        params.put("schoolId", TextUtils.isEmpty(schoolID) ? "" : schoolID);
        params.put("identityCardNO", TextUtils.isEmpty(identityCardNO) ? "" : identityCardNO);
        params.put("userName", TextUtils.isEmpty(userName) ? "" : userName);
        params.put("phoneNum", TextUtils.isEmpty(phoneNum) ? "" : phoneNum);
        params.put("smscode", TextUtils.isEmpty(smscode) ? "" : smscode);
        params.put("thpinfo", TextUtils.isEmpty(thpinfo) ? "" : thpinfo);
        params.put("businessType", TextUtils.isEmpty(businessType) ? "" : businessType);
        params.put("orderId", TextUtils.isEmpty(orderId) ? "" : orderId);
        sendRequest(highWayNewApi.bindingAllInPayBankCardAgreeconfirm(getBodyWithHashMap(params)), R.id.bindingAllInPayBankCardAgreeconfirm);
    }
}
