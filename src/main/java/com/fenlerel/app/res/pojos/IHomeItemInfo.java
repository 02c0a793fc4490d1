/*
 * Marker interface with no methods that lets OfferItemInfo, StoreInfo, DealInfo, ProductInfo and
 * GiftCardHomeInfo share one list of home page items.
 */
package com.fenlerel.app.res.pojos;

public interface IHomeItemInfo {
}
