/*
 * One object serves as YSDK's bugly, user, pay, anti-addiction and anti-registration-window
 * listener; the pay notification only logs ret and payState under tag "kk" and acts on neither.
 */
package com.syrorix.sdk;

import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;

/**
 * 一个对象担任YSDK的五种监听
 */
public class YSDKCallback implements YSDKApi.BuglyListener, YSDKApi.UserListener, PayListener,
		YSDKApi.AntiAddictListener, YSDKApi.AntiRegisterWindowCloseListener {

	@Override
	public void OnPayNotify(PayRet ret) {
		Log.i("kk", "YSDK支付回调 ret=" + ret.ret + " payState=" + ret.payState);
	}
}
