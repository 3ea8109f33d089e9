/*
 * Composes the facilities block of a lazy list: a section header, then a padded column with a grid
 * of facility names, a spacer and a closing note. The header sits outside the column, so the
 * supplied padding applies only to the grid, spacer and note.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.FacilityGrid
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toPersistentList

class FacilityGridItem(
    val padding: PaddingValues,
    val facilities: List<String>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TravelListHeader(label = stringResource(R.string.bottom_sheet_basic_info_facilities_title))
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // countBeforeSeeMore is given the full list size, so the count passed always matches
            // the list length. For example, 5 facilities pass 5. The list is converted to a
            // persistent list because the grid takes that immutable type.
            FacilityGrid(
                countBeforeSeeMore = facilities.size,
                text = facilities.toPersistentList(),
                textStyle = TravelTheme.typography.bodyMedium,
                textPaddingValues = PaddingValues(bottom = TravelTheme.spacing.small3),
            )
            // The medium2 gap separates the last grid row from the note. A bottom padding of
            // small3 under each grid text is already in place.
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium2))
            TravelText(
                text = stringResource(R.string.bottom_sheet_include_pins_in_list_note),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }
    }

}
