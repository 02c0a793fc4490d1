/*
 * Referral response carrying an int amount plus the shared response fields.
 */
package com.fenlerel.app.res.pojos;

public class ApplyReferralCodeRes extends AbstractResPojo {
    public int amount;
}
