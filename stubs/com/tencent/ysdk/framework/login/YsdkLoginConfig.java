/* Stand-in for YSDK's login options: none are used here. */
package com.tencent.ysdk.framework.login;

public class YsdkLoginConfig {
	public static class Builder {
		public YsdkLoginConfig create() {
			return new YsdkLoginConfig();
		}
	}
}
