/*
 * Shows a modal header with a close action above a scrollable block holding the plan name and,
 * under it, the plan detail in a rounded canvas box. The class keeps the close callback, a
 * ScrollState supplied from outside and two nullable strings. Invoking it lays out that content.
 * Each text is left out when it is null or empty, and a missing detail also removes the spacer and
 * box around it.
 */
package app.reservation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/** Bottom sheet content with the plan header, the plan name and the plan detail. */
class PlanHeaderSheetContent(
    val onClose: () -> Unit,
    val scrollState: ScrollState,
    val planName: String?,
    val planDetail: String?,
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        Column(modifier = Modifier.fillMaxSize()) {
            TravelModalHeader(
                onClose,
                stringResource(2131886658),
                Modifier.testTag("rsvDetailAccommodationPlanHeader"),
            )
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
            // The same caller-owned ScrollState drives verticalScroll and applyScrollState, so
            // whoever holds it can read or set how far this block has scrolled.
            Column(
                modifier = Modifier
                    .padding(bottom = TravelTheme.spacing.extraLarge1)
                    .verticalScroll(scrollState)
                    .applyScrollState(scrollState),
            ) {
                // run gives the block a label, so return@run can leave only the detail section
                // early while the name above stays rendered.
                run {
                    // isNullOrEmpty also smart-casts planName to a non-null String for TravelText.
                    if (!planName.isNullOrEmpty()) {
                        TravelText(
                            planName,
                            Modifier
                                .padding(horizontal = TravelTheme.spacing.medium2)
                                .testTag("rsvDetailPlanNameLabel"),
                            TravelTheme.colors.onCanvasPrimary,
                            TravelTheme.typography.bodySmall,
                        )
                    }
                    // When the detail is null or empty, the block ends here and neither the small
                    // spacer nor the background box is emitted.
                    if (planDetail.isNullOrEmpty()) {
                        return@run
                    }
                    VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
                    // Horizontal padding is applied before background, so the canvas colour and
                    // small radius sit inside the side margins instead of reaching the sheet
                    // edges.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = TravelTheme.spacing.medium2)
                            .background(TravelTheme.colors.canvas, TravelTheme.radius.small),
                    ) {
                        TravelText(
                            planDetail,
                            Modifier
                                .fillMaxWidth()
                                .padding(TravelTheme.spacing.small3)
                                .testTag("rsvDetailPlanDetailLabel"),
                            TravelTheme.colors.onCanvasPrimary,
                            TravelTheme.typography.labelMedium,
                        )
                    }
                }
            }
        }
    }
}
