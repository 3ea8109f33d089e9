// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composable.lambdas

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.provider.UiMarker
import app.reservation.data.Booking3
import app.reservation.data.CarBooking
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.Itineraries
import app.reservation.data.JrdpReservation
import app.reservation.data.ReservationSummary
import graphics.ColorFilterSpec
import app.ui2.ImageComposables
import app.reservation2.ItineraryAirsRoute
import jp.co.valvilio.travel.andro.design.foundation.video.restartVideoPlayerView
import layout.ContentScale2
import lists.ChipFilterState
import media.MediaContainers
import navargs.ProviderReviewNewArgs
import player.PlayerController
import app.reservation.ui.AccessInfoCards
import reservation.BookingDetailViews
import reservation.CancelPolicyState
import reservation.CancelPolicyViews
import app.reservation.ui.DailyPlanItems
import app.reservation.ui.ItineraryCardContent
import reservation.JrdpCards
import app.reservation.ui.MealInfoLayouts
import app.reservation.ui.PdfViewer
import reservation.PriceDetailViews
import app.review.ui2.ProviderDetailReviewViews
import review.ProviderReviewCategoryViews
import app.review.ui2.ProviderReviewViewModel
import app.review.ui2.ReviewFilterComponents
import sections.ComposableSectionData
import app.preview.TravelGuideArticleSections
import ui.Modifier2
import X.L6_2

/**
 * Restart lambda for a composable: [case] selects which composable is called again with the
 * captured arguments, the given composer and the stored changed and default flags.
 */
class ComposableLambdaWrapper(
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val changed: Int,
    val default: Int,
    val case: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Secondary constructor for case 15. It stores modifier in capture2 and onReceipt in capture3,
     * the reverse of the parameter order. Case 15 reads them back from those same slots, so the
     * two must change together.
     */
    constructor(
        booking: Booking3?,
        onReceipt: Function0<*>?,
        modifier: Modifier2?,
        changed: Int,
        default: Int,
    ) : this(booking, modifier, onReceipt, changed, default, 15)

    /**
     * The composer calls this to run the composable again. p1 is the Composer and p2 an Int of
     * flags, which only the fallback branch forwards. The result is whatever the chosen composable
     * returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The composer is cast as nullable, so null passes through here. The next line casts p2 to
        // a non-null Int, so a null or non-Int second argument throws before any branch runs.
        val composer = p1 as Composer?
        val flags = p2 as Int
        // Each case number selects exactly one composable, and the captures are cast to that
        // composable's parameter types. A wrapper whose captures don't match its case fails with a
        // cast exception. Any case outside 0 to 20 falls to the video player branch.
        return when (case) {
            // changed or 1 sets bit 0, the force bit of Compose's changed flags, and
            // updateChangedFlags then adjusts the per-parameter bits. The same forced pattern is
            // used by every branch that calls updateChangedFlags below.
            0 -> LifecycleEffects.LifecycleEventEffect(
                capture1 as Lifecycle.Event?,  // event
                capture2 as LifecycleOwner?,  // lifecycleOwner
                capture3 as Function0<*>?,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            // The state in capture1 and the click handler in capture3 are cast as non-null, so a
            // null in either throws here.
            1 -> {
                val travelGuideArticleState = capture1 as UiMarker
                val onTravelArticleClick = capture3 as Function2<*, *, *>
                // The arguments go in capture order 1, 2, 3, even though the locals above read
                // capture1 and capture3 first.
                TravelGuideArticleSections.TravelGuideArticleSection(
                    travelGuideArticleState,
                    capture2 as Modifier2?,
                    onTravelArticleClick,
                    composer,
                    updateChangedFlags(changed or 1),
                    default,
                )
            }

            // This branch and cases 3, 6, 7, 16, 17 and 18 pass changed as stored, with no force
            // bit and no updateChangedFlags. In each of them every capture is cast as nullable.
            2 -> TravelGuideArticleSections.TravelGuideArticleUIRecomposed(
                capture1 as ChipFilterState?,
                capture2 as Modifier2?,
                capture3 as Function2<*, *, *>?,
                composer,
                changed,
                default,
            )

            // capture2 must be a boxed Int or null, so another numeric type such as Long fails the
            // cast.
            3 -> ProviderDetailReviewViews.updateScoreItemView(
                capture1 as String?,
                capture2 as Int?,
                capture3 as Modifier2?,  // modifier
                composer,
                changed,
                default,
            )

            // The title must be non-null, while the score in capture2 may be null.
            4 -> ProviderReviewCategoryViews.ProviderDetailReviewOverallCategoryItemView(
                capture1 as String,  // title
                capture2 as Double?,
                capture3 as Modifier2?,  // modifier
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            // capture1 is cast to PlayerController and capture2 to ProviderReviewNewArgs, both
            // non-null. Only the view model in capture3 may be null.
            5 -> ReviewFilterComponents.InternalProviderReviewFilterScreen(
                capture1 as PlayerController,  // navigator
                capture2 as ProviderReviewNewArgs,  // navArgs
                capture3 as ProviderReviewViewModel?,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            // Casts to a function type check only the arity, not the parameter types, because
            // generic casts are unchecked at run time.
            6 -> MediaContainers.invokeMediaContainer(
                capture1 as ComposableSectionData?,
                capture2 as Modifier2?,
                capture3 as Function3<*, *, *, *>?,
                composer,
                changed,
                default,
            )

            7 -> {
                // In this case the booking sits in capture2, and capture1 holds an L6_2.
                val booking = capture2 as Booking3?
                BookingDetailViews.renderBookingDetail(
                    capture1 as L6_2?,
                    booking,
                    capture3 as Modifier2?,
                    composer,
                    changed,
                    default,
                )
            }

            // The Pair's element types are not checked by the cast, so a wrong pair only fails
            // where its contents are used.
            8 -> BookingDetailViews.GuestInfoArea(
                capture1 as Booking3,  // booking
                capture2 as Pair<*, *>,  // mergeFlagAndOptions
                capture3 as Modifier2?,  // modifier
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            // The cancel policy state is required, while the modifier and the three-argument
            // content lambda may be null.
            9 -> CancelPolicyViews.CancelPolicyViewPart(
                capture1 as CancelPolicyState,  // cancelPolicyState
                capture2 as Modifier2?,  // modifier
                capture3 as Function3<*, *, *, *>?,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            // Both label and item are non-null casts, so the wrapper must be built with real
            // values for them.
            10 -> ItineraryCardContent.FlightAirCardContent(
                capture1 as String,  // label
                capture2 as ReservationSummary,  // item
                capture3 as Modifier2?,  // modifier
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            // A ChipFilterState in capture1 and a Pair in capture2 are both required.
            11 -> MealInfoLayouts.MealInfoArea(
                capture1 as ChipFilterState,  // mealInfoPerDayList
                capture2 as Pair<*, *>,  // mergeFlagAndOptions
                capture3 as Modifier2?,  // modifier
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            // The Context and the file name must be non-null, while the modifier is optional.
            12 -> PdfViewer.PdfRender(
                capture1 as Context,  // context
                capture2 as String,  // fileName
                capture3 as Modifier2?,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            // capture2 must be a one-argument function whose parameter and return types go
            // unchecked.
            13 -> AccessInfoCards.DriverInfoCard(
                capture1 as CarBooking,  // rentalCarCarBooking
                capture2 as Function1<*, *>,  // callPhoneNumber
                capture3 as Modifier2?,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            // capture2 must hold a non-null L6_2 and capture1 a CarBooking.
            14 -> AccessInfoCards.ReservationSummary(
                capture1 as CarBooking,  // rentalCarCarBooking
                capture2 as L6_2,  // hostState
                capture3 as Modifier2?,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            // The arguments are passed as booking, onReceipt, modifier. onReceipt is read from
            // capture3 and the modifier from capture2, matching the slots used by the secondary
            // constructor.
            15 -> PriceDetailViews.PriceDetailArea(
                capture1 as Booking3,  // booking
                capture3 as Function0<*>,  // onReceipt
                capture2 as Modifier2?,  // modifier
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            // The booking and callback may be null here, and changed is passed unforced.
            16 -> DailyPlanItems.renderItineraries(
                capture1 as DpBooking?,
                capture2 as Function1<*, *>?,
                capture3 as Modifier2?,
                composer,
                changed,
                default,
            )

            // Same unforced pattern, with a nullable route in capture2.
            17 -> DailyPlanItems.renderSummary(
                capture1 as DpBooking?,
                capture2 as ItineraryAirsRoute?,
                capture3 as Modifier2?,
                composer,
                changed,
                default,
            )

            // The itinerary and carrier may both be null.
            18 -> DailyPlanItems.renderItineraryAirsItem(
                capture1 as Itineraries?,
                capture2 as Carrier?,  // carrier
                capture3 as Modifier2?,  // modifier
                composer,
                changed,
                default,
            )

            // The reservation and its web view callback are required.
            19 -> JrdpCards.JRDPCard(
                capture1 as JrdpReservation,  // item
                capture2 as Function1<*, *>,  // openReservationDetailWebView
                capture3 as Modifier2?,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            // Here the modifier comes first, in capture1, followed by the color filter and the
            // content scale, all nullable.
            20 -> ImageComposables.FailureImage(
                capture1 as Modifier2?,
                capture2 as ColorFilterSpec?,
                capture3 as ContentScale2?,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            else -> restartVideoPlayerView(
                capture1 as Function1<*, *>?,
                capture2 as Function1<*, *>?,
                capture3 as Modifier2?,  // modifier
                changed,
                default,
                composer,
                flags,
            )
        }
    }
}
