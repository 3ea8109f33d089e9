/*
 * Bundles login state, booking data and optional web-view data for serialization.
 */
package navargs

import kotlinx.serialization.Serializable

@Serializable
data class BookingStepNavArgs(
    val isLoggedIn: Boolean,
    val data: BookingStepData,
    val webViewData: TrackingWebViewData?,
) {
    companion object
}
