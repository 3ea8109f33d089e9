/*
 * Composable that builds a full-width Column whose height is sized to its content rather than
 * stretched to fill its parent.
 */
package app.cancelcharge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun StubPlaceholderContentAlt() {
    Column(Modifier.fillMaxWidth().wrapContentHeight()) {
        throw NullPointerException()
    }
}
