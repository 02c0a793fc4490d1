/*
 * List of gift card home entries that starts empty rather than null when constructed; toString
 * delegates to the list for logging.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.GiftCardHomeInfo;

import java.util.ArrayList;

public class GiftCardDetailsRes extends AbstractResPojo {
    public ArrayList<GiftCardHomeInfo> giftCards = new ArrayList<>();

    @Override
    public String toString() {
        return "GiftCardDetailsRes{" +
                "giftCards=" + giftCards +
                '}';
    }
}
