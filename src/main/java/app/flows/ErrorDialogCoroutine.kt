package app.flows

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * Shows the gallery's pending error once as a snackbar (network or other), then clears it so the
 * next error can be posted.
 */
internal suspend fun ErrorDialogCoroutine(
    error: TravelError?,
    context: Context,
    snackbarHostState: SnackbarHostState,
    viewModel: ReviewGalleryViewModel,
) {
    if (error == null) return
    snackbarHostState.showSnackbar(
        context.getString(if (error is TravelError.Network<*>) R.string.common_error_connection else R.string.common_error_message),
    )
    viewModel.pendingMessage.value = null
}
