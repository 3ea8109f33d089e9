/*
 * Exposes a default logger that DefaultLoggerInitializer builds lazily on first use.
 */
package app.http;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Logging-related defaults. */
public abstract class LoggingDefaults {

    public static final Lazy defaultLogger = LazyKt.lazy(DefaultLoggerInitializer.INSTANCE);
}
