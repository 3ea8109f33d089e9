/*
 * Draws the header row for a room's plan list inside a lazy list item: a bold label taking the
 * remaining width and, when there are plans, a plan count beside it, followed by a fixed gap
 * below. The item index only decides the top spacing, and only the plan list's size is read, never
 * its elements.
 */
package app.provider

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.common.extension.replace
import app.ui2.SizeValue
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class RoomPlanSectionItem(
    val index: Int,
    val plans: List<*>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    private fun composeCapture() {
        // Only items after the first get a spacer above them.
        if (index != 0) {
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
        }
        Row(
            modifier = Modifier
                .padding(horizontal = TravelTheme.spacing.medium2),
        ) {
            TravelText(
                text = stringResource(R.string.provider_detail_room_label_count),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .testTag("roomDetailPlanRoomPageContentLabelPlanForThisRoom"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
            // With an empty list the count text is left out, so the label fills the row alone
            // instead of showing a zero count.
            if (plans.isNotEmpty()) {
                // The plural form is chosen from the size and its NumberOfPlans placeholder is
                // then filled with the same number; for 3 plans, the form for 3 is picked and
                // filled with "3".
                TravelText(
                    text = pluralStringResource(R.plurals.provider_plan_label_count, plans.size).replace(
                        "NumberOfPlans" to plans.size.toString(),
                    ),
                    modifier = Modifier
                        .padding(start = TravelTheme.spacing.medium1)
                        .align(Alignment.CenterVertically)
                        .testTag("roomDetailPlanRoomPageContentLabelPlanCount"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                )
            }
        }
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
    }

    /**
     * The LazyItemScope argument is not used, so the content is the same whatever item scope it
     * receives.
     */
    @Composable
    override fun invoke(p1: LazyItemScope) = composeCapture()
}
