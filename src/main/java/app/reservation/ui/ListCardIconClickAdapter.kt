package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.reservation.data.CouponUiState
import app.reservation.data.DomesticReservation
import app.reservation.data.ReservationType
import navargs.DefaultWebViewData
import navargs.MediaSource

/**
 * Declared nowhere in the tree; written from the list's domestic card (its itinerary content), as
 * the day-use card lays out its own: the hometown-tax coupon row (when the list offers it), the
 * mobile coupon row, then the stay's quick actions.
 */
fun ListCardIconClickAdapter(
    stay: DomesticReservation,
    mobileCouponState: CouponUiState,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    hometownTaxCouponState: CouponUiState,
    selectTab: FilterModel,
    toPostReview: (MediaSource) -> Unit,
    issueReceipt: (String, ReservationType) -> Unit,
    showHometownCoupon: Boolean,
    onHometownTaxCouponClick: (String) -> Unit,
    onMobileCouponClick: (String) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (showHometownCoupon) {
            CouponView(coupon = hometownTaxCouponState, couponType = stay.hometownTaxCouponStatus, onClick = { onHometownTaxCouponClick(stay.reservationId) })
        }
        MobileCouponView(coupon = mobileCouponState, status = stay.mobileCouponStatus, onClick = { onMobileCouponClick(stay.reservationId) })
        QuickActionView(selectTab, stay, stay.quickActions, toDefaultWebView, toPostReview, issueReceipt)
    }
}
