/*
 * Suspend lambda that emits one Unit on the given shared flow when invoked, ignoring its scope
 * argument.
 */
package app.reservation2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class TriggerLoadLambda(
    private val events: MutableSharedFlow<Unit>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    events.emit(Unit)
  }
}
