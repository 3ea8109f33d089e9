/*
 * Shows caller content in a platform Dialog under TravelTheme. DialogScreen supplies the theme,
 * and DialogContent opens the Dialog with default DialogProperties, passing the modifier, color
 * and content to NightModeBackground.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
public fun DialogScreen(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = TravelTheme.colors.canvasLow
) {
    // The default containerColor is read from TravelTheme.colors at the call site, before this
    // TravelTheme block is entered.
    TravelTheme {
        DialogContent(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            containerColor = containerColor,
            content = content
        )
    }
}

/**
 * Written from its compiled form (DialogContent.java): a Dialog with default properties whose
 * content is drawn on NightModeBackground with the given color.
 */
@Composable
internal fun DialogContent(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    containerColor: Color,
    content: @Composable () -> Unit,
) {
    // onDismissRequest fires on back press or outside tap, per the default DialogProperties;
    // closing the dialog is left to the caller.
    Dialog(onDismissRequest, DialogProperties()) {
        NightModeBackground(modifier, containerColor, content)()
    }
}
