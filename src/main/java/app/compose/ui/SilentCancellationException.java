/*
 * CancellationException that records no stack: fillInStackTrace installs an empty trace, so
 * construction skips the usual stack walk.
 */
package app.compose.ui;

import java.util.concurrent.CancellationException;

public final class SilentCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
