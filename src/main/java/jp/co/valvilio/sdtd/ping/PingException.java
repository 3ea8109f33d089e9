package jp.co.valvilio.sdtd.ping;

/**
 * Represents an error communicating with the server.
 */
@SuppressWarnings("unused")
public class PingException extends Exception {

    private final Object detail;

    public PingException(PingFailureType type, Throwable inner, Object detail,
                         PingStatusCode statusCode) {
        // inner must not be null: its message becomes this exception's message.
        super(inner.getMessage(), inner);
        this.detail = detail;
    }
}
