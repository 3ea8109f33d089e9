package app.provider

import android.content.Context
import jp.co.valvilio.travel.andro.location.data.Location
import navigation.NavigationHelper

/**
 * Opens the map for a search text near a location; [kind] selects how strictly
 * the captured values are required.
 */
class MapLaunchAction(
    private val context: Context,
    private val query: String?,
    private val location: Location?,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Kind 0 requires both query and location; either being null throws
            // NullPointerException.
            0 -> NavigationHelper.openMap(context, query!!, location!!)
            // Kind 1 requires the query, but the location may be null. Any other kind also accepts
            // a null query and sends an empty one.
            1 -> NavigationHelper.openMap(context, query!!, location)
            else -> NavigationHelper.openMap(context, query ?: "", location)
        }
    }
}
