/*
 * Bookmark action that carries a provider id wrapped as a single event.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.SingleEvent

data class ProviderIdSuccess(val providerId: SingleEvent<String>) : BookmarkAction {
    override fun toString(): String = "Success(providerId=$providerId)"
}
