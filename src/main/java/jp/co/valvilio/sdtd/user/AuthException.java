package jp.co.valvilio.sdtd.user;

/**
 * A login SDK failure; the message names the reason (for example "invalid_username").
 */
public class AuthException extends Exception {

    public AuthException(String message) {
        super(message);
    }

    public AuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
