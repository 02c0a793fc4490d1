/*
 * Single-method callback taking no arguments and returning nothing.
 */
package app.util;

public interface RefreshListener {

    void onRefresh();
}
