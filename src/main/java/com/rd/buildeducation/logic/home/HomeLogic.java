/*
 * Builds request parameters for the home, notice, payment, task, advert and account features and
 * passes each request to the MyBaseLogic send methods, tagged with an R.id value under which the
 * reply is delivered. A method marked @CheckLogin builds nothing itself. It creates a join point
 * from a static part prepared once by initJoinPoints and hands it to a private Advice method. That
 * method reads the annotation back by reflection and calls the matching private Body method only
 * while MyDroid reports a logged-in user. Unmarked methods fill a map and send at once, and
 * MyDroid's singleton supplies the user and child data.
 */
package com.rd.buildeducation.logic.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.baseline.framework.logic.InfoResult;
import com.android.baseline.util.APKUtil;
import com.android.baseline.util.MD5;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rd.buildeducation.MyDroid;
import com.rd.buildeducation.R;
import com.rd.buildeducation.aop.CheckLogin;
import com.rd.buildeducation.aop.CheckLoginAspectJ;
import com.rd.buildeducation.basic.MyBaseLogic;
import com.rd.buildeducation.model.AttendanceListInfo;
import com.rd.buildeducation.model.FoodBookListInfo;
import com.rd.buildeducation.model.HomeListInfo;
import com.rd.buildeducation.model.PaymentRecordListInfo;
import com.rd.buildeducation.model.PostBox;
import com.rd.buildeducation.model.TabLayoutInfo;
import com.rd.buildeducation.model.home.HomeMenuUpload;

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
 * 首页数据操作类
 */
public class HomeLogic extends MyBaseLogic {

	/**
	 * Only forwards to MyBaseLogic. Every request in this class depends on the base for
	 * highWayNewApi, highwayApi, the map helpers, getBodyWithHashMap and the send methods.
	 */
	public HomeLogic(Object modelTag, Context context) {
		super(modelTag, context);
	}

	/**
	 * 获取首页列表数据
	 *
	 * @param userID
	 *            用户id
	 * @param classID
	 *            班级id
	 * @param uRole
	 *            用户所属角色
	 * @param pageNum
	 *            第几页
	 * @param pageSize
	 *            每页几条数据
	 * @param studentId
	 *            学生id
	 */
	@CheckLogin
	public void getHomeInforList(String userID, String classID, String uRole, String pageNum, String pageSize,
			String studentId, boolean isShowLoading) {
		// makeJP has overloads for at most two loose arguments, so these seven go in as an
		// Object[], with the boolean boxed through Conversions.booleanObject. getHomeInforListJp
		// must already be set by the static block, or the join point has no signature for the
		// advice to read.
		JoinPoint point = Factory.makeJP(getHomeInforListJp, this, this,
				new Object[]{userID, classID, uRole, pageNum, pageSize, studentId, Conversions.booleanObject(isShowLoading)});
		// The same join point is passed twice, once typed as JoinPoint and once cast to
		// ProceedingJoinPoint, and the advice reads the signature from the second. Nothing comes
		// back to the caller: the answer arrives later under R.id.getHomeInforList, and only if
		// the login check passes.
		getHomeInforListAdvice(this, userID, classID, uRole, pageNum, pageSize, studentId, isShowLoading, point,
				CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
	}

	/**
	 * 首页轮播图
	 */
	@CheckLogin
	public void getHomeBannerInfor(String userID, String uRole, String schoolID, boolean isShowLoading) {
		// Four arguments, so they go in as an Object[]. The boolean is boxed so that it can sit in
		// the array.
		JoinPoint point = Factory.makeJP(getHomeBannerInforJp, this, this,
				new Object[]{userID, uRole, schoolID, Conversions.booleanObject(isShowLoading)});
		// Routes through the login gate to getHomeBannerInforBody. A logged-out user gets no
		// request and no reply.
		getHomeBannerInforAdvice(this, userID, uRole, schoolID, isShowLoading, point, CheckLoginAspectJ.aspectOf(),
				(ProceedingJoinPoint) point);
	}

	/**
	 * 获取家校互动首页tab栏数据
	 *
	 * @param classID
	 *            班级id
	 */
	@CheckLogin
	public void getOfficialWebsiteSectionList(String classID, boolean isShowLoading) {
		// With exactly two arguments the two-argument makeJP overload is used, so no array is
		// built here.
		JoinPoint point = Factory.makeJP(getOfficialWebsiteSectionListJp, this, this, classID,
				Conversions.booleanObject(isShowLoading));
		// Dispatches to the advice, which sends only when logged in. The no-argument overload
		// below skips this gate.
		getOfficialWebsiteSectionListAdvice(this, classID, isShowLoading, point, CheckLoginAspectJ.aspectOf(),
				(ProceedingJoinPoint) point);
	}

	public void getOfficialWebsiteSectionList() {
		Map<String, String> map = new HashMap<>();
		map.put("userID", "");
		map.put("uRole", "0");
		map.put("classID", "");
		// The anonymous TypeToken subclass keeps the full generic type
		// InfoResult<List<TabLayoutInfo>>, which a plain class literal would lose. Gson needs it
		// to parse the list elements into TabLayoutInfo.
		Type type = new TypeToken<InfoResult<List<TabLayoutInfo>>>() {
		}.getType();
		// The last argument is fixed at true here, where the annotated path passes the caller's
		// isShowLoading.
		sendRequestCache(highWayNewApi.officialWebsiteSectionList(getBodyWithHashMap(map)), R.id.getOfficialWebsiteSectionList,
				"article/front/selectColumnList", map, type, true);
	}

	/**
	 * 获取家长手册列表
	 *
	 * @param newsType
	 *            新闻类型
	 * @param sectionID
	 *            newsType 为 0 时使用的 section id
	 * @param pageNO
	 *            分页页码
	 */
	@CheckLogin
	public void getHandWebSiteInfoList(String newsType, String sectionID, String schoolID, String classID, String pageNO,
			String pageSize, boolean isShowLoading) {
		// Seven arguments including the boxed boolean, packed as an Object[] for makeJP.
		JoinPoint point = Factory.makeJP(getHandWebSiteInfoListJp, this, this,
				new Object[]{newsType, sectionID, schoolID, classID, pageNO, pageSize, Conversions.booleanObject(isShowLoading)});
		// The body applies the newsType rule for sectionID and also adds studentId from MyDroid,
		// which is not one of these parameters.
		getHandWebSiteInfoListAdvice(this, newsType, sectionID, schoolID, classID, pageNO, pageSize, isShowLoading, point,
				CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
	}

	/**
	 * Login-free variant. Unlike getHandWebSiteInfoListBody it always sends sectionID, whatever
	 * newsType is, and takes school, class and student from MyDroid instead of from parameters.
	 */
	public void getHandWebSiteInfoList(String newsType, String sectionID, String pageNO) {
		Map<String, String> map = new HashMap<>();
		map.put("userID", "");
		map.put("uRole", "0");
		map.put("newsType", newsType);
		map.put("sectionID", sectionID);
		map.put("pageNum", pageNO);
		// Page size is fixed at 10 rows on this path. The annotated overload takes it from the
		// caller.
		map.put("pageSize", String.valueOf(10));
		// Each optional key is added only when the current school child info and the needed part
		// exist. With no current child, the map keeps just userID, uRole, newsType, sectionID,
		// pageNum and pageSize.
		if (MyDroid.getsInstance().getCurrentSchoolChildInfo() != null
				&& MyDroid.getsInstance().getCurrentSchoolChildInfo().getSchool() != null) {
			map.put("schoolId", MyDroid.getsInstance().getCurrentSchoolChildInfo().getSchool().getSchoolID());
		}
		if (MyDroid.getsInstance().getCurrentSchoolChildInfo() != null
				&& MyDroid.getsInstance().getCurrentSchoolChildInfo().getChildClass() != null) {
			map.put("classID", MyDroid.getsInstance().getCurrentSchoolChildInfo().getChildClass().getClassID());
		}
		// The child id must also be non-empty. An empty string leaves studentId out instead of
		// sending it blank.
		if (MyDroid.getsInstance().getCurrentSchoolChildInfo() != null
				&& !TextUtils.isEmpty(MyDroid.getsInstance().getCurrentSchoolChildInfo().getChildID())) {
			map.put("studentId", MyDroid.getsInstance().getCurrentSchoolChildInfo().getChildID());
		}
		Type type = new TypeToken<InfoResult<List<HomeListInfo>>>() {
		}.getType();
		// Same reply id and cache path as the annotated overload, with the loading flag fixed at
		// true.
		sendRequestCache(highWayNewApi.getHandWebSiteInfoList(getBodyWithHashMap(map)),
				R.id.getHandWebSiteInfoList, "article/front/selectArticleList", map, type, true);
	}

	/**
	 * 获取食谱列表
	 */
	@CheckLogin
	public void getRecipeList(String childID, String recipeDate, boolean isShowLoading) {
		// Three arguments go in an Object[]. The body reads MyDroid's user info directly, so that
		// user info has to exist once the gate lets the call through.
		JoinPoint point = Factory.makeJP(getRecipeListJp, this, this,
				new Object[]{childID, recipeDate, Conversions.booleanObject(isShowLoading)});
		getRecipeListAdvice(this, childID, recipeDate, isShowLoading, point, CheckLoginAspectJ.aspectOf(),
				(ProceedingJoinPoint) point);
	}

	/**
	 * 获取考勤数据
	 */
	@CheckLogin
	public void getAttendanceInfoList(String childID, String currentDate, boolean isShowLoading) {
		// Packs childID, currentDate and the boxed flag, then hands off to
		// getAttendanceInfoListAdvice.
		JoinPoint point = Factory.makeJP(getAttendanceInfoListJp, this, this,
				new Object[]{childID, currentDate, Conversions.booleanObject(isShowLoading)});
		getAttendanceInfoListAdvice(this, childID, currentDate, isShowLoading, point, CheckLoginAspectJ.aspectOf(),
				(ProceedingJoinPoint) point);
	}

	/**
	 * 数据采集
	 */
	@CheckLogin
	public void insertKqInfoApp(String childId) {
		// With a single argument the one-argument makeJP overload takes childId directly. The body
		// sends with plain sendRequest and no cache.
		JoinPoint point = Factory.makeJP(insertKqInfoAppJp, this, this, childId);
		insertKqInfoAppAdvice(this, childId, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
	}

	/**
	 * 获取缴费记录
	 */
	@CheckLogin
	public void getPaymentRecordList(String childID, boolean isShowLoading) {
		// Two loose arguments, so the two-argument overload is used. The body replies under
		// R.id.getPaymentRecordList.
		JoinPoint point = Factory.makeJP(getPaymentRecordListJp, this, this, childID, Conversions.booleanObject(isShowLoading));
		getPaymentRecordListAdvice(this, childID, isShowLoading, point, CheckLoginAspectJ.aspectOf(),
				(ProceedingJoinPoint) point);
	}

	/**
	 * 获取缴费记录明细
	 */
	@CheckLogin
	public void getPaymentRecordDetail(String paymentID, boolean isShowLoading) {
		// paymentID and the boxed flag travel in the join point. The gated body sends a cached
		// request parsed as a list of PaymentRecordListInfo.
		JoinPoint point = Factory.makeJP(getPaymentRecordDetailJp, this, this, paymentID,
				Conversions.booleanObject(isShowLoading));
		getPaymentRecordDetailAdvice(this, paymentID, isShowLoading, point, CheckLoginAspectJ.aspectOf(),
				(ProceedingJoinPoint) point);
	}

	/**
	 * 检查是否已支付
	 */
	@CheckLogin
	public void checkPayment(String paymentID) {
		// One argument. The body sends without caching or a loading flag, replying under
		// R.id.checkPayment.
		JoinPoint point = Factory.makeJP(checkPaymentJp, this, this, paymentID);
		checkPaymentAdvice(this, paymentID, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
	}

	/**
	 * 删除缴费记录
	 */
	@CheckLogin
	public void deletePaymentRecord(String paymentID) {
		// Same single-argument pattern as checkPayment, but the reply id is
		// R.id.deletePaymentRecord.
		JoinPoint point = Factory.makeJP(deletePaymentRecordJp, this, this, paymentID);
		deletePaymentRecordAdvice(this, paymentID, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
	}

	// 获取支付宝支付参数信息
	@CheckLogin
	public void getAliPayInfo(String out_trade_no, String amount) {
		// Both arguments pass loosely. The body overwrites userID and uRole with MyDroid's current
		// values and sends through highwayApi.
		JoinPoint point = Factory.makeJP(getAliPayInfoJp, this, this, out_trade_no, amount);
		getAliPayInfoAdvice(this, out_trade_no, amount, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
	}

	// 支付宝支付费用,生成订单
	/**
	 * @param body
	 *            商品描述
	 */
	@CheckLogin
	public void chargeAliPay(String out_trade_no, String amount, String body) {
		// Three arguments, so an Object[] is used even though none is primitive.
		JoinPoint point = Factory.makeJP(chargeAliPayJp, this, this, new Object[]{out_trade_no, amount, body});
		chargeAliPayAdvice(this, out_trade_no, amount, body, point, CheckLoginAspectJ.aspectOf(),
				(ProceedingJoinPoint) point);
	}

	// 获取活动订单的微信支付参数信息
	public void getWeChatPayInfoForActivity(String out_trade_no, String total_fee) {
		// Not gated by @CheckLogin, so it sends even when logged out. Any exception while building
		// or sending is printed and swallowed, and the caller then gets neither an error nor a
		// reply.
		try {
			Map<String, String> map = getHashMapWithUser();
			map.put("out_trade_no", out_trade_no);
			map.put("total_fee", total_fee);
			// appid is a fixed string written into the body on this path and on the other WeChat
			// paths in this class.
			map.put("appid", "YOUR_WECHAT_APP_ID");
			sendRequest(highWayNewApi.activityPlaceOrder(getBodyWithHashMap(map)),
					R.id.activityPlaceOrder);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 获取微信支付参数信息
	@CheckLogin
	public void getWeChatPayInfo(String orderID, String orderType, String total_fee) {
		// Three arguments in an Object[]. In the body, orderID is sent under the key out_trade_no.
		JoinPoint point = Factory.makeJP(getWeChatPayInfoJp, this, this, new Object[]{orderID, orderType, total_fee});
		getWeChatPayInfoAdvice(this, orderID, orderType, total_fee, point, CheckLoginAspectJ.aspectOf(),
				(ProceedingJoinPoint) point);
	}

	// 获取微信支付参数信息
	@CheckLogin
	public void getPayWeiChatInfo(String orderID, String orderType, String total_fee) {
		// Same arguments and keys as getWeChatPayInfo, but it calls getPayWeiChatInfo and replies
		// under R.id.getPayWeiChatInfo, so the two can be handled separately.
		JoinPoint point = Factory.makeJP(getPayWeiChatInfoJp, this, this, new Object[]{orderID, orderType, total_fee});
		getPayWeiChatInfoAdvice(this, orderID, orderType, total_fee, point, CheckLoginAspectJ.aspectOf(),
				(ProceedingJoinPoint) point);
	}
	/**
	 * 用户银行卡支付
	 * @param trackingNO     平台交易编码
	 * @param payPassword    支付密码
	 * @param bankCardID     银行卡编码
	 */
	public void bankPayOrderActivity(String trackingNO, String payPassword,String bankCardID) {
		// Ungated, and any exception is printed and swallowed as in the other activity payment
		// methods.
		try {
			Map<String, String> map = getHashMapWithUser();
			map.put("trackingNO", trackingNO);
			// The password is sent only as its MD5 hex digest, never in plain form. Whoever checks
			// it must compare digests.
			String md5 = MD5.hexdigest(payPassword);
			map.put("payPassword", md5);
			map.put("bankCardID", bankCardID);
			sendRequest(highWayNewApi.bankPayOrderActivity(getBodyWithHashMap(map)), R.id.bankPayOrderActivity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * activity     招行支付
	 */
	public void getcmbPayInfoActivity(String orderNo, String totalAmount) {
		// Ungated counterpart of getcmbPayInfo for activity orders. It uses the orderNo and
		// totalAmount keys and has no orderType branch.
		try {
			Map<String, String> map = getHashMapWithUser();
			map.put("orderNo", orderNo);
			map.put("totalAmount", totalAmount);
			sendRequest(highWayNewApi.getcmbPayInfoActivity(getBodyWithHashMap(map)), R.id.getcmbPayInfoActivity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The gated body picks between the mall and the general endpoint by orderType, but both
	 * replies come back under R.id.getcmbPayInfo.
	 */
	@CheckLogin
	public void getcmbPayInfo(String orderID, String orderType, String total_fee) {
		JoinPoint point = Factory.makeJP(getcmbPayInfoJp, this, this, new Object[]{orderID, orderType, total_fee});
		getcmbPayInfoAdvice(this, orderID, orderType, total_fee, point, CheckLoginAspectJ.aspectOf(),
				(ProceedingJoinPoint) point);
	}

	// 通联支付
	@CheckLogin
	public void getAllinMobilePayInfo(String orderID) {
		// A single orderID goes into the join point. The body adds a fixed schemeurl for the
		// payment result and replies under R.id.mobilePay.
		JoinPoint point = Factory.makeJP(getAllinMobilePayInfoJp, this, this, orderID);
		getAllinMobilePayInfoAdvice(this, orderID, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
	}

	// 支付成功之后更新订单状态
	@CheckLogin
	public void orderPayUpdate(String orderId, String orderType, String payType) {
		// The body sends nothing when orderType is null or empty, even for a logged-in user.
		JoinPoint point = Factory.makeJP(orderPayUpdateJp, this, this, new Object[]{orderId, orderType, payType});
		orderPayUpdateAdvice(this, orderId, orderType, payType, point, CheckLoginAspectJ.aspectOf(),
				(ProceedingJoinPoint) point);
	}

	// 活动订单支付成功之后更新订单状态
	public void activityOrderPayUpdate(String orderId, String payType) {
		// Ungated and exception-swallowing. Unlike orderPayUpdate it adds the fixed appid and
		// takes no orderType.
		try {
			Map<String, String> map = getHashMapWithUser();
			map.put("payType", payType);
			map.put("orderId", orderId);
			map.put("appid", "YOUR_WECHAT_APP_ID");
			sendRequest(highWayNewApi.activityOrderPayUpdate(getBodyWithHashMap(map)), R.id.activityOrderPayUpdate);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 发送给校长
	@CheckLogin
	public void sendMessageToHeadmaster(PostBox postBox) {
		// The PostBox object is passed as is. The body serialises it whole with Gson, so its
		// fields decide the JSON keys.
		JoinPoint point = Factory.makeJP(sendMessageToHeadmasterJp, this, this, postBox);
		sendMessageToHeadmasterAdvice(this, postBox, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
	}

	// 获取给校长信箱信件列表
	@CheckLogin
	public void getMessageToHeadmasterList(String userID, String uRole, String schoolID, String pageNum, String pageSize) {
		// Five strings in an Object[]. The body builds a fresh map from exactly these values
		// instead of using getHashMapWithUser.
		JoinPoint point = Factory.makeJP(getMessageToHeadmasterListJp, this, this,
				new Object[]{userID, uRole, schoolID, pageNum, pageSize});
		getMessageToHeadmasterListAdvice(this, userID, uRole, schoolID, pageNum, pageSize, point,
				CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
	}

	/**
	 * 小铃铛未读消息
	 */
	@CheckLogin
	public void notifyUnreadBadgeCount() {
		// No arguments, so makeJP gets only the static part, this and the target.
		JoinPoint point = Factory.makeJP(notifyUnreadBadgeCountJp, this, this);
		notifyUnreadBadgeCountAdvice(this, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
	}

	/**
	 * 当前系统通令列表 全部删除
	 */
	@CheckLogin
	public void ClearSystemNotifyList() {
		// Zero-argument join point. The body sends only the user map under
		// R.id.ClearSystemNotifyList.
		JoinPoint point = Factory.makeJP(ClearSystemNotifyListJp, this, this);
		ClearSystemNotifyListAdvice(this, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
	}

	/**
	 * 当前系统通令列表 全部已读
	 */
	@CheckLogin
	public void readAllSystemNotifyList() {
		// Same shape as ClearSystemNotifyList, but it calls readAllSystemNotifyList and replies
		// under its own id.
		JoinPoint point = Factory.makeJP(readAllSystemNotifyListJp, this, this);
		readAllSystemNotifyListAdvice(this, point, CheckLoginAspectJ.aspectOf(), (ProceedingJoinPoint) point);
	}

	/**
	 * 版本检测
	 */
	public void checkVersion() {
		// Sends fixed values only, with no user data, and uses plain sendRequest without caching.
		Map<String, String> map = new HashMap<String, String>();
		map.put("versionType", "0");
		map.put("platform", "1");
		sendRequest(highWayNewApi.checkVersion(getBodyWithHashMap(map)), R.id.checkVersion);
	}

	// 检查升级
	public void appUpdate() {
		// versionId is fixed, and versionCode is filled from APKUtil.getVerName for the MyDroid
		// application instance, so it changes with the installed build.
		Map<String, String> map = new HashMap<String, String>();
		map.put("versionId", "2");
		map.put("versionCode", APKUtil.getVerName(MyDroid.getsInstance()));
		sendRequest(highWayNewApi.appUpdate(getBodyWithHashMap(map)), R.id.appUpdate);
	}

	/**
	 * 删除账号请求
	 */
	public void deleteAccount() {
		// Reads the user id and phone straight from MyDroid.getsInstance().getUserInfo() with no
		// null checks, so user info must be loaded before calling.
		Map<String, String> map = new HashMap<String, String>();
		map.put("parentId", MyDroid.getsInstance().getUserInfo().getUserID());
		map.put("userPhone", MyDroid.getsInstance().getUserInfo().getUserPhone());
		sendRequest(highWayNewApi.deleteAccount(getBodyWithHashMap(map)), R.id.deleteAccount);
	}

	/**
	 * 获取未接收任务列表 接口
	 * 
	 * @param studentId
	 *            学生id
	 */
	public void selectUnRecievedTask(String studentId) {
		// A null studentId is sent as an empty string, not dropped, so the key is always present.
		Map<String, String> map = new HashMap<String, String>();
		map.put("studentId", studentId == null ? "" : studentId);
		sendRequest(highWayNewApi.selectUnRecievedTask(getBodyWithHashMap(map)), R.id.selectUnRecievedTask);
	}

	/**
	 * 获取任务详情 接口
	 * 
	 * @param studentId
	 *            学生id
	 * @param taskId
	 *            任务id
	 */
	public void getTaskById(String taskId, String studentId) {
		// Both ids get the same null-to-empty rule. For example, a null taskId with studentId "7"
		// sends taskId "" and studentId "7".
		Map<String, String> map = new HashMap<String, String>();
		map.put("taskId", taskId == null ? "" : taskId);
		map.put("studentId", studentId == null ? "" : studentId);
		sendRequest(highWayNewApi.getTaskById(getBodyWithHashMap(map)), R.id.getTaskById);
	}

	/**
	 * 接收任务 接口
	 * 
	 * @param studentId
	 *            学生id
	 * @param taskId
	 *            任务id
	 * @param reminderTime
	 *            任务接收提醒时间
	 */
	public void receiveTask(String studentId, String taskId, String reminderTime) {
		// All three values, including reminderTime, are normalised from null to "" before sending.
		Map<String, String> map = new HashMap<String, String>();
		map.put("studentId", studentId == null ? "" : studentId);
		map.put("taskId", taskId == null ? "" : taskId);
		map.put("reminderTime", reminderTime == null ? "" : reminderTime);
		sendRequest(highWayNewApi.receiveTask(getBodyWithHashMap(map)), R.id.receiveTask);
	}

	/**
	 * 设置任务提醒时间 接口
	 * 
	 * @param studentId
	 *            学生id
	 * @param taskId
	 *            任务id
	 * @param receptionId
	 *            已接收任务记录id
	 * @param reminderTime
	 *            任务接收提醒时间
	 */
	public void taskSetting(String studentId, String taskId, String receptionId, String reminderTime) {
		// Null-safe like the other task calls. The reply id is R.id.habit_task_setting rather than
		// one named after the API method.
		Map<String, String> map = new HashMap<String, String>();
		map.put("studentId", studentId == null ? "" : studentId);
		map.put("taskId", taskId == null ? "" : taskId);
		map.put("receptionId", receptionId == null ? "" : receptionId);
		map.put("reminderTime", reminderTime == null ? "" : reminderTime);
		// Calls the updateReceiveTaskTime endpoint, so changing a reminder reuses that endpoint
		// with the receptionId of the record already received.
		sendRequest(highWayNewApi.updateReceiveTaskTime(getBodyWithHashMap(map)), R.id.habit_task_setting);
	}

	/**
	 * 自律发展模块获取APP模块
	 * 
	 * @param userId
	 *            用户ID
	 * @param userType
	 *            用户类型 uRole
	 * @param moduleType
	 *            模块类型
	 */
	public void selectAppModuleList(String userId, String userType, String moduleType) {
		// Values are put unchanged, so a null argument goes into the map as a null value instead
		// of an empty string.
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("userType", userType);
		map.put("moduleType", moduleType);
		sendRequest(highWayNewApi.selectAppModuleList(getBodyWithHashMap(map)), R.id.selectAppModuleList);
	}

	/**
	 * 自律发展模块获取APP模块 module and tag
	 * 
	 * @param userId
	 *            用户ID
	 * @param userType
	 *            用户类型 uRole
	 * @param moduleType
	 *            模块类型
	 */
	public void selectAppModuleListByChild(String userId, String userType, String moduleType, String childId) {
		// Same as selectAppModuleList with an added childId. Null arguments are not replaced.
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("userType", userType);
		map.put("childId", childId);
		map.put("moduleType", moduleType);
		sendRequest(highWayNewApi.selectAppModuleListByChild(getBodyWithHashMap(map)), R.id.selectAppModuleListByChild);
	}
	
	/**
	 * 自律发展模块获取APP模块 more
	 * 
	 * @param userId
	 *            用户ID
	 * @param userType
	 *            用户类型 uRole
	 * @param moduleType
	 *            模块类型
	 */
	public void selectAppModuleListByChildForMore(String userId, String childId, String moduleType, String userType) {
		// Parameter order differs from selectAppModuleListByChild: childId comes second and
		// userType last, so check callers when changing either signature.
		Map<String, String> map = new HashMap<String, String>();
		map.put("childId", childId);
		map.put("userId", userId);
		map.put("moduleType", moduleType);
		map.put("userType", userType);
		sendRequest(highWayNewApi.selectAppModuleListByChildForMore(getBodyWithHashMap(map)), R.id.selectAppModuleListByChildForMore);
	}
	

	/**
	 * 更新菜单状态
	 */
	public void updateAppModule(HomeMenuUpload upload) {
		// Serialises the whole HomeMenuUpload with Gson and passes the JSON string to the string
		// overload of getBodyWithHashMap, so no map is built here.
		Gson gson = new Gson();
		String bodyJson = gson.toJson(upload);
		sendRequest(highWayNewApi.updateAppModule(getBodyWithHashMap(bodyJson)), R.id.updateAppModule);
	}

	/**
	 * 查询首页置顶消息列表
	 */
	public void selectHomeAdTop(String adPositionId, String studentId, String schoolId) {
		// Builds the same request as selectAdList to the same endpoint. The two differ only in the
		// reply id, R.id.selectAdListTop, which lets pinned and ordinary results be handled apart.
		Map<String, String> map = getHashMapWithUser();
		map.put("adPositionId", adPositionId);
		map.put("studentId", studentId);
		map.put("schoolId", schoolId);
		// uRole is fixed at "0" after getHashMapWithUser, so it replaces any uRole that map
		// already holds.
		map.put("uRole", "0");
		sendRequest(highWayNewApi.selectAdList(getBodyWithHashMap(map)), R.id.selectAdListTop);
	}

	/**
	 * 查询首页非置顶消息列表
	 */
	public void selectAdList(String adPositionId, String studentId, String schoolId) {
		// Identical parameters to selectHomeAdTop. The reply comes under R.id.selectAdList.
		Map<String, String> map = getHashMapWithUser();
		map.put("adPositionId", adPositionId);
		map.put("studentId", studentId);
		map.put("schoolId", schoolId);
		map.put("uRole", "0");
		sendRequest(highWayNewApi.selectAdList(getBodyWithHashMap(map)), R.id.selectAdList);
	}

	/**
	 * 记录广告点击
	 */
	public void addClickAd(String adInfoId, String adPositionId, String type) {
		// Sends the clicked ad and position ids plus the caller's type string on top of the user
		// map.
		Map<String, String> map = getHashMapWithUser();
		map.put("adInfoId", adInfoId);
		map.put("adPositionId", adPositionId);
		map.put("type", type);
		sendRequest(highWayNewApi.addClickAd(getBodyWithHashMap(map)), R.id.addClickAd);
	}

	/**
	 * 获取广告发布详情
	 */
	public void getAdPublishDetail(String id) {
		// A single id on top of the user map, replying under R.id.getAdPublishDetail.
		Map<String, String> map = getHashMapWithUser();
		map.put("id", id);
		sendRequest(highWayNewApi.getAdPublishDetail(getBodyWithHashMap(map)), R.id.getAdPublishDetail);
	}

	/**
	 * 访客模式首页列表
	 *
	 */
	public void getVisitorHomeArticleList(String adPositionId, String pageNum) {
		// Starts from an empty map, not getHashMapWithUser, so visitors send no user fields unless
		// the check below adds them.
		Map<String, String> map = new HashMap<>();
		map.put("uRole", "0");
		map.put("adPositionId", adPositionId);
		map.put("pageNum", pageNum);
		// Page size is fixed at 10.
		map.put("pageSize", String.valueOf(10));
		if (MyDroid.getsInstance() != null && MyDroid.getsInstance().getUserInfo() != null) {
			// Only when getPotential() equals "1" are userID and the current child's id added. Any
			// other value sends the anonymous form. The current child must exist in that case.
			if (MyDroid.getsInstance().getUserInfo().getPotential().equals("1")) {
				map.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
				map.put("studentId", MyDroid.getsInstance().getUserInfo().getCurrentChild().getChildID());
			}
		}
		sendRequest(highWayNewApi.getVisitorHomeArticleList(getBodyWithHashMap(map)), R.id.getVisitorHomeArticleList);
	}

	/**
	 * 访客模式首页滚动活动url
	 * 
	 */
	public void getVisitorHomeActivityUrl() {
		// The only request here with no body at all: the API call takes no parameters.
		sendRequest(highWayNewApi.getVisitorHomeActivityUrl(), R.id.getVisitorHomeActivityUrl);
	}

	/**
	 * 获取亲子信息
	 */
	public void getMergeStudentInfo(String parentId) {
		// Sends only parentId, replying under R.id.mergeStudentInfo.
		Map<String, String> map = new HashMap<>();
		map.put("parentId", parentId);
		sendRequest(highWayNewApi.mergeStudentInfo(getBodyWithHashMap(map)), R.id.mergeStudentInfo);
	}

	/**
	 * 提交合并申请
	 */
	public void mergeStudent(String parentId, String studentId, String potentialStudentId, String mergeStatus) {
		// All four values are sent as given, with no null replacement, and the reply comes under
		// R.id.mergeStudent.
		Map<String, String> map = new HashMap<>();
		map.put("parentId", parentId);
		map.put("studentId", studentId);
		map.put("potentialStudentId", potentialStudentId);
		map.put("mergeStatus", mergeStatus);
		sendRequest(highWayNewApi.mergeStudent(getBodyWithHashMap(map)), R.id.mergeStudent);
	}

	/**
	 * 查看学校 手册状态
	 * 
	 * @param schoolID
	 *            学校ID
	 */
	public void getSchoolInfo(String schoolID) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("schoolID", schoolID);
		// The reply id is R.id.getSchoolCollect, which differs from the method and API names, so
		// listeners must match on that id.
		sendRequest(highWayNewApi.getSchoolInfo(getBodyWithHashMap(map)), R.id.getSchoolCollect);
	}

	/**
	 * 购物车是否可以提交开票申请
	 */
	public void validChargeOrderApplyInvoice(String chargeOrderId){
		// Sends only the order id, with no user map, and replies under
		// R.id.validChargeOrderApplyInvoice.
		Map<String, String> map = new HashMap<String, String>();
		map.put("chargeOrderId", chargeOrderId);
		sendRequest(highWayNewApi.validChargeOrderApplyInvoice(getBodyWithHashMap(map)), R.id.validChargeOrderApplyInvoice);
	}

	static {
		// Runs initJoinPoints before any join point is built. The StaticPart fields below are
		// declared later in the file but have no initializers, so nothing resets them after this
		// block. Giving any of them an explicit initializer, even = null, would run after this
		// block in textual order and wipe the assigned value. Every later makeJP call would then
		// carry no signature for the advice to read.
		initJoinPoints();
	}

	private static JoinPoint.StaticPart getHomeInforListJp;
	private static JoinPoint.StaticPart getHomeBannerInforJp;
	private static JoinPoint.StaticPart deletePaymentRecordJp;
	private static JoinPoint.StaticPart getAliPayInfoJp;
	private static JoinPoint.StaticPart chargeAliPayJp;
	private static JoinPoint.StaticPart getWeChatPayInfoJp;
	private static JoinPoint.StaticPart getPayWeiChatInfoJp;
	private static JoinPoint.StaticPart getcmbPayInfoJp;
	private static JoinPoint.StaticPart getAllinMobilePayInfoJp;
	private static JoinPoint.StaticPart orderPayUpdateJp;
	private static JoinPoint.StaticPart sendMessageToHeadmasterJp;
	private static JoinPoint.StaticPart getMessageToHeadmasterListJp;
	private static JoinPoint.StaticPart getOfficialWebsiteSectionListJp;
	private static JoinPoint.StaticPart notifyUnreadBadgeCountJp;
	private static JoinPoint.StaticPart ClearSystemNotifyListJp;
	private static JoinPoint.StaticPart readAllSystemNotifyListJp;
	private static JoinPoint.StaticPart getHandWebSiteInfoListJp;
	private static JoinPoint.StaticPart getRecipeListJp;
	private static JoinPoint.StaticPart getAttendanceInfoListJp;
	private static JoinPoint.StaticPart insertKqInfoAppJp;
	private static JoinPoint.StaticPart getPaymentRecordListJp;
	private static JoinPoint.StaticPart getPaymentRecordDetailJp;
	private static JoinPoint.StaticPart checkPaymentJp;

	/**
	 * Fills every StaticPart field from one Factory. Each makeMethodSig call gives the method
	 * name, the declaring class, the colon-separated parameter types and names, and the return
	 * type. The advice's getMethod() lookup goes by the name and the type list, so these must
	 * follow any change to a method's parameters.
	 */
	private static void initJoinPoints() {
		// The Factory is bound to HomeLogic.class, the declaring type whose methods the signatures
		// resolve against.
		Factory factory = new Factory("HomeLogic.java", HomeLogic.class);
		// The type list must match getHomeInforList's seven declared parameters in order, six
		// Strings then boolean, for the annotation lookup to find the real method.
		getHomeInforListJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHomeInforList",
				"com.rd.buildeducation.logic.home.HomeLogic",
				"java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean",
				"userID:classID:uRole:pageIndex:pageSize:studentId:isRefresh", "", "void"), 63);
		getHomeBannerInforJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHomeBannerInfor",
				"com.rd.buildeducation.logic.home.HomeLogic", "java.lang.String:java.lang.String:java.lang.String:boolean",
				"userID:uRole:schoolID:isRefresh", "", "void"), 84);
		getOfficialWebsiteSectionListJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getOfficialWebsiteSectionList", "com.rd.buildeducation.logic.home.HomeLogic",
						"java.lang.String:boolean", "classID:isRefresh", "", "void"), 101);
		getHandWebSiteInfoListJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getHandWebSiteInfoList", "com.rd.buildeducation.logic.home.HomeLogic",
						"java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean",
						"newsType:sectionID:schoolID:classID:pageNO:pageSize:isRefresh", "", "void"),
				134);
		getRecipeListJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRecipeList",
				"com.rd.buildeducation.logic.home.HomeLogic", "java.lang.String:java.lang.String:boolean", "childID:recipeDate:isRefresh", "",
				"void"), 196);
		getAttendanceInfoListJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getAttendanceInfoList", "com.rd.buildeducation.logic.home.HomeLogic",
						"java.lang.String:java.lang.String:boolean", "childID:currentDate:isRefresh", "", "void"),
				218);
		// Single-parameter signature. The type string has no colon because only one type is
		// listed.
		insertKqInfoAppJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "insertKqInfoApp",
				"com.rd.buildeducation.logic.home.HomeLogic", "java.lang.String", "childId", "", "void"), 235);
		getPaymentRecordListJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getPaymentRecordList", "com.rd.buildeducation.logic.home.HomeLogic",
						"java.lang.String:boolean", "childID:isRefresh", "", "void"),
				257);
		getPaymentRecordDetailJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getPaymentRecordDetail", "com.rd.buildeducation.logic.home.HomeLogic",
						"java.lang.String:boolean", "paymentID:isRefresh", "", "void"),
				267);
		checkPaymentJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkPayment",
				"com.rd.buildeducation.logic.home.HomeLogic", "java.lang.String", "paymentID", "", "void"), 277);
		deletePaymentRecordJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deletePaymentRecord",
				"com.rd.buildeducation.logic.home.HomeLogic", "java.lang.String", "paymentID", "", "void"), 292);
		getAliPayInfoJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAliPayInfo",
				"com.rd.buildeducation.logic.home.HomeLogic", "java.lang.String:java.lang.String", "out_trade_no:amount", "", "void"),
				304);
		chargeAliPayJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "chargeAliPay",
				"com.rd.buildeducation.logic.home.HomeLogic", "java.lang.String:java.lang.String:java.lang.String",
				"out_trade_no:amount:body", "", "void"), 320);
		getWeChatPayInfoJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWeChatPayInfo",
				"com.rd.buildeducation.logic.home.HomeLogic", "java.lang.String:java.lang.String:java.lang.String", "orderID:orderType:total_fee", "",
				"void"), 361);
		getPayWeiChatInfoJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPayWeiChatInfo",
				"com.rd.buildeducation.logic.home.HomeLogic", "java.lang.String:java.lang.String:java.lang.String", "orderID:orderType:total_fee", "",
				"void"), 385);
		getcmbPayInfoJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getcmbPayInfo",
				"com.rd.buildeducation.logic.home.HomeLogic", "java.lang.String:java.lang.String:java.lang.String", "orderID:orderType:total_fee", "",
				"void"), 442);
		getAllinMobilePayInfoJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllinMobilePayInfo",
				"com.rd.buildeducation.logic.home.HomeLogic", "java.lang.String", "orderID", "", "void"), 460);
		orderPayUpdateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "orderPayUpdate",
				"com.rd.buildeducation.logic.home.HomeLogic", "java.lang.String:java.lang.String:java.lang.String", "orderId:orderType:payType",
				"", "void"), 477);
		sendMessageToHeadmasterJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "sendMessageToHeadmaster", "com.rd.buildeducation.logic.home.HomeLogic",
						"com.rd.buildeducation.model.PostBox", "postBox", "", "void"),
				522);
		getMessageToHeadmasterListJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getMessageToHeadmasterList", "com.rd.buildeducation.logic.home.HomeLogic",
						"java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
						"userID:uRole:schoolID:pageNum:pageSize", "", "void"),
				536);
		// Zero-parameter methods pass empty strings for both the types and the names.
		notifyUnreadBadgeCountJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "notifyUnreadBadgeCount",
				"com.rd.buildeducation.logic.home.HomeLogic", "", "", "", "void"), 554);
		ClearSystemNotifyListJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ClearSystemNotifyList",
				"com.rd.buildeducation.logic.home.HomeLogic", "", "", "", "void"), 563);
		readAllSystemNotifyListJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "readAllSystemNotifyList",
				"com.rd.buildeducation.logic.home.HomeLogic", "", "", "", "void"), 572);
	}

	/**
	 * Runs only after the gate passes. Null classID, pageNum and pageSize become "", but studentId
	 * is put as given, so a null studentId is stored as a null value.
	 */
	private static final void getHomeInforListBody(HomeLogic logic, String userID, String classID, String uRole, String pageNum, String pageSize,
			String studentId, boolean isShowLoading, JoinPoint joinPoint) {
		Map<String, String> map = logic.getHashMapWithUser();
		map.put("classID", classID == null ? "" : classID);
		map.put("pageNum", pageNum == null ? "" : pageNum);
		map.put("pageSize", pageSize == null ? "" : pageSize);
		map.put("studentId", studentId);
		// The response is parsed as InfoResult holding a list of HomeListInfo.
		Type type = new TypeToken<InfoResult<List<HomeListInfo>>>() {
		}.getType();
		// The cached send takes the path string, the request map and the Type together with the
		// caller's loading flag.
		logic.sendRequestCache(logic.highWayNewApi.homeInforList(logic.getBodyWithHashMap(map)), R.id.getHomeInforList,
				"article/front/homeArticleList", map, type, isShowLoading);
	}

	/**
	 * Adds schoolID to the user map only when it is non-empty. For null or "", the request carries
	 * just the user fields.
	 */
	private static final void getHomeBannerInforBody(HomeLogic logic, String userID, String uRole, String schoolID, boolean isShowLoading,
			JoinPoint joinPoint) {
		Map<String, String> map = logic.getHashMapWithUser();
		if (!TextUtils.isEmpty(schoolID)) {
			map.put("schoolID", schoolID);
		}
		// The banner reply is parsed as a list of plain strings, not model objects.
		Type type = new TypeToken<InfoResult<List<String>>>() {
		}.getType();
		logic.sendRequestCache(logic.highWayNewApi.homeBannerInfor(logic.getBodyWithHashMap(map)), R.id.homeBannerInfor,
				"organization/front/school/homeBannerInfor", map, type, isShowLoading);
	}

	private static final void getOfficialWebsiteSectionListBody(HomeLogic logic, String classID, boolean isShowLoading,
			JoinPoint joinPoint) {
		// Null classID is sent as "". The reply is a tab list parsed into TabLayoutInfo.
		Map<String, String> map = logic.getHashMapWithUser();
		map.put("classID", classID == null ? "" : classID);
		Type type = new TypeToken<InfoResult<List<TabLayoutInfo>>>() {
		}.getType();
		logic.sendRequestCache(logic.highWayNewApi.officialWebsiteSectionList(logic.getBodyWithHashMap(map)),
				R.id.getOfficialWebsiteSectionList, "article/front/selectColumnList", map, type, isShowLoading);
	}

	/**
	 * Every caller value is normalised with TextUtils.isEmpty, so both null and "" end up as "".
	 */
	private static final void getHandWebSiteInfoListBody(HomeLogic logic, String newsType, String sectionID, String schoolID, String classID,
			String pageNO, String pageSize, boolean isShowLoading, JoinPoint joinPoint) {
		Map<String, String> map = logic.getHashMapWithUser();
		map.put("newsType", TextUtils.isEmpty(newsType) ? "" : newsType);
		// sectionID is sent only when newsType is exactly "0". For newsType "1", or for null,
		// which earlier became "", the key is left out entirely.
		if ("0".equals(newsType)) {
			map.put("sectionID", TextUtils.isEmpty(sectionID) ? "" : sectionID);
		}
		map.put("schoolId", TextUtils.isEmpty(schoolID) ? "" : schoolID);
		map.put("classID", TextUtils.isEmpty(classID) ? "" : classID);
		map.put("pageSize", TextUtils.isEmpty(pageSize) ? "" : pageSize);
		map.put("pageNum", TextUtils.isEmpty(pageNO) ? "" : pageNO);
		// studentId comes from MyDroid's current child, not from a parameter, and is added only
		// when that child's id is non-empty.
		if (MyDroid.getsInstance().getCurrentSchoolChildInfo() != null
				&& !TextUtils.isEmpty(MyDroid.getsInstance().getCurrentSchoolChildInfo().getChildID())) {
			map.put("studentId", MyDroid.getsInstance().getCurrentSchoolChildInfo().getChildID());
		}
		Type type = new TypeToken<InfoResult<List<HomeListInfo>>>() {
		}.getType();
		logic.sendRequestCache(logic.highWayNewApi.getHandWebSiteInfoList(logic.getBodyWithHashMap(map)),
				R.id.getHandWebSiteInfoList, "article/front/selectArticleList", map, type, isShowLoading);
	}

	/**
	 * Starts from getHashMap, not getHashMapWithUser, and adds userID itself. getUserInfo() must
	 * be non-null here.
	 */
	private static final void getRecipeListBody(HomeLogic logic, String childID, String recipeDate, boolean isShowLoading, JoinPoint joinPoint) {
		Map<String, String> map = logic.getHashMap();
		// An empty user id leaves userID out instead of sending it blank.
		if (!TextUtils.isEmpty(MyDroid.getsInstance().getUserInfo().getUserID())) {
			map.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
		}
		map.put("childID", childID == null ? "" : childID);
		map.put("recipeDate", recipeDate == null ? "" : recipeDate);
		// Unlike the list requests, the recipe reply is one FoodBookListInfo object wrapped in
		// InfoResult.
		Type type = new TypeToken<InfoResult<FoodBookListInfo>>() {
		}.getType();
		logic.sendRequestCache(logic.highWayNewApi.recipe(logic.getBodyWithHashMap(map)), R.id.getRecipeList,
				"article/front/getRecipes", map, type, isShowLoading);
	}

	private static final void getAttendanceInfoListBody(HomeLogic logic, String childID, String currentDate, boolean isShowLoading,
			JoinPoint joinPoint) {
		// Null childID and currentDate are sent as "". The reply is a single AttendanceListInfo.
		Map<String, String> map = logic.getHashMapWithUser();
		map.put("childID", childID == null ? "" : childID);
		map.put("currentDate", currentDate == null ? "" : currentDate);
		Type type = new TypeToken<InfoResult<AttendanceListInfo>>() {
		}.getType();
		logic.sendRequestCache(logic.highWayNewApi.attendanceInfoList(logic.getBodyWithHashMap(map)),
				R.id.getAttendanceInfoList, "attence/front/attendanceInfoList", map, type, isShowLoading);
	}

	/**
	 * Builds its own user fields from MyDroid, each added only when non-empty. The whole body sits
	 * in a try, so a missing user info is printed and no request goes out.
	 */
	private static final void insertKqInfoAppBody(HomeLogic logic, String childId, JoinPoint joinPoint) {
		try {
			Map<String, String> map = logic.getHashMap();
			if (!TextUtils.isEmpty(MyDroid.getsInstance().getUserInfo().getUserID())) {
				map.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
			}
			if (!TextUtils.isEmpty(MyDroid.getsInstance().getUserInfo().getuRole())) {
				map.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
			}
			map.put("childId", childId == null ? "" : childId);
			logic.sendRequest(logic.highWayNewApi.insertKqInfoApp(logic.getBodyWithHashMap(map)), R.id.insertKqInfoApp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The payment list is parsed as a list of PaymentRecordListInfo and cached under the
	 * paymentRecordList path.
	 */
	private static final void getPaymentRecordListBody(HomeLogic logic, String childID, boolean isShowLoading, JoinPoint joinPoint) {
		Map<String, String> map = logic.getHashMapWithUser();
		map.put("childID", childID == null ? "" : childID);
		Type type = new TypeToken<InfoResult<List<PaymentRecordListInfo>>>() {
		}.getType();
		logic.sendRequestCache(logic.highWayNewApi.paymentRecordList(logic.getBodyWithHashMap(map)),
				R.id.getPaymentRecordList, "charge/front/charge/paymentRecordList", map, type, isShowLoading);
	}

	private static final void getPaymentRecordDetailBody(HomeLogic logic, String paymentID, boolean isShowLoading, JoinPoint joinPoint) {
		Map<String, String> map = logic.getHashMapWithUser();
		map.put("paymentID", paymentID == null ? "" : paymentID);
		// The detail reply uses the same list type as the record list, not a single object.
		Type type = new TypeToken<InfoResult<List<PaymentRecordListInfo>>>() {
		}.getType();
		logic.sendRequestCache(logic.highWayNewApi.paymentRecordDetail(logic.getBodyWithHashMap(map)),
				R.id.getPaymentRecordDetail, "charge/front/charge/paymentRecordDetail", map, type, isShowLoading);
	}

	/**
	 * Sent without caching or a loading flag, so no cached value is involved and the server is
	 * always asked.
	 */
	private static final void checkPaymentBody(HomeLogic logic, String paymentID, JoinPoint joinPoint) {
		Map<String, String> map = logic.getHashMapWithUser();
		map.put("paymentID", paymentID == null ? "" : paymentID);
		logic.sendRequest(logic.highWayNewApi.checkPayment(logic.getBodyWithHashMap(map)), R.id.checkPayment);
	}

	/**
	 * Null paymentID becomes "" before the delete request is sent.
	 */
	private static final void deletePaymentRecordBody(HomeLogic logic, String paymentID, JoinPoint joinPoint) {
		Map<String, String> map = logic.getHashMapWithUser();
		map.put("paymentID", paymentID == null ? "" : paymentID);
		logic.sendRequest(logic.highWayNewApi.deletePaymentRecord(logic.getBodyWithHashMap(map)), R.id.deletePaymentRecord);
	}

	/**
	 * Goes through highwayApi, unlike most requests here, which use highWayNewApi.
	 */
	private static final void getAliPayInfoBody(HomeLogic logic, String out_trade_no, String amount, JoinPoint joinPoint) {
		Map<String, String> map = logic.getHashMapWithUser();
		// These puts replace any userID and uRole that getHashMapWithUser already put in, using
		// MyDroid's current values.
		map.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
		map.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
		map.put("out_trade_no", out_trade_no);
		map.put("amount", amount);
		logic.sendRequest(logic.highwayApi.getAliPayInfo(logic.getBodyWithHashMap(map)), R.id.doGetAliPayInfo);
	}

	/**
	 * Same user overwrite as getAliPayInfoBody, plus the order description under the key body,
	 * sent through highwayApi.
	 */
	private static final void chargeAliPayBody(HomeLogic logic, String out_trade_no, String amount, String body, JoinPoint joinPoint) {
		Map<String, String> map = logic.getHashMapWithUser();
		map.put("userID", MyDroid.getsInstance().getUserInfo().getUserID());
		map.put("uRole", MyDroid.getsInstance().getUserInfo().getuRole());
		map.put("out_trade_no", out_trade_no);
		map.put("amount", amount);
		map.put("body", body);
		logic.sendRequest(logic.highwayApi.chargeAliPay(logic.getBodyWithHashMap(map)), R.id.chargeAliPay);
	}

	/**
	 * orderID is sent under the key out_trade_no. Any exception is caught and printed, so a
	 * failure shows up only in the log.
	 */
	private static final void getWeChatPayInfoBody(HomeLogic logic, String orderID, String orderType, String total_fee, JoinPoint joinPoint) {
		try {
			Map<String, String> map = logic.getHashMapWithUser();
			map.put("out_trade_no", orderID);
			map.put("orderType", orderType);
			map.put("total_fee", total_fee);
			map.put("appid", "YOUR_WECHAT_APP_ID");
			logic.sendRequest(logic.highWayNewApi.getWeiChatPayInfo(logic.getBodyWithHashMap(map)), R.id.doGetWeChatPayInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same map as getWeChatPayInfoBody, sent to getPayWeiChatInfo with its own reply id.
	 */
	private static final void getPayWeiChatInfoBody(HomeLogic logic, String orderID, String orderType, String total_fee, JoinPoint joinPoint) {
		try {
			Map<String, String> map = logic.getHashMapWithUser();
			map.put("out_trade_no", orderID);
			map.put("orderType", orderType);
			map.put("total_fee", total_fee);
			map.put("appid", "YOUR_WECHAT_APP_ID");
			logic.sendRequest(logic.highWayNewApi.getPayWeiChatInfo(logic.getBodyWithHashMap(map)), R.id.getPayWeiChatInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The order id and amount are sent under the keys orderNo and totalAmount here, not
	 * out_trade_no and total_fee.
	 */
	private static final void getcmbPayInfoBody(HomeLogic logic, String orderID, String orderType, String total_fee, JoinPoint joinPoint) {
		try {
			Map<String, String> map = logic.getHashMapWithUser();
			map.put("orderNo", orderID);
			map.put("orderType", orderType);
			map.put("totalAmount", total_fee);
			// Only the chosen branch of the conditional runs, so the body is built once. Example:
			// orderType "0" calls getcmbPayInfoMall, and "1" calls getcmbPayInfo. A null orderType
			// throws inside the try, gets printed, and nothing is sent.
			logic.sendRequest(orderType.equals("0") ? logic.highWayNewApi.getcmbPayInfoMall(logic.getBodyWithHashMap(map)) : logic.highWayNewApi
					.getcmbPayInfo(logic.getBodyWithHashMap(map)), R.id.getcmbPayInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds a fixed schemeurl next to out_trade_no. Exceptions are printed and swallowed.
	 */
	private static final void getAllinMobilePayInfoBody(HomeLogic logic, String orderID, JoinPoint joinPoint) {
		try {
			Map<String, String> map = logic.getHashMapWithUser();
			map.put("out_trade_no", orderID);
			map.put("schemeurl", "allinpaysdk://com.rd.buildeducation/result");
			logic.sendRequest(logic.highWayNewApi.getAllinMobilePayInfo(logic.getBodyWithHashMap(map)), R.id.mobilePay);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The map is built and sent only inside the non-empty orderType check. A blank orderType makes
	 * the call a silent no-op with no reply.
	 */
	private static final void orderPayUpdateBody(HomeLogic logic, String orderId, String orderType, String payType, JoinPoint joinPoint) {
		try {
			if (!TextUtils.isEmpty(orderType)) {
				Map<String, String> map = logic.getHashMapWithUser();
				map.put("orderId", orderId);
				map.put("orderType", orderType);
				map.put("payType", payType);
				logic.sendRequest(logic.highWayNewApi.orderPayUpdate(logic.getBodyWithHashMap(map)), R.id.orderPayUpdate);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The PostBox is turned into JSON and passed to the string overload of getBodyWithHashMap,
	 * with no user map merged in.
	 */
	private static final void sendMessageToHeadmasterBody(HomeLogic logic, PostBox postBox, JoinPoint joinPoint) {
		logic.sendRequest(logic.highWayNewApi.sendMessageToHeadmaster(logic.getBodyWithHashMap(new Gson().toJson(postBox))),
				R.id.sendMessageToHeadmaster);
	}

	/**
	 * Uses a bare HashMap filled only from the arguments, so every user field has to come from the
	 * caller. Exceptions are printed and swallowed.
	 */
	private static final void getMessageToHeadmasterListBody(HomeLogic logic, String userID, String uRole, String schoolID, String pageNum,
			String pageSize, JoinPoint joinPoint) {
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("userID", userID);
			map.put("uRole", uRole);
			map.put("uRole", uRole);
			map.put("schoolID", schoolID);
			map.put("pageNum", pageNum);
			map.put("pageSize", pageSize);
			logic.sendRequest(logic.highWayNewApi.getMessageToHeadmasterList(logic.getBodyWithHashMap(map)), R.id.getMessageToHeadmasterList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends just the user map. The reply under R.id.notifyUnreadBadgeCount carries the badge data.
	 */
	private static final void notifyUnreadBadgeCountBody(HomeLogic logic, JoinPoint joinPoint) {
		HashMap<String, String> map = logic.getHashMapWithUser();
		logic.sendRequest(logic.highWayNewApi.notifyUnreadBadgeCount(logic.getBodyWithHashMap(map)), R.id.notifyUnreadBadgeCount);
	}

	/**
	 * Sends the user map only. The server decides which notices to clear from those user fields
	 * alone.
	 */
	private static final void ClearSystemNotifyListBody(HomeLogic logic, JoinPoint joinPoint) {
		HashMap<String, String> map = logic.getHashMapWithUser();
		logic.sendRequest(logic.highWayNewApi.ClearSystemNotifyList(logic.getBodyWithHashMap(map)), R.id.ClearSystemNotifyList);
	}

	/**
	 * Same request shape as ClearSystemNotifyListBody, sent to readAllSystemNotifyList instead.
	 */
	private static final void readAllSystemNotifyListBody(HomeLogic logic, JoinPoint joinPoint) {
		HashMap<String, String> map = logic.getHashMapWithUser();
		logic.sendRequest(logic.highWayNewApi.readAllSystemNotifyList(logic.getBodyWithHashMap(map)), R.id.readAllSystemNotifyList);
	}

	// 登录检查：方法带 @CheckLogin 时仅在已登录状态下执行
	private static final Object getHomeInforListAdvice(HomeLogic logic, String userID, String classID, String uRole, String pageNum,
			String pageSize, String studentId, boolean isShowLoading, JoinPoint joinPoint, CheckLoginAspectJ aspectOf,
			ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		// The cast holds because makeJP received a method-execution static part with a method
		// signature. getMethod() resolves the declared method by name and parameter types, so the
		// annotation is read from the real public method.
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		// With the annotation present the call depends on login state. Without it the body runs
		// unconditionally in the else branch.
		if (checkLogin != null) {
			// Login state is read at call time from the MyDroid singleton, so logging in later
			// does not replay a call that was skipped.
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getHomeInforListBody(logic, userID, classID, uRole, pageNum, pageSize, studentId, isShowLoading, proceedingJoinPoint);
			} else {
				// A logged-out call ends here after a log line: no request, no reply id, no error
				// to the caller.
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			// The body receives the proceeding join point as its joinPoint argument.
			getHomeInforListBody(logic, userID, classID, uRole, pageNum, pageSize, studentId, isShowLoading, proceedingJoinPoint);
		}
		// Each advice returns null. The public wrapper ignores the value, since every request
		// method is void.
		return null;
	}

	/**
	 * Gate for orderPayUpdateBody. A logged-out user skips both the request and the body's
	 * orderType check.
	 */
	private static final Object orderPayUpdateAdvice(HomeLogic logic, String orderId, String orderType, String payType, JoinPoint joinPoint,
			CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				orderPayUpdateBody(logic, orderId, orderType, payType, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			orderPayUpdateBody(logic, orderId, orderType, payType, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for the banner request. The schoolID emptiness check in the body runs only after login
	 * passes.
	 */
	private static final Object getHomeBannerInforAdvice(HomeLogic logic, String userID, String uRole, String schoolID, boolean isShowLoading,
			JoinPoint joinPoint, CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getHomeBannerInforBody(logic, userID, uRole, schoolID, isShowLoading, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getHomeBannerInforBody(logic, userID, uRole, schoolID, isShowLoading, proceedingJoinPoint);

		}
		return null;
	}

	/**
	 * Gate for deletePaymentRecordBody. When logged out, nothing is deleted and no reply arrives.
	 */
	private static final Object deletePaymentRecordAdvice(HomeLogic logic, String paymentID, JoinPoint joinPoint, CheckLoginAspectJ aspectOf,
			ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				deletePaymentRecordBody(logic, paymentID, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			deletePaymentRecordBody(logic, paymentID, proceedingJoinPoint);

		}
		return null;
	}

	/**
	 * Gate for the Alipay info request. Passing it matters because the body reads MyDroid's user
	 * info without null checks.
	 */
	private static final Object getAliPayInfoAdvice(HomeLogic logic, String out_trade_no, String amount, JoinPoint joinPoint,
			CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getAliPayInfoBody(logic, out_trade_no, amount, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getAliPayInfoBody(logic, out_trade_no, amount, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for chargeAliPayBody, which also reads MyDroid's user info directly once allowed
	 * through.
	 */
	private static final Object chargeAliPayAdvice(HomeLogic logic, String out_trade_no, String amount, String body, JoinPoint joinPoint,
			CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				chargeAliPayBody(logic, out_trade_no, amount, body, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			chargeAliPayBody(logic, out_trade_no, amount, body, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for getWeChatPayInfoBody. Exceptions from the body never reach here, because the body
	 * catches them itself.
	 */
	private static final Object getWeChatPayInfoAdvice(HomeLogic logic, String orderID, String orderType, String total_fee, JoinPoint joinPoint,
			CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getWeChatPayInfoBody(logic, orderID, orderType, total_fee, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getWeChatPayInfoBody(logic, orderID, orderType, total_fee, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for getPayWeiChatInfoBody, with the same pattern and the same null return.
	 */
	private static final Object getPayWeiChatInfoAdvice(HomeLogic logic, String orderID, String orderType, String total_fee, JoinPoint joinPoint,
			CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getPayWeiChatInfoBody(logic, orderID, orderType, total_fee, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getPayWeiChatInfoBody(logic, orderID, orderType, total_fee, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for getcmbPayInfoBody. The orderType branch is chosen only after login passes.
	 */
	private static final Object getcmbPayInfoAdvice(HomeLogic logic, String orderID, String orderType, String total_fee, JoinPoint joinPoint,
			CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getcmbPayInfoBody(logic, orderID, orderType, total_fee, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getcmbPayInfoBody(logic, orderID, orderType, total_fee, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for the mobile pay request built by getAllinMobilePayInfoBody.
	 */
	private static final Object getAllinMobilePayInfoAdvice(HomeLogic logic, String orderID, JoinPoint joinPoint, CheckLoginAspectJ aspectOf,
			ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getAllinMobilePayInfoBody(logic, orderID, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getAllinMobilePayInfoBody(logic, orderID, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for the cached payment record list. The loading flag is passed through unchanged.
	 */
	private static final Object getPaymentRecordListAdvice(HomeLogic logic, String childID, boolean isShowLoading, JoinPoint joinPoint,
			CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getPaymentRecordListBody(logic, childID, isShowLoading, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getPaymentRecordListBody(logic, childID, isShowLoading, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for the payment detail request. isShowLoading reaches sendRequestCache only on the
	 * allowed path.
	 */
	private static final Object getPaymentRecordDetailAdvice(HomeLogic logic, String paymentID, boolean isShowLoading, JoinPoint joinPoint,
			CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getPaymentRecordDetailBody(logic, paymentID, isShowLoading, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getPaymentRecordDetailBody(logic, paymentID, isShowLoading, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for checkPaymentBody. A logged-out check produces no R.id.checkPayment reply.
	 */
	private static final Object checkPaymentAdvice(HomeLogic logic, String paymentID, JoinPoint joinPoint, CheckLoginAspectJ aspectOf,
			ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				checkPaymentBody(logic, paymentID, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			checkPaymentBody(logic, paymentID, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for the annotated section-list request. The no-argument overload never comes through
	 * here.
	 */
	private static final Object getOfficialWebsiteSectionListAdvice(HomeLogic logic, String classID, boolean isShowLoading, JoinPoint joinPoint,
			CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getOfficialWebsiteSectionListBody(logic, classID, isShowLoading, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getOfficialWebsiteSectionListBody(logic, classID, isShowLoading, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for getHandWebSiteInfoListBody, forwarding all seven caller values plus the join point.
	 */
	private static final Object getHandWebSiteInfoListAdvice(HomeLogic logic, String newsType, String sectionID, String schoolID, String classID,
			String pageNO, String pageSize, boolean isShowLoading, JoinPoint joinPoint, CheckLoginAspectJ aspectOf,
			ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getHandWebSiteInfoListBody(logic, newsType, sectionID, schoolID, classID, pageNO, pageSize, isShowLoading, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getHandWebSiteInfoListBody(logic, newsType, sectionID, schoolID, classID, pageNO, pageSize, isShowLoading, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for the recipe request. Passing it is what makes the body's direct getUserInfo() read
	 * reachable.
	 */
	private static final Object getRecipeListAdvice(HomeLogic logic, String childID, String recipeDate, boolean isShowLoading, JoinPoint joinPoint,
			CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getRecipeListBody(logic, childID, recipeDate, isShowLoading, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getRecipeListBody(logic, childID, recipeDate, isShowLoading, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for the attendance request. The body's null-to-empty handling applies only after this
	 * check.
	 */
	private static final Object getAttendanceInfoListAdvice(HomeLogic logic, String childID, String currentDate, boolean isShowLoading,
			JoinPoint joinPoint, CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getAttendanceInfoListBody(logic, childID, currentDate, isShowLoading, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getAttendanceInfoListBody(logic, childID, currentDate, isShowLoading, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for insertKqInfoAppBody. The body then catches its own failures.
	 */
	private static final Object insertKqInfoAppAdvice(HomeLogic logic, String childId, JoinPoint joinPoint, CheckLoginAspectJ aspectOf,
			ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				insertKqInfoAppBody(logic, childId, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			insertKqInfoAppBody(logic, childId, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for sending a PostBox. A logged-out user's message is dropped with only a log line.
	 */
	private static final Object sendMessageToHeadmasterAdvice(HomeLogic logic, PostBox postBox, JoinPoint joinPoint, CheckLoginAspectJ aspectOf,
			ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				sendMessageToHeadmasterBody(logic, postBox, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			sendMessageToHeadmasterBody(logic, postBox, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for the mailbox list. The caller's five values pass through unchanged.
	 */
	private static final Object getMessageToHeadmasterListAdvice(HomeLogic logic, String userID, String uRole, String schoolID, String pageNum,
			String pageSize, JoinPoint joinPoint, CheckLoginAspectJ aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				getMessageToHeadmasterListBody(logic, userID, uRole, schoolID, pageNum, pageSize, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			getMessageToHeadmasterListBody(logic, userID, uRole, schoolID, pageNum, pageSize, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for the badge count request. Logged-out users get no badge reply at all.
	 */
	private static final Object notifyUnreadBadgeCountAdvice(HomeLogic logic, JoinPoint joinPoint, CheckLoginAspectJ aspectOf,
			ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				notifyUnreadBadgeCountBody(logic, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			notifyUnreadBadgeCountBody(logic, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for clearing all system notices, so nothing is cleared while logged out.
	 */
	private static final Object ClearSystemNotifyListAdvice(HomeLogic logic, JoinPoint joinPoint, CheckLoginAspectJ aspectOf,
			ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				ClearSystemNotifyListBody(logic, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			ClearSystemNotifyListBody(logic, proceedingJoinPoint);
		}
		return null;
	}

	/**
	 * Gate for marking all system notices read, the last of the login-checked paths.
	 */
	private static final Object readAllSystemNotifyListAdvice(HomeLogic logic, JoinPoint joinPoint, CheckLoginAspectJ aspectOf,
			ProceedingJoinPoint proceedingJoinPoint) {
		Log.i("CheckLogin", "checkLogin: ");
		MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
		CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
		if (checkLogin != null) {
			if (MyDroid.getsInstance().isLogined()) {
				Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
				readAllSystemNotifyListBody(logic, proceedingJoinPoint);
			} else {
				Log.i("CheckLogin", "checkLogin: " + "请登录");
			}
		} else {
			readAllSystemNotifyListBody(logic, proceedingJoinPoint);
		}
		return null;
	}
}
