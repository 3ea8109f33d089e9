/*
 * Adapts one incoming flow value at a time according to a numeric mode, then either forwards a
 * derived value to a downstream collector or drives an animation, ripple or state object held in
 * the downstream field. Each call to emit runs exactly one branch of the when block, and the
 * branch decides how to cast downstream and extra. Depending on the branch, extra holds a
 * coroutine context, a scope, a setting, a view model, a predicate or a transform. The object
 * keeps no state of its own between emissions; any state that changes lives in the objects it was
 * handed.
 */
package app.futures

import androidx.compose.runtime.g1_2
import androidx.compose.runtime.x1_2

import app.animation.Animatable2

import app.search.filter.SelectableFilterChip

import bus.ReservationBusDetailInfo

import app.reservation2.BusReservationDetailViewModel
import app.reservation2.ErrorState3
import app.reservation2.LoadedState2

import calendar.CalendarSelectors
import calendar.MonthSelectors
import app.booking.ui.VacancyCalendarViewModel

import com.google.android.gms.internal.measurement.g2_2

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

import datastore.Preferences

import drag.AnimateOffsetBlock
import drag.DragOffsetState

import drawing.DrawInvalidator

import app.search.ui.FilterViewModel

import flow.FlowCollector

import flowcontrol.AbortFlowException

import geometry.PointValue

import graphics.ColorAlpha

import immutable.ChipFilterState

import indication.BoundPredicate
import indication.StateLayer

import interaction.InteractionEvent
import interaction.PressCancel
import interaction.PressEvent
import interaction.PressRelease
import interaction.PressStart

import java.time.LocalDate
import java.time.YearMonth

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.GetFilterState
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.isDated

import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

import lazylayout.ItemInfo
import lazylayout.MeasuredItem

import app.result.ApiResults.Failure
import outcome.Outcome
import app.result.ApiResults.Success

import predicate.SuspendPredicate

import provider.data.InAppReviewRepository

import ripple.AndroidRippleNode
import ripple.RippleAlphaValues
import ripple.RippleContainers
import ripple.RippleHostView
import ripple.RippleIndicationNode
import ripple.RippleNode

import settings.BooleanSetting

import snapping.AnimateToBlock

import source.SourceResult

class FilterFlowMapper : FlowCollector<Any?> {
    /**
     * Selects the branch in emit; any value from 0 to 15 picks a fixed branch, and every other
     * value falls through to the generic transform branch.
     */
    @JvmField
    val mode: Int

    /**
     * Usually the collector that receives the mapped value, but in modes 2 to 5 it is the
     * animatable or ripple node that the event acts on.
     */
    @JvmField
    val downstream: Any?

    @JvmField
    val extra: Any?

    constructor(mode: Int, downstream: Any?, extra: Any?) {
        // Stores the three values as given; nothing is checked here, so a mismatch between mode
        // and the types of downstream and extra only shows up as a cast failure when the first
        // value is emitted.
        this.mode = mode
        this.downstream = downstream
        this.extra = extra
    }

    /**
     * Fixes mode 15, so values pass to the collector only while the predicate returns true.
     */
    constructor(predicate: SuspendPredicate, collector: FlowCollector<Any?>) {
        mode = 15
        extra = predicate
        downstream = collector
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Runs the block under the context held in extra and forwards whatever that call
                // returns.
                val source = value as SourceResult
                val block = MapSourceBlock(source, null)
                val collector = downstream as FlowCollector<Any?>

                collector.emit(CoroutineLauncher.withContext(extra as CoroutineContext, block))
            }
            1 -> {
                val rangeSelectsRecords = value as List<BaseFilter.Filter>

                // A generic chip is marked selected when an equal filter appears in the incoming
                // list. For a price range, a range found in the incoming list takes the place of
                // the configured one, and the chip uses that range's parse result and its own
                // isSelected flag.
                val selectableFilterRecords = (extra as List<BaseFilter.Filter.Standalone>?)?.map { filter ->
                    when (filter) {
                        is BaseFilter.Filter.Standalone.Generic -> {
                            SelectableFilterChip(
                                filter,
                                rangeSelectsRecords.contains(filter)
                            )
                        }
                        is BaseFilter.Filter.Standalone.PriceRange -> {
                            val rangeSelected = rangeSelectsRecords.filterIsInstance<BaseFilter.Filter.Standalone.PriceRange>().firstOrNull()
                            val range = rangeSelected ?: filter
                            SelectableFilterChip(range.parse(), range.isSelected)
                        }
                    }
                } ?: listOf(
                    rangeSelectsRecords.filterIsInstance<BaseFilter.Filter.Standalone.PriceRange>().firstOrNull()
                        ?.let { range -> SelectableFilterChip(range.parse(), range.isSelected) }
                        ?: SelectableFilterChip(BaseFilter.Filter.Standalone.PriceRange(null, null), false)
                )

                val state = g2_2.c0(selectableFilterRecords)


                (downstream as FlowCollector<Any?>).emit(state)
            }
            2 -> {
                // Both coordinates are packed into one Long, so the low 32 bits compared below are
                // read back as a Float.
                val endPosition = (value as PointValue).packedValue

                val slidingOffset = downstream as DragOffsetState

                // Animate in a new job only when both offsets are set (not the NaN marker) and the y coordinate changed; otherwise snap
                if (((slidingOffset.offsetAnimatable.currentValue() as PointValue).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L && (endPosition and 0x7fffffff7fffffffL) != 9205357640488583168L && Float.fromBits(((slidingOffset.offsetAnimatable.currentValue() as PointValue).packedValue and 0xffffffffL).toInt()) !=
                    Float.fromBits((endPosition and 0xffffffffL).toInt())
                ) {
                    // Launching on the scope in extra lets emit return without waiting for the
                    // animation to finish, so a newer target can arrive while the animation is
                    // still running.
                    CoroutineLauncher.launch(
                        extra as CoroutineScope,
                        block = AnimateOffsetBlock(slidingOffset, endPosition, null)
                    )
                } else {
                    // When the test fails, the offset jumps straight to the target from inside
                    // emit, with no new job launched.
                    slidingOffset.offsetAnimatable.snapTo(PointValue(endPosition))
                }
            }
            3 -> {
                val endPosition = (value as PointValue).packedValue

                // Same rule as mode 2, but the target is a bare animatable and the animation is
                // driven by a different block.
                val value = downstream as Animatable2

                // Animate in a new job only when both offsets are set (not the NaN marker) and the y coordinate changed; otherwise snap
                if (((value.currentValue() as PointValue).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L && (endPosition and 0x7fffffff7fffffffL) != 9205357640488583168L && Float.fromBits(((value.currentValue() as PointValue).packedValue and 0xffffffffL).toInt()) !=
                    Float.fromBits((endPosition and 0xffffffffL).toInt())
                ) {
                    CoroutineLauncher.launch(
                        extra as CoroutineScope,
                        block = AnimateToBlock(value, endPosition, null)
                    )
                } else {
                    value.snapTo(PointValue(endPosition))
                }
            }
            4 -> {
                val interactel = value as InteractionEvent

                val internal = (downstream as RippleNode)

                if (interactel is PressStart) {
                    val rippleNode = internal as AndroidRippleNode

                    // The container is created on the first press and cached on the node, so every
                    // later press reuses the same pool.
                    val pool = rippleNode.rippleContainer ?: RippleContainers.create(rippleNode.ownerView).also {
                        rippleNode.rippleContainer = it
                    }

                    val hostView = pool.getHostView(rippleNode)
                    hostView.addRipple(
                        interactel,
                        rippleNode.bounded,
                        rippleNode.rippleSize,
                        rippleNode.rippleRadius,
                        (rippleNode.color.value as ColorAlpha).value,
                        (rippleNode.rippleAlpha.value as RippleAlphaValues).pressedAlpha,
                        rippleNode.onInvalidate
                    )

                    // Remembering the host view is what lets a later release or cancel find the
                    // ripple to remove.
                    @Suppress("UNCHECKED_CAST")
                    (rippleNode.activeHostView as g1_2<RippleHostView?>).value = hostView
                } else if (interactel is PressRelease) {
                    ((internal as AndroidRippleNode).activeHostView as g1_2<*>).value.let { it as RippleHostView? }?.removeRipple()
                } else if (interactel is PressCancel) {
                    ((internal as AndroidRippleNode).activeHostView as g1_2<*>).value.let { it as RippleHostView? }?.removeRipple()
                } else {
                    // Events other than press start, release and cancel go to the state layer and
                    // are handled on the scope in extra.
                    internal.stateLayer.handleInteraction(
                        interactel,
                        extra as CoroutineScope
                    )
                }
            }
            5 -> {
                val value = value as InteractionEvent

                val pointerInputTargetNode = downstream as RippleIndicationNode

                if (value is PressEvent) {
                    // Presses that arrive before the node has a usable size are queued in
                    // pendingInteractions instead of being drawn, presumably to be handled once
                    // the size is known.
                    if (pointerInputTargetNode.hasValidSize) {
                        pointerInputTargetNode.handlePressInteraction(value)
                    } else {
                        pointerInputTargetNode.pendingInteractions.add(value)
                    }
                } else {
                    (pointerInputTargetNode.stateLayer ?: StateLayer(pointerInputTargetNode.bounded, pointerInputTargetNode.rippleAlpha).also {
                        DrawInvalidator.invalidateDraw(pointerInputTargetNode)
                        pointerInputTargetNode.stateLayer = it
                    }).handleInteraction(value, extra as CoroutineScope)
                }
            }
            // A missing preference or one of another type, which the safe cast turns into null, is
            // emitted as false.
            6 -> {
                (downstream as FlowCollector<Any?>).emit(((value as Preferences).get((extra as BooleanSetting).key) as Boolean?) ?: false)
            }
            // Turns the selected filters into query parameters: generic and grouped filters are
            // keyed by searchParam and keep each searchValue in order, and the first price range
            // adds minCharge and maxCharge.
            7 -> {
                (downstream as FlowCollector<Any?>).emit(
                    (value as List<BaseFilter.Filter>)
                        .filter { it is BaseFilter.Filter.Standalone.Generic || it is BaseFilter.Filter.WithFilters }
                        .groupBy { filter ->
                            when (filter) {
                                is BaseFilter.Filter.Standalone.Generic -> {
                                    filter.searchParam
                                }
                                is BaseFilter.Filter.Standalone.PriceRange -> {
                                    // Unreachable, because the filter step above keeps only
                                    // generic and grouped filters.
                                    error("Won't happen")
                                }
                                is BaseFilter.Filter.WithFilters -> {
                                    filter.searchParam
                                }
                            }
                        }
                        .mapValues {
                            it.value.map { filter ->
                                when (filter) {
                                    is BaseFilter.Filter.Standalone.Generic -> {
                                        filter.searchValue
                                    }
                                    is BaseFilter.Filter.Standalone.PriceRange -> {
                                        error("Won't happen")
                                    }
                                    is BaseFilter.Filter.WithFilters -> {
                                        filter.searchValue
                                    }
                                }
                            }
                        }
                        .plus((value as List<BaseFilter.Filter>)
                            .filterIsInstance<BaseFilter.Filter.Standalone.PriceRange>()
                            .firstOrNull()
                            ?.let {
                                // Prices are rounded to the nearest whole number, so a minPrice of
                                // 1234.6 becomes "1235"; a null bound adds no key at all.
                                buildMap<String, List<String>> {
                                    if (it.minPrice != null) {
                                        put("minCharge", listOf(it.minPrice!!.roundToInt().toString()))
                                    }

                                    if (it.maxPrice != null) {
                                        put("maxCharge", listOf(it.maxPrice!!.roundToInt().toString()))
                                    }
                                }
                            } ?: emptyMap())
                )
            }
            // A missing value for the repository's key is emitted as 0L.
            8 -> {
                (downstream as FlowCollector<Any?>).emit(((value as Preferences).get((extra as InAppReviewRepository).key) as Long?) ?: 0L)
            }
            9 -> {
                // Gathers every day of every month entry in the map, keeps the days that pass the
                // bound check against the date in extra, and sorts them in ascending order.
                val dates: List<LocalDate> = (value as Map<*, *>)
                    .values
                    .asSequence()
                    .filter(CalendarSelectors.isMonthData)
                    .map(MonthSelectors.monthDays)
                    .flatten()
                    .map(CalendarSelectors.dayDate)
                    .filter(BoundPredicate(extra as LocalDate, 1))
                    .sorted()
                    .toList()

                // The day after the last date of the first run of consecutive dates
                var until: LocalDate? = null
                // For example, days 3, 4, 5 and 8 set until to the 6th at index 2, because the 5th
                // is not followed by the 6th. Later runs cannot overwrite it because until is no
                // longer null, and an empty list leaves it null.
                dates.forEachIndexed { index, date ->
                    val next = dates.getOrNull(index + 1)
                    // A repeated date also ends the run: for days 3, 3, 4 the first step sees next
                    // equal to 3, not 4, and sets until to the 4th.
                    if (until == null && (next == null || date.plusDays(1) != next)) {
                        until = date.plusDays(1)
                    }
                }

                (downstream as FlowCollector<Any?>).emit(until)
            }
            10 -> {
                @Suppress("unchecked_cast")
                (downstream as FlowCollector<Any?>).emit(
                    if ((value as ProviderDetailSearch).isDated) {
                        // Dated searches keep the guests they already carry; undated ones start
                        // from default Guests with only the room count taken from the view model.
                        value.guests
                    } else {
                        Guests().copy(
                            roomCount = (extra as VacancyCalendarViewModel).roomCount
                        )
                    }
                )
            }
            11 -> {
                val it = value as YearMonth

                val state = extra as x1_2<*>

                // Months already in the state map are dropped, so only months with no entry go
                // downstream.
                if (!(state.value as Map<*, *>).containsKey(it)) {
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            12 -> {
                (downstream as FlowCollector<Any?>).emit(
                    when (val state = value as GetFilterState) {
                        is GetFilterState.Success -> state.data.filterIsInstance<BaseFilter.FilterGroup>()
                        is GetFilterState.Error -> {
                            (extra as FilterViewModel).errorEvents.publish(state.travelError)
                            // An error is published to the view model's errorEvents and also
                            // produces an empty list, so downstream sees no groups rather than
                            // stale ones.
                            emptyList()
                        }
                        GetFilterState.Loading -> emptyList()
                    }
                )
            }
            // Keeps only the measured items whose index falls inside the indices of the chip state
            // in extra.
            13 -> {
                (downstream as FlowCollector<Any?>).emit(
                    (value as List<ItemInfo>).filter { (it as MeasuredItem).index in (extra as ChipFilterState<*>).indices }
                )
            }
            14 -> {
                val result = value as Outcome
                (downstream as FlowCollector<Any?>).emit(
                    when (result) {
                        is Success -> {
                            // The first success with no stored reservation adopts the first
                            // booking, or null if there is none. Later successes pair the stored
                            // reservation with the new first booking.
                            val bus = result.data as ReservationBusDetailInfo
                            val reservation = (extra as BusReservationDetailViewModel).reservation
                            if (reservation == null) {
                                val it = bus.details?.bookings?.takeIf { it.isNotEmpty() }?.first()
                                (extra as BusReservationDetailViewModel).reservation = it
                                // A booking with a number stores it and requests a refresh;
                                // either way, a loaded state with that booking and no second
                                // value is emitted.
                                it?.reservationNumber?.let {
                                    (extra as BusReservationDetailViewModel).reservationNumber = it.toString()
                                    (extra as BusReservationDetailViewModel).refreshRequests.tryEmit(Unit)
                                }
                                // After the first success the stored reservation is no longer
                                // null, so the next success takes the else branch below.
                                LoadedState2(it, null)
                            } else {
                                LoadedState2(
                                    (extra as BusReservationDetailViewModel).reservation,
                                    bus.details?.bookings?.takeIf { it.isNotEmpty() }?.firstOrNull(),
                                )
                            }
                        }
                        is Failure -> {
                            // A failure is mapped to the error state, and the view model is left
                            // unchanged.
                            ErrorState3(result.error as TravelError)
                        }
                    }
                )
            }
            15 -> {
                // A false result throws AbortFlowException carrying this collector, which ends
                // collection instead of skipping just this one value.
                if ((extra as SuspendPredicate).invoke(value) as Boolean) {
                    (downstream as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            else -> {
                // Any mode without its own branch treats extra as a suspend transform and emits
                // its result.
                val collector = downstream as FlowCollector<Any?>
                collector.emit((extra as suspend (Any?) -> Any?).invoke(value))
            }
        }
    }
}
