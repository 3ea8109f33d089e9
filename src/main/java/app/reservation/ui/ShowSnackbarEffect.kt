/*
 * Shows a snackbar once whenever the flag is raised.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

suspend fun ShowSnackbarEffect(
	snackbarHostState: SnackbarHostState,
	context: Context,
	isShowForwardErrorDialog: MutableState<Boolean>,
) {
	if (isShowForwardErrorDialog.value) {
		val snackbarMessage = context.resources.getString(2131886723)
		snackbarHostState.showSnackbar(snackbarMessage)
		// Reset only after showSnackbar resumes, once the snackbar is dismissed.
		isShowForwardErrorDialog.value = false
	}
}
