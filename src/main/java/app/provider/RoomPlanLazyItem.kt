/*
 * Lazy-list item that draws the heading of a plan's room list: an optional top spacer, a row with
 * a bold label and, when room types exist, a pluralized count, then a bottom spacer. Instances are
 * built with the spacer flag and the room type list, and the list is read only for its size.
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
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class RoomPlanLazyItem(
    val showTopSpacer: Int,
    val roomTypes: List<*>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // showTopSpacer works as an Int flag: any nonzero value adds the medium3 spacer, and zero
        // leaves it out.
        if (showTopSpacer != 0) VerticalSpacer(
            SizeValue(TravelTheme.spacing.medium3)
        )

        val theme = TravelTheme

        Row(
            modifier = Modifier.padding(horizontal = theme.spacing.medium2)
        ) {
            // weight(1f) gives the label all the width the count text does not use, which pushes
            // the count to the row's end.
            TravelText(
                text = stringResource(R.string.string_7f12032f),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .testTag("planDetailPlanRoomPageContentLabelRoomForThisPlan"),
                color = theme.colors.onCanvasPrimary,
                style = theme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
            // An empty list shows no count at all rather than a zero. Otherwise the plural form is
            // picked by size and the NumberOfRoomTypes placeholder is replaced by that size, so
            // three room types give the plural text with 3 substituted.
            if (roomTypes.isNotEmpty()) TravelText(
                text = pluralStringResource(R.plurals.plurals_7f100010, roomTypes.size)
                    .replace("NumberOfRoomTypes" to roomTypes.size.toString()),
                modifier = Modifier
                    .padding(start = theme.spacing.medium1)
                    .align(Alignment.CenterVertically)
                    .testTag("planDetailPlanRoomPageContentLabelRoomCount"),
                color = theme.colors.onCanvasPrimary,
                style = theme.typography.bodySmall
            )
        }
        // This medium2 spacer is added every time, whether or not the top spacer or the count
        // appear.
        VerticalSpacer(
            SizeValue(theme.spacing.medium2)
        )
    }
}
