/*
 * Response carrying only whether the fund raiser is live, plus the inherited message fields.
 */
package com.fenlerel.app.res.pojos;

public class DonateUserContributionRes extends AbstractResPojo {

	public boolean fundRaiserLive;

	@Override
	public String toString() {
		return "DonateUserContributionRes{" +
				"fundRaiserLive=" + fundRaiserLive +
				'}';
	}
}
