/*
 * Stand-in for the device's Firebase Cloud Messaging registration, which Google Play services does on a phone and
 * which can't be had here: like a registered device, it hands out the device's token.
 */
package standin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    private static final String DEVICE_TOKEN = "fcm-" + UUID.randomUUID();

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(DEVICE_TOKEN);
    }
}
