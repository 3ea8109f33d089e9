/*
 * Renders text with each occurrence of the given keywords marked by a background span, in two
 * overloads: one for a plain String and one for an AnnotatedString. Both run the same search loop.
 * Each builds a new AnnotatedString, adds one highlight span per match, and passes the result to
 * TravelText with a line cap chosen from softWrap. Three previews cover the collapsed plain text,
 * the expanded plain text and HTML-derived input, and the first two share PREVIEW_TEXT.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.extension.toHtmlAnnotatedString
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Highlight text using [keywords].
 *
 * @param text Text to be displayed.
 * @param keywords List of keywords to be highlighted.
 * @param modifier Modifier.
 * @param textColor Color of the text.
 * @param textStyle TextStyle of the text.
 * @param softWrap Max lines is [Int.MAX_VALUE] if softWrap is true, otherwise 3.
 * @param overflow How visual overflow of the text is handled.
 */
@Composable
public fun HighlightText(
    text: String,
    keywords: ImmutableList<String>,
    modifier: Modifier = Modifier,
    textColor: Color = TravelTheme.colors.onCanvasPrimary,
    textStyle: TextStyle = TravelTheme.typography.bodySmall,
    softWrap: Boolean = false,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    // The text is appended once, and every highlight is added as a style range over that copy. A
    // position matched by several keywords therefore gets several background spans rather than
    // duplicated characters.
    val annotatedString = buildAnnotatedString {
        // Append the text.
        append(text)

        // Highlight the keywords with a background color.
        for (keyword in keywords) {
            // An empty keyword is skipped because indexOf would return startIndex with a length of
            // 0, so startIndex would never advance and the while loop would not end.
            if (keyword.isNotEmpty()) {
                // Each keyword restarts its search from 0, so keywords are searched independently
                // and their matches may overlap one another.
                var startIndex = 0
                // When a match ends exactly at the end of the text, startIndex equals text.length
                // and the loop stops without another indexOf call.
                while (startIndex < text.length) {
                    // This uses the default case-sensitive search, so the keyword "data" matches
                    // "data" but not "Data".
                    val index = text.indexOf(keyword, startIndex)
                    if (index == -1) {
                        break
                    }
                    // The span covers [index, index + keyword.length). For example, "UI" found at
                    // 44 styles characters 44 and 45.
                    addStyle(
                        style = SpanStyle(background = TravelTheme.colors.accentTextIcon),
                        start = index,
                        end = index + keyword.length
                    )
                    // The search resumes after the whole match, so occurrences of one keyword
                    // never overlap. For "aa" in "aaaa", spans are added at [0,2) and [2,4) but
                    // not at 1.
                    startIndex = index + keyword.length
                }
            }
        }
    }
    // softWrap is not passed as a wrapping flag. It only selects maxLines: false caps the text at
    // 3 lines and lets overflow apply, while true removes the cap.
    TravelText(
        text = annotatedString,
        modifier = modifier,
        color = textColor,
        style = textStyle,
        maxLines = if (softWrap) Int.MAX_VALUE else 3,
        overflow = overflow
    )
}

/**
 * Highlight [AnnotatedString] using [keywords].
 *
 * @param text [AnnotatedString] to be displayed.
 * @param keywords List of keywords to be highlighted.
 * @param modifier Modifier.
 * @param textColor Color of the text.
 * @param textStyle TextStyle of the text.
 * @param softWrap Max lines is [Int.MAX_VALUE] if softWrap is true, otherwise 3.
 * @param overflow How visual overflow of the text is handled.
 */
@Composable
public fun HighlightText(
    text: AnnotatedString,
    keywords: ImmutableList<String>,
    modifier: Modifier = Modifier,
    textColor: Color = TravelTheme.colors.onCanvasPrimary,
    textStyle: TextStyle = TravelTheme.typography.bodySmall,
    softWrap: Boolean = false,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    // Appending an AnnotatedString carries over its existing spans, so styling already on the
    // input stays in place beneath the added highlight backgrounds.
    val annotatedString = buildAnnotatedString {
        // Append the text.
        append(text)

        // Highlight the keywords with a background color.
        for (keyword in keywords) {
            if (keyword.isNotEmpty()) {
                var startIndex = 0
                while (startIndex < text.length) {
                    // indexOf here searches the AnnotatedString's characters as a CharSequence and
                    // ignores its spans, so matching follows the same case-sensitive rules as the
                    // String overload.
                    val index = text.indexOf(keyword, startIndex)
                    if (index == -1) {
                        break
                    }
                    addStyle(
                        style = SpanStyle(background = TravelTheme.colors.accentTextIcon),
                        start = index,
                        end = index + keyword.length
                    )
                    startIndex = index + keyword.length
                }
            }
        }
    }
    TravelText(
        text = annotatedString,
        modifier = modifier,
        color = textColor,
        style = textStyle,
        maxLines = if (softWrap) Int.MAX_VALUE else 3,
        overflow = overflow
    )
}

/**
 * Shows the default 3-line cap with ellipsis applied to the long sample text.
 */
@Preview
@Composable
public fun PreviewHighlightTextCollapsed(): Unit = TravelTheme {
    Column {
        // persistentSetOf drops duplicate keywords, and toImmutableList keeps their insertion
        // order to fit the ImmutableList parameter.
        HighlightText(
            text = PREVIEW_TEXT,
            keywords = persistentSetOf("android", "data", "compose").toImmutableList(),
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * This is the same call as the collapsed preview with softWrap set to true, so the whole sample
 * text is laid out.
 */
@Preview
@Composable
public fun PreviewHighlightTextExpanded(): Unit = TravelTheme {
    Column {
        HighlightText(
            text = PREVIEW_TEXT,
            keywords = persistentSetOf("android", "data", "compose").toImmutableList(),
            modifier = Modifier.padding(16.dp),
            softWrap = true
        )
    }
}

@Preview
@Composable
public fun PreviewHighlightAnnotatedTextExpanded(): Unit =
    TravelTheme {
        Column {
            // trimIndent drops the blank first and last lines. The content lines have no common
            // indentation to remove, so their text and line breaks stay as written.
            val text = """
<a href="https://developer.android.com/compose">Compose</a> is a modern toolkit for building native Android UI.
<a href="https://developer.android.com/compose">Compose</a> simplifies and accelerates UI development on Android.
It provides a declarative way to define UI, making it easier to read and maintain. With
<a href="https://developer.android.com/compose">Compose</a>, you describe your UI in terms of data, and the
framework automatically updates the UI when the data changes. This eliminates the need to manually manipulate UI
elements, reducing the risk of errors.
        """.trimIndent()
            // The HTML string is first turned into an AnnotatedString, so this call uses the
            // AnnotatedString overload and layers highlights over the spans that conversion
            // produces.
            HighlightText(
                text = text.toHtmlAnnotatedString(TravelTheme.colors.secondary),
                keywords = setOf("android", "data", "compose").toImmutableList(),
                modifier = Modifier.padding(16.dp),
                softWrap = true
            )
        }
    }

/**
 * The explicit "\n" breaks and blank-line paragraph gaps make the text run far past 3 lines. This
 * lets the collapsed and expanded previews show a visible difference.
 */
private const val PREVIEW_TEXT: String =
    "Compose is a modern toolkit for building native Android UI. Compose simplifies and accelerates \n" +
        "UI development on Android. It provides a declarative way to define UI, making it easier to read \n" +
        "and maintain. With Compose, you describe your UI in terms of data, and the framework \n" +
        "automatically updates the UI when the data changes. This eliminates the need to manually \n" +
        "manipulate UI elements, reducing the risk of errors.\n\n" +
        "One of the key benefits of Compose is its ability to create reusable UI components. You can \n" +
        "define a Composable function that encapsulates a specific piece of UI, and then reuse that \n" +
        "function in multiple places throughout your application. This promotes code reuse and reduces \n" +
        "duplication. Compose also provides a rich set of built-in UI components, such as Text, Button, \n" +
        "and Image, which you can use to quickly build complex UIs.\n\n" +
        "Another advantage of Compose is its seamless integration with existing Android code. You can \n" +
        "use Compose in existing Android applications without having to rewrite the entire UI. This \n" +
        "allows you to gradually migrate your UI to Compose over time. Compose also supports \n" +
        "interoperability with existing Android UI components, such as View and Fragment.\n\n" +
        "Compose is constantly evolving, with new features and improvements being added regularly. The \n" +
        "Compose team is committed to providing a stable and reliable platform for building Android UI. \n" +
        "Compose is the future of Android UI development.\n\n" +
        "Compose is awesome."
