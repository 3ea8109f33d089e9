package jp.co.valvilio.sdtd.user;

/**
 * Thrown when an operation needs a logged-in user and there is none.
 */
public class NotLoggedInException extends AuthException {

    public NotLoggedInException() {
        super("Not logged in");
    }

    public NotLoggedInException(String message) {
        super(message);
    }

    public NotLoggedInException(String message, Throwable cause) {
        super(message, cause);
    }
}
