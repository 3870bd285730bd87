/*
 * Parses JSON text into json-lib objects with Jackson, creating a new ObjectMapper on each call so
 * that no mapper state is shared between calls.
 */
package com.solvaro.api;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * 결과값 파싱
 *
 */
public class JSONUtil {

	
	public static JSONObject jsonToObject(String strJson) throws Exception{
		ObjectMapper mapper = new ObjectMapper();
		return mapper.readValue(strJson, JSONObject.class);
	}
	
	/**
	 * Same as jsonToObject, but the text must hold a top-level JSON array instead of an object.
	 */
	public static JSONArray jsonToArray(String strJson) throws Exception{
		ObjectMapper mapper = new ObjectMapper();
		return mapper.readValue(strJson, JSONArray.class);
	}
}
