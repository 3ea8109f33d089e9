package app.ui2

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode

class NightModeBackground(val modifier: Modifier, val backgroundColor: Color, val content: @Composable () -> Unit) {

    /**
     * Draws [backgroundColor] behind [content], keeps the content inside the safe drawing area
     * and matches the system bar appearance to night mode.
     */
    @Composable
    operator fun invoke() {

        val view = LocalView.current
        // Reads the night-mode value during composition so the side effect uses the value from the
        // same pass.
        val isSystemInDarkTheme = isNightMode()
        // Runs after every successful composition, so the bar icons follow a switch between day
        // and night mode.
        SideEffect {
            // Inside a Dialog the view's context is a theme wrapper, and the bars are the dialog window's.
            val window = (view.parent as? DialogWindowProvider)?.window ?: (view.context as Activity).window
            WindowCompat.getInsetsController(window, view).let { windowInsetsController ->
                // Dark bar icons in day mode, light ones in night mode
                windowInsetsController.isAppearanceLightStatusBars = !isSystemInDarkTheme
                windowInsetsController.isAppearanceLightNavigationBars = !isSystemInDarkTheme
            }
        }
        // The background is drawn before the safe-drawing padding, so it extends under the system
        // bars while the content stays inset.
        Box(modifier = modifier.drawBehind {
            drawRect(backgroundColor)
        }.safeDrawingPadding()) {
            content()
        }
    }
}
