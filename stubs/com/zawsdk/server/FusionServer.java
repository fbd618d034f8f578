/*
 * Stand-in for the fusion platform's server: a small HTTP server on 127.0.0.1 that holds one app
 * and computes each reply from the request. Started by the example and the tests.
 */
package com.zawsdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FusionServer {
	private final HttpServer server;
	private final String appId;
	private final String appKey;
	private final String newestVersion;
	private final String updateType;
	private final String updateUrl;
	private final String updateText;
	private final String qq;
	private final String phone;
	private final Map<String, String> uids = new ConcurrentHashMap<String, String>();
	private final Set<String> orders = ConcurrentHashMap.newKeySet();
	/** How the app's payments go: "0" through YSDK's recharge. */
	public String payself = "0";
	/** Every payment report received, as its form fields. */
	public final List<Map<String, String>> reports = new CopyOnWriteArrayList<Map<String, String>>();

	public FusionServer(int appId, String appKey, String newestVersion, String updateType, String updateUrl,
			String updateText, String qq, String phone) throws IOException {
		this.appId = String.valueOf(appId);
		this.appKey = appKey;
		this.newestVersion = newestVersion;
		this.updateType = updateType;
		this.updateUrl = updateUrl;
		this.updateText = updateText;
		this.qq = qq;
		this.phone = phone;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		byte[] body;
		try {
			body = reply(exchange.getRequestURI().getPath().substring(1), form).toString().getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			body = e.toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JSONObject reply(String action, Map<String, String> form) throws Exception {
		if (!appId.equals(form.get("appid")) || !appKey.equals(form.get("appkey"))) {
			return refuse("应用参数错误");
		}
		JSONObject json = new JSONObject().put("result", true);
		switch (action) {
			case "init":
				return json.put("sessid", newId()).put("token", newId()).put("qq", qq).put("phone", phone);
			case "login":
				String openId = new JSONObject(form.get("user")).optString("openId");
				if (openId.isEmpty()) {
					return refuse("登录失败");
				}
				String uid = uids.computeIfAbsent(openId, k -> String.valueOf(10000 + uids.size()));
				return json.put("msg", "登录成功").put("uid", uid).put("time", String.valueOf(System.currentTimeMillis() / 1000))
						.put("gametoken", newId()).put("userurl", url() + "/user").put("orderurl", url() + "/order")
						.put("uname", "player" + uid);
			case "pay":
				if (!form.get("amount").matches("0*[1-9][0-9]*(\\.[0-9]+)?")) {
					return refuse("金额错误");
				}
				String orderid = newId();
				orders.add(orderid);
				return json.put("payself", payself).put("uid", form.get("uid")).put("orderid", orderid).put("purl", "");
			case "verback":
				reports.add(form);
				return json.put("pay", orders.contains(form.get("orderid")) ? "success" : "failure");
			case "update":
				boolean newer = !newestVersion.equals(form.get("ver"));
				return json.put("newversion", newer).put("updatetype", updateType).put("versionurl", updateUrl)
						.put("updatecontent", updateText);
			default:
				return refuse("未知请求");
		}
	}

	private static JSONObject refuse(String msg) throws Exception {
		return new JSONObject().put("result", false).put("msg", msg);
	}

	private static String newId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
