/*
 * Shows a developer panel of device values where tapping a row copies its value to the clipboard.
 * DeviceInfoDevOps reads the token and version from AppInfo and passes each one, with a label, to
 * CopyableText. CopyableText draws the label, the value and a copy icon in one row. The copy runs
 * in a coroutine from a scope tied to the composition, and the preview renders the panel inside
 * TravelTheme.
 */
package app.preview.devops

import android.content.ClipData
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import app.info.AppInfo
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.launch

@Composable
fun CopyableText(label: String, value: String, modifier: Modifier = Modifier) {
    val clipboard = LocalClipboardManager.current
    // The scope is remembered across recompositions and cancelled when this row leaves the
    // composition, so a pending copy does not outlive the UI.
    val coroutineScope = rememberCoroutineScope()

    // The whole row is the tap target, and the icon has no handler of its own; the label becomes
    // the clip's description and the value becomes its plain text.
    Row(
        modifier.clickable { coroutineScope.launch { clipboard.setClip(ClipEntry(ClipData.newPlainText(label, value))) } },
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
        verticalAlignment = Alignment.Top,
    ) {
        TravelText(
            label,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
            iconColor = TravelTheme.colors.accentPrimary
        )
        // Weight 1f gives the value all the width left after the label and icon, which keeps the
        // icon at the row's end; long values stop at two lines.
        TravelText(
            value,
            Modifier.weight(1f),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
            iconColor = TravelTheme.colors.accentPrimary,
            maxLines = 2
        )
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.Copy),
            size = TravelTheme.iconSize.medium1,
            tint = TravelTheme.colors.onCanvasPrimary
        )
    }
}

@Composable
fun DeviceInfoDevOps(modifier: Modifier = Modifier) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(TravelTheme.spacing.medium2),
        Arrangement.spacedBy(TravelTheme.spacing.medium2),
        Alignment.Start
    ) {
        Text("Device Info", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        CopyableText("FCM Token", AppInfo.fcmToken, Modifier.fillMaxWidth())
        // The version shows as the name followed by the code in parentheses, for example 1.4.0
        // (57).
        CopyableText("App Version", "${AppInfo.versionName} (${AppInfo.versionCode})", Modifier.fillMaxWidth())
    }
}

@Preview
@Composable
private fun PreviewDeviceInfoDevOps() {
    TravelTheme { DeviceInfoDevOps() }
}
