/*
 * Lays out a points card: an icon above a row with the total points under a bold reward label and,
 * beside it, the limited-term points under a limit label. The reward label reports its measured
 * width into detailsState, and the limit label takes that width, so both labels share one width.
 * That width is only known after layout, so the first pass uses whatever Dp detailsState starts
 * with. Writing the measured value then recomposes the limit label with it.
 */
package app.setting.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.profile.models.MemberPoints
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Point
import jp.co.valvilio.travel.andro.common.utils.numberFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * density serves only as the Density that converts the measured pixel width to dp; detailsState
 * carries that width from the reward label to the limit label.
 */
@Composable
internal fun ColumnScope.TravelCardContent(
    density: Density,
    points: MemberPoints,
    detailsState: MutableState<Dp>
) {
    val icon = Icons.Filled.Point

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null content description, accessibility services treat the icon as decorative.
        Image(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = TravelTheme.spacing.small3)
                .size(TravelTheme.iconSize.large1)
        )

        // In a Row, unweighted children are measured first, so the right column gets its content
        // width and the weighted left column fills what remains.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Because of weight(1f), the reward label and its total wrap within whatever width the
            // right column leaves.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Keyed on density so that a new Density yields a callback that converts with
                // the current values.
                TravelText(
                    // The measured label width is reused for the limit label below
                    modifier = Modifier.onGloballyPositioned(
                        remember(density) {
                            { coordinates ->
                                detailsState.value = with(density) { coordinates.size.width.toDp() }
                            }
                        }
                    ),
                    text = stringResource(id = R.string.app_set_member_point_travel_reward),
                    style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                    color = TravelTheme.colors.onCanvasPrimary
                )
                // Total points use the shared numberFormatter and bold type, matching the bold
                // reward label above.
                TravelText(
                    text = numberFormatter.format(points.totalPoint),
                    style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    color = TravelTheme.colors.accentPrimary
                )
            }
            // The start padding keeps the limit column apart from the reward column.
            Column(
                modifier = Modifier
                    .padding(start = TravelTheme.spacing.small2),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // For example, a reward label measured at 96 px with a density of 2.0 stores
                // 48.dp, so this label is laid out 48.dp wide and wraps if its text is longer.
                TravelText(
                    modifier=Modifier.width(detailsState.value),
                    text = stringResource(id = R.string.app_set_reserve_limit),
                    style = TravelTheme.typography.labelMedium,
                    color = TravelTheme.colors.onCanvasPrimary
                )
                // Limited-term points share the formatter but use regular weight, unlike the bold
                // total.
                TravelText(
                    text = numberFormatter.format(points.limitedTermPoint),
                    style = TravelTheme.typography.bodySmall,
                    color = TravelTheme.colors.accentPrimary
                )
            }
        }
    }
}
