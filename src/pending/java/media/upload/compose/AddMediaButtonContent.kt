/*
 * Row content that draws an AddMediaButton with a string resource label. The button takes a
 * weighted share of the row's width and is kept square by a 1:1 aspect ratio. Its click handler
 * does nothing.
 */
package media.upload.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.media.AddMediaButton

object AddMediaButtonContent : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(header: RowScope) {
        AddMediaButton(
            stringResource(2131887595),
            onClick = remember { {} },
            modifier = with(header) { Modifier.weight(1f) }.aspectRatio(1f)
        )
    }
}
