package app.ui2

import app.animation.AnimationHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that writes [visible] into the holder's state.
 */
internal class ShareVisibilityUpdater(
    private val holder: AnimationHolder,
    private val visible: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only assigns holder.state and never suspends, so it completes at once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        holder.state.value = visible
    }
}
