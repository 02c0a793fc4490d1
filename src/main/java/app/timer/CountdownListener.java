package app.timer;

/**
 * Listener of a countdown: each tick with the seconds left, and the end
 */
public interface CountdownListener {
    /**
     * Receives the whole seconds still to go, as an int.
     */
    void onTick(int secondsLeft);

    void onFinished();
}
