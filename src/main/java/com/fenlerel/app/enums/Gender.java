/*
 * Two gender constants; profile updates send gender as a plain string.
 */
package com.fenlerel.app.enums;

public enum Gender {
    MALE, FEMALE
}
