package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The containerColor default is read at the call site, outside the TravelTheme applied below.
 */
@Composable
public fun DialogScreen(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = TravelTheme.colors.canvasLow
) {
    TravelTheme {
        DialogContent(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            containerColor = containerColor,
            content = content
        )
    }
}
