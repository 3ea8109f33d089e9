/*
 * Supplies one fixed text line as column content for the first sample bubble.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val TestTextContent: @Composable ColumnScope.() -> Unit = {
    Text("Testing Text")
}
