/* Part of the small replacement of the fusion core SDK: the app's settings and session fields. */
package com.zawsdk.config;

import android.content.Context;

import java.util.HashMap;

public class AppConfig {
	/** The fusion server's address, such as http://127.0.0.1:8080. */
	public static String serverUrl;
	public static int appId;
	public static String appKey;
	public static String Sessid;
	public static String Token;
	public static HashMap<String, String> initMap = new HashMap<String, String>();
	public static String gametoken;
	public static String time;
	public static String uid;
	public static String USERURL;
	public static String ORDERURL;
	public static String userName;

	public static int resourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
