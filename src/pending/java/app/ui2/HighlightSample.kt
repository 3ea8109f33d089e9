/*
 * Renders a fixed multi-paragraph passage through HighlightText with a small set of keywords. The
 * passage sits inside a column with 16dp padding, and wrapping is turned off. It needs no state or
 * parameters, so invoking the object draws the same sample each time.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentSetOf

object HighlightSample {
    @Composable
    operator fun invoke() {
        Column {
            // persistentSetOf builds the immutable set type that the keywords parameter takes.
            // Neither "sample" nor "keywords" occurs in the passage, and "compose" occurs only as
            // "Compose". Whether anything is highlighted therefore depends on how HighlightText
            // compares case.
            val keywords = persistentSetOf("sample", "keywords", "compose")
            // The passage breaks lines with explicit \n, each preceded by a trailing space, and a
            // lone \n separates paragraphs. With softWrap false, a line longer than the available
            // width is not wrapped onto a new line.
            HighlightText(
                text = "Compose is a modern toolkit for building native Android UI. Compose simplifies and accelerates \n" +
                    "UI development on Android. It provides a declarative way to define UI, making it easier to read \n" +
                    "and maintain. With Compose, you describe your UI in terms of data, and the framework \n" +
                    "automatically updates the UI when the data changes. This eliminates the need to manually \n" +
                    "manipulate UI elements, reducing the risk of errors.\n" +
                    "\n" +
                    "One of the key benefits of Compose is its ability to create reusable UI components. You can \n" +
                    "define a Composable function that encapsulates a specific piece of UI, and then reuse that \n" +
                    "function in multiple places throughout your application. This promotes code reuse and reduces \n" +
                    "duplication. Compose also provides a rich set of built-in UI components, such as Text, Button, \n" +
                    "and Image, which you can use to quickly build complex UIs.\n" +
                    "\n" +
                    "Another advantage of Compose is its seamless integration with existing Android code. You can \n" +
                    "use Compose in existing Android applications without having to rewrite the entire UI. This \n" +
                    "allows you to gradually migrate your UI to Compose over time. Compose also supports \n" +
                    "interoperability with existing Android UI components, such as View and Fragment.\n" +
                    "\n" +
                    "Compose is constantly evolving, with new features and improvements being added regularly. The \n" +
                    "Compose team is committed to providing a stable and reliable platform for building Android UI. \n" +
                    "Compose is the future of Android UI development.\n" +
                    "\n" +
                    "Compose is awesome.",
                keywords = keywords,
                modifier = Modifier.padding(16.dp),
                softWrap = false,
            )
        }

    }
}
