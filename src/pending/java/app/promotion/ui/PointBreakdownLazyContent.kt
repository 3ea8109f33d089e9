package app.promotion.ui

import androidx.compose.runtime.j0_2
import app.lazy.LazyListScope
import app.unit.Density
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown

/**
 * Content of the point breakdown list: header, campaign points that carry a point value,
 * remarks and a bottom spacer.
 */
class PointBreakdownLazyContent(
    private val pointBreakdown: PointBreakdown,
    private val componentHeight: j0_2,
    private val toTrackingWebView: (String?) -> Unit,
    private val toDefaultWebView: (String?) -> Unit,
    private val density: Density,
    private val bottomPadding: Float,
) : Function1<LazyListScope, Unit> {

    /**
     * Items are added in a fixed order: header, campaign points, a shared item, remarks, then the
     * bottom spacer.
     */
    override operator fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = {
            PointUpHeaderItem(
                pointBreakdown,
                componentHeight
            )
        })
        // Entries with a null point are dropped before indexing, so index counts only kept
        // entries; points [null, 5, 7] give indices 0 and 1. A null list adds no items.
        pointBreakdown.campaignPoints?.mapNotNull { campaignPoint -> campaignPoint.takeIf { point -> point.point != null } }
            ?.forEachIndexed { index, point ->
                lazyListScope.item(content = {
                    PointBreakdownItem(
                        campaignPoint = point,
                        campaignCode = point.link,
                        toTrackingWebView = toTrackingWebView,
                        index = index,
                        componentHeight = componentHeight,
                    )
                })
            }
        lazyListScope.item(content = QuantityAdapterProxyCompanion.stopRemoteTrackResponseProxy)
        lazyListScope.item(content = {
            BreakdownRemarkItem(toDefaultWebView = toDefaultWebView, componentHeight)
        })
        lazyListScope.item(content = {
            BreakdownSpacerItem(
                density = density,
                bottomPadding = bottomPadding,
                componentHeight = componentHeight
            )
        })
    }
}
