package com.ramcosta.composedestinations.generated.reservation.navgraphs

import E3.D_2
import E3.g_2
import J9.a_2
import J9.c_2
import J9.m_2
import J9.q
import J9.r_2
import J9.t_2
import androidx.annotation.Keep
import app.reservation.AccommodationDetailScreenDestination
import app.reservation.CancelConfirmScreenDestination
import app.reservation.CancelSelectScreenDestination
import app.reservation.DPItineraryCarInfoScreenDestination
import app.reservation.PDFWebViewScreenDestination
import app.reservation.ParticipantsInformationScreenDestination
import app.reservation.RentalCarDetailScreenDestination
import app.reservation.ReservationBusDetailScreenDestination
import app.reservation.ReservationDetailScreenDestination
import app.reservation.ReservationDpDetailScreenDestination
import app.reservation.ReservationScreenDestination

@Keep
internal object ReservationNavGraph : a_2(), m_2 {

    override val defaultTransitions: c_2? = null

    override val route: String = "reservation/reservation"

    /**
     * The graph takes no arguments, so its base route and full route are the same string.
     */
    override val baseRoute: String = route

    /**
     * The start destination must also appear in destinations below; ReservationScreenDestination
     * is the last entry.
     */
    override val startRoute: t_2 = ReservationScreenDestination

    override val destinations: List<q> = listOf(
        AccommodationDetailScreenDestination,
        CancelConfirmScreenDestination,
        CancelSelectScreenDestination,
        DPItineraryCarInfoScreenDestination,
        PDFWebViewScreenDestination,
        ParticipantsInformationScreenDestination,
        RentalCarDetailScreenDestination,
        ReservationBusDetailScreenDestination,
        ReservationDetailScreenDestination,
        ReservationDpDetailScreenDestination,
        ReservationScreenDestination
    )

    override val nestedNavGraphs: List<r_2> = listOf(
    )

    override val arguments: List<g_2> = listOf(
    )

    override val deepLinks: List<D_2> = listOf(
    )

    /**
     * Returns the object name rather than the route string.
     */
    override fun toString(): String = "ReservationNavGraph"
}
