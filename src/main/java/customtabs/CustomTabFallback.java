package customtabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenlerel.app.activities.PWWebActivity;

/**
 * Opens the page in the app's WebView screen when no Custom Tabs browser is installed.
 */
public class CustomTabFallback {

    public void openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, PWWebActivity.class);
        intent.putExtra("url", uri.toString());
        activity.startActivity(intent);
    }
}
