package jp.co.valvilio.sdtd.user.fingerprint;

/**
 * Callback to be invoked when authentication service completes fingerprint verification.
 */
public interface FingerprintVerificationCallback {
    /**
     * Called when the verification on the server was successful.
     */
    void onSuccess();

    /**
     * Called when the verification on the server starts.
     */
    void onVerifying();

    /**
     * Called when some error occurred. You should inform it to the user.
     *
     * @param error The exception caused by the failure.
     */
    void onFailure(Exception error);

    /**
     * Called when the fingerprint prompt reports an error other than a cancellation
     * or a press of its negative button.
     */
    void onError();

    /**
     * Called when the user pressed the negative button of the fingerprint prompt.
     */
    void onCancel();
}
