/*
 * Draws the detail screen's cancel/change entry: a thick divider in the canvasHigh colour, then a
 * padded full-width outlined button whose tap goes to onClick, which does nothing by default.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun GotoWebPageCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The divider sits outside the Column, so it is a separate child of the caller's layout and
    // the caller's modifier never reaches it.
    HorizontalDivider(
        thickness = TravelTheme.spacing.small3,
        color = TravelTheme.colors.canvasHigh
    )

    // The caller's modifier is chained after the fixed padding, so it acts inside the padded area
    // rather than replacing the padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.medium3
            )
            .then(modifier)
    ) {
        TravelOutlinedButton(
            textString = stringResource(R.string.rsv_025_detail_cancel_change_modify_btn),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("rsvCancelChangeBtn"),
            size = ButtonSize.Large,
            onClick = onClick
        )
    }
}
