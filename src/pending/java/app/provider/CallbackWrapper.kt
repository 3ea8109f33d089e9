/*
 * Adapts a callback that takes three untyped arguments by casting each argument according to kind
 * before forwarding it.
 */
package app.provider

import provider.data.ProviderDetailTab
import provider.data.ProviderHistory
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab

class CallbackWrapper(
    val callback: (Any?, Any?, Any?) -> Unit,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // Kind 0 casts to ProviderHistory, ProviderDetailTab and RoomPlanTab, and a null or
        // mismatched argument throws at the cast.
        when (kind) {
            0 ->
                callback(
                    p1 as ProviderHistory,
                    p2 as ProviderDetailTab,
                    p3 as RoomPlanTab,
                )
            // Kinds 1 and 2 skip the call when the URL is null. Any other kind casts p1 as a
            // non-null String instead, and a null p1 throws.
            1, 2 -> {
                val url = p1 as String?
                val value = p2 as Int?
                val flag = p3 as Boolean
                if (url != null) {
                    callback(url, value, flag)
                }
            }
            else -> callback(p1 as String, p2 as Int?, p3 as Boolean)
        }
    }
}
