package app.review.ui2

import X.L6_2
import X.y6_2
import android.content.Context
import androidx.compose.runtime.State
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError

suspend fun ErrorSnackbarCoroutine(
    context: Context,
    snackbarHostState: L6_2,
    viewModel: SearchViewModel,
    errorState: State<TravelError?>,
) {
    // The error is read again inside the block; it is cleared only after the suspending call below
    // returns, so a later run finds null and does nothing.
    if (errorState.value != null) {
        val error = requireNotNull(errorState.value)
        val errorResource = when (error) {
            is TravelError.Network -> context.getString(R.string.gnavi_network_error)
            is TravelError.Other -> context.getString(R.string.gnavi_backend_error)
        }
        // The view model's error is reset only after this call completes.
        snackbarHostState.d(errorResource, duration = y6_2.Long)
        // 表示後にエラー状態をクリアする
        viewModel.error.value = null
    }
}
