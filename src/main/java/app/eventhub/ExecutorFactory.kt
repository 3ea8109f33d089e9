/*
 * Supplies a new single-thread executor on each call: kind 0 gives a plain one and any other kind
 * a scheduled one; the two companion instances cover both.
 */
package app.eventhub

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class ExecutorFactory private constructor(
    private val kind: Int
) : () -> ExecutorService {

    companion object {
        val SINGLE_THREAD = ExecutorFactory(0)
        val SINGLE_THREAD_SCHEDULED = ExecutorFactory(1)
    }

    override fun invoke(): ExecutorService = when (kind) {
        0 -> Executors.newSingleThreadExecutor()
        else -> Executors.newSingleThreadScheduledExecutor()
    }

}
