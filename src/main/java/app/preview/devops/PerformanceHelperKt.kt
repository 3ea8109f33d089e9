/*
 * Draws a stateless developer panel for performance monitors. Two checkboxes show the FPS and
 * memory flags passed in by the caller and report toggles back through callbacks, and a button
 * runs ActionRunner with kind 3. The panel holds no state of its own, so a checkbox changes only
 * when the caller passes the new flag back in. The preview supplies fixed flags and callbacks
 * built from ContentLambdaSource3.
 */
package app.preview.devops

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelCheckbox
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import actions.ActionRunner
import app.sheet.ContentLambdaSource3

@Composable
fun PerformanceHelperDevOps(
    fpsEnabled: Boolean,
    onChangeFpsValue: (Boolean) -> Unit,
    memoryEnabled: Boolean,
    onChangeMemoryValue: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        TravelText(
            text = "Performance Debugger",
            style = TravelTheme.typography.headlineMedium.copy(
                fontWeight = FontWeight.Normal
            )
        )

        // The checkbox callback takes no argument, so the new value is the negation of the current
        // flag: with fpsEnabled true, a click sends false. The lambda is keyed on both the
        // callback and the flag, so it is rebuilt when either changes and never sends a stale
        // inverse.
        val onFpsValueChange: () -> Unit = remember(onChangeFpsValue, fpsEnabled) { { onChangeFpsValue(!fpsEnabled) } }
        TravelCheckbox(
            onCheckedChange = onFpsValueChange,
            label = "Enable FPS Monitor",
            checked = fpsEnabled,
        )

        // This uses the same inversion as the FPS checkbox, so a new memoryEnabled value produces
        // a fresh lambda.
        val onMemoryChange: () -> Unit = remember(onChangeMemoryValue, memoryEnabled) { { onChangeMemoryValue(!memoryEnabled) } }
        TravelCheckbox(
            onCheckedChange = onMemoryChange,
            label = "Enable Memory Monitor",
            checked = memoryEnabled,
        )

        TravelFilledButton(
            textString = "Memory Leaks (LeakCanary)",
            onClick = { ActionRunner(context, 3)() },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows FPS checked and memory unchecked, with callbacks remembered once for the preview.
 */
@Preview
@Composable
private fun PreviewPerformanceHelperDevOps() {
    val onChangeFpsValue = remember { ContentLambdaSource3(10) }
    val onChangeMemoryValue = remember { ContentLambdaSource3(11) }
    PerformanceHelperDevOps(
        fpsEnabled = true,
        onChangeFpsValue = onChangeFpsValue,
        memoryEnabled = false,
        onChangeMemoryValue = onChangeMemoryValue
    )
}
