/*
 * Stacks two hometown-tax coupon rows split by a divider, one with the applicable status and one
 * with the already-applied status, so both appear together. The two rows use the same theme
 * padding and differ only in status and link callback.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.reservation.data.CouponStatus2
import app.reservation.data.SerializerFactoryFunction
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object HometownTaxCouponSection {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier) {
            val theme = TravelTheme
            // The link callback is remembered, so its instance stays the same across
            // recompositions. Each row has its own callback object.
            HometownTaxCouponHost.HometownTaxCoupon(
                CouponStatus2.APPLICABLE,
                modifier = Modifier.padding(horizontal = theme.spacing.medium2, vertical = theme.spacing.medium1),
                onLinkClick = remember { SerializerFactoryFunction(28) }
            )
            // The divider sits between the two padded rows and takes the full width of the column.
            HorizontalDivider()
            HometownTaxCouponHost.HometownTaxCoupon(
                CouponStatus2.ALREADY_APPLIED,
                modifier = Modifier.padding(horizontal = theme.spacing.medium2, vertical = theme.spacing.medium1),
                onLinkClick = remember { SerializerFactoryFunction(29) }
            )
        }
    }
}
