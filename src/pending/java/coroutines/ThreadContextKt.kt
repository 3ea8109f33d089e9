/*
 * Saves and restores thread-context elements of a coroutine context. updateThreadContext counts
 * the elements by folding with countAll. It returns a sentinel when there are none, updates a
 * single passed-in element directly, and otherwise builds a ContextFolder with createState.
 * restoreThreadContext undoes each case, in reverse order for a folder.
 */
package coroutines

import app.flow.StateUpdateFunction
import channel.adapter.ContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
internal val noThreadElements = AvailabilityContinuation("NO_THREAD_ELEMENTS", 0, false)
@JvmField
val countAll = StateUpdateFunction(1)

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // restore thread context elements, last one first
    if (oldState === noThreadElements) return
    if (oldState is ContextFolder) {
        val elements = oldState.elements
        val values = oldState.values
        // Restores in reverse so that the state applied last is undone first.
        for (i in elements.indices.reversed()) (elements[i] as ContextElement<Any?>).restoreState(values[i])
    } else {
        (context.fold(null, findUpdater) as ContextElement<Any?>).restoreState(oldState)
    }
}

@JvmField
val findUpdater = StateUpdateFunction(2)

fun countThreadElements(context: CoroutineContext): Any =
    context.fold(0, countAll)!!

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A null oldState triggers counting; otherwise oldState itself is used as the count or the
    // single element.
    val oldStateCount = oldState ?: countThreadElements(context)
    if (oldStateCount === 0) return noThreadElements
    if (oldStateCount is Int)
        return context.fold(ContextFolder(oldStateCount, context), createState)
    // A non-Int value is taken to be the single element and asked for its own state.
    return (oldStateCount as ContextElement<Any?>).updateState(context)
}

@JvmField
val createState = StateUpdateFunction(3)
