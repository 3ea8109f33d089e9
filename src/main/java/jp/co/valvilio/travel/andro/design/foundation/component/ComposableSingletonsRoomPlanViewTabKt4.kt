/*
 * Renders the plan tab's label as text styled with the theme's bodyMedium typography.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/*
 * Plan tab text only
 */
@Composable
internal fun PlanTabLabel() {
    // The literal id is resolved through stringResource when composed, so the label follows the
    // current locale.
    TravelText(
        text = stringResource(2131886899),
        style = TravelTheme.typography.bodyMedium,
    )
}
