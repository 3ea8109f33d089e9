/*
 * Implements many small one-argument functions in one class: the constructor's kind picks a
 * branch, captured supplies the object that branch casts and uses, and p is the call's argument.
 * Branches build view models from injected components, launch view-model work for a chosen filter,
 * read query rows, bind statement arguments, convert values, toggle a reservation filter set and
 * copy web view navigation state. A kind paired with the wrong captured or argument type fails
 * with ClassCastException on its first call.
 */
package app.shared

import E4.h_2
import F4.a_2
import app.data.MultiRoleHolder
import app.di.BusMapComponents
import app.di.LoadingState2
import app.di.OgpImage
import app.flows.MultiArityFunction
import app.review.compose.NoOpCallbackLambda
import app.review.models.FilterChipItem
import app.review.ui2.FilterEmitLambda
import app.review.ui2.OverallCategoryEmitLambda
import app.review.ui2.ProviderReviewUi
import app.review.ui2.ProviderReviewViewModel
import app.review.ui2.ReviewFilterViewModel
import app.reservation.data.ServiceType
import app.reservation2.MyPageViewModel
import app.reservation2.ReservationDetailViewModel3
import app.reservation2.ResetStateLambda
import app.search.nav.NavArgDispatcher
import app.search.nav.SqlQuery
import app.search2.SearchByIdQuery
import app.search2.SearchDatabase
import app.ui2.WebViewCaptureController
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.i0_2
import androidx.lifecycle.W_2
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingType
import jp.co.valvilio.travel.andro.design.foundation.video.applyPlayerEventListener
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import jp.co.valvilio.travel.andro.search.data.Area
import J0.u_2
import navargs.ProviderReviewNewArgs
import navargs.ProviderReviewOldArgs
import options.PlayerViewEventListener
import player.ui.VideoPlayerView
import provider.data.BaseFilter2
import provider.data.ProviderDetailTab
import saved.ParcelableValueAdapter
import we.I_2
import android.webkit.WebView

/**
 * Kinds 0 to 16 have their own branch; every other kind, negative ones included, falls to the
 * video player branch.
 */
class DispatchLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // Column 0 must be non-null, since the !! throws NullPointerException otherwise;
            // columns 1 and 2 pass through as read.
            val row = p as a_2
            (captured as NoOpCallbackLambda).invoke(row.a(0)!!, row.a(1), row.a(2))
        }
        1 -> {
            val a = captured as ProviderReviewOldArgs
            val factory = p as OgpImage

            // toSet drops repeated months, so activated months 1, 1, 3 become the set {1, 3}.
            ReviewFilterViewModel(
                allActivatedMonths = a.activatedMonths.toSet(),
                filterSectionsBuilder = factory.component.appComponent.filterSectionsBuilderProvider.get(),
                clock = factory.component.appComponent.clockProvider.get(),
            )
        }
        2 -> {
            val filter = p as BaseFilter2
            val self = captured as ReviewFilterViewModel

            I_2.p(W_2.i(self), null, null, OverallCategoryEmitLambda(self, filter, null), 3)
            Unit
        }
        3 -> {
            val a = captured as ProviderReviewNewArgs
            val factory = p as BusMapComponents

            // The repository takes its keyword state and API client through retainedComponent,
            // while keywordState comes from component.appComponent directly.
            ProviderReviewViewModel(
                args = a,
                reviewRepository = MultiRoleHolder(factory.component.retainedComponent.appComponent.keywordStateProvider.get(), factory.component.retainedComponent.appComponent.apiClientProvider.get()),
                keywordState = factory.component.appComponent.keywordStateProvider.get(),
            )
        }
        4 -> {
            val filter = p as FilterChipItem
            val self = captured as ProviderReviewViewModel

            I_2.p(W_2.i(self), null, null, FilterEmitLambda(self, filter, null), 3)
            Unit
        }
        5 -> {
            val state = captured as i0_2
            val l = p as u_2

            val defaultRatings = ProviderReviewUi.defaultRatings
            // Bottom edge: y of the window position plus the height.
            val y = Float.fromBits((l.c(0L) and 0xFFFFFFFFL).toInt())
            val h = l.r()
            // Both values use only their low 32 bits: y reinterprets them as Float bits and h adds
            // them as an Int, so y bits of 120.0f and h low bits of 40 give 160.0f.
            val newValue = y + (h and 0xFFFFFFFFL).toInt()

            (state as a1_2).q(newValue)
        }
        6 -> {
            val row = p as a_2
            val cursor = row.a
            // Column 2 is read from the raw cursor so SQL NULL becomes null, but the !! below then
            // throws, so that column must hold a blob.
            val bytes = if (!cursor.isNull(2)) cursor.getBlob(2) else null
            (captured as MultiArityFunction).invoke(row.b(0)!!, row.b(1), bytes!!, row.a(3)!!)
        }
        7 -> {
            val stmt = p as h_2
            val data = captured as SqlQuery

            // index++ hands 0, 1 and 2 to the three calls in order; the second and third
            // placeholders both receive data.extra.
            var index = 0
            stmt.b(
                index++,
                data.argument as String,
            )
            stmt.b(
                index++,
                data.extra as String,
            )
            stmt.b(
                index++,
                data.extra as String,
            )
        }
        8 -> {
            val row = p as a_2
            (captured as SearchDatabase).areaHistoryAdapter.areaAdapter
                .decode(row.b(0)!!) as Area
        }
        9 -> {
            val row = p as a_2
            (captured as NavArgDispatcher).invoke(row.a(0))
        }
        10 -> {
            val stmt = p as h_2
            val query = captured as SearchByIdQuery

            var index = 0
            // Unlike b, f takes the value first and the index second; searchId goes to index 0.
            stmt.f(
                query.searchId,
                index++,
            )
        }
        11 -> {
            val value = p as ProviderFaq

            (captured as ParcelableValueAdapter).serializer.serialize(value)
        }
        12 -> {
            val it = p as String
            (captured as StringBuilder).append(it)
            Unit
        }
        13 -> {
            // toLong throws NumberFormatException when the string is not a plain decimal Long.
            val hotelNo = p as String
            (captured as (Long, ProviderDetailTab, RoomPlanTab) -> Unit).invoke(hotelNo.toLong(), ProviderDetailTab.OVERVIEWS, RoomPlanTab.ROOM)
        }
        14 -> {
            val (first, _) = p as Pair<*, *>
            val stringRes = (first as Number).toInt()

            // first throws NoSuchElementException when no booking type has this string resource.
            val bookingType = BookingType.entries.first { it.stringRes == stringRes }

            // Several booking types share one service type: DOMESTIC_DP, ECO_CUSTOMIZED_DOMESTIC
            // and TM_DOMESTIC_DP all toggle DOMESTIC_DP.
            val serviceType = when (bookingType) {
                BookingType.DOMESTIC -> ServiceType.DOMESTIC
                BookingType.DAY_USE -> ServiceType.DAY_USE
                BookingType.RENTAL_CAR -> ServiceType.RENTAL_CAR
                BookingType.DOMESTIC_DP -> ServiceType.DOMESTIC_DP
                BookingType.BUS -> ServiceType.BUS
                BookingType.OVERSEAS_HOTEL -> ServiceType.OVERSEAS_HOTEL
                BookingType.OVERSEAS_FLIGHT -> ServiceType.OVERSEAS_AIR
                BookingType.OVERSEAS_DP -> ServiceType.OVERSEAS_DP
                BookingType.JR_DP -> ServiceType.JRDP
                BookingType.ECO_CUSTOMIZED_DOMESTIC -> ServiceType.DOMESTIC_DP
                BookingType.TM_DOMESTIC_DP -> ServiceType.DOMESTIC_DP
                BookingType.NOT_AVAILABLE -> ServiceType.UNKNOWN
            }

            val self = captured as MyPageViewModel
            // toMutableSet makes a new set, so the toggle does not edit the state's own set; with
            // {DOMESTIC, BUS} and BUS chosen, the new set is {DOMESTIC}.
            val currentStatuses = self.filteredStatuses.d.value.toMutableSet()
            if (currentStatuses.contains(serviceType)) {
                currentStatuses.remove(serviceType)
            } else {
                currentStatuses.add(serviceType)
            }
            // The toggled set is read from filteredStatuses but written to selectedStatuses, and
            // then a reset runs through ResetStateLambda.
            self.selectedStatuses.k(null, currentStatuses)
            I_2.p(W_2.i(self), null, null, ResetStateLambda(self, null), 3)
            Unit
        }
        15 -> {
            val factory = p as LoadingState2
            val reservationId = captured as String

            ReservationDetailViewModel3(reservationId, factory.component.retainedComponent.reservationRepository())
        }
        16 -> {
            val webView = p as WebView

            (captured as WebViewCaptureController).isCapturing.setValue(webView.canGoBack())
            (captured as WebViewCaptureController).hasCaptured.setValue(webView.canGoForward())
        }
        else -> {
            val listener = captured as PlayerViewEventListener
            val view = p as VideoPlayerView

            applyPlayerEventListener(listener, view)
        }
    }
}
