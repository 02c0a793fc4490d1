/*
 * Holds two mutable page-size values, both 20 by default.
 */
package app.util;

public class PaginationConstants {
    public static int pageSize = 20;

    public static int limit=20;

}
