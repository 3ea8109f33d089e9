/*
 * Turns a fixed set of call targets into one bound function-reference type: the variant number
 * picks both the reflective metadata given to FunctionReferenceImpl and the branch that invoke
 * runs. Most variants pass a navigation argument to SearchNavigation, two call into
 * MyPageViewModel, one drives press handling on a PressNode, and any other number sends a
 * Throwable to a FailureHandler. The receiver and the argument are cast for each variant, so a
 * caller must pair each variant with matching types or invoke throws ClassCastException.
 */
package app.preview

import androidx.lifecycle.viewModelScope
import app.reservation2.MyPageViewModel
import app.rpc.args.SearchNavigation
import coroutines.FailureHandler
import input.PressNode
import interaction.PressEvent
import kotlinx.coroutines.launch
import navargs.BookingStepNavArgs
import navargs.DefaultWebViewData
import navargs.PostReviewNavArgs
import navargs.TrackingWebViewData
import reservations.BaseReservation
import reservations.HotelReservation
import reservations.HotelSegment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound single-argument function references; [variant] selects the target that [invoke] calls.
 */
class NavigationFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Derives the owner class, method name and signature from the variant through the companion
     * helpers, and fixes arity at 1 and flags at 0; for example, variant 15 yields
     * MyPageViewModel, getReservationWebUrl and HOTEL_SIG.
     */
    constructor(receiver: Any?, variant: Int) : this(
        arity = 1,
        receiver = receiver,
        owner = ownerOf(variant),
        name = nameOf(variant),
        signature = signatureOf(variant),
        flags = 0,
        variant = variant
    )

    /**
     * Several variants reach the same target: 0, 3 and 6 through 11 all call toDefaultWebView, so
     * distinct variants can behave identically.
     */
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData)
        1 -> (receiver as SearchNavigation).toTrackingWebView(p1 as TrackingWebViewData)
        2 -> (receiver as SearchNavigation).toBookingSteps(p1 as BookingStepNavArgs)
        3 -> (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData)
        4 -> (receiver as SearchNavigation).toTrackingWebView(p1 as TrackingWebViewData)
        5 -> (receiver as SearchNavigation).toBookingSteps(p1 as BookingStepNavArgs)
        6 -> (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData)
        7 -> (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData)
        8 -> (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData)
        9 -> (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData)
        10 -> (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData)
        11 -> (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData)
        12 -> (receiver as SearchNavigation).toPostReview(p1 as PostReviewNavArgs)
        13 -> (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData)
        // Launches the emission in viewModelScope and returns Unit at once, so the caller never
        // waits, and the work is cancelled with that scope.
        14 -> (receiver as MyPageViewModel).run {
            val reservation = p1 as BaseReservation
            viewModelScope.launch { emitReservationDetailWebView(reservation) }
            Unit
        }
        // Looks only at the first segment and yields null when there are no segments or that
        // segment is not a HotelSegment; otherwise it returns the URL built from both.
        15 -> (receiver as MyPageViewModel).run {
            val hotelReserve = p1 as HotelReservation
            hotelReserve.segments.firstOrNull()?.let { segment ->
                val hotel = segment as? HotelSegment
                    ?: return@let null
                reservationParamsUseCase.buildConfirmationUrl(hotelReserve, hotel)
            }
        }
        16 -> (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData)
        // Receives a Boolean: true activates the node, and false cancels the recorded presses and
        // then resets the node.
        17 -> {
            val active = p1 as Boolean
            val node = receiver as PressNode
            if (active) {
                node.activate()
            } else {
                val source = node.pressSource
                val presses = node.pendingPresses
                if (source != null) {
                    // Walk the hash table's metadata groups, 8 slots per long; a slot byte below 0x80 is occupied.
                    val values = presses.c
                    val metadata = presses.a
                    // With 4 longs, groups 0 to 2 are visited; with fewer than 2 longs, nothing is
                    // scanned.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // When this test matches the mask exactly, the whole group is skipped
                            // without visiting its slots; only the remaining groups are scanned
                            // byte by byte.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 for each group before the last and 7 for the last: with
                                // group and lastGroup both 2, 0.inv() is -1, whose top bit shifted
                                // down is 1, so the count is 7.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        // Slot s of group g maps to value index g * 8 + s, so slot
                                        // 3 of group 1 reads values[11].
                                        val press = values[(group shl 3) + slot] as PressEvent
                                        // Each cancel runs later in node.scope and re-reads
                                        // pressSource at that point, so it is skipped if the
                                        // source has become null by then.
                                        node.scope.launch { node.pressSource?.cancel(press) }
                                    }
                                    slots = slots shr 8
                                }
                                // Only the last group has a short count, so the loop stops after
                                // that group.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
                // Runs whether or not a source was present, after the cancel coroutines have been
                // launched but not necessarily finished.
                presses.c()
                node.reset()
            }
            Unit
        }
        18 -> (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData)
        else -> {
            (receiver as FailureHandler).handle(p1 as Throwable)
            Unit
        }
    }

    /**
     * These helpers live in the companion because arguments to the delegating constructor call
     * cannot use instance members.
     */
    private companion object {
        private fun ownerOf(variant: Int): Class<*> = when (variant) {
            14, 15 -> MyPageViewModel::class.java
            else -> SearchNavigation::class.java
        }

        private fun nameOf(variant: Int): String = when (variant) {
            1, 4 -> "toTrackingWebView"
            2, 5 -> "toBookingSteps"
            12 -> "toPostReview"
            14 -> "openReservationDetailWebView"
            15 -> "getReservationWebUrl"
            else -> "toDefaultWebView"
        }

        /**
         * Each signature begins with the name that nameOf returns for the same variants, so the
         * two tables must be changed together.
         */
        private fun signatureOf(variant: Int): String = when (variant) {
            1, 4 -> TRACKING_SIG
            2, 5 -> BOOKING_SIG
            12 -> POST_SIG
            14 -> RESERVATION_SIG
            15 -> HOTEL_SIG
            else -> DEFAULT_SIG
        }

        /**
         * JVM signatures of the referenced methods.
         */
        private const val DEFAULT_SIG =
            "toDefaultWebView(Ljp/co/valvilio/travel/andro/common/navigation/navArgs/DefaultWebViewData;)V"
        private const val TRACKING_SIG =
            "toTrackingWebView(Ljp/co/valvilio/travel/andro/common/navigation/navArgs/TrackingWebViewData;)V"
        private const val BOOKING_SIG =
            "toBookingSteps(Ljp/co/valvilio/travel/andro/common/navigation/navArgs/BookingStepNavArgs;)V"
        private const val POST_SIG =
            "toPostReview(Ljp/co/valvilio/travel/andro/common/navigation/navArgs/PostReviewNavArgs;)V"
        private const val RESERVATION_SIG =
            "openReservationDetailWebView(Ljp/co/valvilio/travel/andro/reservation/data/BaseReservation;)V"
        private const val HOTEL_SIG =
            "getReservationWebUrl(Ljp/co/valvilio/travel/andro/reservation/data/BaseReservation\$HotelReservation;)Ljava/lang/String;"
    }
}
