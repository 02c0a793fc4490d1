/*
 * Claim result holding a success flag, an id, one CashbackSaleItem and a list of remaining items,
 * each of which is an id with a count.
 */
package com.fenlerel.app.res.pojos;

import java.util.List;

public class ClaimSaleRewardRes extends AbstractResPojo {

	public boolean success;
	public String id;
	public CashbackSaleItem item;
	public List<CashbackSaleItem> itemRemaining;

	@Override
	public String toString() {
		return "ClaimSaleRewardRes{" +
				"success=" + success +
				", id='" + id + '\'' +
				", item=" + item +
				", itemRemaining=" + itemRemaining +
				'}';
	}
}
