/*
 * Wraps a list of store visits in a Serializable holder whose toString prints that list.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.StoreVisitInfo;

import java.io.Serializable;
import java.util.List;

public class StoreVisitsInfoRes implements Serializable {
    public List<StoreVisitInfo> visits;

    @Override
    public String toString() {
        return "StoreVisitsInfoRes{" +
                "giftCardOrders=" + visits +
                '}';
    }
}
