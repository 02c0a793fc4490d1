/*
 * Serializable list of gift card orders, initialised to an empty ArrayList; it does not extend
 * AbstractResPojo, so no error or message fields come with it.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.GiftcardInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftcardOrdersInfoRes implements Serializable {
    public List<GiftcardInfo> giftCardOrders = new ArrayList<>();

    @Override
    public String toString() {
        return "GiftcardOrdersInfoRes{" +
                "giftCardOrders=" + giftCardOrders +
                '}';
    }
}
