package navargs

import app.ui2.UrlLoad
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
) {
    companion object {
        /** An empty page: what the DP detail's online check-in button opens (its page is named nowhere). */
        val Dummy = DefaultWebViewData(url = UrlLoad("about:blank"))
    }
}
