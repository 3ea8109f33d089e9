/*
 * Captures HighlightText's arguments and replays them when invoked, choosing the String or
 * AnnotatedString call according to kind.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import kotlinx.collections.immutable.ImmutableSet

class HighlightTextLambda(
    private val text: CharSequence,
    private val keywords: ImmutableSet<String>,
    private val modifier: Modifier,
    private val textColor: Color,
    private val textStyle: TextStyle,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val changed: Int,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // When kind is 0, text is cast to String; any other value casts it to AnnotatedString. A
        // text that does not match its kind throws ClassCastException on invoke.
        when (this.kind) {
            0 -> HighlightText(text = text as String, keywords = keywords, modifier = modifier, textColor = textColor, textStyle = textStyle, softWrap = softWrap, maxLines = maxLines)
            else -> HighlightText(text = text as AnnotatedString, keywords = keywords, modifier = modifier, textColor = textColor, textStyle = textStyle, softWrap = softWrap, maxLines = maxLines)
        }
    }
}
