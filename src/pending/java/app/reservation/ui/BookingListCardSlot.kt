/*
 * Defines a composable lambda with receiver D.I_2 that renders nothing.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable

internal val bookingListCardSlot: @Composable D.I_2.() -> Unit = {}
