package actions;

/**
 * Actions the chat facade can switch on and off
 */
public enum ActionType {
    /**
     * The only action the facade can switch on or off.
     */
    CHAT
}
