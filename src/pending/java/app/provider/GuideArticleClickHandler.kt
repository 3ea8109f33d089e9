/*
 * Handles a tap on a guide article by logging a click event, then opening the article in a web
 * view through the search navigator.
 */
package app.provider

import android.net.Uri
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.ClickEvent
import kotlin.jvm.functions.Function2
import app.rpc.args.SearchNavigation
import app.ui2.UrlContent
import webview.WebViewData

class GuideArticleClickHandler(private val hotelId: Long, private val externalNavigator: SearchNavigation, ) : Function2<String, Int, Unit> {
    override fun invoke(articleUrl: String, currentPageX: Int) {
        // articleUrl is appended straight after the fixed base path, with no separator added.
        val url = 
                            "https://guide.example/mytrip${articleUrl}"
        // The logged label uses the URL before the l-id query parameter is added, so that tracking
        // parameter never appears in the event.
        AnalyticsManager.log(ClickEvent("Guide_${currentPageX}_${hotelId}_${url}"))

        val urlContent = UrlContent(
                            url =
                                Uri.parse(url).buildUpon()
                                    .appendQueryParameter("l-id", "Guide_Hotel_${currentPageX}")
                                    .build().toString()
                        )
        externalNavigator.navigate(WebViewData(null, urlContent, 13))
    }
}
