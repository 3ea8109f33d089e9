/*
 * Callback object whose behaviour is chosen by a fixed integer id: ids 25 and 27 stop the trace
 * held in AppInfo, id 28 builds a review item key, and ids outside 0 to 28 call the input as a
 * function.
 */
package app.review.ui2

import review.responses.ReviewItemData
import app.sheet.AppInfo

/**
 * Shared callbacks picked by [actionId]; most of them only accept their argument.
 */
class ActionRouter(
    private val actionId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (actionId) {
        0 -> Unit
        1 -> Unit
        2 -> Unit
        3 -> Unit
        4 -> Unit
        5 -> Unit
        6 -> Unit
        7 -> Unit
        8 -> Unit
        9 -> Unit
        10 -> Unit
        11 -> Unit
        12 -> Unit
        13 -> Unit
        14 -> Unit
        15 -> Unit
        16 -> Unit
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> Unit
        23 -> Unit
        24 -> Unit
        25 -> {
            // Only stops a trace when performance tracking exists; a null trace is skipped by the
            // safe call.
            if (AppInfo.performance != null) {
                AppInfo.trace?.stop()
            }
            Unit
        }
        26 -> Unit
        27 -> {
            if (AppInfo.performance != null) {
                AppInfo.trace?.stop()
            }
            Unit
        }
        // Key of a review list item
        28 -> "Review-${(input as ReviewItemData).id}"
        else -> {
            (input as Function1<String, Any?>).invoke("NetworkCacheEntity")
            Unit
        }
    }
}
