/*
 * One Robolectric run that walks a game through Fgysdk in the order a game would call it: setup,
 * splash, init, login with the update offer, a payment, an activity result, callBack and exit.
 * Each outcome is printed with a "[game]" prefix and kept in results, whose size the login wait
 * counts. It makes no assertions and clears no statics, unlike FgysdkTest.
 */
package com.syrorix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.zawsdk.config.AppConfig;
import com.zawsdk.model.PaymentInfo;
import com.zawsdk.server.FusionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The example: one game's flow through Fgysdk, each result printed as it arrives. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	private final List<Object> results = new ArrayList<Object>();

	/**
	 * Every line both prints and grows results, so listener calls made through say are counted
	 * too.
	 */
	private void say(Object line) {
		System.out.println("[game] " + line);
		results.add(line);
	}

	@Test
	public void play() throws Exception {
		// appId 1001 and "demo-key" must match the AppConfig values below; update type "2" makes
		// login offer the optional update dialog.
		FusionServer server = new FusionServer(1001, "demo-key", "1.1.0", "2", "https://example.com/game-1.1.0.apk",
				"1.1.0: new levels", "800800", "400-800-8000");
		AppConfig.serverUrl = server.url();
		AppConfig.appId = 1001;
		AppConfig.appKey = "demo-key";
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		Fgysdk sdk = Fgysdk.getInstatnce(activity);
		sdk.onCreate(activity);
		say("set up: YSDK initialised " + YSDKApi.inited + ", one callback in all roles "
				+ (YSDKApi.userListener == YSDKDemoApi.sPayListener && YSDKApi.buglyListener == YSDKDemoApi.sPayListener));

		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		int views = decor.getChildCount();
		long start = SystemClock.uptimeMillis();
		Fgysdk.flashScreen(activity);
		say("splash: shown " + (decor.getChildCount() == views + 1));
		// Idling runs the splash's delayed removal; the printed time is how far the clock moved
		// meanwhile.
		shadowOf(Looper.getMainLooper()).idle();
		say("splash: gone " + (decor.getChildCount() == views) + " after " + (SystemClock.uptimeMillis() - start) + " ms");

		sdk.FgInit(activity, msg -> say("init listener: " + msg));
		MainLoop.until(() -> Fgysdk.isinit);
		say("init: Sessid " + AppConfig.Sessid + ", Token " + AppConfig.Token + ", initMap " + AppConfig.initMap);

		YSDKApi.setPlayer(new UserLoginRet("openid-demo", "desktop_m_qq", "pfkey-demo", 1, "access-demo",
				"refresh-demo", "paytoken-demo"));
		int before = results.size();
		sdk.FgLogin(activity, info -> say("login listener: " + info));
		// Two new results are awaited, the login listener's line and the init listener's second
		// "success" from the update check, plus the built update dialog.
		MainLoop.until(() -> results.size() >= before + 2 && Fgysdk.data != null);
		say("login: uid " + AppConfig.uid + ", userName " + AppConfig.userName + ", gametoken " + AppConfig.gametoken
				+ ", time " + AppConfig.time + ", USERURL " + AppConfig.USERURL + ", ORDERURL " + AppConfig.ORDERURL);
		say("update: dialog showing " + Fgysdk.data.isShowing());
		// The update button opens the apk URL as an ACTION_VIEW intent and closes the dialog, as
		// the next line prints.
		Fgysdk.data.findViewById(AppConfig.resourceId(activity, "button_updata", "id")).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		say("update: button opens " + view.getAction() + " " + view.getData() + ", dialog showing " + Fgysdk.data.isShowing());

		PaymentInfo payment = new PaymentInfo();
		payment.setBillno("bill-1");
		payment.setAmount("6");
		payment.setServerid("s1");
		payment.setSubject("60 yuanbao");
		sdk.FgPay(activity, payment, data -> say("pay listener: " + data));
		// Waits for both the report and the verdict; GameCofig.pay starts empty, so any text means
		// the report was answered. Amount "6" is printed as a recharge of "60".
		MainLoop.until(() -> !server.reports.isEmpty() && !GameCofig.pay.isEmpty());
		say("pay: YSDK recharge of " + YSDKApi.rechargeValue + " with a " + YSDKApi.rechargePicture.length
				+ "-byte picture; report " + server.reports.get(0) + "; verdict " + GameCofig.pay);

		sdk.onActivityResult(activity, 10, Activity.RESULT_OK, new Intent("game.result"));
		say("activity result: YSDK got " + YSDKApi.activityResult);
		Fgysdk.callBack("bill-1");
		shadowOf(Looper.getMainLooper()).idle();
		// Index 1, because the login result went through the handler first as message 1; this
		// entry is "2: bill-1".
		say("callBack: ZAWSDK.handler got " + ShadowLog.getLogsForTag("ZAWSDK").get(1).msg);

		sdk.exit(activity, msg -> say("exit listener: " + msg));
		// gameEndCount is a static total that is not reset here.
		say("exit: activity finishing " + activity.isFinishing() + ", YSDK game end told " + YSDKApi.gameEndCount);
		server.stop();
	}
}
