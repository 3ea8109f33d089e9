/*
 * Defines two logging attribute keys, "CallLogger" and "DisableLogging", created once when the
 * class loads and shared by all callers.
 */
package app.http;

import app.attributes.LoggerKey;

/** Client attribute keys used for logging. */
@SuppressWarnings("all")
public abstract class LoggerKeys {

    public static final LoggerKey callLoggerKey;
    public static final LoggerKey disableLoggingKey;

    static {
        callLoggerKey = new LoggerKey("CallLogger");
        disableLoggingKey = new LoggerKey("DisableLogging");
    }
}
