/* Part of the small replacement of the fusion core SDK. */
package com.zawsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
	/** The app's versionName, which the fusion server compares with its newest version. */
	public static String getAgent(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}
}
