/*
 * Wraps the list of gift cards returned by a gift card redemption, as a Serializable holder.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.GiftCard;

import java.io.Serializable;
import java.util.List;

public class RedeemGiftcardRes implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<GiftCard> giftCards = null;

    @Override
    public String toString() {
        // Prints "giftCards" directly followed by the list text, so an unset list shows as
        // "giftCardsnull".
        return "giftCards" + giftCards;
    }
}
