/*
 * Part of the small replacement of the fusion core SDK: each start call sends its arguments to the
 * fusion server in an ApiAsyncTask.
 */
package com.zawsdk.sdk;

import android.content.Context;

import com.syrorix.model.Fgpy;
import com.zawsdk.http.ApiAsyncTask;
import com.zawsdk.http.ApiRequestListener;
import com.zawsdk.model.InitMsg;
import com.zawsdk.model.LoginMessage;
import com.zawsdk.model.UpdateApp;

import java.util.LinkedHashMap;
import java.util.Map;

public class WZSDK {
	private static final WZSDK instance = new WZSDK();

	public static WZSDK get() {
		return instance;
	}

	public ApiAsyncTask startFusionInit(Context context, int appId, String appKey, String ver,
			ApiRequestListener listener) {
		return start("init", InitMsg.class, listener, "appid", appId, "appkey", appKey, "ver", ver);
	}

	public ApiAsyncTask startFusionLogin(Context context, int appId, String appKey, String ver, String user,
			ApiRequestListener listener) {
		return start("login", LoginMessage.class, listener, "appid", appId, "appkey", appKey, "ver", ver, "user", user);
	}

	public ApiAsyncTask startFusionPay(Context context, int appId, String appKey, String ver, String uid,
			String billno, String amount, String extrainfo, String serverid, String istest, String rolename,
			String rolelevel, String roleid, ApiRequestListener listener) {
		return start("pay", Fgpy.class, listener, "appid", appId, "appkey", appKey, "ver", ver, "uid", uid,
				"billno", billno, "amount", amount, "extrainfo", extrainfo, "serverid", serverid, "istest", istest,
				"rolename", rolename, "rolelevel", rolelevel, "roleid", roleid);
	}

	public ApiAsyncTask startFusionVerBack(Context context, int appId, String appKey, String ver, String openId,
			String refreshToken, String accessToken, String payToken, String pfKey, String pf, int platform,
			String zoneId, String accountType, String billno, String orderid, String openKey,
			ApiRequestListener listener) {
		return start("verback", null, listener, "appid", appId, "appkey", appKey, "ver", ver, "openid", openId,
				"refreshtoken", refreshToken, "accesstoken", accessToken, "paytoken", payToken, "pfkey", pfKey,
				"pf", pf, "platform", platform, "zoneid", zoneId, "accounttype", accountType, "billno", billno,
				"orderid", orderid, "openkey", openKey);
	}

	public ApiAsyncTask startUpdateApp(Context context, int appId, String appKey, String ver,
			ApiRequestListener listener) {
		return start("update", UpdateApp.class, listener, "appid", appId, "appkey", appKey, "ver", ver);
	}

	private ApiAsyncTask start(String action, Class<?> model, ApiRequestListener listener, Object... pairs) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2) {
			params.put((String) pairs[i], String.valueOf(pairs[i + 1]));
		}
		ApiAsyncTask task = new ApiAsyncTask(action, params, model, listener);
		task.execute();
		return task;
	}
}
