/*
 * Provider event that carries a single-event error, with data-class value equality.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.SingleEvent

data class Failed(val error: SingleEvent) : ProviderEvent
