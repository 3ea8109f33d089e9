/*
 * Builds a flow from the factory, wraps it in further calls, and writes every emitted LoadState
 * into target through FlowCollectorAdapter type 0.
 */
package app.drawable

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ze.C_2
import ze.x_2

suspend fun CoroutineScope.collectLambda(function: suspend () -> Flow<LoadState>, target: MutableState<LoadState>) =
    x_2.v(x_2.m(C_2(flow(flowTransformLambda(function)), FlowOperatorAction(3, null, 0))), S9.a_2.a)
        .collect(FlowCollectorAdapter(target, 0))
