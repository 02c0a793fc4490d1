/*
 * Profile update parameters: toOptionMap starts from the base user and device entries, then adds
 * each profile field only when it is non-empty, so a blank field leaves that key out of the
 * request.
 */
package com.fenlerel.app.request;

import android.content.Context;

import java.util.Map;

public class ProfileUpdateRequest extends RequestOptionsBuilder {
	public String name;
	public String dob;
	public String gender;
	public String email;
	public String phoneNo;
	public String otp;
	public String referralCode;

	@Override
	public Map<String, String> toOptionMap(Context ctx) {
		Map<String, String> optionMap = super.toOptionMap(ctx);
		putIfSet(optionMap, "name", name);
		putIfSet(optionMap, "dob", dob);
		putIfSet(optionMap, "gender", gender);
		putIfSet(optionMap, "email", email);
		putIfSet(optionMap, "phoneNo", phoneNo);
		putIfSet(optionMap, "otp", otp);
		putIfSet(optionMap, "referralCode", referralCode);
		return optionMap;
	}
}
