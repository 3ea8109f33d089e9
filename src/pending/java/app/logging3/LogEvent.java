/*
 * Record queued by LogEventRecorder, holding the sink that was set when the event was recorded.
 */
package app.logging3;

import kf.c_2;

public final class LogEvent {

    public c_2 sink;
}
