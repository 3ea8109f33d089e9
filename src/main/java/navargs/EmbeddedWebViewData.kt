/*
 * Serializable web-view arguments whose defaults hide the share button and bottom navigator but
 * keep the loading animation.
 */
package navargs

import app.ui2.UrlLoad
import app.ui2.WebContent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.EmbeddedWebViewData")
data class EmbeddedWebViewData(
    val title: String? = null,
    val url: WebContent,
    val showShareButton: Boolean = false,
    val needLoadingAnimation: Boolean = true,
    val showBottomNavigator: Boolean = false
) {
    /**
     * Shortcut for a plain URL load; every other field gets the primary constructor's defaults.
     */
    constructor(url: UrlLoad) : this(
        title = null,
        url = url,
        showShareButton = false,
        needLoadingAnimation = true,
        showBottomNavigator = false
    )
}
