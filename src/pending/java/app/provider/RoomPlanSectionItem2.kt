/*
 * Draws one plan section row in a lazy list: a divider, then the link buttons for the section and
 * plan, then a fixed medium3 vertical gap.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui2.Spacers
import app.ui2.SizeValue
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.Modal
import state.ChipFilterState

class RoomPlanSectionItem2(
    private val sectionInfo: Modal,
    private val roomPlan: ChipFilterState,
    private val bottomSpacing: Float,
){
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ){
        SectionDivider()
        // bottomSpacing is passed straight through to the buttons; the trailing gap below does not
        // use it.
        ichibaLinkButtonsDefault(sectionInfo = sectionInfo, roomPlan = roomPlan, bottomSpacing = bottomSpacing)
        Spacers.VerticalSpacer(height = SizeValue(TravelTheme.spacing.medium3))
    }
}
