/*
 * Routes a clicked text link to one callback, with the payload chosen by an integer kind: the raw
 * URL string, a DefaultWebViewData wrapping the URL, or a fixed help address.
 */
package app.design.sheets

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import app.ui2.UrlLoad
import navargs.DefaultWebViewData

class LinkClickListener(
    // Selects which link action this listener performs
    private val kind: Int,
    private val onLinkClicked: (Any?) -> Unit,
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        when (kind) {
            // Kinds 0 to 2 forward only Url annotations and ignore any other link type.
            0, 1, 2 -> if (link is LinkAnnotation.Url) {
                onLinkClicked(link.url)
            }

            // These kinds and the else branch cast the link to Url, so a non-Url annotation throws
            // ClassCastException.
            3, 6, 7 -> onLinkClicked(
                DefaultWebViewData(
                    url = UrlLoad((link as LinkAnnotation.Url).url),
                )
            )

            4 -> onLinkClicked(
                "https://help.example/detail/000004869"
            )

            else -> onLinkClicked(
                DefaultWebViewData(
                    title = "",
                    url = UrlLoad((link as LinkAnnotation.Url).url),
                )
            )
        }
    }
}
