/* Part of the small replacement of the fusion core SDK: the result of one request to the fusion server. */
package com.zawsdk.http;

public interface ApiRequestListener {
	void onSuccess(Object data);

	void onError(int code);
}
