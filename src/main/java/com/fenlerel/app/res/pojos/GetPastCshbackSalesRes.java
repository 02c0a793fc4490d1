/*
 * Lists of past cashback sales and latest winners; toString delegates to each list and prints
 * "null" for an absent one.
 */
package com.fenlerel.app.res.pojos;

import java.util.List;

public class GetPastCshbackSalesRes extends AbstractResPojo {

	public List<GetCashbackSaleRes> pastSales;
	public List<SaleWinnerInfo> latestWinners;

	@Override
	public String toString() {
		return "GetPastCshbackSalesRes{" +
				"pastSales=" + pastSales +
				", latestWinners=" + latestWinners +
				'}';
	}
}
