/*
 * Composes the other facilities block of a lazy list: a header, then a padded column of text
 * lines. The column lists every facility name and then, if present, the additional benefit.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices

class OtherFacilitiesItem(
    val padding: PaddingValues,
    val facilities: List<String>,
    val otherFacilities: OtherFacilitiesAndServices,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The header is outside the column, so it is not indented by padding.
        TravelListHeader(label = stringResource(R.string.bottom_sheet_basic_info_other_facilities_title))
        // spacedBy puts a medium2 gap between each pair of children, including between the last
        // facility and the benefit. Three facilities plus a benefit gives four texts and three
        // gaps.
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
            horizontalAlignment = Alignment.Start,
        ) {
            for (facility in facilities) {
                TravelText(
                    text = facility,
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodyMedium,
                )
            }
            // The benefit is appended last and only when non-null. With no facilities and no
            // benefit, the header sits above an empty column.
            otherFacilities.additionalBenefit?.let { benefit ->
                TravelText(
                    text = benefit,
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodyMedium,
                )
            }
        }
    }
}
