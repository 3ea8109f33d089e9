/*
 * Shows one fixed string resource in a long-duration snackbar on the given host state. Invoking it
 * suspends until that snackbar is dismissed.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.valvilio.travel.andro.R

class ShowLongMessage(
    private val messenger: SnackbarHostState,
    private val context: Context
) {
    suspend operator fun invoke() {
        messenger.showSnackbar(
            message = context.getString(R.string.room_showing_only_nurikae_plan),
            duration = SnackbarDuration.Long
        )
    }
}
