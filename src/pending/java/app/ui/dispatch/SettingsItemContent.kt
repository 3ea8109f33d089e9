/*
 * Renders one developer-options list entry: a titled settings block whose content is a
 * PairLambdaSwitch, followed by a divider.
 */
package app.ui.dispatch

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.preview.devops.SettingsDevOps
import app.remoteconfig.DeveloperOptionsViewModel

class SettingsItemContent(val navigator: DeveloperOptionsViewModel, val context: Context) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The content callback is kind 0 of PairLambdaSwitch over the captured view model and
        // context.
        SettingsDevOps(
            title = "Settings",
            content = PairLambdaSwitch(0, navigator, context)
        );  DeveloperOptionsDivider()
    }
}
