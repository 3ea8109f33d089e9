/*
 * Runs RevokeTokenRequest in a child coroutine of the given scope with the network span current,
 * and awaits its HTTP response.
 */
package r10.one.auth

import io.opentelemetry.api.trace.Span
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RevokeTokenCall(
    private val span: Span,
    private val session: SessionImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope) = span.makeCurrent().use {
        with(scope) {
            async { RevokeTokenRequest(session, span)(this) }.await()
        }
    }
}
