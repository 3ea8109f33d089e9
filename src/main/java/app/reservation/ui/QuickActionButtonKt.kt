package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
private fun ButtonPreview() {
    TravelTheme {
        Column {
            // The preview renders one button per QuickActionType value, so it shows every style.
            QuickActionType.values().forEach { QuickActionButton(type = it) }
        }
    }
}

@Composable
fun QuickActionButton(
    type: QuickActionType,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Default,
    onClick: () -> Unit = {},
) {
    // Style is chosen by the constant's position in QuickActionType. Reordering the constants
    // changes which ones are filled or outlined, and any ordinal above 4 throws.
    when (type.ordinal) {
        0, 1, 4 -> TravelFilledButton(
            textString = stringResource(type.labelRes),
            onClick = onClick,
            modifier = modifier,
            size = size,
            leadingIcon = type.icon,
        )
        2, 3 -> TravelOutlinedButton(
            textString = stringResource(type.labelRes),
            onClick = onClick,
            modifier = modifier,
            size = size,
            leadingIcon = type.icon,
        )
        else -> throw NoWhenBranchMatchedException()
    }
}
