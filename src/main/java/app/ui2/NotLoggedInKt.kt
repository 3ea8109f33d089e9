/*
 * Fills the available space with a centered login prompt: a decorative image, a bold prompt, a
 * description and a "Log in" button that calls onLoginClick. All texts share the secondary canvas
 * color and center alignment, and spacing comes only from theme values.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.image.requireLogin
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * onLoginClick comes last so callers can pass it as a trailing lambda.
 */
@Composable
fun NotLoggedInScreen(
    loginPrompt: String,
    loginDescription: String,
    modifier: Modifier = Modifier,
    onLoginClick: () -> Unit
) {
    // fillMaxSize follows the caller's modifier, so the screen takes all the space left after any
    // caller padding.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // The column is centered in the Box, and its padding keeps the texts away from the screen
        // edges.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    horizontal = TravelTheme.spacing.large3,
                    vertical = TravelTheme.spacing.large2
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative; the prompt text states its
            // meaning.
            Image(
                requireLogin,
                contentDescription = null
            )

            VerticalSpacer(size = MarginValue(TravelTheme.spacing.small3))

            // The prompt copies bodySmall with a bold weight, so it matches the description in
            // size and differs only in weight.
            TravelText(
                text = loginPrompt,
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center
            )

            VerticalSpacer(size = MarginValue(TravelTheme.spacing.small2))

            TravelText(
                text = loginDescription,
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )

            VerticalSpacer(size = MarginValue(TravelTheme.spacing.medium2))

            VerticalSpacer(size = MarginValue(TravelTheme.spacing.medium2))

            // The button label is fixed text rather than a parameter like loginPrompt and
            // loginDescription; onLoginClick is handed straight through.
            TravelFilledButton(
                { TravelText(text = "Log in") },
                onLoginClick
            )
        }
    }
}

/**
 * Preview with sample texts and a click handler that does nothing.
 */
@Composable
fun PreviewNotLoggedInScreen() {
    TravelTheme {
        NotLoggedInScreen(
            loginPrompt = "Please log in",
            loginDescription = "Log in to see this content.",
            onLoginClick = {}
        )
    }
}
