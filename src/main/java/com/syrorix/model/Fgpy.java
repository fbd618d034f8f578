/*
 * Read-only reply of the server to a payment request; with private fields and no setters, it is
 * filled by reflection, so field names must stay equal to the reply's keys.
 */
package com.syrorix.model;

/**
 * 服务器对支付请求的回复
 */
public class Fgpy {
	private boolean result;
	private String payself;
	private String uid;
	private String orderid;
	private String purl;
	private String msg;

	public boolean isResult() {
		return result;
	}

	public String getPayself() {
		return payself;
	}

	public String getUid() {
		return uid;
	}

	public String getOrderid() {
		return orderid;
	}

	public String getPurl() {
		return purl;
	}

	public String getMsg() {
		return msg;
	}
}
