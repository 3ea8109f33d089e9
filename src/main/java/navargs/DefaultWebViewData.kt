package navargs

import app.ui2.WebContent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed; changing it breaks decoding of encoded arguments.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.DefaultWebViewData")
data class DefaultWebViewData(
    val title: String? = null,
    val url: WebContent,
    val showShareButton: Boolean = true,
    val needLoadingAnimation: Boolean = true
)
