package navargs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.ui2.WebContent

/**
 * Only url must be present when decoding; the other fields have defaults.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.TrackingWebViewData")
data class TrackingWebViewData(
        val title: String? = null,
        val url: WebContent,
        val showShareButton: Boolean = true
)
