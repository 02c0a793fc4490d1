/*
 * Describes a gift card product and builds the request options for redeeming it as a voucher,
 * extending the shared base option map.
 */
package com.fenlerel.app.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.fenlerel.app.request.RequestOptionsBuilder;

public class GiftCard extends RequestOptionsBuilder implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	public String giftCardPartner;

	public String slug;

	public String name;

	public String image;

	public String priceType;

	/**
	 * Starts as an empty list, so it is non-null unless something assigns null to it.
	 */
	public List<String> availableVarients = new ArrayList<>();

	public String minimumPrice;

	public String maximumPrice;

	public Integer priority;

	/**
	 * redeem and accountType are always the same constants, while voucherStore is added only when
	 * slug is non-null.
	 */
	@Override public Map<String, String> toOptionMap(Context ctx) {
		Map<String, String> options = super.toOptionMap(ctx);
		options.put("redeem", "true");
		options.put("accountType", "VOUCHER");
		if (slug != null) {
			options.put("voucherStore", slug);
		}
		return options;
	}

	@java.lang.Override public java.lang.String toString() {
		return "RedeemGiftCard{" + "giftCardPartner='" + giftCardPartner + '\'' + ", slug='" + slug + '\'' + ", name='" + name + '\'' + ", image"+image + '\'' + ", priceType"+priceType + '\'' + ", minimumPrice"+minimumPrice + '\'' + ", maximumPrice"+maximumPrice + '\'' + ", priority"+priority + '\'' + ", availableVarients"+availableVarients;
	}
}
