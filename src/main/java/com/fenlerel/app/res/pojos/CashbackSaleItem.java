/*
 * Plain record pairing an item id with a count, printable for logging.
 */
package com.fenlerel.app.res.pojos;

public class CashbackSaleItem {

	public String id;
	public int count;

	@Override
	public String toString() {
		return "CashbackSaleItem{" +
				"id='" + id + '\'' +
				", count=" + count +
				'}';
	}
}
