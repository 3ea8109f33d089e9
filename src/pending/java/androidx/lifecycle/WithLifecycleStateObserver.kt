/*
 * Waits for the event that raises the lifecycle to targetState, then unregisters itself and
 * resumes continuation with block's result or thrown exception. ON_DESTROY instead unregisters it
 * and fails the continuation with LifecycleDestroyedException.
 */
package androidx.lifecycle

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class WithLifecycleStateObserver : LifecycleEventObserver {
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		if (event === Lifecycle.Event.upTo(targetState)) {
			lifecycle.removeObserver(this)
			continuation.resumeWith(runCatching(block::invoke))
		} else if (event === Lifecycle.Event.ON_DESTROY) {
			lifecycle.removeObserver(this)
			continuation.resumeWithException(LifecycleDestroyedException())
		}
	}

	/**
	 * All four fields must be set before the observer is added.
	 */
	lateinit var block: () -> Any?
	lateinit var continuation: CancellableContinuation<Any?>
	lateinit var lifecycle: Lifecycle
	lateinit var targetState: Lifecycle.State

}
