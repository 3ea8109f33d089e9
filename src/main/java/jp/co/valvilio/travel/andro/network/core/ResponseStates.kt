/*
 * Wraps an okhttp Response either alone (NonClosed) or paired with a body string (Closed). Both
 * expose it as lastResponse.
 */
package jp.co.valvilio.travel.andro.network.core

import okhttp3.Response

sealed interface ResponseStates {
    val lastResponse: Response

    data class NonClosed(
        override val lastResponse: Response,
    ) : ResponseStates

    data class Closed(
        override val lastResponse: Response,
        val body: String,
    ) : ResponseStates
}
