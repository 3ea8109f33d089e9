/*
 * Fills a lazy list with four items in a fixed order: the hotel coupon section, accommodation
 * details, price details and cancel policy. Each item is a callable object built from the captured
 * state and callbacks, wrapped by i0.r_2 with a distinct constant and true, then added through
 * F.E_2.a. The three j0_2 targets go to the last three items, one each, and toDefaultWebView is
 * shared by the price and cancel policy items.
 */
package app.reservation.ui

import android.content.Context
import app.reservation.data.ApplicableState
import app.reservation.data.DetailUiState
import kotlin.Unit

class LazyColumnContent(
    val hostState: X.L6_2,
    val uiState: DetailUiState,
    val enabled: Boolean,
    val toProviderDetail: (String, String, String) -> Unit,
    val hometownTaxApplicableState: ApplicableState,
    val onApplyCoupon: () -> Unit,
    val mobileApplicableState: ApplicableState,
    val onApplyMobileCoupon: () -> Unit,
    val addBookmark: (String) -> Unit,
    val removeBookmark: (String) -> Unit,
    val context: Context,
    val scope: we.E_2,
    val clipboardManager: M0.B0_2,
    val coroutineScope: we.E_2,
    val listState: F.S_2,
    val mergeFlagAndOptions: Pair<Boolean, (Pair<String, String>) -> Unit>,
    val targetAccommodationDetailY: androidx.compose.runtime.j0_2,
    val onReceipt: () -> Unit,
    val toDefaultWebView: (String) -> Unit,
    val targetPriceDetailAreaY: androidx.compose.runtime.j0_2,
    val callPhoneNumber: (String) -> Unit,
    val navigateTo: (String) -> Unit,
    val isHometown: Boolean,
    val targetCancelPolicyY: androidx.compose.runtime.j0_2,
) : Function1<F.E_2, Unit> {
    override fun invoke(lazyListScope: F.E_2) {
        val hotelCouponItem = HotelCouponItem(
            hostState,
            uiState,
            enabled,
            toProviderDetail,
            hometownTaxApplicableState,
            onApplyCoupon,
            mobileApplicableState,
            onApplyMobileCoupon,
            addBookmark,
            removeBookmark,
            context,
            scope,
            clipboardManager,
            coroutineScope,
            listState,
        )
        // Only this first item passes a key, AccommodationType.ACCOMMODATION, and 2 as the last
        // argument; the later three pass a null key and 3.
        F.E_2.a(lazyListScope, AccommodationType.ACCOMMODATION, i0.r_2(hotelCouponItem, true, 1726058954), 2)
        // mergeFlagAndOptions is handed over whole, so both its Boolean flag and its pair callback
        // reach the accommodation detail item.
        val accommodationDetailItem = AccommodationDetailItem(mergeFlagAndOptions, hostState, uiState, targetAccommodationDetailY)
        F.E_2.a(lazyListScope, null, i0.r_2(accommodationDetailItem, true, -1396472767), 3)
        val priceDetailItem = PriceDetailItem(uiState, onReceipt, toDefaultWebView, targetPriceDetailAreaY)
        F.E_2.a(lazyListScope, null, i0.r_2(priceDetailItem, true, -2044655870), 3)
        val cancelPolicyItem = CancelPolicyItem(uiState, callPhoneNumber, navigateTo, toDefaultWebView, isHometown, targetCancelPolicyY)
        F.E_2.a(lazyListScope, null, i0.r_2(cancelPolicyItem, true, 1602128323), 3)
    }
}
