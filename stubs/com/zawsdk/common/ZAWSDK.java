/*
 * Stand-in for the fusion core SDK's own handling: handler logs each message and hands a login
 * result (message 1) to the listener given to Fgysdk.FgLogin; Myexit tells the game and ends the
 * activity.
 */
package com.zawsdk.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.syrorix.sdk.Fgysdk;

public class ZAWSDK {
	public static Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			Log.i("ZAWSDK", msg.what + ": " + msg.obj);
			if (msg.what == 1 && Fgysdk.mListener != null) {
				Fgysdk.mListener.onSuccess(msg.obj);
			}
		}
	};

	public static void Myexit(Activity activity, ExitListener listener) {
		listener.ExitSuccess("exit");
		activity.finish();
	}
}
