/*
 * Serializable wrapper around one OfferItemInfo, without AbstractResPojo's error or message
 * fields.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.OfferItemInfo;

import java.io.Serializable;

public class GetOfferInfoRes implements Serializable {

	public OfferItemInfo offer;
}
