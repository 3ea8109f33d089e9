package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * 車の項目を表示します。 配車予約済みの場合と未予約の場合の表示内容を切り替えます。
 *
 * @param modifier The modifier to be applied to the car item.
 */
@Composable
private fun DpCarItem(
    isReserved: Boolean,
    displayName: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Caller modifiers are chained after the fixed width and padding, so they apply inside the
    // horizontal inset.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2)
            .then(modifier),
    ) {
        // Unreserved items show a fixed label and move the name into the note
        val label = if (isReserved) displayName else stringResource(2131887829)
        // The name appears exactly once, as the label when reserved or as the note otherwise;
        // reserved items pass a null note.
        val note = if (!isReserved) displayName else null
        DpDetailItem(
            icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            label = label,
            modifier = Modifier.testTag("rsvDpCarArea"),
            note = note,
            onOpenClick = onClick,
        )
        // The divider shares the column's padding, so it is inset like the item.
        TravelDivider(Modifier.fillMaxWidth())
    }
}
