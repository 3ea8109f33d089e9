/*
 * Renders the remarks block of a bottom sheet as one lazy-list item: three stacked texts in the
 * secondary colour and label-medium style, each stretched to the parent's full width and pinned to
 * the start edge.
 */
package app.promotion.ui

import app.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * columnScope is held so the item can use ColumnScope's align modifier, which LazyItemScope alone
 * does not offer.
 */
class BonusRemarksItem(private val columnScope: ColumnScope) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Remarks are aligned through the enclosing bottom sheet column.
        with(columnScope) {

            // fillParentMaxWidth comes from the LazyItemScope receiver and align from columnScope,
            // so each text needs both scopes active at once.
            TravelText(
                text = stringResource(R.string.promotion_branoNexDetailBottomSheet_remarks_1),
                modifier = Modifier
                    .fillParentMaxWidth()
                    .align(Alignment.Start)
                    .testTag("bonusProgramDetailBottomSheetRemark1"),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium
            )

            // Remarks render in resource order 1, 2, 3, and the test tags on the first two follow
            // that numbering.
            TravelText(
                text = stringResource(R.string.promotion_branoNexDetailBottomSheet_remarks_2),
                modifier = Modifier
                    .fillParentMaxWidth()
                    .align(Alignment.Start)
                    .testTag("bonusProgramDetailBottomSheetRemark2"),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium
            )


            TravelText(
                text = stringResource(R.string.promotion_branoNexDetailBottomSheet_remarks_3),
                modifier = Modifier
                    .fillParentMaxWidth()
                    .align(Alignment.Start),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium
            )
        }

    }

}
