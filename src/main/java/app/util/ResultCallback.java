/*
 * Single-method callback that receives a message and a toast text.
 */
package app.util;

public interface ResultCallback {
    public void onResult(String message,String toast_msg);
}
