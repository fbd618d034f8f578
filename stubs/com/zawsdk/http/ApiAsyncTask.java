/*
 * Part of the small replacement of the fusion core SDK: sends one request to the fusion server
 * (AppConfig.serverUrl + "/" + action, the arguments as a form) and parses its JSON reply into the
 * model, or, for a payment report, into GameCofig.pay. The listener is called on the UI thread.
 */
package com.zawsdk.http;

import android.os.AsyncTask;

import com.syrorix.sdk.GameCofig;
import com.zawsdk.config.AppConfig;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ApiAsyncTask extends AsyncTask<Void, Void, Object> {
	private final String action;
	private final Map<String, String> params;
	private final Class<?> model;
	private final ApiRequestListener listener;

	/** model null: the reply is a payment report's verdict. */
	public ApiAsyncTask(String action, Map<String, String> params, Class<?> model, ApiRequestListener listener) {
		this.action = action;
		this.params = params;
		this.model = model;
		this.listener = listener;
	}

	@Override
	protected Object doInBackground(Void... nothing) {
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				form.append(form.length() == 0 ? "" : "&").append(e.getKey()).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.serverUrl + "/" + action).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = connection.getInputStream()) {
				return parse(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
			}
		} catch (Exception e) {
			return e;
		}
	}

	private Object parse(JSONObject json) throws Exception {
		if (model == null) {
			GameCofig.pay = json.getString("pay");
			return GameCofig.pay;
		}
		Object data = model.getDeclaredConstructor().newInstance();
		for (Field field : model.getDeclaredFields()) {
			if (json.has(field.getName())) {
				field.setAccessible(true);
				field.set(data, field.getType() == String.class ? json.getString(field.getName()) : json.getBoolean(field.getName()));
			}
		}
		return data;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result instanceof Exception) {
			listener.onError(-1);
		} else {
			listener.onSuccess(result);
		}
	}
}
