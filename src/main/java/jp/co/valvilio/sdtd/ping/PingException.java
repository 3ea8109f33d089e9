/*
 * Failure reported to ping error listeners, carrying a PingFailureType, an optional detail and a
 * PingStatusCode.
 */
package jp.co.valvilio.sdtd.ping;

/**
 * Represents an error communicating with the server.
 */
@SuppressWarnings("unused")
public class PingException extends Exception {

    private final PingFailureType type;
    private final Object detail;
    private final PingStatusCode statusCode;

    public PingException(PingFailureType type, Throwable inner, Object detail,
                         PingStatusCode statusCode) {
        // inner must be non-null; its message and the exception itself become this one's message
        // and cause.
        super(inner.getMessage(), inner);
        this.type = type;
        this.detail = detail;
        this.statusCode = statusCode;
    }

    public PingFailureType getType() {
        return type;
    }

    public PingStatusCode getStatusCode() {
        return statusCode;
    }
}
