/* Part of the small replacement of the fusion core SDK: the game's listener for the exit. */
package com.zawsdk.common;

public interface ExitListener {
	void ExitSuccess(String msg);
}
