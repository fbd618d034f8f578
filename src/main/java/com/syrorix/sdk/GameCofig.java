/*
 * Static, so the latest verdict stays process-wide until overwritten; empty before any report.
 */
package com.syrorix.sdk;

/**
 * 服务器对支付回调的结论: "success" 或 "failure"
 */
public class GameCofig {
	public static String pay = "";
}
