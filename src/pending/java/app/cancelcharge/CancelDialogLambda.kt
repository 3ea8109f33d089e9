package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.runtime.currentComposer
import app.reservation.ui.NavArgsFactory

// Animated content that shows the cancel dialog
class CancelDialogLambda(
    private val onDismiss: (Any?) -> Unit,
    private val showState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The composer cache keeps one instance across recompositions instead of creating one on each pass.
        val functionState = composer.cache(false) { NavArgsFactory(7) }
        val dialogProperties = n1.t_2(3)
        // Both state holders are passed through, so the dialog content and the caller share the
        // same state.
        n1.g_2.Dialog(functionState, dialogProperties) {
            CancelDialogContent(onDismiss, showState, flagState).invoke(currentComposer, 0)
        }
    }
}
