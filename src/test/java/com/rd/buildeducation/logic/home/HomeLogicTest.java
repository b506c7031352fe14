/*
 * Checks the fields HomeLogic sends for home content, payments, notifications, habits, ads and
 * account calls, using ServerTest's sent and has helpers to run each call and match what reached
 * the server. Several fields, such as schoolId s1, classID k1, studentId c1 and userPhone, come
 * from user state rather than from arguments, and some no-argument overloads send empty or fixed
 * defaults instead. Separate cases show which calls are gated while signed out, that an empty
 * orderType stops orderPayUpdate, that getcmbPayInfo picks its endpoint from orderType, and how
 * getPaymentRecordList hands back a kept answer before the fresh one.
 */
package com.rd.buildeducation.logic.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.android.baseline.framework.logic.InfoResult;
import com.rd.buildeducation.MyDroid;
import com.rd.buildeducation.R;
import com.rd.buildeducation.ServerTest;
import com.rd.buildeducation.model.PaymentRecordListInfo;
import com.rd.buildeducation.model.PostBox;
import com.rd.buildeducation.model.home.HomeMenuUpload;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeLogicTest extends ServerTest {
    private HomeLogic logic;

    @Before
    public void create() {
        logic = new HomeLogic(tag, app);
    }

    @Test
    public void homeContent() throws Exception {
        // The arguments map in order to userID, classID, uRole, pageNum, pageSize and studentId,
        // followed by a trailing boolean.
        has(sent("article/front/homeArticleList", R.id.getHomeInforList,
                () -> logic.getHomeInforList("u1", "k1", "2", "1", "10", "c1", true)),
                "userID", "u1", "uRole", "2", "classID", "k1", "pageNum", "1", "pageSize", "10", "studentId", "c1");
        has(sent("organization/front/school/homeBannerInfor", R.id.homeBannerInfor,
                () -> logic.getHomeBannerInfor("u1", "2", "s1", true)), "userID", "u1", "schoolID", "s1");
        has(sent("article/front/selectColumnList", R.id.getOfficialWebsiteSectionList,
                () -> logic.getOfficialWebsiteSectionList("k1", true)), "userID", "u1", "classID", "k1");
        // The no-argument overload sends userID and classID as empty strings and uRole "0", not
        // the signed-in values used by the overload above.
        has(sent("article/front/selectColumnList", R.id.getOfficialWebsiteSectionList,
                () -> logic.getOfficialWebsiteSectionList()), "userID", "", "uRole", "0", "classID", "");
        // studentId c1 is not among the arguments, so it comes from user state; the fifth argument
        // becomes pageNum.
        has(sent("article/front/selectArticleList", R.id.getHandWebSiteInfoList,
                () -> logic.getHandWebSiteInfoList("0", "sec", "s1", "k1", "2", "10", true)),
                "newsType", "0", "sectionID", "sec", "schoolId", "s1", "classID", "k1", "pageNum", "2", "studentId", "c1");
        // The three-argument overload fills schoolId, classID and studentId from user state, sends
        // userID as an empty string and fixes pageSize at 10.
        has(sent("article/front/selectArticleList", R.id.getHandWebSiteInfoList,
                () -> logic.getHandWebSiteInfoList("3", "sec", "2")),
                "userID", "", "newsType", "3", "sectionID", "sec", "schoolId", "s1", "classID", "k1", "studentId", "c1", "pageSize", "10");
        has(sent("article/front/getRecipes", R.id.getRecipeList, () -> logic.getRecipeList("c1", "2026-12-17", true)),
                "userID", "u1", "childID", "c1", "recipeDate", "2026-12-17");
        has(sent("attence/front/attendanceInfoList", R.id.getAttendanceInfoList,
                () -> logic.getAttendanceInfoList("c1", "2026-12", true)), "childID", "c1", "currentDate", "2026-12");
        // insertKqInfoApp takes only the child id; userID and uRole come from user state.
        has(sent("attence/front/insertKqInfoApp", R.id.insertKqInfoApp, () -> logic.insertKqInfoApp("c1")),
                "userID", "u1", "uRole", "2", "childId", "c1");
    }

    @Test
    public void paymentRecords() throws Exception {
        has(sent("charge/front/charge/paymentRecordList", R.id.getPaymentRecordList,
                () -> logic.getPaymentRecordList("c1", true)), "userID", "u1", "childID", "c1");
        has(sent("charge/front/charge/paymentRecordDetail", R.id.getPaymentRecordDetail,
                () -> logic.getPaymentRecordDetail("p1", true)), "paymentID", "p1");
        has(sent("charge/front/charge/checkPayment", R.id.checkPayment, () -> logic.checkPayment("p1")), "paymentID", "p1");
        has(sent("charge/front/charge/deletePaymentRecord", R.id.deletePaymentRecord, () -> logic.deletePaymentRecord("p1")),
                "userID", "u1", "paymentID", "p1");
    }

    @Test
    public void paymentParameters() throws Exception {
        // amount is sent as the string passed, "9.90", with no change to its form.
        has(sent("charge/front/pay/getAliPayInfo", R.id.doGetAliPayInfo, () -> logic.getAliPayInfo("o1", "9.90")),
                "userID", "u1", "uRole", "2", "out_trade_no", "o1", "amount", "9.90");
        has(sent("charge/front/pay/chargeAliPay", R.id.chargeAliPay, () -> logic.chargeAliPay("o1", "9.90", "books")),
                "out_trade_no", "o1", "body", "books");
        // total_fee is sent exactly as given, "990", just as amount above keeps "9.90"; neither
        // call converts between the two forms.
        has(sent("charge/front/pay/getWeiChatPayInfo", R.id.doGetWeChatPayInfo, () -> logic.getWeChatPayInfo("o1", "1", "990")),
                "out_trade_no", "o1", "orderType", "1", "total_fee", "990");
        has(sent("charge/front/pay/getPayWeiChatInfo", R.id.getPayWeiChatInfo, () -> logic.getPayWeiChatInfo("o1", "1", "990")),
                "out_trade_no", "o1", "total_fee", "990");
        // getWeChatPayInfoForActivity posts to the activityPlaceOrder endpoint, not one named
        // after the method.
        has(sent("charge/front/pay/activityPlaceOrder", R.id.activityPlaceOrder, () -> logic.getWeChatPayInfoForActivity("o1", "990")),
                "userID", "u1", "out_trade_no", "o1", "total_fee", "990");
        has(sent("charge/front/pay/getcmbPayInfoActivity", R.id.getcmbPayInfoActivity, () -> logic.getcmbPayInfoActivity("o1", "9.90")),
                "orderNo", "o1", "totalAmount", "9.90");
        // schemeurl is a fixed value the call adds itself; only the order id comes from the
        // caller.
        has(sent("charge/front/pay/getAllinMobilePayInfo", R.id.mobilePay, () -> logic.getAllinMobilePayInfo("o1")),
                "out_trade_no", "o1", "schemeurl", "allinpaysdk://com.rd.buildeducation/result");
        // The payPassword expected here differs from the "123456" passed in, whereas bankPayOrder
        // in BankLogicTest sends it unchanged.
        has(sent("charge/front/pay/bankPayOrderActivity", R.id.bankPayOrderActivity, () -> logic.bankPayOrderActivity("t1", "123456", "b1")),
                "trackingNO", "t1", "payPassword", "e14fcd72fc01736928c70c08a0328de5", "bankCardID", "b1");
        has(sent("charge/front/pay/orderPayUpdate", R.id.orderPayUpdate, () -> logic.orderPayUpdate("o1", "1", "2")),
                "orderId", "o1", "orderType", "1", "payType", "2");
        has(sent("charge/front/pay/activityOrderPayUpdate", R.id.activityOrderPayUpdate, () -> logic.activityOrderPayUpdate("o1", "2")),
                "userID", "u1", "orderId", "o1", "payType", "2");
    }

    @Test
    public void getcmbPayInfoSendsMallOrdersToTheMallEndpoint() throws Exception {
        // With orderType "0" the request goes to the Mall endpoint, and with "1" to the plain one,
        // both under the same request id.
        has(sent("charge/front/pay/getcmbPayInfoMall", R.id.getcmbPayInfo, () -> logic.getcmbPayInfo("o1", "0", "9.90")),
                "orderNo", "o1", "orderType", "0", "totalAmount", "9.90");
        has(sent("charge/front/pay/getcmbPayInfo", R.id.getcmbPayInfo, () -> logic.getcmbPayInfo("o2", "1", "9.90")),
                "orderNo", "o2", "orderType", "1");
    }

    @Test
    public void orderPayUpdateWithoutOrderTypeSendsNothing() throws Exception {
        // An empty orderType makes orderPayUpdate send nothing, so the following call with
        // orderType "1" must be the first request the server sees.
        logic.orderPayUpdate("o1", "", "2");
        nothingSentBefore("charge/front/pay/orderPayUpdate", R.id.orderPayUpdate, () -> logic.orderPayUpdate("o2", "1", "2"));
    }

    @Test
    public void headmasterMailbox() throws Exception {
        // An empty PostBox is posted as the JSON body "{}" rather than as separate fields.
        assertEquals("{}", sent("organization/front/school/sendMessageToHeadmaster", R.id.sendMessageToHeadmaster,
                () -> logic.sendMessageToHeadmaster(new PostBox())));
        has(sent("organization/front/school/getMessageToHeadmasterList", R.id.getMessageToHeadmasterList,
                () -> logic.getMessageToHeadmasterList("u1", "2", "s1", "1", "10")),
                "userID", "u1", "uRole", "2", "schoolID", "s1", "pageNum", "1", "pageSize", "10");
    }

    @Test
    public void notifications() throws Exception {
        has(sent("message/front/notifyUnreadBadgeCount", R.id.notifyUnreadBadgeCount, () -> logic.notifyUnreadBadgeCount()),
                "userID", "u1", "uRole", "2");
        // Both notification-list calls send only the userID taken from user state.
        has(sent("message/front/clearSystemNotifyList", R.id.ClearSystemNotifyList, () -> logic.ClearSystemNotifyList()), "userID", "u1");
        has(sent("message/front/readAllSystemNotifyList", R.id.readAllSystemNotifyList, () -> logic.readAllSystemNotifyList()), "userID", "u1");
    }

    @Test
    public void versionAndAccount() throws Exception {
        // None of these three calls takes arguments, so versionType, platform, versionId,
        // versionCode, parentId and userPhone all come from state outside the call.
        has(sent("system/front/checkVersion", R.id.checkVersion, () -> logic.checkVersion()), "versionType", "0", "platform", "1");
        has(sent("system/front/appUpdate", R.id.appUpdate, () -> logic.appUpdate()), "versionId", "2", "versionCode", "1.0");
        has(sent("user/front/deleteAccount", R.id.deleteAccount, () -> logic.deleteAccount()), "parentId", "u1", "userPhone", "13800000000");
    }

    @Test
    public void habitTasksAndAppModules() throws Exception {
        // A null studentId is sent as an empty string, and receiveTask below does the same for a
        // null reminderTime.
        has(sent("habit/front/selectUnRecievedTask", R.id.selectUnRecievedTask, () -> logic.selectUnRecievedTask(null)), "studentId", "");
        has(sent("habit/front/getTaskById", R.id.getTaskById, () -> logic.getTaskById("t1", "c1")), "taskId", "t1", "studentId", "c1");
        has(sent("habit/front/receiveTask", R.id.receiveTask, () -> logic.receiveTask("c1", "t1", null)),
                "studentId", "c1", "taskId", "t1", "reminderTime", "");
        // taskSetting uses the R.id.habit_task_setting request id, and its third and fourth
        // arguments become receptionId and reminderTime.
        has(sent("habit/front/updateReceiveTaskTime", R.id.habit_task_setting, () -> logic.taskSetting("c1", "t1", "r1", "08:00")),
                "receptionId", "r1", "reminderTime", "08:00");
        has(sent("system/front/module/selectAppModuleList", R.id.selectAppModuleList, () -> logic.selectAppModuleList("u1", "2", "3")),
                "userId", "u1", "userType", "2", "moduleType", "3");
        has(sent("system/front/module/selectAppModuleListByChild", R.id.selectAppModuleListByChild,
                () -> logic.selectAppModuleListByChild("u1", "2", "3", "c1")), "userType", "2", "childId", "c1");
        has(sent("system/front/module/selectAppModuleListByChildForMore", R.id.selectAppModuleListByChildForMore,
                () -> logic.selectAppModuleListByChildForMore("u1", "c1", "3", "2")), "childId", "c1", "userType", "2");
        // An empty HomeMenuUpload is posted as the JSON body "{}".
        assertEquals("{}", sent("system/front/module/updateAppModule", R.id.updateAppModule,
                () -> logic.updateAppModule(new HomeMenuUpload())));
    }

    @Test
    public void adsAndVisitorMode() throws Exception {
        // The ad calls send uRole "0" rather than the signed-in role "2"; selectHomeAdTop and
        // selectAdList share one endpoint and differ only in request id.
        has(sent("ad/front/selectAdList", R.id.selectAdListTop, () -> logic.selectHomeAdTop("a1", "c1", "s1")),
                "userID", "u1", "uRole", "0", "adPositionId", "a1", "studentId", "c1", "schoolId", "s1");
        has(sent("ad/front/selectAdList", R.id.selectAdList, () -> logic.selectAdList("a2", "c1", "s1")), "adPositionId", "a2", "uRole", "0");
        has(sent("ad/front/addClickAd", R.id.addClickAd, () -> logic.addClickAd("i1", "a1", "1")), "adInfoId", "i1", "type", "1");
        has(sent("ad/front/getAdPublishDetail", R.id.getAdPublishDetail, () -> logic.getAdPublishDetail("d1")), "id", "d1");
        // pageSize is fixed at 10, and userID and studentId come from user state; the second
        // argument becomes pageNum.
        has(sent("article/front/getVisitorHomeArticleList", R.id.getVisitorHomeArticleList,
                () -> logic.getVisitorHomeArticleList("a1", "3")), "pageNum", "3", "pageSize", "10", "userID", "u1", "studentId", "c1");
        // getVisitorHomeActivityUrl sends an empty body.
        assertEquals("", sent("article/front/getVisitorHomeActivityUrl", R.id.getVisitorHomeActivityUrl,
                () -> logic.getVisitorHomeActivityUrl()));
    }

    @Test
    public void childrenAndSchool() throws Exception {
        has(sent("user/front/mergeStudentInfo", R.id.mergeStudentInfo, () -> logic.getMergeStudentInfo("u1")), "parentId", "u1");
        has(sent("user/front/mergeStudent", R.id.mergeStudent, () -> logic.mergeStudent("u1", "c1", "c9", "1")),
                "studentId", "c1", "potentialStudentId", "c9", "mergeStatus", "1");
        // getSchoolInfo reports under the getSchoolCollect request id.
        has(sent("organization/front/school/getSchoolInfo", R.id.getSchoolCollect, () -> logic.getSchoolInfo("s1")), "schoolID", "s1");
        has(sent("charge/front/charge/validChargeOrderApplyInvoice", R.id.validChargeOrderApplyInvoice,
                () -> logic.validChargeOrderApplyInvoice("o1")), "chargeOrderId", "o1");
    }

    @Test
    public void theGateSendsNothingWhileSignedOut() throws Exception {
        // With the user info cleared, the three gated calls send nothing, and checkVersion, which
        // is not gated, must be the first request the server sees.
        MyDroid.getsInstance().setUserInfo(null);
        logic.getHomeInforList("u1", "k1", "2", "1", "10", "c1", true);
        logic.deletePaymentRecord("p1");
        logic.notifyUnreadBadgeCount();
        nothingSentBefore("system/front/checkVersion", R.id.checkVersion, () -> logic.checkVersion());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theKeptAnswerIsHandedOverFirstUnlessRefreshing() throws Exception {
        // With nothing kept yet, the first call hands back only the server's one-item list.
        server.enqueue(ok("[{}]"));
        logic.getPaymentRecordList("c1", false);
        assertEquals(1, ((InfoResult<List<?>>) answer(1).obj).getData().size());
        // A second call for the same child first hands back the kept one-item list, already typed
        // as PaymentRecordListInfo, and then the fresh two-item list.
        server.enqueue(ok("[{},{}]"));
        logic.getPaymentRecordList("c1", false);
        Message kept = answer(2);
        Message fresh = answer(3);
        assertEquals(R.id.getPaymentRecordList, kept.what);
        List<?> keptData = ((InfoResult<List<?>>) kept.obj).getData();
        assertEquals(1, keptData.size());
        assertTrue(keptData.get(0) instanceof PaymentRecordListInfo);
        assertEquals(2, ((InfoResult<List<?>>) fresh.obj).getData().size());

        // With the trailing flag true, the fourth answer is the server's empty list rather than a
        // kept one, and the final count shows no kept answer came with it.
        server.enqueue(ok("[]"));
        logic.getPaymentRecordList("c1", true);
        assertEquals(0, ((InfoResult<List<?>>) answer(4).obj).getData().size());
        server.enqueue(ok("[]"));
        // A different child has no kept answer, so only the server's reply arrives; after the
        // short wait the total is still five, which shows neither of the last two calls sent an
        // extra kept message.
        logic.getPaymentRecordList("other child", false);
        answer(5);
        Thread.sleep(100);
        assertEquals(5, answers.size());
    }
}
