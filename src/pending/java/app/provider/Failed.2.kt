/*
 * A provider event that carries a one-shot error wrapped in a SingleEvent.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.SingleEvent

data class Failed(val error: SingleEvent) : ProviderEvent
