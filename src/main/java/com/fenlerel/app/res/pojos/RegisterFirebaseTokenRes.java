/*
 * Reuses every VerifyOTPRes field unchanged as the reply type for storing a push token.
 */
package com.fenlerel.app.res.pojos;

public class RegisterFirebaseTokenRes extends VerifyOTPRes {
}
