/*
 * Wraps ProviderListSimpleItem in a private composable that forwards every argument unchanged, in
 * the same positional order.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.Duration
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.Guests

@Composable
private fun ProviderListSimpleItemContent(
    provider: Provider,
    guests: Guests,
    duration: Duration,
    isPointDisplayAvailable: Boolean,
    promotionDetail: PromotionDetail?,
    isNotFocusedOnSearchField: Boolean,
    isPointInfoEnable: Boolean,
    onBookmarkClicked: (Provider) -> Unit,
    onProviderClick: (Provider, Guests, Duration) -> Unit,
    isDesignVariation: Boolean,
    modifier: Modifier = Modifier,
    onEnrollClicked: (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit
) {
    // Several Booleans sit side by side, for example isPointDisplayAvailable,
    // isNotFocusedOnSearchField and isPointInfoEnable, so a reordered argument would compile and
    // silently swap flags; onEnrollClicked is passed on with its seven untyped arguments.
    ProviderListSimpleItem(
        provider,
        guests,
        duration,
        isPointDisplayAvailable,
        promotionDetail,
        isNotFocusedOnSearchField,
        isPointInfoEnable,
        onBookmarkClicked,
        onProviderClick,
        isDesignVariation,
        modifier,
        onEnrollClicked,
    )
}
