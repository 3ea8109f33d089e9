/*
 * Holds a shared atomic initialization flag and a logger named after this class, both static and
 * public.
 */
package app.logging4;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class LoggingSupport {
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static final Logger logger = Logger.getLogger(LoggingSupport.class.getName());
}
