/*
 * Continuation for a suspended emit call on a FlowTransformer. On resume it keeps the outcome in
 * result and calls emit again with itself, so emit continues from the state saved in label.
 */
package app.provider

import app.search.filter2.FlowTransformer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation8(
  val collector: FlowTransformer,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  var result: Any? = null
  var label = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit tells emit that it is being resumed
    this.label = this.label or Int.MIN_VALUE
    return this.collector.emit(null, this)
  }
}
