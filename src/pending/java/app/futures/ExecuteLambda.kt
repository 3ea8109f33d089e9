/*
 * Wraps a ListenableTask so that invoking it inside a coroutine scope runs the task through an
 * ExecuteBlock and suspends until its result arrives.
 */
package app.futures

import app.tasks.ExecuteBlock
import app.tasks.ListenableTask
import kotlinx.coroutines.CoroutineScope

internal class ExecuteLambda(
    private val executor: ListenableTask
) {
    /**
     * Runs the task and awaits its result.
     */
    suspend operator fun CoroutineScope.invoke(): Any? {
        return executor.execute(ExecuteBlock(executor, 2)).await()
    }
}
