package app.provider

import X.s5_2
import kotlinx.coroutines.CoroutineScope

/** Suspend block that runs the suspending operation of [action]. */
class ActionRunLambda(
    val action: s5_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the block runs in whatever scope launches it.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        action.b()
    }
}
