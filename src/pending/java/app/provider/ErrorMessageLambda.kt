/*
 * Maps a TravelError to one of two prepared strings and shows it with no action label, suspending
 * while the snackbar is up.
 */
package app.provider

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a long snackbar with the message that fits the kind of error.
 */
class ErrorMessageLambda(
    val travelError: TravelError,
    val snackbarHostState: SnackbarHostState,
    val networkErrorMessage: String,
    val otherErrorMessage: String,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Both subtypes are matched without an else, so a new TravelError subtype stops this from
        // compiling until it gets a message.
        val message = when (travelError) {
            is TravelError.Network -> networkErrorMessage
            is TravelError.Other -> otherErrorMessage
        }
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = null,
            duration = SnackbarDuration.Long
        )
    }
}
