/*
 * Web content shown from an address in url, which getCurrentUrl returns.
 */
package app.ui2

import kotlinx.serialization.Serializable

@Serializable
sealed interface UrlContent : WebContent {
    val url: String
}
