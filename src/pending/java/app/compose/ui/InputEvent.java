/*
 * Pairs a CoroutineStartMode with a Job; both are final, set once, and unchecked for null.
 */
package app.compose.ui;

import app.coroutines.Job;
import app.priority.CoroutineStartMode;

public final class InputEvent {
    public final CoroutineStartMode event;
    public final Job state;

    public InputEvent(CoroutineStartMode event, Job state) {
        this.event = event;
        this.state = state;
    }
}
