/*
 * Opens a web view for the URI held by an OpenWebViewEvent through the navigator's
 * navigateToHotelDetail. When the event is flagged as a POST, the query string is split off and
 * sent as post data. Otherwise the whole URI is loaded as is.
 */
package app.reservation.ui

import app.ui2.UrlLoad
import app.ui2.UrlPost
import navargs.DefaultWebViewData
import app.reservation2.OpenWebViewEvent
import app.rpc.args.SearchNavigation
import kotlinx.coroutines.CoroutineScope

class DeepLinkCoroutine(
    private val second: OpenWebViewEvent,
    private val navigator: SearchNavigation
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(thisDeepLinkCoroutine: CoroutineScope) {
        with(thisDeepLinkCoroutine) {
            with(second) {
                if (isPost) {

                    // Only scheme, host and path are joined, so port and fragment are left out,
                    // and the query moves into postData. For example, query a=1 becomes the body
                    // and the URL ends at the path.
                    val url = "${uri.scheme}://${uri.host}${uri.path}"

                    val args = UrlPost(
                        url = url,
                        postData = uri.query.orEmpty()
                    )
                    this@DeepLinkCoroutine.navigator.navigateToHotelDetail(
                        DefaultWebViewData(
                            "",
                            url = args
                        )
                    )
                } else {
                    // The full URI string, query included, is passed as a UrlLoad.
                    val args = UrlLoad(
                        url = uri.toString(),
                    )
                    this@DeepLinkCoroutine.navigator.navigateToHotelDetail(
                        DefaultWebViewData(
                            "",
                            url = args
                        )
                    )
                }
            }
        }
    }
}
