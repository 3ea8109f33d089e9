/*
 * Shows the terms and conditions section for the reservation's provider, and opens clicked links
 * through a navigation handler built on the external navigator.
 */
package app.postreview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.sheets.TermsAndConditionSection
import app.rpc.args.SearchNavigation
import app.search.filter.NavigationHandler
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun TermsAndConditionItem(
    reservationData: ReviewReservationData,
    externalNavigator: SearchNavigation,
) {
    run {
        // A missing provider gives an empty provider id. Each clicked URL goes to the handler
        // built with argument 3, and the lambda then returns Unit.
        TermsAndConditionSection(
            providerId = reservationData.provider?.id ?: "",
            onLinkClicked = NavigationHandler(externalNavigator, 3).let { open -> { url: String -> open(url); Unit } },
            modifier = Modifier.fillMaxWidth().padding(TravelTheme.spacing.medium2)
        )
    }
}
