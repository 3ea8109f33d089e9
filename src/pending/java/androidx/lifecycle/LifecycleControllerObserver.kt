/*
 * Drives a dispatch queue from lifecycle events: DESTROYED cancels job and finishes the queue, a
 * state below the controller's state pauses it, and anything else resumes it.
 */
package androidx.lifecycle

import kotlinx.coroutines.Job

internal class LifecycleControllerObserver :
	LifecycleEventObserver {
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		val currentState: Lifecycle.State = source.lifecycle.getCurrentState()
		if (currentState == Lifecycle.State.DESTROYED) {
			job.cancel()
			LifecycleController.dispatchQueue(null).finish()
			return
		}
		if (source.lifecycle.getCurrentState().compareTo(LifecycleController.state(null)) < 0) {
			LifecycleController.dispatchQueue(null).pause()
		} else {
			LifecycleController.dispatchQueue(null).resume()
		}
	}

	/**
	 * Must be assigned before the first event reaches onStateChanged.
	 */
	lateinit var job: Job

}
