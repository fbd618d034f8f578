/* Part of the small replacement of the fusion core SDK: the game's listener for init and update results. */
package com.zawsdk.common;

public interface InitListener {
	void Success(String msg);
}
