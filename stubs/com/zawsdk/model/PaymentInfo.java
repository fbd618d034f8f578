/* Part of the small replacement of the fusion core SDK: the game's payment request. */
package com.zawsdk.model;

public class PaymentInfo {
	private String billno;
	private String amount;
	private String extrainfo;
	private String serverid;
	private String istest;
	private String rolename;
	private String rolelevel;
	private String roleid;
	private String agent;
	private String subject;

	public String getBillno() {
		return billno;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getExtrainfo() {
		return extrainfo;
	}

	public String getServerid() {
		return serverid;
	}

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}

	public String getIstest() {
		return istest;
	}

	public String getRolename() {
		return rolename;
	}

	public String getRolelevel() {
		return rolelevel;
	}

	public String getRoleid() {
		return roleid;
	}

	public String getAgent() {
		return agent;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
