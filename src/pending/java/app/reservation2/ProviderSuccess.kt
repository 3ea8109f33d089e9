/*
 * A PreviewState carrying one SingleEvent as providerId, printed by toString as Success.
 */
package app.reservation2

import jp.co.valvilio.travel.andro.common.utils.SingleEvent

data class ProviderSuccess(val providerId: SingleEvent) : PreviewState {

    override fun toString(): String = "Success(providerId=$providerId)"
}
