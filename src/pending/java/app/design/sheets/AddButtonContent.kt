package app.design.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.closures.LambdaDispatcher
import app.launcher.ActivityResultLauncherHolder
import app.media.AddMediaButton
import app.mediarequest.MediaConfig

/**
 * Returns a RowScope lambda because Modifier.weight only exists inside a Row; weight(1f) makes the
 * button share row width with its siblings.
 */
internal fun AddButtonContent(
    labelResId: Int,
    onClick: MediaConfig,
    launcher: ActivityResultLauncherHolder,
): @Composable RowScope.() -> Unit = {
    AddMediaButton(
        label = stringResource(labelResId),
        onClick = LambdaDispatcher(5, onClick, launcher),
        modifier = Modifier.weight(1f).fillMaxWidth()
    )
}
