package r10.one.auth.assertions.playintegrity

import r10.one.auth.ClientAssertion

/**
 * Receives the client assertion of an attestation, or null when it failed or timed out.
 */
interface AssertionCallback {
    fun onResult(data: ClientAssertion?)
}
