/*
 * All three if_.a_2 callbacks ignore their string and queue a LogEvent that carries the current
 * logSink.
 */
package app.logging3;

import java.util.concurrent.LinkedBlockingQueue;

import kf.c_2;

public final class LogEventRecorder implements if_.a_2 {

    /**
     * Must be assigned before any callback runs, otherwise recordEvent throws
     * NullPointerException.
     */
    public LinkedBlockingQueue logQueue;

    public c_2 logSink;

    @Override
    public final void a(String str) {
        recordEvent();
    }

    @Override
    public final void b(String str) {
        recordEvent();
    }

    @Override
    public final void c(String str) {
        recordEvent();
    }

    public final void recordEvent() {
        LogEvent logEvent = new LogEvent();
        // Timestamp and thread name are read but not stored
        System.currentTimeMillis();
        // The reference is copied at record time, so later changes to logSink leave queued events
        // untouched.
        logEvent.sink = this.logSink;
        Thread.currentThread().getName();
        this.logQueue.add(logEvent);
    }
}
