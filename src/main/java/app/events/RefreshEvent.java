package app.events;

/**
 * EventBus event asking a screen to refresh its content
 */
public class RefreshEvent {
    /**
     * A free-form tag that receivers match on. It may be null, because nothing checks it.
     */
    private final String action;

    public RefreshEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
