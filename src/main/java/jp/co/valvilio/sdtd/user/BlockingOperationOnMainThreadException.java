package jp.co.valvilio.sdtd.user;

/**
 * Thrown when a blocking login SDK call is made on the main thread.
 */
public class BlockingOperationOnMainThreadException extends RuntimeException {

    public BlockingOperationOnMainThreadException() {
        super("Blocking login operation called on the main thread");
    }
}
