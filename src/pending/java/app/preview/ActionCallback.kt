/*
 * Bundles one UI action into a no-argument function object: the caller supplies a handler, an
 * item, an extra value and a branch number, and invoke casts the three values to the types that
 * branch expects and runs it. Branches navigate by passing a built route to a callback, add
 * calendar events, send share intents, check location settings, open web views or close a
 * cancellation sheet. What each value holds depends on the branch, so handler is sometimes a
 * Context and item is sometimes a callback. A value of the wrong type for the chosen branch fails
 * with ClassCastException only when invoke runs, not at construction.
 */
package app.preview

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.location.client.LocationClient
import app.location.listener.TaskCompletionListener
import app.location.request.LocationRequestBuilder
import app.location.tasks.GmsExecutors
import app.provider.destinations.RoomDetailScreenDestination
import app.provider.review.ProviderReviewPlan
import app.provider.review.ProviderReviewRoom
import app.reservation.CancelConfirmScreenDestination
import app.reservation.CancelSelectScreenDestination
import app.reservation.DPItineraryCarInfoScreenDestination
import app.reservation.RentalCarDetailScreenDestination
import app.reservation.ReservationBusDetailScreenDestination
import app.reservation.data.Booking
import app.reservation.data.Booking3
import app.reservation.data.BusReservation
import app.reservation.data.CarBooking
import app.reservation.data.DayUseReservation
import app.reservation.data.DpBooking
import app.reservation.data.Itineraries
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.ReservationDetail
import app.reservation.data.ReservationType
import app.reservation.data.RentalCarReservation
import app.reservation.data.TicketType
import app.reservation.ui.ComposeMarker
import app.reservation.ui.ConditionResources
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.ErrorState
import app.reservation.ui.FilterModel
import app.reservation.ui.LoadingState
import app.reservation.ui.toEpochMillis
import app.reservation2.BusReservationDetailViewModel
import app.reservation2.ReservationDetailViewModel2
import app.reservation2.ReservationDetailViewModel4
import app.share.ShareContentGenerator
import app.share.insertCalendarEvent
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.common.extension.shareIntent
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import com.google.android.gms.location.LocationSettingsRequest
import navargs.DefaultWebViewData
import provider.data.BasicInfo
import review.responses.ReviewItemData

/**
 * Zero-argument callback that runs one of several UI actions, chosen by [branch],
 * on the three captured values.
 */
class ActionCallback(
    val handler: Any?,
    val item: Any?,
    val extra: Any?,
    val branch: Int
    ) : () -> Any? {
    /**
     * Secondary constructor that takes item first and a Function1 handler; it only reorders the
     * arguments into the primary constructor, so both forms fill the same fields.
     */
    constructor(item: Any?, handler: Function1<*, *>, extra: Any?, branch: Int): this(handler, item, extra, branch)

    /**
     * Type arguments of the function and State casts are erased, so only the raw types are checked
     * at these casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every branch yields Unit except 14, which returns the location-settings task. Any branch
        // number outside 0 to 19 falls to the final else branch.
        return when (branch) {
            0 -> {
                // Branch 0: handler is a one-argument navigation callback, and the route combines
                // the provider id and name from BasicInfo with the room code and name.
                val navigateTo = handler as (Any?) -> Any?
                val i = item as BasicInfo
                val room = extra as Room

                navigateTo.invoke(
                    RoomDetailScreenDestination.createRoute(
                        i.providerId,
                        i.providerName,
                        room.roomCode,
                        room.roomName
                    )
                )
                Unit
            }

            // Branch 1: the plan and the room's code are passed as two arguments. A null room
            // yields a null code instead of failing, and item may be null too.
            1 -> {
                (handler as (Any?, Any?) -> Any?).invoke(
                    (item as ProviderReviewPlan?),
                    (extra as ProviderReviewRoom?)?.code
                )
                Unit
            }

            // Branch 2: passes the review item's id and the first element of the pair in extra.
            2 -> {
                (handler as (Any?, Any?) -> Any?).invoke(
                    (item as ReviewItemData).id,
                    (extra as Pair<*, *>).first
                )
                Unit
            }

            // Branch 3: extra holds the selected index, which is read at call time. An index
            // outside the list throws IndexOutOfBoundsException. For example, index 2 in a
            // three-coupon list passes the third coupon, and a null element is allowed.
            3 -> {
                (handler as (Any?) -> Any?).invoke(
                    (item as List<*>)[(extra as IntState).intValue] as CouponResponse.CouponDetail?
                )
                Unit
            }

            4 -> {
                // Branch 4: adds a calendar event for a car booking that runs from rentDate to
                // returnDate, with the booking's detail text as its description.
                val context = handler as Context
                val calendarTitle = item as String
                val booking = extra as CarBooking

                insertCalendarEvent(
                    context = context,
                    title = calendarTitle,
                    description = ShareContentGenerator(context).buildBookingDetailText(booking),
                    startMillis = booking.rentDate.toEpochMillis(),
                    endMillis = booking.returnDate.toEpochMillis()
                )
                Unit
            }

            // Branch 5: shares only when the observed state is a loaded state carrying a
            // CarBooking. Any other state value, null included, makes booking null and nothing
            // happens.
            5 -> {
                val context = item as Context
                val state = extra as State<ComposeMarker?>
                val booking =
                    (state.value as? CouponLoadedState<*>)?.data as CarBooking?

                booking?.let { bookingInfo ->
                    (handler as ReservationDetailViewModel2).apply {
                        // Inside apply, the share generator is read from the view model, so that
                        // model's generator builds the text.
                        shareIntent(context, shareReservationDetailGenerator.buildBookingDetailText(bookingInfo))
                    }
                }
                Unit
            }

            6 -> {
                // Branch 6: the first passenger supplies the location and the start and end times.
                // With no passengers, the location becomes an empty string.
                val context = handler as Context
                val calendarTitle = item as String
                val booking = extra as Booking

                val location = booking.passengers.firstOrNull()?.departurePlace?.placeName ?: ""

                val description =
                    ShareContentGenerator(context).buildHotelBookingText(booking)

                // A missing departure date falls back to the current time, and the end below uses
                // the same fallback. With no passengers, both start and end are read from separate
                // now() calls, giving an event of about zero length.
                val startMillis =
                    booking.passengers.firstOrNull()?.departureDate
                        .run { this ?: LocalDateTime.now() }!!.toEpochMillis()

                val endMillis =
                    booking.passengers.firstOrNull()?.arrivalDate
                        .run { this ?: LocalDateTime.now() }!!.toEpochMillis()


                insertCalendarEvent(
                    context = context,
                    title = calendarTitle,
                    location = location,
                    description = description,
                    startMillis = startMillis,
                    endMillis = endMillis
                )
                Unit
            }

            7 -> {
                // Branch 7: nothing is shared while the booking state is still null.
                val context = item as Context
                val state = extra as MutableState<Booking?>

                if (state.value != null) {
                    val bookingInfo = state.value!!
                    (handler as BusReservationDetailViewModel).apply {
                        shareIntent(context, shareReservationDetailGenerator.buildHotelBookingText(bookingInfo))
                    }
                }
                Unit
            }

            8 -> {
                // Branch 8: the cancel flow depends on how many rooms the booking has.
                val booking = item as Booking3
                val navigateTo = handler as (Any?) -> Any?
                val bookingId = extra as String
                val allRooms = booking.allRooms

                // More than one room opens the room-selection screen keyed by extra's booking id.
                // Zero rooms, one room or a null list go straight to confirmation with the
                // booking's own id and true. For example, two rooms gives 2 > 1, so the select
                // screen opens.
                if ((allRooms?.size ?: 0) > 1) {
                    navigateTo.invoke(CancelSelectScreenDestination.buildRoute(bookingId))
                } else {
                    navigateTo.invoke(CancelConfirmScreenDestination.buildRoute(booking.bookingId, true))
                }
                Unit
            }

            9 -> {
                // Branch 9: only a loaded state shares, and it uses the first booking in the
                // detail body. A null body, null bookings or an empty list shares nothing.
                val context = item as Context
                val state = extra as State<ComposeMarker?>

                // Error and loading states do nothing. Any other state value, null included,
                // matches no case and throws NoWhenBranchMatchedException.
                when (val detail = state.value) {
                    is CouponLoadedState<*> -> {
                        (detail.data as ReservationDetail).body?.bookings?.firstOrNull()?.let { bookingInfo ->
                            (handler as ReservationDetailViewModel4).apply {
                                shareIntent(context, shareGenerator.buildTravelerShareText(bookingInfo))
                            }
                        }
                    }

                    is ErrorState, LoadingState -> Unit

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            // Branch 10: reads the car held in the ref when invoke runs, so a value set after
            // construction is used. A null element skips navigation.
            10 -> {
                (item as Ref.ObjectRef<ItineraryCar?>).element?.let { carInfo ->
                    (handler as (Any?) -> Any?).invoke(
                        DPItineraryCarInfoScreenDestination.buildRoute(carInfo, (extra as DpBooking).agent)
                    )
                }
                Unit
            }

            // Branch 11: builds the same route as branch 10, but the car comes directly from the
            // itinerary.
            11 -> {
                (item as Itineraries).itineraryCar?.let { carInfo ->
                    (handler as (Any?) -> Any?).invoke(
                        DPItineraryCarInfoScreenDestination.buildRoute(carInfo, (extra as DpBooking).agent)
                    )
                }
                Unit
            }

            // Branch 12: adds a calendar event spanning the tour start and end dates, described
            // with the booking text.
            12 -> {
                val context = handler as Context
                val calendarTitle = item as String
                val booking = extra as DpBooking

                insertCalendarEvent(
                    context = context,
                    title = calendarTitle,
                    description = ShareContentGenerator(context).buildDpBookingText(booking),
                    startMillis = booking.tourStartDate.toEpochMillis(),
                    endMillis = booking.tourEndDate.toEpochMillis()
                )
                Unit
            }

            13 -> {
                // Branch 13: builds a plain-text send intent and shows it through a chooser with
                // no title, only when a booking is present.
                val context = handler as Context
                val state = item as MutableState<DpBooking?>
                val shareMailTitle = extra as String

                if(state.value != null) {
                    val shareText = ShareContentGenerator(context).buildDpBookingText(state.value!!)
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        val agent = state.value?.agent

                        // The subject is set only when a tour start date exists. The title
                        // template is passed pairs that map agent to the agent's name, or an empty
                        // string, and dateString to the formatted start date.
                        state.value?.tourStartDate?.let {
                            putExtra(
                                Intent.EXTRA_SUBJECT, shareMailTitle
                                .replace("agent" to (agent?.name ?: ""))
                                .replace("dateString" to it.format(longDateWithDayOfWeek))
                            )
                        }
                        type = "text/plain"
                    }
                    context.startActivity(Intent.createChooser(intent, null))
                }
                Unit
            }

            14 -> {
                // Branch 14: asks the location client to check settings for the builder's
                // requests, with both boolean flags false.
                val task = (handler as LocationClient).checkLocationSettings(
                    LocationSettingsRequest(
                        (item as LocationRequestBuilder).requests,
                        false,
                        false
                    )
                )
                // The completion listener is built from extra's Context and runs on the
                // main-thread executor. The task itself is the branch's result, so the caller gets
                // it back.
                task.addOnCompleteListener(GmsExecutors.MAIN_THREAD, TaskCompletionListener(extra as Context))
                task
            }

            15 -> {
                // Branch 15: for entries 1 to 3, a null or empty url does nothing. An ordinal
                // above 3 throws.
                val resource = item as ConditionResources
                val showWebView = handler as (DefaultWebViewData) -> Unit
                val home = extra as () -> Unit

                // The first entry leads home; the others open their page URL.
                when (resource.ordinal) {
                    0 -> {
                        home.invoke()
                    }

                    1, 2, 3 -> {
                        resource.url?.takeIf { it.isNotEmpty() }?.let {
                            showWebView.invoke(DefaultWebViewData(title = "", urlLoad = UrlLoad(it)))
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            16 -> {
                // Branch 16: the handler supplies the reservation's web URL. When it is null, url
                // stays null and nothing opens.
                val getReservationWebUrl = handler as (DayUseReservation) -> String?
                val reservation =
                    item as DayUseReservation
                val showWebView = extra as (DefaultWebViewData) -> Unit

                // The fixed login-forward template carries a {nextUrl} placeholder, and replaceOne
                // receives the reservation URL. The web view opens with an empty title only if the
                // result is non-empty.
                val url = getReservationWebUrl(reservation)?.let { reservationWebUrl ->
                    "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}"
                        .replaceOne(reservationWebUrl)
                }


                if (url?.isNotEmpty() == true) {
                    showWebView(DefaultWebViewData(title = "", urlLoad = UrlLoad(url)))
                }
                Unit
            }

            17 -> {
                // Branch 17: works like branch 16 for overseas hotel reservations, but it also
                // logs a page-visit event, and only when the web view was opened.
                val getReservationWebUrl = handler as (OverseasHotelReservation) -> String?
                val reservation = item as OverseasHotelReservation
                val showWebView = extra as (DefaultWebViewData) -> Unit

                val url = getReservationWebUrl(reservation)?.let { reservationWebUrl ->
                    "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}"
                        .replaceOne(reservationWebUrl)
                }

                if (url?.isNotEmpty() == true) {
                    showWebView(DefaultWebViewData(title = "", urlLoad = UrlLoad(url)))
                    AnalyticsManager.log(
                        PageVisitEvent(
                            "Account",
                            "HtlOut",
                            "BookingDetail",
                            ""
                        )
                    )
                }
                Unit
            }

            18 -> {
                // Branch 18: tabs 1 and 2 both map to INACTIVITY, and any later ordinal throws
                // NoWhenBranchMatchedException.
                val selectTab = extra as FilterModel

                // Only the first tab holds active reservations.
                (handler as (Any?) -> Any?).invoke(RentalCarDetailScreenDestination.buildRoute(
                    (item as RentalCarReservation).reservationId,
                    when (selectTab.ordinal) {
                        0 -> ReservationType.ACTIVITY
                        1, 2 -> ReservationType.INACTIVITY
                        else -> throw NoWhenBranchMatchedException()
                    }
                ))
                Unit
            }

            19 -> {
                // Branch 19: builds the bus detail route with an activity type and an e-ticket
                // flag, both taken from the selected tab.
                val reservation = item as BusReservation
                val selectTab = extra as FilterModel

                (handler as (Any?) -> Any?).invoke(ReservationBusDetailScreenDestination.buildRoute(
                    reservation.reservationId,
                    when (selectTab.ordinal) {
                        0 -> ReservationType.ACTIVITY
                        1, 2 -> ReservationType.INACTIVITY
                        else -> throw NoWhenBranchMatchedException()
                    },
                    when (selectTab.ordinal) {
                        0 -> reservation.quickActions.contains(TicketType.E_TICKET)
                        1, 2 -> false
                        else -> throw NoWhenBranchMatchedException()
                    }
                ))
                Unit
            }

            else -> {
                // Fallback branch: the chosen reason is reported first, and then the sheet is
                // hidden by setting its state to false.
                val onSelectedCancelReason = handler as (String) -> Unit
                val cancelReason = item as String
                val showCancellationReasonSheet = extra as MutableState<Boolean>

                onSelectedCancelReason.invoke(cancelReason)
                showCancellationReasonSheet.value = false
                Unit
            }
        }
    }
}
