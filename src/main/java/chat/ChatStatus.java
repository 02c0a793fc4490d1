package chat;

/**
 * Whether the chat is shown as available on the current screen
 */
public final class ChatStatus {
    /**
     * Volatile so readers on any thread see the latest update. Starts false.
     */
    private static volatile boolean available;

    private ChatStatus() {
    }

    public static void update(boolean available) {
        ChatStatus.available = available;
    }

    public static boolean isAvailable() {
        return available;
    }
}
