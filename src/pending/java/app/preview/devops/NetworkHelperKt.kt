package app.preview.devops

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.ui2.LocalHolder

/**
 * Each button launches a separate activity from the composition's context.
 */
@Composable
fun NetworkHelperDevOps(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The value from LocalHolder is passed to the mock configuration screen.
    val env = LocalHolder.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        TravelText(
            text = "Network Helper",
            style = TravelTheme.typography.headlineMedium.copy(
                fontWeight = FontWeight.m
            )
        )

        // Chucker Network Logs
        TravelFilledButton(
            text = "Network Log (Chucker)",
            onClick = {
                val intent =
                    com.chuckerteam.chucker.api.Chucker.getLaunchIntent(context)
                context.startActivity(intent)
            },
            modifier = Modifier.fillMaxWidth()
        )

        // Mock Mode Configuration
        TravelFilledButton(
            text = "Network Mock",
            onClick = {
                val intent = jp.co.valvilio.travel.andro.debug.mock.ui.MockConfigListActivity.getIntent(
                    context,
                    env,
                    listOf(
                    )
                )
                context.startActivity(intent)
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
