package app.http;

/** Core logging sink interface. */
public interface LogSink {
    /**
     * Receives one message per call; how it is written is left to implementations.
     */
    void log(String message);
}
