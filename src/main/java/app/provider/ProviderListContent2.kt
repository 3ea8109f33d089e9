/*
 * Emits the provider list's rows into a LazyListScope when invoked, always in this order: an
 * optional bonus-level row, an optional view-style toggle, an optional banner row, the total count
 * row, one row per provider and a closing loading row. Every value and callback comes in through
 * the constructor and is only read or forwarded to the row renderers. Two flags together pick
 * which renderer draws the providers.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.flows.ListItemAccessor
import app.profile.models.BranoNex
import app.ui2.UrlLoad
import navargs.TrackingWebViewData
import java.time.Duration
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.ImmutableList
import provider.data.HometownTaxSetting
import provider.data.MobileBanner
import provider.data.ProviderToShow

/**
 * Holds the screen's current state and callbacks; topContent feeds both the banner row and the
 * plan rows, while hometownTaxSetting reaches only the plan rows.
 */
class ProviderListContent2(
    val branoNex: BranoNex?,
    val canChangeViewStyle: Boolean,
    val topContent: HometownTaxSetting?,
    val isRefreshing: Boolean,
    val isPlanViewStyle: Boolean,
    val providers: ImmutableList<ProviderToShow>,
    val showBranoNexContent: MutableState<Boolean>,
    val onViewStyleChanged: (Any?) -> Unit,
    val toDefaultWebView: (Any?) -> Unit,
    val totalCount: Int,
    val toTrackingWebView: (Any?) -> Unit,
    val onItemVisible: (Int, Provider) -> Unit,
    val showMemberRate: Boolean,
    val duration: Duration,
    val dates: Pair<Any?, Any?>,
    val guests: Guests,
    val hometownTaxSetting: MobileBanner?,
    val isBookmarkEnabled: Boolean,
    val toBookingSteps: (Any?) -> Unit,
    val hoistedRibbonTopSpacing: MutableState<Dp>,
    val addBookmark: (Any?) -> Unit,
    val removeBookmark: (Any?) -> Unit,
    val onProviderClick: (Any?, Any?, Any?) -> Unit,
    val trackProviderClick: (Any?, Any?) -> Unit,
    val onPlanClick: (Any?, Any?, Any?, Any?) -> Unit,
    val onEnrollClicked: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    val isLoadingMore: Boolean
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // Read once into a local so the row lambda captures the same non-null value checked here.
        val resolvedBranoNex = branoNex
        if (resolvedBranoNex != null) {
            lazyListScope.item { BonusLevelRowItem2(resolvedBranoNex, showBranoNexContent)(this) }
        }
        if (canChangeViewStyle) {
            lazyListScope.item { LazyItemToggleRenderer(onViewStyleChanged, isPlanViewStyle)(this) }
        }
        // The banner row needs both a banner and no refresh in progress: with isRefreshing true it
        // is skipped even when topContent has a banner.
        val banner = topContent?.banner
        if (banner != null && !isRefreshing) {
            lazyListScope.item { HometownTaxPromoItem(banner, toDefaultWebView, canChangeViewStyle) }
        }
        // The total count row is always emitted, whatever the flags.
        // Its explanation button opens the bonus program's page in the tracking web view (the merged ActionCallback's
        // kind 13, whose postToTrackingWebView is declared nowhere: the page's data handed to toTrackingWebView).
        lazyListScope.item {
            ProviderListTotalCountItem(totalCount) {
                toTrackingWebView(TrackingWebViewData(url = UrlLoad("https://travel.example/special/membership/bonus/?l-id=hotellist_travelbonus")))
            }
        }

        // Plan rows need both flags; for example isPlanViewStyle true with canChangeViewStyle
        // false falls to the list rows.
        if (isPlanViewStyle && canChangeViewStyle) {
            // The same list feeds the row count, the accessor and the renderer, so an index names
            // the same provider in all three.
            val providerItems = providers.toList()
            // A null key leaves rows keyed by position, so per-row state stays with the index
            // rather than with a provider when the list changes.
            lazyListScope.items(providerItems.size, null,
                ListItemAccessor(5, providerItems)) { index -> ProviderListItemContent2(providerItems, onItemVisible, topContent,
                    showMemberRate, duration, dates, guests, hometownTaxSetting,
                    isBookmarkEnabled, toDefaultWebView, toTrackingWebView, toBookingSteps,
                    isRefreshing, hoistedRibbonTopSpacing, addBookmark, removeBookmark,
                    onProviderClick, trackProviderClick, onPlanClick, onEnrollClicked)(this, index) }
        } else {
            val providerItems = providers.toList()
            // List rows get fewer values than plan rows: no dates, top content, banner setting,
            // member-rate flag, ribbon spacing, web view, booking or plan click callbacks, but
            // they do get canChangeViewStyle.
            lazyListScope.items(providerItems.size, null,
                ListItemAccessor(6, providerItems)) { index -> ProviderListItemLambda(providerItems, onItemVisible, guests, duration,
                    canChangeViewStyle, isBookmarkEnabled, isRefreshing, addBookmark,
                    removeBookmark, onProviderClick, trackProviderClick, onEnrollClicked)(this, index) }
        }

        // Always the last row, added even when isLoadingMore is false; LazyLoadingItem receives
        // both flags and decides what appears.
        lazyListScope.item { with(LazyLoadingItem(isLoadingMore, isRefreshing)) { invoke() } }
    }
}
