/*
 * Adds a leisure spots header with a beachfront icon to a lazy list, then the section for the
 * given spots.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Beachfront
import kotlinx.collections.immutable.ImmutableList

class LeisureSpotsItem(
    val spots: ImmutableList<*>,
    val modifier: Modifier
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TravelListHeader(
            text = stringResource(R.string.bottom_sheet_basic_information_leisure_spots_header),
            icon = IconResource.ImageVector(Icons.Outlined.Beachfront)
        )
        // The modifier goes only to the section, so the header above it is never affected by it.
        BottomSheetLeisureSpotsSection(spots, modifier)
    }

}
