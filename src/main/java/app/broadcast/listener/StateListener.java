package app.broadcast.listener;

/**
 * Told of each new state.
 */
public interface StateListener<StateT> {

    /**
     * May remove itself from the listeners during this call, as the test does.
     */
    void onStateChanged(StateT state);
}
