/* Stand-in for YSDK's recharge result: ret 0 with payState 0 paid, 1 cancelled, 2 failed, -1 unknown. */
package com.tencent.ysdk.module.pay;

public class PayRet {
	public int ret;
	public int payState;
	public int flag;
}
