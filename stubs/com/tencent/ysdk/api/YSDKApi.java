/*
 * Stand-in for the YSDK sign-in and billing service (com.tencent.ysdk): there is no login UI and no
 * billing here. loginWithUi signs in the player handed in beforehand with setPlayer, and recharge
 * answers unpaid unless a test's own call sets payState. The other calls keep what they get.
 */
package com.tencent.ysdk.api;

import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.login.SimpleYsdkLoginCallback;
import com.tencent.ysdk.framework.login.YsdkLoginConfig;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {
	public interface UserListener {}
	public interface BuglyListener {}
	public interface AntiAddictListener {}
	public interface AntiRegisterWindowCloseListener {}

	public static boolean inited;
	public static UserListener userListener;
	public static BuglyListener buglyListener;
	public static AntiAddictListener antiAddictListener;
	public static AntiRegisterWindowCloseListener windowCloseListener;
	public static int loginUiCount;
	public static Intent activityResult;
	public static int gameEndCount;
	/** 2 = failed (unpaid); only a test's own call sets 0 (paid) or 1 (cancelled). */
	public static int payState = 2;
	public static String rechargeValue;
	public static byte[] rechargePicture;

	private static UserLoginRet player;
	private static SimpleYsdkLoginCallback loginCallback;

	/** The player that the next login signs in; null is a player who closes the login UI. */
	public static void setPlayer(UserLoginRet ret) {
		player = ret;
	}

	/** The service ends the signed-in player's session. */
	public static void kickOut() {
		loginCallback.onYsdkLoginKickOut(player);
	}

	public static void init() {
		inited = true;
	}

	public static void setUserListener(UserListener listener) {
		userListener = listener;
	}

	public static void setBuglyListener(BuglyListener listener) {
		buglyListener = listener;
	}

	public static void setAntiAddictListener(AntiAddictListener listener) {
		antiAddictListener = listener;
	}

	public static void setAntiRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
		windowCloseListener = listener;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("YSDKApi", "onActivityResult " + requestCode + " " + resultCode);
		activityResult = data;
	}

	public static void loginWithUi(YsdkLoginConfig config, SimpleYsdkLoginCallback callback) {
		loginUiCount++;
		loginCallback = callback;
		if (player != null) {
			callback.onYsdkLoginSuccess(player, () -> Log.i("YSDKApi", "game login success"));
		}
	}

	public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] resData,
			String ysdkExt, PayListener listener) {
		rechargeValue = saveValue;
		rechargePicture = resData;
		PayRet ret = new PayRet();
		ret.payState = payState;
		// The listener is called before recharge returns, on the caller's thread, whereas the real
		// YSDK reports only after its payment screen closes.
		listener.OnPayNotify(ret);
	}

	public static void setAntiAddictGameEnd() {
		gameEndCount++;
	}
}
