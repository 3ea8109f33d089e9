package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import jp.co.valvilio.travel.andro.R
import kotlinx.coroutines.CoroutineScope

/**
 * The share action's snackbar when the accommodation has no number to share (declared nowhere in the tree;
 * written from its caller, YadoNewsActionLambda mode 0): the host state shows the detail's error text.
 */
class ShowHostStateMessageLambda(
    private val hostState: SnackbarHostState,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        hostState.showSnackbar(context.getString(R.string.provider_detail_error_banner_text))
    }
}
