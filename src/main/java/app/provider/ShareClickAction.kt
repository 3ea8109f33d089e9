/*
 * Shares the URL held in a Compose state through a share intent, and when the state is empty it
 * shows a long snackbar message from a coroutine instead. Both branches read and share the value
 * the same way; branch only chooses which message helper runs when nothing is set.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import jp.co.valvilio.travel.andro.common.extension.shareIntent
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShareClickAction(
    val scope: CoroutineScope,
    val sharingUrlState: State<*>,
    val context: Context,
    val hostState: SnackbarHostState,
    val branch: Int
) : Function0<Unit> {
    override fun invoke() {
        // Only 0 selects the ShowLongMessage helper; every other value, negatives included, falls
        // through to the suspend helper.
        when (branch) {
            0 -> {

                // The state must hold null or a StringResource, because the cast accepts nothing
                // else.
                val url = sharingUrlState.value as MessageConstructable.Resource.StringResource?
                if (url != null) {
                    context.shareIntent(url.toStringConstant(context))
                } else {
                    scope.launch { ShowLongMessage(hostState, context)() }
                }
            }

            else -> {

                val url = sharingUrlState.value as MessageConstructable.Resource.StringResource?
                if (url != null) {
                    context.shareIntent(url.toStringConstant(context))
                } else {
                    scope.launch { showLongMessageCoroutine(hostState, context) }
                }
            }

        }
    }

}
