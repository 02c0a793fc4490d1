/*
 * A store's cashback type plus its cashback offers; the offer list starts empty when constructed.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.enums.CashbackType;
import com.fenlerel.app.model.CashbackOffer;

import java.util.ArrayList;

public class GetStoreCashbackRatesRes extends AbstractResPojo{

	public CashbackType cashbackType;
	public ArrayList<CashbackOffer> cashbackRates = new ArrayList<>();

}
