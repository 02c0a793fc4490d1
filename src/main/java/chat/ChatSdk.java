package chat;

import android.app.Application;

import app.res.ActionRegistry;

/**
 * Entry point of the live chat: keeps the app and chat keys for the screens that show the chat
 */
public final class ChatSdk {
    /**
     * Static-only holder. It is never instantiated.
     */
    private ChatSdk() {
    }

    /**
     * Forwards the application and both keys unchanged to ActionRegistry.
     */
    public static void init(Application application, String appKey, String accessKey) {
        ActionRegistry.Companion.initialize(application, appKey, accessKey);
    }
}
