package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

/**
 * Holds tasks and runs them in order while the dispatcher is resumed or finished.
 * A drain that is already running is not entered again.
 */
class DispatchQueue {
	/** Whether the dispatcher is finished.  */
	private var finished = false
	/** Whether the queue is currently being drained.  */
	private var draining = false
	/** Whether we should dispatch immediately or queue.  */
	private var paused = true
	/** Pending tasks in FIFO order. */
	private val queue: Queue<Runnable?> = ArrayDeque<Runnable?>()

	/**
	 * Tasks may run while the dispatcher is not paused, or at any time once it is finished.
	 */
	fun canRun(): Boolean {
		run {
			// If we are finished, we don't follow policy any more and execute all tasks immediately.
			return finished || (!paused)
		}
	}

	/** Runs the queued tasks for as long as they may run.  */
	fun drain() {
		// A task that calls drain() or resume() returns here, and the outer loop still runs
		// anything that task queued.
		if (draining) {
			return
		}
		try {
			draining = true
			// canRun() is checked before every task, so a task that calls pause() stops the rest.
			while (!queue.isEmpty() && canRun()) {
				val runnable: Runnable? = queue.poll()
				if (runnable != null) {
					runnable!!.run()
				}
			}
		} finally {
			// This is reset even when a task throws; the remaining tasks stay queued for the next
			// drain.
			draining = false
		}
	}

	/** Marks the dispatcher finished and runs every queued task.  */
	fun finish() {
		finished = true
		drain()
	}

	/** Stops dispatching until [resume] is called.  */
	fun pause() {
		paused = true
	}

	/** Resumes dispatching and drains the queue.  */
	fun resume() {
		// can't resume a finished lifecycle.
		if (!paused) {
			return
		}
		check(!finished) { "Cannot resume a finished dispatcher" }
		paused = false
		drain()
	}
}
