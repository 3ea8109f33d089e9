/*
 * Runs a list of blocks over one subject in order, and a block may suspend by returning
 * COROUTINE_SUSPENDED. Waiting callers' continuations form a stack. execute or restartWith returns
 * the subject directly when no block suspends; otherwise the top continuation is resumed with the
 * result or failure.
 */
package pipeline

import io.ktor.utils.io.U_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public class Pipeline(initial: Any, context: Any, blocks: List<(Pipeline, Any, BlockContext) -> Any?>) : PipelineBase(context) {

    private val blocks = blocks
    private var index = 0
    private val blockContext = BlockContext(this)

    private var subject: Any = initial
    /**
     * Stack of waiting callers, one slot per block; continuationIndex is its top, and -1 means
     * empty.
     */
    private val continuations = arrayOfNulls<Continuation<Any?>>(blocks.size)
    private var continuationIndex = -1

    override suspend fun execute(initial: Any): Any? {
        index = 0
        if (blocks.size == 0) return initial
        subject = initial
        // A pipeline that still has a waiting caller cannot be started again.
        check(continuationIndex < 0) { "Already started" }
        return suspendAndRun()
    }


    public override fun getSubject(): Any = subject

    /**
     * When every block has already run, the subject returns at once and nothing is pushed.
     */
    override suspend fun suspendAndRun(): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        if (index == blocks.size) return@suspendCoroutineUninterceptedOrReturn subject

        continuations[continuationIndex + 1] = continuation.intercepted()
        continuationIndex++

        if (executeNext(true)) {

            // No block suspended, so the pushed continuation is popped and the subject returned
            // directly instead of being resumed.
            check(continuationIndex >= 0) { "No more continuations to resume" }
            continuationIndex--.also { continuations[it] = null }

            subject

        } else

            COROUTINE_SUSPENDED
    }


    /**
     * Continues from the current index, not from the first block. Called from the first of three
     * blocks, it runs the second and third with the new subject.
     */
    override suspend fun restartWith(subject: Any): Any? {
        this.subject = subject
        return suspendAndRun()
    }


    /**
     * With initial true, reaching the end returns true so the caller returns the subject itself.
     * With false, the top continuation is resumed instead.
     */
    private fun executeNext(initial: Boolean): Boolean {
        while (true) {
            if (index == blocks.size) {
                if (!initial) resumeWithResult(Result.success(subject))
                return initial
            }

            val current = index
            index++

            val result = runCatching { blocks[current].invoke(this, subject, blockContext) }

            // A thrown exception resumes the top caller with that failure and stops the loop.
            val pausedCompletion = result.getOrElse {
                resumeWithResult(Result.failure(it))
                return false
            }

            // A suspended block stops the loop, and false makes suspendAndRun report
            // COROUTINE_SUSPENDED.
            if (pausedCompletion === COROUTINE_SUSPENDED) return false
        }
    }

    private fun resumeWithResult(result: Result<Any>) {
        check(continuationIndex >= 0) { "No more continuations to resume" }
        val continuation = continuations[continuationIndex]!!
        // The slot is cleared and the top lowered before resuming, so a resumed caller sees the
        // stack already popped.
        continuations[continuationIndex--] = null

        if (result.isSuccess) {
            continuation.resumeWith(result)
        } else {
            var exception = result.exceptionOrNull()!!
            // Rebuilds the exception with its cause where possible, keeping the original stack trace.
            var cause: Throwable? = null
            try {
                cause = exception.cause
                if (cause != null && exception.cause != cause) {
                    val myCause = U_2.b(exception, cause)
                    if (myCause != null) {
                        myCause.stackTrace = exception.stackTrace
                        exception = myCause
                    }
                }
            } catch (ignore: Throwable) {
            }

            continuation.resumeWith(Result.failure(exception))
        }
    }

    override val coroutineContext: CoroutineContext get() = blockContext.context
}
