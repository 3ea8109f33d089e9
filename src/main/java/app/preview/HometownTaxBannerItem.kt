/*
 * Shows the hometown tax promo banner as a lazy-list item when a banner is present, topped by a
 * one-pixel-high divider. It logs an appear event when the banner is shown.
 */
package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.provider.HometownTaxPromoBanner
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.AppearEvent
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.HometownTaxBanner

class HometownTaxBannerItem(
    val taxPromo: HometownTaxBanner?,
    val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // With a null taxPromo nothing is composed and no appear event is logged.
        taxPromo?.let {
            // Keyed on Unit, this runs once each time the banner enters composition, not on
            // recomposition. In a lazy list, an item scrolled away and back re-enters composition
            // and logs again.
            LaunchedEffect(Unit) {
                AnalyticsManager.log(AppearEvent("appear_banner_hotelpage_app"))
            }
            Column {
                // A 1.dp full-width strip filled with the outline colour serves as a divider above
                // the banner.
                Spacer(
                    Modifier.height(1.dp).fillMaxWidth().background(TravelTheme.colors.outline)
                )
                HometownTaxPromoBanner(
                    taxPromo = it,
                    onClick = onClick,
                    modifier = Modifier.testTag("providerDetailOverviewBasicInformationHometownTaxPromoBanner"),
                )
            }
        }
    }

}
