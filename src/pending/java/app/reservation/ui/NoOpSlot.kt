/*
 * Composable slot that ignores its account, nullable text and contact callback and draws nothing.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import reservationdata.BookingAccount
import reservationdata.ContactAction

internal val noOpSlot: @Composable (BookingAccount, String?, (ContactAction) -> Unit) -> Unit = { _, _, _ -> }
