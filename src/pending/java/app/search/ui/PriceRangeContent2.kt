/*
 * Fills a padded area with the theme background and puts FilterListSimple in it. It reads the
 * region and area lists, the price and the selected price from their state holders, then builds
 * every callback FilterListSimple takes from the shared FilterViewModel and those holders. The two
 * PriceRangeInputCallback instances get the same inputs apart from a final 0 or 1. The two
 * StateUpdater handlers for expandedState are created only when the composer holds the sentinel.
 */
package app.search.ui

import androidx.compose.runtime.Composer
import app.flow.LambdaDispatcher
import app.map.compose.FilterActionHandler
import app.review.compose.MultiCallback
import app.ui.dispatch.StateUpdater
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.FilterPageType

class PriceRangeContent(
    val priceRange: Pair<Int?, Int?>,
    val sliderRange: ClosedFloatingPointRange<Float>,
    val pageType: FilterPageType,
    val regionOptions: androidx.compose.runtime.x1_2<List<String>>,
    val areaOptions: androidx.compose.runtime.x1_2<List<String>>,
    val priceState: androidx.compose.runtime.x1_2<Pair<Int?, Int?>>,
    val selectedPriceState: androidx.compose.runtime.x1_2<Pair<Int?, Int?>>,
    val callbacks: FilterViewModel,
    val visibleState: androidx.compose.runtime.l0_2<Boolean>,
    val expandedState: androidx.compose.runtime.l0_2<Boolean>,
    val layoutParams: M0.u1_2,
    val scrollState: r0.h_2,
) : Function3<D.L0_2, Composer, Int, Unit> {
    override fun invoke(
        padding: D.L0_2,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as androidx.compose.runtime.t_2
        var dirty = changed
        // The padding is checked through i only when changed has none of the 0xe bits. Example:
        // changed 0 with i true gives dirty 4, and 4 and 0x5b is 0, so the body draws. Changed
        // 0x10 with i false gives dirty 0x12, which masks to 18 and can return early.
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composerImpl.i(padding)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composerImpl.F()) {
            composerImpl.V()
            return
        }
        // Both option lists pass through g2_2.c0 before reaching FilterListSimple, while the two
        // price pairs are handed on as read.
        val regions = g2_2.c0(regionOptions.value)
        val areas = g2_2.c0(areaOptions.value)
        val price = priceState.value
        val selectedPrice = selectedPriceState.value
        val modifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.c,
                TravelTheme.INSTANCE.getColors(composer, TravelTheme.`$stable`).getBackground_0d7_KjU(),
                t0.Q_2.a,
            ),
            padding,
        )
        val onRegionSelected = LambdaDispatcher(callbacks, 2)
        val onAreaSelected = FilterActionHandler(
            priceRange,
            callbacks,
            visibleState,
            priceState,
            selectedPriceState,
            expandedState,
        )
        // This callback and onPriceRangeChange get identical arguments except the last, 0 here and
        // 1 there, so they differ only by that number.
        val onApplyClick = PriceRangeInputCallback(
            priceRange,
            callbacks,
            expandedState,
            priceState,
            selectedPriceState,
            0,
        )
        // Remembered across recompositions
        composerImpl.c0(1462652006)
        var closeHandler = composerImpl.P()
        // The sentinel is read once and used for both handler checks below, the close handler with
        // 7 and the popup handler with 8.
        val empty = androidx.compose.runtime.n_2.a
        if (closeHandler === empty) {
            closeHandler = StateUpdater(expandedState, 7)
            composerImpl.n0(closeHandler)
        }
        val onClose = closeHandler as Function1<*, *>
        composerImpl.s(false)
        val onPriceRangeChange = PriceRangeInputCallback(
            priceRange,
            callbacks,
            expandedState,
            priceState,
            selectedPriceState,
            1,
        )
        composerImpl.c0(1462683175)
        var popupHandler = composerImpl.P()
        if (popupHandler === empty) {
            popupHandler = StateUpdater(expandedState, 8)
            composerImpl.n0(popupHandler)
        }
        val onSelectSuggestionsPopup = popupHandler as Function1<*, *>
        composerImpl.s(false)
        // MultiCallback gets 18 with layoutParams and scrollState. It is the only callback here
        // built from layout and scroll objects rather than filter state.
        val onSelectedSuggestionChange = MultiCallback(18, layoutParams, scrollState)
        // The arguments are positional, so their order must match FilterListSimple's parameters
        // exactly, with modifier last before the composer.
        FilterListSimple(
            regions,
            areas,
            priceRange,
            price,
            selectedPrice,
            onRegionSelected,
            sliderRange,
            pageType,
            onAreaSelected,
            onApplyClick,
            onClose,
            onPriceRangeChange,
            onSelectSuggestionsPopup,
            onSelectedSuggestionChange,
            modifier,
            composerImpl,
        )
    }
}
