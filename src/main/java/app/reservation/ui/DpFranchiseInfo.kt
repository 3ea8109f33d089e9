package app.reservation.ui

import actions.ActionRunner
import android.content.Context

/*
 * Links of the package-tour (DP) detail and participants screens, written from their callers.
 * The JAL franchise (operating carrier) notice opens the FAQ page of ActionRunner kinds 15 and 16,
 * the same page linkBookingInfo's JAL notice names.
 */

/** Opens the JAL franchise FAQ from a flight of the daily plan. */
internal fun openJalFranchiseInfo(context: Context) {
    ActionRunner(context, 15).invoke()
}

/** Opens the JAL franchise FAQ from a traveller's seat. */
internal fun openFranchiseInfo(context: Context) {
    ActionRunner(context, 16).invoke()
}

/** Seat selection page for a reissued JAL ticket, opened in the app's web view (placeholder host). */
internal const val jalTicketReissuedUrl = "https://www.travel.example/dp/jal/reissue/seat/"
