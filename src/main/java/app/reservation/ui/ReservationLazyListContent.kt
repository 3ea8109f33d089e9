/*
 * Builds the reservation list as a function applied to a LazyListScope, so a LazyColumn can pass
 * this object straight in as its content. It adds items in a fixed order: one card per
 * reservation, an optional coupon spacer, a confirm-reservation footer and a bottom spacer. All
 * coupon state, navigation callbacks and URL builders are held as constructor fields and passed
 * through unchanged to each card.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reservation.data.BookingItem
import app.reservation.data.CouponUiState
import app.reservation.data.ReservationType
import com.ramcosta.composedestinations.spec.Direction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import navargs.DefaultWebViewData
import navargs.MediaSource

/**
 * Content of the reservation list `LazyColumn`.
 */
class ReservationLazyListContent(
  private val reservations: ImmutableList<BookingItem>,
  private val showMobileCouponSection: Boolean,
  private val mobileCouponStateMap: ImmutableMap<String, CouponUiState>,
  private val hometownCouponStateMap: ImmutableMap<String, CouponUiState>,
  private val selectTab: FilterModel,
  private val issueReceipt: (String, ReservationType) -> Unit,
  private val navigateTo: (Direction) -> Unit,
  private val toDefaultWebView: (DefaultWebViewData) -> Unit,
  private val toPostReview: (MediaSource) -> Unit,
  private val showHometownCoupon: Boolean,
  private val onShowCoupon: (String) -> Unit,
  private val onShowMobileCoupon: (String) -> Unit,
  private val getReservationWebUrl: (BookingItem) -> String,
  private val reservationTitle: String,
  private val openReservationDetailWebView: (BookingItem) -> Unit,
) : (LazyListScope) -> Unit {
  /**
   * Each card uses the runtime class of its BookingItem as its content type, so only rows of the
   * same subclass share recycled compositions. For example, with three reservations and the coupon
   * section on, indices 0–2 are cards, 3 is the 48dp spacer, 4 the footer and 5 the bottom spacer;
   * with the section off there are five items.
   */
  override fun invoke(scope: LazyListScope) {
    // Add reservation items
    // The row is the code's compiled item body (ReservationCardItem), which reads its reservation by index.
    scope.items(
      count = reservations.size,
      contentType = { reservations[it]::class },
    ) { index ->
      ReservationCardItem(reservations, mobileCouponStateMap, hometownCouponStateMap, selectTab, issueReceipt, navigateTo,
        toDefaultWebView, toPostReview, showHometownCoupon, onShowCoupon, onShowMobileCoupon, getReservationWebUrl,
        reservationTitle, openReservationDetailWebView)(this, index)
    }

    // The 48dp gap exists only when the mobile coupon section is shown. It shifts the footer's
    // index by one.
    if (showMobileCouponSection) {
      scope.item {
        Spacer(
          modifier =
            Modifier
              .fillMaxWidth()
              .height(48.dp),
        )
      }
    }

    // Add confirm reservation footer
    scope.item {
      // Whatever string the footer passes back becomes the title on a copy of
      // DefaultWebViewData.Dummy, and every other field keeps the Dummy values.
      ReservationConfirmItem(
        onClick = { toDefaultWebView(DefaultWebViewData.Dummy.copy(title = it)) },
      )
    }

    // Add bottom spacer
    scope.item {
      // Added unconditionally, so this fixed 100dp space is always the list's last item.
      Spacer(
        modifier =
          Modifier
            .height(100.dp)
            .fillMaxWidth(),
      )
    }
  }
}
