package com.fenlerel.app.request;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameters that every API call carries: the signed-in user and this device.
 * Request classes extend it and add their own fields to the map.
 */
public class RequestOptionsBuilder {

	/**
	 * Builds a new map on each call; subclasses add their own fields to the result.
	 */
	public Map<String, String> toOptionMap(Context ctx) {
		Map<String, String> optionMap = new HashMap<>();
		putIfSet(optionMap, "userId", AppUtils.getUserPref(ctx, "userId", null));
		putIfSet(optionMap, "authToken", AppUtils.getUserPref(ctx, "authToken", null));
		putIfSet(optionMap, "deviceId", AppUtils.getUserPref(ctx, "deviceId", null));
		optionMap.put("deviceType", "android");
		try {
			// If the package can't be found, versionCode is left out and the request still goes
			// on.
			optionMap.put("versionCode", String.valueOf(
					ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode));
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		return optionMap;
	}

	/**
	 * Null and empty values are both left out of the map.
	 */
	protected static void putIfSet(Map<String, String> optionMap, String key, String value) {
		if (!TextUtils.isEmpty(value)) {
			optionMap.put(key, value);
		}
	}
}
