/*
 * Holds what a YSDK login yields: the open id, pf and pf key, a platform number and the access,
 * refresh and pay tokens. Fields are public and also have setters, so callers may write them
 * either way; nothing here reads or checks them.
 */
package com.syrorix.model;

/**
 * YSDK登录后的用户信息
 */
public class Fguser {
	public String openId;
	public String pf;
	public String pfKey;
	public int Platform;
	public String accessToken;
	public String refreshToken;
	public String paytoken;

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setPf(String pf) {
		this.pf = pf;
	}

	public void setPfKey(String pfKey) {
		this.pfKey = pfKey;
	}

	public void setPlatform(int platform) {
		Platform = platform;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setPaytoken(String paytoken) {
		this.paytoken = paytoken;
	}
}
