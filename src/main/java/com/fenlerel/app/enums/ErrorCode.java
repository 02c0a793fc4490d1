/*
 * Named server error conditions: an existing user and a bad IFSC code.
 */
package com.fenlerel.app.enums;

public enum ErrorCode {
    USER_ALREADY_EXISTS, INVALID_IFSC_CODE
}
