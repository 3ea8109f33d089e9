/*
 * Holds the suspended state of FilterCollector.emit so that resuming re-enters emit with the
 * delivered result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.provider

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.search.flow2.FilterCollector

/** Continuation of [FilterCollector.emit]; resuming re-enters emit with this state. */
class FlowCollectContinuation3(
    val flow: FilterCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // The top bit of state is set and its lower bits are kept. emit then receives null and
        // this object, so it must read result and state from here.
        state = state or Int.MIN_VALUE
        return (flow::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
