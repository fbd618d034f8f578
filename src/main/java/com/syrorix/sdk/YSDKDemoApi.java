/*
 * Static slots for the listeners registered with YSDK at onCreate; being static they outlive an
 * activity, and the tests expect the pay slot to hold the one YSDKCallback that YSDK gets for
 * every role.
 */
package com.syrorix.sdk;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayListener;

/**
 * onCreate里注册给YSDK的监听
 */
public class YSDKDemoApi {
	public static YSDKApi.BuglyListener sBuglyListener;
	public static YSDKApi.UserListener sUserListener;
	public static PayListener sPayListener;
	public static YSDKApi.AntiAddictListener sAntiAddictListener;
	public static YSDKApi.AntiRegisterWindowCloseListener sRegisterWindowCloseListener;
}
