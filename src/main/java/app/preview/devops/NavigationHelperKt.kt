/*
 * Draws a developer panel where a path typed into a text field is handed to the navigation
 * orchestrator when the button is pressed. The text field state lives only in this composable, and
 * the button reads its current text at click time, so no other state has to be kept in step with
 * the field.
 */
package app.preview.devops

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextField
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun NavigationHelperDevOps(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Starts empty and is remembered, so typed text survives recomposition but is lost when the
    // panel leaves the composition.
    val textFieldState = rememberTextFieldState("")

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Navigation Helper",
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold
        )

        // Passes a limit of 20 characters to the field, and the placeholder shows the expected
        // form of a path: segments separated by a slash.
        TravelTextField(
            state = textFieldState,
            placeholder = "myaccount/coupon_list",
            modifier = Modifier.fillMaxWidth(),
            maxLength = 20
        )

        // The text is read only when clicked. An empty field does nothing, while any other text,
        // including whitespace only, is passed unchanged along with the composition's context.
        TravelFilledButton(
            textString = "Navigate",
            onClick = {
                val input = textFieldState.text.toString()
                if (input.isNotEmpty()) {
                    Orchestrators.navigationOrchestrator.navigateToPath(context, input)
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Wraps the panel in TravelTheme so the design components receive their theme values in the IDE
 * preview.
 */
@Preview
@Composable
private fun PreviewNavigationHelperDevOps() {
    TravelTheme {
        NavigationHelperDevOps()
    }
}
