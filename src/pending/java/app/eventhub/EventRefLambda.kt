/*
 * Matcher over the shared event ref that never returns a value: null input throws
 * NullPointerException, and anything else throws ClassCastException.
 */
package app.eventhub

import app.core.Event
import kotlin.jvm.internal.Ref

internal class EventRefLambda(private val ref: Ref.ObjectRef<Event>) : (Any?) -> Nothing? {
    override fun invoke(listener: Any?): Nothing? {
        if (listener == null) {
            val event = ref.element
            throw NullPointerException()
        }
        throw ClassCastException()
    }
}
