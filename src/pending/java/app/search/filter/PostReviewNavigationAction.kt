/*
 * A zero-argument callback whose branch is fixed by which public constructor built it. The state
 * holder's value is read only when invoke runs. It is either forwarded as a banner URL to a
 * tracking web view post or read as a dated flag for an analytics filter-page call.
 */
package app.search.filter

import analytics.AnalyticsTracker
import androidx.compose.runtime.State
import app.ui.dispatch.DelegateFunctionRef
import app.motion.BaseEncoder
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import review.responses.EntryBanner

// Kind 0 opens the post-review banner link, any other kind opens the filter page.
class PostReviewNavigationAction private constructor(
    val stateHolder: State<*>,
    val navigator: SearchNavigation,
    val kind: Int,
) : () -> Unit {
    /**
     * Argument order alone chooses the kind: state holder first gives kind 0, navigator first
     * gives kind 1.
     */
    constructor(
        stateHolder: State<*>,
        navigator: SearchNavigation,
    ) : this(stateHolder, navigator, 0)

    constructor(
        navigator: SearchNavigation,
        stateHolder: State<*>,
    ) : this(stateHolder, navigator, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                // A null banner or null URL returns without posting anything; a non-null value of
                // any other type makes the cast throw.
                val url = (stateHolder.value as EntryBanner?)?.url ?: return
                BaseEncoder.postToTrackingWebView(
                    webView = null,
                    url = url,
                    callback = DelegateFunctionRef(navigator, 16),
                )
            }

            else -> {
                // The holder must hold a non-null Boolean here or the cast throws. For example,
                // true yields HOTEL_LIST_DATED, "DatedList" and "Filter_Dated", while false yields
                // the undated trio.
                val isDated = stateHolder.value as Boolean
                AnalyticsTracker.openFilterPage(
                    navigator = navigator,
                    pageType = if (isDated) FilterPageType.HOTEL_LIST_DATED else FilterPageType.HOTEL_LIST_UNDATED,
                    pageId = if (isDated) "DatedList" else "UndatedList",
                    actionId = if (isDated) "Filter_Dated" else "Filter_Undated",
                    pageName = "search",
                    needTransAction = true,
                    isClick = false,
                    count = 176,
                )
            }
        }
    }
}
