/*
 * Holds three int constants whose values run consecutively from 0x7f0e0006 to 0x7f0e0008.
 */
package app.res;

public final class ExtraResourceIds {
    public static final int resourceIdExtraA = 0x7f0e0006;
    public static final int resourceIdExtraB = 0x7f0e0007;
    public static final int resourceIdExtraC = 0x7f0e0008;
}
