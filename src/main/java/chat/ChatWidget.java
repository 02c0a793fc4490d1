package chat;

/**
 * The chat launcher widget shown on screens: on or off
 */
public final class ChatWidget {
    /**
     * Volatile for cross-thread visibility. Stays off until setEnabled(true) is called.
     */
    private static volatile boolean enabled;

    private ChatWidget() {
    }

    public static void setEnabled(boolean enabled) {
        ChatWidget.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
