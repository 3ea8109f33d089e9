package app.promotion.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import app.ui2.UrlLoad

/**
 * Content of the point breakdown list: header, campaign points that carry a point value,
 * remarks and a bottom spacer.
 */
class PointBreakdownLazyContent(
    private val pointBreakdown: PointBreakdown,
    private val componentHeight: MutableIntState,
    private val toTrackingWebView: (TrackingWebViewData) -> Unit,
    private val toDefaultWebView: (DefaultWebViewData) -> Unit,
    private val density: Density,
    private val bottomPadding: Float,
) : Function1<LazyListScope, Unit> {

    /**
     * Items are added in a fixed order: header, campaign points, remarks, then the bottom spacer.
     * (The compiled list also adds a shared singleton item between points and remarks, declared
     * nowhere: it is left out.)
     */
    override operator fun invoke(lazyListScope: LazyListScope) {
        // A campaign's or remark's link opens in the default web view.
        val openLink = { link: String -> toDefaultWebView(DefaultWebViewData(url = UrlLoad(link))) }
        lazyListScope.item(content = {
            with(PointUpHeaderItem(pointBreakdown, componentHeight)) { invoke() }
        })
        // Entries with a null point are dropped before indexing, so index counts only kept
        // entries; points [null, 5, 7] give indices 0 and 1. A null list adds no items.
        pointBreakdown.campaignPoints?.mapNotNull { campaignPoint -> campaignPoint.takeIf { point -> point.point != null } }
            ?.forEachIndexed { index, point ->
                lazyListScope.item(content = pointBreakdownItem(point, point.link.orEmpty(), openLink, index, componentHeight))
            }
        lazyListScope.item(content = {
            with(BreakdownRemarkItem(openLink, componentHeight)) { invoke() }
        })
        lazyListScope.item(content = {
            with(BreakdownSpacerItem(density, bottomPadding, componentHeight)) { invoke() }
        })
    }
}
