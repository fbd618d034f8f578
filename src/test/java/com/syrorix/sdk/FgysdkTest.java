/*
 * Robolectric tests that drive Fgysdk against a local FusionServer and a scriptable YSDKApi,
 * covering init, login, update dialogs, payment with its report, exit, the splash and activity
 * results. Fgysdk, YSDKApi, AppConfig and GameCofig keep their state in statics that outlive a
 * test, so setUp clears them and points AppConfig at a fresh server before building the activity.
 * Background requests finish through main-thread messages, so every wait goes through
 * MainLoop.until; the helpers init, login and pay wrap those waits and collect listener output in
 * inits and got.
 */
package com.syrorix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.zawsdk.config.AppConfig;
import com.zawsdk.http.ApiAsyncTask;
import com.zawsdk.model.LoginMessageinfo;
import com.zawsdk.model.PaymentInfo;
import com.zawsdk.server.FusionServer;
import com.zawsdk.view.UpdataDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FgysdkTest {
	/**
	 * Toast text expected when the server cannot be reached at all ("network connection failed,
	 * please check your network").
	 */
	private static final String NET_FAIL = "网络连接失败，请检查您的网络连接!";
	/**
	 * Every message handed to the init listener, in arrival order; update outcomes land here too,
	 * so after a login it can read ["success", "success"] or ["success", "update"].
	 */
	private final List<String> inits = new ArrayList<String>();
	/**
	 * Everything the login, pay and exit listeners receive, shared by all three, so a test reads
	 * results by position.
	 */
	private final List<Object> got = new ArrayList<Object>();
	private FusionServer server;
	private Activity activity;
	private Fgysdk sdk;

	@Before
	public void setUp() throws Exception {
		// Update type "2" makes the post-login update check offer an optional update;
		// forcedUpdateCannotBeCancelledAndOpensTheUrl restarts the server with "1".
		server = start("2");
		// Clear what a previous test may have left, such as isinit or a shown update dialog, or
		// the waits below would be satisfied at once.
		Fgysdk.mRhysdk = null;
		Fgysdk.isinit = false;
		Fgysdk.mInitlistener = null;
		Fgysdk.data = null;
		Fgysdk.coerce = null;
		YSDKApi.inited = false;
		YSDKApi.setPlayer(null);
		// 2 means the recharge ends unpaid unless a test sets 0 (paid), 1 (cancelled) or -1
		// (unknown).
		YSDKApi.payState = 2;
		YSDKApi.rechargeValue = null;
		GameCofig.pay = "";
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = Fgysdk.getInstatnce(activity);
		// onCreate runs before every test: it initialises YSDK and registers the listeners that
		// setUpRegistersOneCallbackInEveryRole checks.
		sdk.onCreate(activity);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private FusionServer start(String updateType) throws Exception {
		// appId 7 and "key-7" must equal the AppConfig values set below, or init is refused; the
		// last two arguments come back as AppConfig.initMap's "qq" and "phone".
		FusionServer fusion = new FusionServer(7, "key-7", "2.0.0", updateType, "https://example.com/v2.apk",
				"v2 text", "12345", "400-1");
		// Every request goes to this server, so each test talks only to the instance it started.
		AppConfig.serverUrl = fusion.url();
		AppConfig.appId = 7;
		AppConfig.appKey = "key-7";
		return fusion;
	}

	private static void finish(ApiAsyncTask task) throws InterruptedException {
		// Pumping the main looper is needed even after the background work ends, since
		// onPostExecute runs there.
		MainLoop.until(() -> task.getStatus() == AsyncTask.Status.FINISHED);
	}

	private void init() throws InterruptedException {
		sdk.FgInit(activity, inits::add);
		// Waits on isinit rather than on the task, because isinit turns true only once a
		// successful reply has been handled; a refused init would time out here.
		MainLoop.until(() -> Fgysdk.isinit);
	}

	private LoginMessageinfo login(String openId, int platform) throws InterruptedException {
		// Position where this login's result will land in got; the wait also requires mLogintask
		// to have finished, so the session fields are set before the caller reads them.
		int before = got.size();
		// Every token is derived from the open id so a report can be traced to its login:
		// "player-q" gives the pay token "pay-player-q".
		YSDKApi.setPlayer(new UserLoginRet(openId, "pf-" + openId, "pfkey-" + openId, platform,
				"access-" + openId, "refresh-" + openId, "pay-" + openId));
		sdk.FgLogin(activity, got::add);
		MainLoop.until(() -> got.size() > before && Fgysdk.mLogintask.getStatus() == AsyncTask.Status.FINISHED);
		return (LoginMessageinfo) got.get(before);
	}

	/** Orders a payment; returns the payment report that reached the server, or null. */
	private Map<String, String> pay(String amount) throws InterruptedException {
		// Cleared first so a report task left by an earlier pay is not mistaken for this one;
		// still null after the order means no report was sent (cancelled, refused amount or a
		// payself reply).
		Fgysdk.mBacktask = null;
		PaymentInfo payment = new PaymentInfo();
		payment.setBillno("bill-" + amount);
		payment.setAmount(amount);
		payment.setServerid("zone-1");
		sdk.FgPay(activity, payment, got::add);
		// The order request must finish before mBacktask can exist.
		finish(sdk.mPaytask);
		if (Fgysdk.mBacktask == null) {
			return null;
		}
		finish(Fgysdk.mBacktask);
		// reports accumulates across calls, so the last entry is this payment's.
		return server.reports.get(server.reports.size() - 1);
	}

	@Test
	public void setUpRegistersOneCallbackInEveryRole() {
		assertTrue(YSDKApi.inited);
		assertTrue(YSDKDemoApi.sPayListener instanceof YSDKCallback);
		// One YSDKCallback instance is expected in all five roles.
		assertSame(YSDKDemoApi.sPayListener, YSDKApi.userListener);
		assertSame(YSDKDemoApi.sPayListener, YSDKApi.buglyListener);
		assertSame(YSDKDemoApi.sPayListener, YSDKApi.antiAddictListener);
		assertSame(YSDKDemoApi.sPayListener, YSDKApi.windowCloseListener);
	}

	@Test
	public void initFillsTheSessionAndReportsSuccess() throws Exception {
		init();
		assertEquals(List.of("success"), inits);
		// Session id and token are expected at 32 characters each, and the contact details come
		// from the init reply.
		assertEquals(32, AppConfig.Sessid.length());
		assertEquals(32, AppConfig.Token.length());
		assertEquals("12345", AppConfig.initMap.get("qq"));
		assertEquals("400-1", AppConfig.initMap.get("phone"));
	}

	@Test
	public void initThatFailsReportsNothing() throws Exception {
		// With a wrong key the server answers but refuses: no toast and no listener call; only an
		// unreachable server (after server.stop) shows NET_FAIL, and isinit stays false in both
		// cases.
		AppConfig.appKey = "wrong";
		sdk.FgInit(activity, inits::add);
		finish(sdk.mInittask);
		assertNull(ShadowToast.getLatestToast());

		server.stop();
		AppConfig.appKey = "key-7";
		sdk.FgInit(activity, inits::add);
		finish(sdk.mInittask);
		assertEquals(NET_FAIL, ShadowToast.getTextOfLatestToast());
		assertTrue(inits.isEmpty());
		assertFalse(Fgysdk.isinit);
	}

	@Test
	public void loginSetsTheSessionAndReachesTheListener() throws Exception {
		init();
		LoginMessageinfo info = login("player-a", 1);
		assertEquals("success", info.getResult());
		assertEquals(AppConfig.uid, info.getUid());
		assertEquals(AppConfig.gametoken, info.getGametoken());
		assertEquals(AppConfig.Sessid, info.getSessid());
		// The user name is "player" followed by the uid.
		assertEquals("player" + AppConfig.uid, AppConfig.userName);
		// Order and user URLs from the login reply point back to the same server.
		assertEquals(server.url() + "/order", AppConfig.ORDERURL);
		assertEquals(server.url() + "/user", AppConfig.USERURL);
		assertNotNull(AppConfig.time);
	}

	@Test
	public void kickOutReopensTheLoginUi() throws Exception {
		// No init first: login alone is enough here. kickOut makes YSDK open the login UI again,
		// which signs the same player in and delivers a second "success".
		login("player-a", 1);
		int before = got.size();
		int logins = YSDKApi.loginUiCount;
		YSDKApi.kickOut();
		MainLoop.until(() -> got.size() > before);
		assertEquals(logins + 1, YSDKApi.loginUiCount);
		assertEquals("success", ((LoginMessageinfo) got.get(before)).getResult());
	}

	@Test
	public void loginWithoutAnOpenIdReportsNothing() throws Exception {
		// An empty open id means no login result reaches the listener; idle runs posted work
		// before waiting on the task.
		YSDKApi.setPlayer(new UserLoginRet("", "pf", "key", 1, "a", "r", "p"));
		sdk.FgLogin(activity, got::add);
		shadowOf(Looper.getMainLooper()).idle();
		finish(Fgysdk.mLogintask);
		assertTrue(got.isEmpty());
	}

	@Test
	public void optionalUpdateIsOfferedOnceBuilt() throws Exception {
		init();
		login("player-a", 1);
		// The update dialog is built only after login, and building it also sends a second
		// "success" to the init listener.
		MainLoop.until(() -> Fgysdk.data != null);
		UpdataDialog dialog = Fgysdk.data;
		assertTrue(dialog.isShowing());
		assertEquals(List.of("success", "success"), inits);
		// The "next" button closes the optional dialog without opening any URL.
		dialog.findViewById(AppConfig.resourceId(activity, "next_button_updata", "id")).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// With a dialog already built, SelectUpdata shows the same instance again instead of
		// building another.
		Fgysdk.SelectUpdata("other", "https://example.com/other.apk");
		assertSame(dialog, Fgysdk.data);
		assertTrue(dialog.isShowing());
	}

	@Test
	public void forcedUpdateCannotBeCancelledAndOpensTheUrl() throws Exception {
		// Restart with update type "1", a forced update: the dialog cannot be cancelled, the init
		// listener gets "update", and its button opens the apk URL in a viewer and closes the
		// dialog.
		server.stop();
		server = start("1");
		init();
		login("player-a", 1);
		MainLoop.until(() -> Fgysdk.coerce != null);
		assertTrue(Fgysdk.coerce.isShowing());
		assertFalse(shadowOf(Fgysdk.coerce).isCancelable());
		assertEquals(List.of("success", "update"), inits);
		Fgysdk.coerce.findViewById(AppConfig.resourceId(activity, "button_updata", "id")).performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://example.com/v2.apk", open.getDataString());
		assertFalse(Fgysdk.coerce.isShowing());
	}

	@Test
	public void updateRefusalShowsTheServersMessage() throws Exception {
		AppConfig.appKey = "wrong";
		// The toast carries the server's own refusal text ("application parameter error") rather
		// than NET_FAIL.
		Fgysdk.updateHttp("1.0.0");
		MainLoop.until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("应用参数错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payRechargesTenTimesTheAmountAndReportsTheOrder() throws Exception {
		login("player-a", 1);
		Map<String, String> report = pay("6");
		// The recharge value is ten times the amount: "6" gives "60", and "2.50" gives "25" (2.5 ×
		// 10 with no decimals left).
		assertEquals("60", YSDKApi.rechargeValue);
		// The picture handed to recharge must decode as a bitmap.
		assertNotNull(BitmapFactory.decodeByteArray(YSDKApi.rechargePicture, 0, YSDKApi.rechargePicture.length));
		assertEquals(Fgysdk.orderid, report.get("orderid"));
		assertEquals("bill-6", report.get("billno"));
		// zoneid in the report is the payment's serverid.
		assertEquals("zone-1", report.get("zoneid"));
		assertEquals("player-a", report.get("openid"));
		assertEquals("success", GameCofig.pay);

		assertNotNull(pay("2.50"));
		assertEquals("25", YSDKApi.rechargeValue);
	}

	@Test
	public void reportCarriesTheAccountOfTheLogin() throws Exception {
		login("player-q", 1);
		Map<String, String> report = pay("1");
		// Platform 1 reports accounttype "qq" with the pay token as openkey; platform 2 reports
		// "wx" with the access token.
		assertEquals("qq", report.get("accounttype"));
		assertEquals("pay-player-q", report.get("openkey"));

		login("player-w", 2);
		report = pay("1");
		assertEquals("wx", report.get("accounttype"));
		assertEquals("access-player-w", report.get("openkey"));
	}

	@Test
	public void paidAndUnknownResultsAreReportedButACancelIsNot() throws Exception {
		login("player-a", 1);
		// Paid (0) and unknown (-1) both send a report; cancelled (1) does not, although recharge
		// was still called, with "40".
		YSDKApi.payState = 0;
		assertNotNull(pay("2"));
		YSDKApi.payState = -1;
		assertNotNull(pay("3"));
		YSDKApi.payState = 1;
		assertNull(pay("4"));
		assertEquals("40", YSDKApi.rechargeValue);
	}

	@Test
	public void ordersThatNeverReachTheRecharge() throws Exception {
		// No login needed: amount "0" is refused with the toast "amount error" before any request,
		// "10000000000" gives "fail" to the listener, and a server payself of "1" stops before
		// recharge; none of the three reaches the server's reports.
		assertNull(pay("0"));
		assertEquals("金额错误", ShadowToast.getTextOfLatestToast());
		assertNull(pay("10000000000"));
		assertEquals(List.of("fail"), got);
		server.payself = "1";
		assertNull(pay("5"));
		assertNull(YSDKApi.rechargeValue);
		assertTrue(server.reports.isEmpty());
	}

	@Test
	public void failureVerdictIsResentFourTimes() throws Exception {
		login("player-a", 1);
		// An order id the server never issued is answered "failure", and the report is resent
		// until the server has seen it five times: the first send plus four repeats.
		Fgysdk.FusionVerBack("zone-1", "bill-x", "not-issued", "qq", "key");
		finish(Fgysdk.mBacktask);
		MainLoop.until(() -> server.reports.size() == 5);
		assertEquals("failure", GameCofig.pay);
		for (Map<String, String> report : server.reports) {
			assertEquals("not-issued", report.get("orderid"));
		}
	}

	@Test
	public void exitRunsTheCoreExitThenEndsTheYsdkGame() {
		int ended = YSDKApi.gameEndCount;
		// The core exit runs first, giving "exit" to the listener and finishing the activity, and
		// then YSDK is told once that the game ended.
		sdk.exit(activity, got::add);
		assertEquals(List.of("exit"), got);
		assertTrue(activity.isFinishing());
		assertEquals(ended + 1, YSDKApi.gameEndCount);
	}

	@Test
	public void splashCoversTheWindowFor1500Ms() {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		int views = decor.getChildCount();
		long start = SystemClock.uptimeMillis();
		// The splash adds one view to the decor; idling runs its removal, and the test expects at
		// least 1500 ms on the clock by then.
		Fgysdk.flashScreen(activity);
		assertEquals(views + 1, decor.getChildCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(views, decor.getChildCount());
		assertTrue(SystemClock.uptimeMillis() - start >= 1500);
	}

	@Test
	public void activityResultGoesToYsdkAndBillnoToTheCore() {
		Intent result = new Intent("result");
		sdk.onActivityResult(activity, 1, Activity.RESULT_OK, result);
		// The same Intent instance reaches YSDK, not a copy.
		assertSame(result, YSDKApi.activityResult);
		// callBack reaches ZAWSDK.handler as message 2 carrying the bill number, logged as "2:
		// bill-9".
		Fgysdk.callBack("bill-9");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2: bill-9", ShadowLog.getLogsForTag("ZAWSDK").get(0).msg);
	}
}
