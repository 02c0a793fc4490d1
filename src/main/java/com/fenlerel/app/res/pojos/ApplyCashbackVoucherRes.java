/*
 * Reply carrying a success flag and message text; toString prints only the flag.
 */
package com.fenlerel.app.res.pojos;

public class ApplyCashbackVoucherRes extends AbstractResPojo {

	public boolean success;
	public String message;

	@Override
	public String toString() {
		return "VerifyOTPRes{" +
				"success=" + success +
				'}';
	}
}
