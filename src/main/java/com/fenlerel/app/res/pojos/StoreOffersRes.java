/*
 * Holds the offers of a store, starting from an empty list so callers can iterate without a null
 * check unless the field is reassigned.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.OfferItemInfo;

import java.util.ArrayList;
import java.util.List;

public class StoreOffersRes extends AbstractResPojo {

    /**
     * Starts non-null; a deserializer or caller may still replace it with null.
     */
    public List<OfferItemInfo> offers = new ArrayList<>();

    @Override
    public String toString() {
        return "StoreOffersRes{" +
                "offers=" + offers +
                '}';
    }
}
