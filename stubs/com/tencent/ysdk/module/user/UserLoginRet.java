/* Stand-in for YSDK's signed-in player: platform 1 is QQ, 2 is WeChat. */
package com.tencent.ysdk.module.user;

public class UserLoginRet {
	public String open_id;
	public String pf;
	public String pf_key;
	public int platform;
	private final String accessToken;
	private final String refreshToken;
	private final String payToken;

	public UserLoginRet(String openId, String pf, String pfKey, int platform, String accessToken,
			String refreshToken, String payToken) {
		this.open_id = openId;
		this.pf = pf;
		this.pf_key = pfKey;
		this.platform = platform;
		this.accessToken = accessToken;
		this.refreshToken = refreshToken;
		this.payToken = payToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getPayToken() {
		return payToken;
	}
}
