/*
 * Opens a URL in a Custom Tab when CustomTabsClient reports a package that provides the service,
 * and otherwise passes the URI to the given fallback. The instance only holds a session and a
 * connection callback, which callers set and read.
 */
package customtabs;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * Opens pages in a Custom Tab when a browser that supports them is installed, else in the fallback.
 */
public class CustomTabActivityHelper {

    private CustomTabsSession mCustomTabsSession;
    private ConnectionCallback mConnectionCallback;

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback) {
        // A null package list asks for the default provider, and the result is null when no
        // installed package offers Custom Tabs.
        String packageName = CustomTabsClient.getPackageName(activity, null);

        if (packageName == null) {
            // With no fallback and no provider, nothing opens and the call returns quietly.
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            // Pinning the intent to the found package makes launchUrl open that browser, not a
            // chooser or another handler of the URL.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    public CustomTabsSession getSession() {
        return mCustomTabsSession;
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.mConnectionCallback = connectionCallback;
    }

    public interface ConnectionCallback {
        default void onCustomTabsConnected() {
        }

        default void onCustomTabsDisconnected() {
        }
    }
}
