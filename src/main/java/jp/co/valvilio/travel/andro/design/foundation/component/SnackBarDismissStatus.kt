/*
 * Three ways a snackbar can end: on its own after a duration, manually, or either way. Durations
 * default to 4000.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

sealed class SnackBarDismissStatus {
    data class SelfDismiss(val duration: Long = 4000) : SnackBarDismissStatus()
    data class Manual(val showCloseButton: Boolean = true) : SnackBarDismissStatus()
    data class ManualOrSelf(val duration: Long = 4000) : SnackBarDismissStatus()
}
