/* Part of the small replacement of the fusion core SDK: the game's listener for login and pay results. */
package com.zawsdk.common;

public interface ApiListenerInfo {
	void onSuccess(Object obj);
}
