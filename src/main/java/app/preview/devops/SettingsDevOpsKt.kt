/*
 * Renders a developer tools panel in Compose: a headline title, a button that opens the system
 * Developer Options screen, and a button that passes taps to the caller's cache-clearing callback.
 * The composable keeps no state of its own, and the caller does all cache clearing.
 */
package app.preview.devops

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The preview passes a no-op callback so the layout renders without any cache logic.
 */
@Preview
@Composable
private fun PreviewSettingsDevOps() {
    SettingsDevOps(
        title = "Network Log",
        onClearCacheClicked = {}
    )
}

@Composable
public fun SettingsDevOps(
    title: String,
    modifier: Modifier = Modifier,
    onClearCacheClicked: () -> Unit,
) {
    // The context is read during composition so the click lambda can later start the settings
    // activity with it.
    val context: Context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        TravelText(
            title,
            style = TravelTheme.typography.headlineMedium
                .copy(fontWeight = FontWeight.Normal)
        )
        TravelFilledButton(
            textString = "Open System Developer Options",
            onClick = {
                val intent =  Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS).apply {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when this context is not
                    // an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            },
            modifier = Modifier.fillMaxWidth()
        )
        // This button only calls onClearCacheClicked and adds no confirmation or handling of its
        // own.
        TravelFilledButton(
            textString = "Clear Cache",
            onClick = onClearCacheClicked,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
