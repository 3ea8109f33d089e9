package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import android.content.ClipData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.launch

/**
 * Reusable activation toggle switch component with visual status indicator.
 * Can be used anywhere in the app to show active/inactive state.
 *
 * @param checked Current activation state
 * @param onCheckedChange Callback when toggle state changes
 * @param modifier Modifier for the component
 */
@Composable
fun ActivationToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Stateless: the switch shows checked as passed in, so it moves only after the caller updates
    // checked from onCheckedChange.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Visual status indicator
        StatusIndicator(active = checked)

        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}

/**
 * Small colored indicator showing activation status.
 * Green dot when active, gray dot when inactive.
 */
@Composable
private fun StatusIndicator(active: Boolean) {
    // clip must come before background; otherwise the color fills the whole 12dp square instead of
    // the circle.
    Box(modifier = Modifier
        .size(12.dp)
        .clip(CircleShape)
        .background(
            color = if (active) Color.Green else Color.Gray,
        ))
}

/**
 * Shows both states together for visual checking.
 */
@Composable
@Preview(showBackground = true)
private fun ActivationTogglePreview() {
    TravelTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ActivationToggle(
                checked = true,
                onCheckedChange = {}
            )

            ActivationToggle(
                checked = false,
                onCheckedChange = {}
            )
        }
    }
}

/**
 * Common utility to copy text to clipboard from any Compose component.
 *
 * Usage:
 * ```
 * val copyToClipboard = rememberCopyToClipboard()
 * IconButton(onClick = { copyToClipboard(myText, "label") }) {
 *     Icon(...)
 * }
 * ```
 *
 * @return A lambda function that takes text and label as parameters
 */
@Composable
fun rememberCopyToClipboard(): (text: String, label: String) -> Unit {
    // setClipEntry suspends, so each copy runs in a scope tied to this composition. Leaving the
    // composition cancels a copy that is still in progress.
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()

    return { text: String, label: String ->
        scope.launch {
            // newPlainText takes the label first and the text second, the reverse of this lambda's
            // parameters. The label describes the clip and is not copied as content.
            val clipData = ClipData.newPlainText(label, text)
            clipboard.setClip(ClipEntry(clipData))
        }
    }
}
