/*
 * Three order outcomes: success, pending and failed.
 */
package com.fenlerel.app.enums;

public enum OrderStatus {
    SUCCESS, PENDING, FAILED
}
