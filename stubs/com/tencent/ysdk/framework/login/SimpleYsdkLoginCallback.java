/* Stand-in for YSDK's login callback. */
package com.tencent.ysdk.framework.login;

import com.tencent.ysdk.module.user.UserLoginRet;

public abstract class SimpleYsdkLoginCallback {
	public abstract void onYsdkLoginSuccess(UserLoginRet userLoginRet, IYsdkLoginController controller);

	public abstract void onYsdkLoginKickOut(UserLoginRet userLoginRet);
}
