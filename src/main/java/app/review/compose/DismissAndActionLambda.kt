/*
 * Wraps two no-argument callbacks into one so that a single event runs both. invoke always calls
 * primary and then secondary, whatever kind holds, so kind never changes the behavior. The order
 * of the two calls is fixed only by which callback was put into which slot.
 */
package app.review.compose

import kotlin.Unit
import kotlin.jvm.functions.Function0

class DismissAndActionLambda(
    val primary: Function0<Unit>,
    val secondary: Function0<Unit>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> { primary.invoke(); secondary.invoke() } // onDismiss(); toReport()
            1 -> { primary.invoke(); secondary.invoke() } // onDismiss(); toMyReview()
            2 -> { primary.invoke(); secondary.invoke() } // onClick(); onDismiss()
            3 -> { primary.invoke(); secondary.invoke() } // onCameraClick(); onDismiss()
            4 -> { primary.invoke(); secondary.invoke() } // onDeleteClick(); onDismiss()
            5 -> { primary.invoke(); secondary.invoke() } // onDismiss(); onToggleAnonymityClick()
            6 -> { primary.invoke(); secondary.invoke() } // onDismiss(); onDeleteClick()
            else -> { primary.invoke(); secondary.invoke() } // onDismiss(); onReportClick()
        }
    }
}
