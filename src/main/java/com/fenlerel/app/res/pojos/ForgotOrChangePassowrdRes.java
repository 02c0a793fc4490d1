/*
 * Response carrying a single success flag alongside the inherited error and success fields.
 */
package com.fenlerel.app.res.pojos;

public class ForgotOrChangePassowrdRes extends AbstractResPojo {

	public boolean success;

	@Override
	public String toString() {
		return "VerifyOTPRes{" +
				"success=" + success +
				'}';
	}
}
