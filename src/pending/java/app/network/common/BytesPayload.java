/*
 * Payload variant whose content is delivered in full as a byte array.
 */
package app.network.common;

public abstract class BytesPayload extends Payload {
    public abstract byte[] readBytes();
}
