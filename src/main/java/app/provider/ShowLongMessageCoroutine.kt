/*
 * Suspends until a long-duration snackbar showing the localized API correlation-failure error
 * string is dismissed or times out.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.valvilio.travel.andro.R

internal suspend fun showLongMessageCoroutine(
  messenger: SnackbarHostState,
  context: Context,
): Unit {
  messenger.showSnackbar(message = context.getString(R.string.error_api_correlation_failed),
      duration = SnackbarDuration.Long)
}
