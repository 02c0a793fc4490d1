/*
 * Cashback sale response: sale details, start and end times, terms, sale items and the won item.
 */
package com.fenlerel.app.res.pojos;

import java.util.List;

public class GetCashbackSaleRes extends AbstractResPojo {

	public String id;
	public String name;
	public String saleImage;
	public long startTime;
	public long endTime;
	public String registrationId;
	public List<String> terms;
	public List<CashbackSaleItem> saleItems;
	public CashbackSaleItem wonItem;
}
