/*
 * Gift card resend response with a success flag and message text.
 */
package com.fenlerel.app.res.pojos;

public class ResendUserGiftCardRes extends AbstractResPojo {
    public boolean success;
    public String message;
}
