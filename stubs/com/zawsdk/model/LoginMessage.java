/* Part of the small replacement of the fusion core SDK: the fusion server's login reply. */
package com.zawsdk.model;

public class LoginMessage {
	private boolean result;
	private String msg;
	private String uid;
	private String time;
	private String gametoken;
	private String userurl;
	private String orderurl;
	private String uname;

	public boolean getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getUid() {
		return uid;
	}

	public String getTime() {
		return time;
	}

	public String getGametoken() {
		return gametoken;
	}

	public String getUserurl() {
		return userurl;
	}

	public String getOrderurl() {
		return orderurl;
	}

	public String getUname() {
		return uname;
	}
}
