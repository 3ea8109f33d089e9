/*
 * Shows a section header row in a lazy list for one area type. The type's header string is the
 * visible label and is also put into the test tag, and the row sits on the theme's canvasHigh
 * container color.
 */
package app.destination

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDefaults
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.AreaType

class AreaTypeHeaderItem(
    private val areaType: AreaType,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The header string is resolved twice, once for the label and once for the tag, so the
            // tag always carries the same localized text the user sees.
            TravelListHeader(
                label = stringResource(areaType.headerName),
                modifier = Modifier.testTag("destinationSection{Title}Text".replaceOne(stringResource(areaType.headerName))),
                colors =
                    TravelListItemDefaults.headerColors(
                        containerColor = TravelTheme.colors.canvasHigh,
                    ),
            )
        }
    }
}
