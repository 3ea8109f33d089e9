/*
 * A named event for Firebase Analytics that may carry a provider or plan id as item_id.
 */
package jp.co.valvilio.travel.andro.analytics.core

data class FirebaseEvent(
    override val eventName: String,
    val providerId: Long? = null,
    val planId: Int? = null,
) : AnalyticEvent(eventName) {

    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        return when (type) {
            AnalyticServiceType.FirebaseAnalytics -> {
                mutableMapOf<String, Any>().apply {
                    providerId?.let { id -> put("item_id", id.toString()) }
                    // Both ids write item_id, so when both are set the plan id's string replaces
                    // the provider id's.
                    planId?.let { id -> put("item_id", id.toString()) }
                }
            }
            else -> null
        }
    }
}
