/*
 * Shows the message as a short snackbar, with null and true as the middle arguments.
 */
package app.reservation.ui

import app.sheet.SnackbarController
import app.sheet.SnackbarLength

internal suspend fun SnackbarController.shortToast(message: String) {
    this.show(
        message,
        null,
        true,
        SnackbarLength.Short
    )
}
