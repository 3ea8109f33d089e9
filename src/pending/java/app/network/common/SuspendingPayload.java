/*
 * Payload variant that writes its content to the given target through writeTo, a suspending call.
 */
package app.network.common;

import io.ktor.utils.io.M_2;

import kotlin.coroutines.Continuation;

public abstract class SuspendingPayload extends Payload {
    public abstract Object writeTo(M_2 channel, Continuation continuation);
}
