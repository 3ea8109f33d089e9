/*
 * Supplies a single fixed text line as column content for the second sample bubble.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val TestTextBubbleContent: @Composable ColumnScope.() -> Unit = {
    Text("Testing Text")
}
