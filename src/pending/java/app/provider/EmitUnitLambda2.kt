/*
 * Supplies a flow builder block that emits InitialEvent once when collected.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

val EmitUnitLambda2: suspend FlowCollector<Any>.() -> Unit = { emit(InitialEvent) }
