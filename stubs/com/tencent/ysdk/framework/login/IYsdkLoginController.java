/* Stand-in for YSDK's login controller, told when the game's own login is done. */
package com.tencent.ysdk.framework.login;

public interface IYsdkLoginController {
	void onGameLoginSuccess();
}
