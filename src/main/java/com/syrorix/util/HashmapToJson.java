/*
 * Turns a string map into JSON object text with org.json; key order in the output is not
 * guaranteed.
 */
package com.syrorix.util;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 处理map集合的类: 把map转成JSON对象的文本
 */
public class HashmapToJson {

	public String toJson(HashMap<String, String> map) {
		return new JSONObject(map).toString();
	}
}
