/*
 * Checks that each BankLogic call posts to its endpoint under the bank path with the expected
 * request id and fields. Most cases go through the ServerTest helpers: sent runs a call and
 * returns what reached the server, and has matches the listed key/value pairs against it. Values
 * such as userID u1, uRole 2 and schoolId s1 are never passed as arguments, so they come from the
 * signed-in user state. The signed-out case clears that state to show which calls are refused and
 * which still send.
 */
package com.rd.buildeducation.logic.bank;

import static org.junit.Assert.assertEquals;

import com.rd.buildeducation.MyDroid;
import com.rd.buildeducation.R;
import com.rd.buildeducation.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BankLogicTest extends ServerTest {
    /**
     * Shared prefix of the bank endpoints; smsCode is the one call here whose path lies outside
     * it.
     */
    private static final String BANK = "charge/front/bank/";
    private BankLogic logic;

    @Before
    public void create() {
        // Each test builds its own BankLogic on the tag and app from the base class, so it starts
        // with a fresh instance.
        logic = new BankLogic(tag, app);
    }

    @Test
    public void payPassword() throws Exception {
        // setPayPassword sends the password argument "123456" as given, next to the userID and
        // uRole taken from user state.
        has(sent(BANK + "setPayPassword", R.id.setPayPassword, () -> logic.setPayPassword("123456")),
                "userID", "u1", "uRole", "2", "payPassword", "123456");
        has(sent(BANK + "changePayPassword", R.id.changePayPassword, () -> logic.changePayPassword("654321")), "payPassword", "654321");
        has(sent(BANK + "payPasswordStatus", R.id.payPasswordStatus, () -> logic.payPasswordStatus()), "userID", "u1", "uRole", "2");
    }

    @Test
    public void bankCards() throws Exception {
        has(sent(BANK + "bankInfo", R.id.bankInfo, () -> logic.bankInfo("6222")), "userID", "u1", "bankCardNO", "6222");
        has(sent(BANK + "allInPayBankInfo", R.id.allInPayBankInfo, () -> logic.allInPayBankInfo("6222")), "bankCardNO", "6222");
        // The eight arguments map in order to bankNO, identityCardNO, userName, phoneNum,
        // trackingNO, bankCardNO, businessType and orderId, and schoolId s1 is added from user
        // state.
        has(sent(BANK + "bindingBankCardInfo", R.id.bindingBankCardInfo,
                () -> logic.bindingBankCardInfo("icbc", "110", "Li", "138", "t1", "6222", "1", "o1")),
                "schoolId", "s1", "bankNO", "icbc", "identityCardNO", "110", "userName", "Li", "phoneNum", "138",
                "trackingNO", "t1", "bankCardNO", "6222", "businessType", "1", "orderId", "o1");
        // Same eight arguments as the line above but a different endpoint and request id; only a
        // subset of the fields is checked.
        has(sent(BANK + "bindingAllInPayBankCardInfoAgreeapply", R.id.bindingAllInPayBankCardInfoAgreeapply,
                () -> logic.bindingAllInPayBankCardInfoAgreeapply("icbc", "110", "Li", "138", "t1", "6222", "1", "o1")),
                "schoolId", "s1", "userName", "Li", "trackingNO", "t1", "orderId", "o1");
        // The argument order differs here: bankCardNO comes first, and the fifth and sixth
        // arguments become smscode and thpinfo, as optionalValues also shows.
        has(sent(BANK + "bindingAllInPayBankCardAgreeconfirm", R.id.bindingAllInPayBankCardAgreeconfirm,
                () -> logic.bindingAllInPayBankCardAgreeconfirm("6222", "110", "Li", "138", "1234", "th", "1", "o1")),
                "userID", "u1", "schoolId", "s1", "smscode", "1234", "thpinfo", "th", "orderId", "o1");
        has(sent(BANK + "confirmBankSmsCode", R.id.confirmBankSmsCode, () -> logic.confirmBankSmsCode("1234", "t1", "2", "o1")),
                "bankSmsCode", "1234", "trackingNO", "t1", "businessType", "2", "orderId", "o1");
        // smsCode sends uRole "0" even though the signed-in role is "2", and its second argument
        // becomes checkAccountRepeat.
        has(sent("user/front/smsCode", R.id.smsCode, () -> logic.smsCode("13800000000", "1")),
                "account", "13800000000", "uRole", "0", "checkAccountRepeat", "1");
        // getBankCardList maps its two arguments to orderId and orderType.
        has(sent(BANK + "bankCardList", R.id.bankCardList, () -> logic.getBankCardList("o1", "1")),
                "userID", "u1", "uRole", "2", "orderId", "o1", "orderType", "1");
        has(sent(BANK + "deleteBankCard", R.id.deleteBankCard, () -> logic.deleteBankCard("b1")), "bankCardID", "b1");
        has(sent(BANK + "bindingAllInPayBankCardUnbind", R.id.bindingAllInPayBankCardUnbind,
                () -> logic.bindingAllInPayBankCardUnbind("6222", "1", "o1")), "schoolId", "s1", "businessType", "1", "orderId", "o1");
    }

    @Test
    public void cardPayment() throws Exception {
        // bankPayOrder sends the payPassword exactly as passed, unlike bankPayOrderActivity in
        // HomeLogicTest.
        has(sent(BANK + "bankPayOrder", R.id.bankPayOrder, () -> logic.bankPayOrder("t1", "123456", "b1", "2")),
                "trackingNO", "t1", "payPassword", "123456", "bankCardID", "b1", "orderType", "2");
        has(sent(BANK + "allInPayBankCardPayApplyAgree", R.id.allInPayBankCardPayApplyAgree,
                () -> logic.allInPayBankCardPayApplyAgree("6222", "o1", "9.90", "123456")),
                "schoolId", "s1", "bankCardNO", "6222", "orderId", "o1", "amount", "9.90", "payPassword", "123456");
        has(sent(BANK + "allInPayBankCardPaySmsCode", R.id.allInPayBankCardPaySmsCode,
                () -> logic.allInPayBankCardPaySmsCode("6222", "o1", "th")), "userID", "u1", "schoolId", "s1", "thpinfo", "th");
        has(sent(BANK + "allInPayBankCardPayAgreeConfirm", R.id.allInPayBankCardPayAgreeConfirm,
                () -> logic.allInPayBankCardPayAgreeConfirm("6222", "o1", "9.90", "1234", "th")),
                "amount", "9.90", "smscode", "1234", "thpinfo", "th");
        has(sent(BANK + "bocnetAppPay", R.id.bocNetAppPay, () -> logic.bocnetAppPay("o1")), "userID", "u1", "paymentID", "o1");
    }

    @Test
    public void theWovenGateRefusesSignedOutCallsWhileSmsCodeAndTheCardListStillSend() throws Exception {
        // With the user info cleared, the gated calls refuse instead of sending.
        MyDroid.getsInstance().setUserInfo(null);
        logic.setPayPassword("123456");
        logic.bankPayOrder("t1", "123456", "b1", "2");
        logic.deleteBankCard("b1");
        // Each refused call logs one line under the CheckLogin tag ending in the sign-in prompt,
        // so the three refused calls give a count of 3.
        long refused = ShadowLog.getLogsForTag("CheckLogin").stream().filter(log -> log.msg.endsWith("请登录")).count();
        assertEquals(3, refused);
        // smsCode is not gated, and nothingSentBefore checks that this request, not one of the
        // three refused calls, is the first to reach the server.
        nothingSentBefore("user/front/smsCode", R.id.smsCode, () -> logic.smsCode("13800000000", ""));
        // The card list also still sends, with userID and uRole expected as null because there is
        // no user info.
        has(sent(BANK + "bankCardList", R.id.bankCardList, () -> logic.getBankCardList("o1", "1")),
                "userID", null, "uRole", null, "orderId", "o1");
    }

    @Test
    public void optionalValues() throws Exception {
        // Null and empty arguments alike come out as empty-string fields rather than being left
        // out.
        has(sent(BANK + "bindingAllInPayBankCardAgreeconfirm", R.id.bindingAllInPayBankCardAgreeconfirm,
                () -> logic.bindingAllInPayBankCardAgreeconfirm(null, "", null, null, "", null, null, "")),
                "bankCardNO", "", "identityCardNO", "", "userName", "", "phoneNum", "", "smscode", "", "thpinfo", "",
                "businessType", "", "orderId", "");
        // A null account becomes an empty string, but a null checkAccountRepeat is expected as
        // null, so the two fields handle null differently.
        has(sent("user/front/smsCode", R.id.smsCode, () -> logic.smsCode(null, null)),
                "account", "", "uRole", "0", "checkAccountRepeat", null);
    }
}
