/*
 * Stand-in for the device's Firebase Cloud Messaging registration, which Google Play services does on a phone and
 * which can't be had here: like a registered device, it hands out the device's token and takes topic subscriptions.
 */
package standin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    private static final String DEVICE_TOKEN = "fcm-" + UUID.randomUUID();
    /** Per app run (each test has its own application), as the device's subscriptions are per install. */
    private static final Map<Object, Set<String>> topicsByApp = Collections.synchronizedMap(new WeakHashMap<>());

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(DEVICE_TOKEN);
    }

    @Implementation
    protected Task<Void> subscribeToTopic(String topic) {
        // Any topic is recorded as given; Firebase itself rejects malformed topic names.
        topics().add(topic);
        return Tasks.forResult(null);
    }

    /** The topics this device is subscribed to. */
    public static Set<String> topics() {
        return topicsByApp.computeIfAbsent(RuntimeEnvironment.getApplication(),
                app -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }
}
