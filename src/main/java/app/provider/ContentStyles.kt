package app.provider

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/** Fixed parts of the debug in-app review dialog (InAppReviewTitle, InAppReviewDialogText) and its preview. */
object ContentStyles {
    /** The dialog has no confirm action: only the close button ends it. */
    val primaryContent: @Composable () -> Unit = {}

    val secondaryContent: @Composable () -> Unit = {
        TravelText("In-app review API called", color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.headlineLarge)
    }

    val tertiaryContent: @Composable () -> Unit = {
        TravelText(
            "This is dummy dialog since we cannot see any UI of In-app review in debug. It will treat as you skip in-app review. Note that we call in-app review API here but it will not shown in production due to Google's restrictions.",
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium
        )
    }

    val quinaryContent: @Composable () -> Unit = { InAppReviewDialogForDebug {} }
}
