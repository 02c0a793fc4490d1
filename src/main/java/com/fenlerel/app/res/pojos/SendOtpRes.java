/*
 * OTP response with no fields beyond the shared response ones.
 */
package com.fenlerel.app.res.pojos;

public class SendOtpRes extends AbstractResPojo {
}
