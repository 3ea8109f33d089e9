/*
 * Draws a developer panel with two buttons: one runs ActionRunner with kind 2 for network logs,
 * and the other opens the mock-network screen. The composition's context feeds both ActionRunner
 * and the mock screen's launch intent. The screen itself is started through the value read from
 * LocalHolder.defaultLocal, which is cast to an Activity only when the button is clicked.
 */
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

@Composable
fun NetworkHelperDevOps(modifier: Modifier = Modifier) {
    // Both values are read during composition and captured by the click lambdas below. The
    // Activity cast happens only when the mock button is pressed, never while composing.
    val context = LocalContext.current
    // The activity (LocalHolder's LocalActivity) starts the mock network screen.
    val env = LocalHolder.defaultLocal.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The heading reuses the theme's headlineMedium style with its weight set to normal.
        TravelText(
            text = "Network Helper",
            style = TravelTheme.typography.headlineMedium.copy(
                fontWeight = FontWeight.Normal
            )
        )

        // Chucker Network Logs
        TravelFilledButton(
            textString = "Network Log (Chucker)",
            onClick = {
                // Chucker's getLaunchIntent as this build has it (the no-op library's empty intent,
                // inlined into ActionRunner kind 2).
                actions.ActionRunner(context, 2).invoke()
            },
            modifier = Modifier.fillMaxWidth()
        )

        // Mock Mode Configuration
        TravelFilledButton(
            textString = "Network Mock",
            onClick = {
                val intent = jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkActivity.getLaunchIntent(
                    context,
                )
                (env as android.app.Activity).startActivity(intent)
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
