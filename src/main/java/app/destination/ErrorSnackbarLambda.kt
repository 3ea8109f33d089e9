/*
 * Shows the error held in the given state as a long snackbar and does nothing while it is null. A
 * network error maps to a fixed resource text; any other error uses the message of a
 * TravelErrorMessageException when it has one, and otherwise the area-search error text.
 */
package app.destination

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.error.TravelErrorMessageException

class ErrorSnackbarLambda(
  private val snackbarHost: SnackbarHostState,
  private val context: Context,
  private val errorState: State<TravelError?>
) {
  suspend fun run() {
    if (errorState.value == null) return
    val error = requireNotNull(errorState.value)
    val message: String = when (error) {
      is TravelError.Network<*> -> context.getString(R.string.text_network_error)
      is TravelError.Other -> if (error.throwable is TravelErrorMessageException) {
        val throwable = error.throwable as TravelErrorMessageException
        throwable.message ?: context.getString(R.string.text_area_search_error_message)
      } else {
        context.getString(R.string.text_area_search_error_message)
      }
    }
    // Suspends until the snackbar is dismissed or its long duration ends.
    snackbarHost.showSnackbar(message, duration = SnackbarDuration.Long)
  }
}
