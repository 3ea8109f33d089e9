/*
 * Lays out three MobileCoupon rows, one per coupon status, stacked from the top and separated by
 * dividers. Each row gets the same theme padding and an empty click handler, so tapping a row does
 * nothing.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.reservation.data.CouponStatus2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun MobileCouponSection() {
    // These values are read once and shared by all three rows, so their insets match.
    val horizontalPadding = TravelTheme.spacing.medium2
    val verticalPadding = TravelTheme.spacing.medium1
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The rows run applicable, then already applied, then disabled. A divider sits only
        // between rows, not after the last one.
        MobileCoupon(
            CouponStatus2.APPLICABLE,
            Modifier.padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            ),
            {}
        )
        HorizontalDivider()
        MobileCoupon(
            CouponStatus2.ALREADY_APPLIED,
            Modifier.padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            ),
            {}
        )
        HorizontalDivider()
        MobileCoupon(
            CouponStatus2.DISABLE,
            Modifier.padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            ),
            {}
        )
    }
}
