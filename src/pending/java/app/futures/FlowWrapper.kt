/*
 * Adapts an upstream flow by routing its values through one of several collector adapters, chosen
 * by an integer case. Collecting the wrapper builds an adapter from the downstream collector and
 * the case-specific argument, then collects the upstream flow into it, so nothing runs until
 * collect is called. The fallback case also keeps a mutable holder per collection, seeded before
 * collection starts, which its adapter receives along with a transform.
 */
package app.futures

import Ae.a_2
import Ae.c_2
import Ae.s_2
import androidx.compose.runtime.x1_2
import app.auth.session.DeviceLoginStore
import app.booking.ui.VacancyCalendarViewModel
import app.bookmark.BookmarkActionRemoveFailed
import app.chips.ChipFilterState
import app.flows.ReviewGalleryViewModel
import app.flows.ReviewStateMapper
import app.provider.PaginationStateMapper
import app.provider.ProviderDetailViewModel
import app.reservation2.BusReservationDetailViewModel
import app.reservation2.CancelFeeMapper
import app.reservation2.ReservationDetailViewModel
import app.search.filter2.FilterStateFlowUseCase
import app.search.filter2.FilterStateMapper
import app.search.ui.FilterViewModel
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import provider.data.InAppReviewRepository
import ze.t0_2
import java.time.LocalDate
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * The case number and the runtime type of param2 must agree; a mismatched pair is not caught here
 * and fails with a ClassCastException only when collect reaches its cast.
 */
internal class FlowWrapper<T>(
    private val param1: Flow<*>,
    private val param2: Any?,
    private val switchCase: Int
) : Flow<T> {

    /**
     * Constructor for the accumulating transform (switchCase 19)
     */
    constructor(
        flow: s_2<*>,
        transform: Function3<*, *, *, *>
    ) : this(flow, transform, 19)

    /**
     * Collects using when dispatch switch
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Several adapter classes serve more than one case and tell them apart by an extra integer
        // argument; for example, cases 4 and 5 both use FilterStateMapper, passing 0 and 1.
        when (switchCase) {
            0 -> {
                // A new adapter is built on every collect call, so repeated or concurrent
                // collections never share adapter instances.
                val d = FilterFlowMapper(0, collector, param2 as CoroutineContext)
                param1.collect(d)
            }
            1 -> {
                val u = ReviewStateMapper(collector, param2 as ReviewGalleryViewModel)
                param1.collect(u)
            }
            2 -> {
                val d = FilterFlowMapper(6, collector, param2 as DeviceLoginStore)
                param1.collect(d)
            }
            3 -> {
                val d = FilterFlowMapper(7, collector, param2 as FilterStateFlowUseCase)
                param1.collect(d)
            }
            4 -> {
                val l = FilterStateMapper(collector, param2 as FilterPageType, 0)
                param1.collect(l)
            }
            5 -> {
                val l = FilterStateMapper(collector, param2 as FilterPageType, 1)
                param1.collect(l)
            }
            6 -> {
                val d = FilterFlowMapper(8, collector, param2 as InAppReviewRepository)
                param1.collect(d)
            }
            7 -> {
                val d = FilterFlowMapper(9, collector, param2 as LocalDate)
                param1.collect(d)
            }
            8 -> {
                val d = FilterFlowMapper(10, collector, param2 as VacancyCalendarViewModel)
                param1.collect(d)
            }
            9 -> {
                val d = FilterFlowMapper(11, collector, param2 as x1_2<*>)
                param1.collect(d)
            }
            10 -> {
                val d = FilterFlowMapper(12, collector, param2 as FilterViewModel)
                param1.collect(d)
            }
            11 -> {
                val d = FilterFlowMapper(13, collector, param2 as ChipFilterState)
                param1.collect(d)
            }
            12 -> {
                val c = PaginationStateMapper(collector, param2 as ProviderDetailViewModel, 1)
                param1.collect(c)
            }
            13 -> {
                val c = PaginationStateMapper(collector, param2 as ProviderDetailViewModel, 2)
                param1.collect(c)
            }
            14 -> {
                val d = FilterFlowMapper(14, collector, param2 as BusReservationDetailViewModel)
                param1.collect(d)
            }
            15 -> {
                val j = CancelFeeMapper(collector, param2 as ReservationDetailViewModel, 0)
                param1.collect(j)
            }
            16 -> {
                val j = CancelFeeMapper(collector, param2 as ReservationDetailViewModel, 1)
                param1.collect(j)
            }
            17 -> {
                // The collector ends collection by throwing; only its own abort is swallowed
                val catchCollector = FilterFlowMapper(param2 as BookmarkActionRemoveFailed, collector)
                try {
                    param1.collect(catchCollector)
                } catch (e: a_2) {
                    // The identity comparison lets an abort raised by some other nested collector
                    // keep propagating instead of being mistaken for this one.
                    if (e.d !== catchCollector) throw e
                    // Swallowing the abort must not hide cancellation, so collection still fails
                    // here if the collecting coroutine is no longer active.
                    coroutineContext.ensureActive()
                }
            }
            18 -> {
                val d = FilterFlowMapper(16, collector, param2 as Function2<*, *, *>)
                param1.collect(d)
            }
            else -> {
                // switchCase 19: built by the constructor taking a transform
                val _uninitialized = Ref.ObjectRef<Any?>()
                // Any switchCase outside 0 to 18 lands here, so param2 must then be a Function3;
                // the holder is created per collection, so state from one collection never leaks
                // into the next.
                _uninitialized.element = c_2.b
                // The adapter gets the holder itself rather than a copy of its value, so a change
                // made during one emission is visible on later emissions of the same collection.
                val t = t0_2(_uninitialized, param2 as Function3<*, *, *, *>, collector)
                param1.collect(t)
            }
        }
    }
}
