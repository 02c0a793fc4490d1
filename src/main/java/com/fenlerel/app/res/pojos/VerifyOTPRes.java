/*
 * Returns whether an OTP check succeeded, along with a verification identifier.
 */
package com.fenlerel.app.res.pojos;

public class VerifyOTPRes extends AbstractResPojo {
    public boolean success;
    public String verificationId;

    @Override
    public String toString() {
        return "VerifyOTPRes{" +
                "success=" + success +
                '}';
    }
}
