/*
 * Payload variant that exposes its content through readChannel rather than as bytes.
 */
package app.network.common;

import io.ktor.utils.io.J_2;

public abstract class ChannelPayload extends Payload {
    public abstract J_2 readChannel();
}
