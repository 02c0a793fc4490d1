/*
 * Location parameters added on top of the base user and device entries; each coordinate and place
 * field goes in only when non-empty, so a null city omits the city key entirely.
 */
package com.fenlerel.app.request;

import android.content.Context;

import java.util.Map;

public class UserLocationRequest extends RequestOptionsBuilder {
	public String latitude;
	public String longitude;
	public String subLocality;
	public String city;
	public String state;
	public String countryCode;

	@Override
	public Map<String, String> toOptionMap(Context ctx) {
		Map<String, String> optionMap = super.toOptionMap(ctx);
		putIfSet(optionMap, "latitude", latitude);
		putIfSet(optionMap, "longitude", longitude);
		putIfSet(optionMap, "subLocality", subLocality);
		putIfSet(optionMap, "city", city);
		putIfSet(optionMap, "state", state);
		putIfSet(optionMap, "countryCode", countryCode);
		return optionMap;
	}
}
