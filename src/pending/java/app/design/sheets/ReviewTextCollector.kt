/*
 * Builds a suspend text callback that sends each text, with the current travel info, to collector,
 * only while an element exists and its showTextBox is set.
 */
package app.design.sheets

import androidx.compose.runtime.State
import app.postreview.TravelInfoWithSelection
import review.postreview.data.ReviewFormItemData

/**
 * state.value is read on every call, not when the lambda is built, so the latest selection is
 * used.
 */
fun ReviewTextCollector(
    state: State<TravelInfoWithSelection?>,
    collector: (ReviewFormItemData, String) -> Unit,
): suspend (CharSequence) -> Unit = { text ->
    val currentElement = state.value

    if (currentElement != null && currentElement.travelInfo.showTextBox) {
        // The text is converted to a String before it reaches collector.
        collector(currentElement.travelInfo, text.toString())
    }
}
