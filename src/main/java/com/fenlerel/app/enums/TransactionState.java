/*
 * Three transaction states: pending, approved and cancelled.
 */
package com.fenlerel.app.enums;

public enum TransactionState {
    PENDING, APPROVED, CANCELLED
}
