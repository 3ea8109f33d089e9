/*
 * Renders the room tab's label as text styled with the theme's bodyMedium typography.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/*
 * Room tab text only
 */
@Composable
internal fun RoomTabLabel() {
    // stringResource looks up this literal id at composition, so the label follows the current
    // locale.
    TravelText(
        text = stringResource(2131886900),
        style = TravelTheme.typography.bodyMedium,
    )
}
