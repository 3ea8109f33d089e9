/*
 * Provider event carrying a single-use id, whose toString labels it Success.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.SingleEvent

data class ProviderSuccess(
    val providerId: SingleEvent<Long>,
) : ProviderEvent {
    override fun toString(): String = "Success(providerId=$providerId)"
}
