/*
 * Bridges the callback of PlayIntegrityHelper.attestTimeout into a suspend call, so a coroutine
 * waits until the helper reports a ClientAssertion or null.
 */
package r10.one.auth.assertions.playintegrity

import android.content.Context
import r10.one.auth.ClientAssertion
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun callPlayIntegrity(playIntegrityHelper: PlayIntegrityHelper) = suspendCoroutine<ClientAssertion?> {
    playIntegrityHelper.attestTimeout(object : AssertionCallback {
        override fun onResult(data: ClientAssertion?) {
            // suspendCoroutine allows one resume, so a second onResult call would throw.
            it.resume(data)
        }
    })
}

suspend fun ClientAssertion.Companion.withPlayIntegrity(
    context: Context,
    nonce: String,
    cloudProjectNumber: Long?,
    timeout: UInt,
) = callPlayIntegrity(PlayIntegrityHelper.create(context, nonce, cloudProjectNumber, timeout))
