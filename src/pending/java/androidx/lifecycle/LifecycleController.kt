/*
 * Both static accessors accept an optional controller and throw NullPointerException on every call
 * instead of returning a value.
 */
package androidx.lifecycle

class LifecycleController {
	companion object {
		@JvmStatic
		fun state(controller: LifecycleController?): Lifecycle.State {
			throw NullPointerException()
		}
		@JvmStatic
		fun dispatchQueue(controller: LifecycleController?): DispatchQueue {
			throw NullPointerException()
		}
	}
}
