package jp.co.valvilio.travel.andro.network.core

import Te.I_2

/**
 * Closed also carries the body as a String. NonClosed carries only the response.
 */
sealed interface ResponseStates {
    val lastResponse: I_2

    data class NonClosed(
        override val lastResponse: I_2,
    ) : ResponseStates

    data class Closed(
        override val lastResponse: I_2,
        val body: String,
    ) : ResponseStates
}
