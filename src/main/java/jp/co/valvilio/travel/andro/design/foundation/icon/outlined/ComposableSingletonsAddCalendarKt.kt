/*
 * Shows the outlined AddCalendar vector inside a TravelSurface for an IDE preview, using
 * TravelIcon's default tint.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

@Preview
@Composable
internal fun AddCalendarIconPreview() {
    TravelSurface {
        // AddCalendar is taken from this package directly rather than through Icons.Outlined, and
        // no tint argument is passed.
        TravelIcon(
            IconResource.ImageVector(AddCalendar),
        )
    }
}
