package app.provider

import F.LazyListScope
import F.l_2
import androidx.compose.runtime.MutableState
import app.flows.ListItemAccessor
import app.profile.models.BranoNex
import i0.r_2
import java.time.Duration
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.HometownTaxSetting
import provider.data.TopContentSettings
import qe.e_2

class ProviderListContent2(
    val branoNex: BranoNex?,
    val canChangeViewStyle: Boolean,
    val topContent: TopContentSettings?,
    val isRefreshing: Boolean,
    val isPlanViewStyle: Boolean,
    val providers: e_2,
    val showBranoNexContent: MutableState<Boolean>,
    val onViewStyleChanged: (Any?) -> Unit,
    val toDefaultWebView: (Any?) -> Unit,
    val totalCount: Int,
    val toTrackingWebView: (Any?) -> Unit,
    val onItemVisible: (Any?, Any?) -> Unit,
    val showMemberRate: Boolean,
    val duration: Duration,
    val dates: Pair<Any?, Any?>,
    val guests: Guests,
    val hometownTaxSetting: HometownTaxSetting?,
    val isBookmarkEnabled: Boolean,
    val toBookingSteps: (Any?) -> Unit,
    val hoistedRibbonTopSpacing: MutableState<Any?>,
    val addBookmark: (Any?) -> Unit,
    val removeBookmark: (Any?) -> Unit,
    val onProviderClick: (Any?, Any?, Any?) -> Unit,
    val trackProviderClick: (Any?, Any?) -> Unit,
    val onPlanClick: (Any?, Any?, Any?, Any?) -> Unit,
    val onEnrollClicked: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    val isLoadingMore: Boolean
) : Function1<LazyListScope, Unit> {

    /**
     * Rows are emitted in this order: bonus, view-style toggle, banner, total count, providers,
     * loading; reordering these calls reorders the list on screen.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        val resolvedBranoNex = branoNex
        if (resolvedBranoNex != null) {
            LazyListScope.a(lazyListScope, null,
                r_2(BonusLevelRowItem2(resolvedBranoNex, showBranoNexContent), true, 236846270), 3)
        }
        if (canChangeViewStyle) {
            LazyListScope.a(lazyListScope, null,
                r_2(LazyItemToggleRenderer(onViewStyleChanged, isPlanViewStyle), true, 78630887), 3)
        }
        // The banner is left out while refreshing, even when topContent has one.
        val banner = topContent?.banner
        if (banner != null && !isRefreshing) {
            LazyListScope.a(lazyListScope, null,
                r_2(HometownTaxPromoItem(banner, toDefaultWebView, canChangeViewStyle), true, 574812486), 3)
        }
        // The total count row is always emitted, whatever the flags.
        LazyListScope.a(lazyListScope, null,
            r_2(ProviderListTotalCountItem(totalCount, toTrackingWebView), true, 60556537), 3)

        // The plan layout needs both flags; when the view style cannot change, the other renderer
        // is used even if isPlanViewStyle is true.
        if (isPlanViewStyle && canChangeViewStyle) {
            // Copied once so the item count passed to m matches the list the items are read from.
            val providerItems = providers.toList()
            (lazyListScope as l_2).m(providerItems.size, null,
                ListItemAccessor(5, providerItems),
                r_2(ProviderListItemContent2(providerItems, onItemVisible, topContent,
                    showMemberRate, duration, dates, guests, hometownTaxSetting,
                    isBookmarkEnabled, toDefaultWebView, toTrackingWebView, toBookingSteps,
                    isRefreshing, hoistedRibbonTopSpacing, addBookmark, removeBookmark,
                    onProviderClick, trackProviderClick, onPlanClick, onEnrollClicked), true, -1091073711))
        } else {
            val providerItems = providers.toList()
            (lazyListScope as l_2).m(providerItems.size, null,
                ListItemAccessor(6, providerItems),
                r_2(ProviderListItemLambda(providerItems, onItemVisible, guests, duration,
                    canChangeViewStyle, isBookmarkEnabled, isRefreshing, addBookmark,
                    removeBookmark, onProviderClick, trackProviderClick, onEnrollClicked), true, -1091073711))
        }

        // The loading row is always emitted last; LazyLoadingItem receives both isLoadingMore and
        // isRefreshing.
        LazyListScope.a(lazyListScope, null,
            r_2(LazyLoadingItem(isLoadingMore, isRefreshing), true, -1832077982), 3)
    }
}
