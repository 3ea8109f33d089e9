/*
 * Adapts values arriving from an upstream flow before passing them to a downstream collector,
 * choosing one fixed transformation by the integer mode set at construction. Every value goes
 * through emit, which casts it to the type that mode expects and then maps it, filters it or drops
 * it before calling downstream.emit. The class keeps no state between calls beyond the two
 * constructor values, so a single instance applies the same rule to every element. A value of the
 * wrong type for the mode fails its cast and throws instead of being skipped.
 */
package app.flow.search

import E3.H_2
import E3.n_2
import W1.a0_2
import W1.d0_2
import W1.d_2
import W1.l0_2
import W1.m0_2
import app.result.ApiResults.Failure
import app.result.ApiResults as Result2
import app.result.ApiResults.Success
import app.flow3.FinishedState
import app.flow3.Notification
import app.flow3.NotificationState
import app.flow3.NotificationStateError
import app.flow3.NotificationStateNone
import app.flow4.DismissedItem
import app.flows.LoadedState
import app.navigation.compose.ComposeDestinationMarker
import app.navigation.compose.NavResultBase
import app.navigation.graph.NavGraphLookup
import app.profile.member.isWhiteLabelPremiumMember
import app.profile.models.UserInfo
import app.resultlist.ResultEntry
import app.resultlist.ResultList
import app.review.ui.ScreenState
import app.review.ui.ScreenStateError
import app.review.ui.ScreenStateIdle
import app.review.ui.ScreenStateLoading
import app.search.filter.CampaignPointState
import app.search.filter.ErrorState
import app.search.filter2.FilterFlattener
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.BadgeType
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointUp
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.GetFilterState
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.Search
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Objects
import ze.m_2

/**
 * The mode is fixed for the lifetime of the instance; unlisted modes, including negative ones,
 * fall to the final branch, which expects a ResultList.
 */
class Collector(val downstream: m_2<Any?>, val mode: Int) : m_2<Any?> {
    /**
     * A null user and a user without a token both produce a null emission rather than no emission.
     */
    private suspend fun emitAccessToken(userInfo: UserInfo?) {
        downstream.emit(userInfo?.accessToken)
    }

    /**
     * Emits check-in then check-out, the same pair shape that modes 20 and 22 take apart.
     */
    private suspend fun emitDateRange(search: Search) {
        downstream.emit(Pair(search.checkInDate, search.checkOutDate))
    }

    /**
     * Returns only after downstream.emit finishes, so every mode runs in the caller's coroutine
     * and keeps upstream order.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Resolves the route of this back stack entry through the nav controller that owns it
                val entry = value as n_2
                // The route name is read from the last element of the sequence built from the
                // entry's destination and is compared against each registry key below.
                val routeName = H_2.b(entry.e).last().k
                val possibleDestinations = AnnouncementDetailScreen.registries.keys
                    .filter { controller ->
                        controller.j().k == routeName
                    }

                // One match is used directly; no match gives null and ends in the error below;
                // several matches are narrowed by a back-stack lookup.
                val result = when {
                    possibleDestinations.size == 1 -> AnnouncementDetailScreen.registries[possibleDestinations.first()]
                    possibleDestinations.isEmpty() -> null
                    else -> {
                        // Prefer the controller whose back stack really holds this entry
                        val destinationsRemovedUnrelatedEntry = possibleDestinations
                            .firstOrNull { controller ->
                                val entryRoute = entry.e.k
                                // An entry whose own route is null can never match here, so the
                                // fallback to the first candidate applies.
                                entryRoute != null &&
                                        runCatching { controller.g(entryRoute) }.getOrNull() == entry
                            }
                        // When no controller resolves the route back to this same entry, the first
                        // candidate is used anyway.
                        destinationsRemovedUnrelatedEntry?.let { AnnouncementDetailScreen.registries[it] }
                            ?: AnnouncementDetailScreen.registries[possibleDestinations.first()]
                    }
                } ?: error("Cannot call NavBackStackEntry.route() before DestinationsNavHost!")
                val result2 = result.routes

                // Looks up the entry's own route first; if it is absent, the parent's registered
                // result is searched for the route, or its start destination is used when the
                // entry route is null.
                val route: Any = result2[entry.e.k!!] ?: run {
                    val parent = entry.e.e
                    // A missing parent or a parent route without a registered result throws here.
                    val navResultBase = (if (parent != null) result2[parent.k!!] else null)!!
                    entry.e.k?.let {
                        NavGraphLookup.findDestination(navResultBase, it)
                    } ?: NavGraphLookup.startDestination(navResultBase)
                }
                // Only concrete screen destinations reach downstream; a result that is itself a
                // graph is dropped, and any other type throws.
                when (route) {
                    is ComposeDestinationMarker -> downstream.emit(route)
                    is NavResultBase -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                // Only true passes, so a downstream sees at most repeated true values.
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }

            2 -> {
                // The item's content is ignored; each dismissal becomes a plain true signal.
                with(value as DismissedItem) {
                    downstream.emit(true)
                }
            }

            3 -> {
                // Loading and Error both map to null, so a consumer cannot tell them apart from
                // this value.
                when (val filtersResult = value as GetFilterState) {
                    is GetFilterState.Success -> downstream.emit(
                        FilterFlattener.flattenGroupedFilters(filtersResult.data)
                    )

                    is GetFilterState.Error, is GetFilterState.Loading -> downstream.emit(
                        null
                    )
                }
            }

            4 -> {
                downstream.emit(g2_2.c0(value as List<*>))
            }

            5 -> {
                downstream.emit(
                    (value as List<BaseFilter>)
                        .filterIsInstance<BaseFilter.Filter.Standalone>()
                )
            }

            6 -> {
                // Null user yields null, which is still emitted.
                downstream.emit((value as UserInfo?)?.branoNex)
            }

            7 -> {
                downstream.emit((value as UserInfo?)?.memberPoints)
            }

            8 -> {
                // Both casts inside assume the payload types; a Success whose data is not a
                // CampaignPointUp throws a ClassCastException.
                val it2 = value as Result2<*>
                downstream.emit(
                    when (it2) {
                        is Success<*> -> CampaignPointState(it2.data as CampaignPointUp)
                        is Failure<*> -> ErrorState(it2.error as TravelError)
                    }
                )
            }

            // Uses the first group that carries filters; for example, groups of which none is
            // WithFilters emit 3, as do Error and Loading.
            9 -> {
                downstream.emit(
                    when (val filtersResult = value as GetFilterState) {
                        is GetFilterState.Success -> filtersResult.data.filterIsInstance<BaseFilter.FilterGroup.WithFilters>()
                            .firstOrNull()?.initialDisplayCount ?: 3

                        is GetFilterState.Error, is GetFilterState.Loading -> 3
                    }
                )
            }

            // Same mapping as mode 3, written as a single emission expression.
            10 -> {
                downstream.emit(
                    when (val filtersResult = value as GetFilterState) {
                        is GetFilterState.Success -> FilterFlattener.flattenGroupedFilters(filtersResult.data)
                        is GetFilterState.Error, is GetFilterState.Loading -> null
                    }
                )
            }

            11 -> {
                // Only unread notifications are kept; error and empty states both become an empty
                // list.
                when (val s = value as NotificationState) {
                    is NotificationStateError, NotificationStateNone -> emptyList<Notification>()
                    is FinishedState -> s.notificationList.filter { !it.isRead }
                }.let {
                    downstream.emit(it)
                }
            }

            12 -> downstream.emit(
                when (val n = (value as List<Notification>).size) {
                    0 -> BadgeType.None
                    else -> BadgeType.Count(n)
                }
            )

            13 -> {
                // Any other state is dropped instead of cast, so this mode never throws on type.
                if (value is LoadedState) {
                    downstream.emit(value)
                }
            }

            14 -> {
                // Turns the layout constraints into a size; zero constraints give no size
                val constraints = (value as j1.a_2).a
                // Each dimension is taken from the constraints when its own check holds, otherwise
                // the shared fallback value is used.
                val size = if (!j1.a_2.l(constraints)) {
                    val width = if (j1.a_2.e(constraints)) {
                        T4.a_2(j1.a_2.i(constraints))
                    } else {
                        T4.b_2.b
                    }
                    val height = if (j1.a_2.d(constraints)) {
                        T4.a_2(j1.a_2.h(constraints))
                    } else {
                        T4.b_2.b
                    }
                    T4.h_2(width, height)
                } else {
                    null
                }
                // A null size suppresses emission entirely rather than sending null downstream.
                if (size != null) {
                    downstream.emit(size)
                }
            }

            15 -> {
                // Empty strings are dropped; a null value fails the cast and throws.
                if ((value as String).isNotEmpty()) {
                    downstream.emit(value)
                }
            }

            16 -> {
                // Error states are filtered out, so the consumer only ever sees Idle or Loading
                // here.
                when (value as ScreenState) {
                    ScreenStateIdle, ScreenStateLoading -> downstream.emit(
                        value
                    )
                    ScreenStateError -> Unit
                }
            }

            17 -> {
                // The mirror of mode 16: Loading is filtered out while Idle and Error pass.
                when (value as ScreenState) {
                    ScreenStateIdle, ScreenStateError -> downstream.emit(value)
                    ScreenStateLoading -> Unit
                }
            }

            18 -> {
                // A null user counts as not premium.
                downstream.emit((value as UserInfo?)?.isWhiteLabelPremiumMember() ?: false)
            }

            19 -> {
                // Only the data-carrying case emits; the error case rethrows its stored throwable,
                // and the two remaining cases throw IllegalStateException.
                when (val result = value as l0_2) {
                    is d0_2 -> throw result.b
                    is d_2 -> {
                        downstream.emit(result.b)
                    }

                    is a0_2, is m0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

            20, 22 -> {
                val (checkIn, checkOut) = value as Pair<LocalDate?, LocalDate?>
                // For example, check-in on the 1st and check-out on the 4th give 3 days; equal
                // dates give zero days, which is kept.
                val stay = if (checkIn != null && checkOut != null) {
                    Duration.ofDays(ChronoUnit.DAYS.between(checkIn, checkOut))
                } else {
                    null
                }
                // When either date is missing, a one-day stay is emitted instead of null.
                downstream.emit(stay ?: Duration.ofDays(1L))
            }

            21 -> {
                // Modes 21 and 28 share this helper and behave identically.
                emitDateRange(value as Search)
            }

            23 -> {
                // Emits the same check-in and check-out pair shape as emitDateRange, read from a
                // ProviderDetailSearch.
                val search = value as ProviderDetailSearch
                downstream.emit(Pair(search.checkInDate, search.checkOutDate))
            }

            24 -> {
                downstream.emit((value as ProviderDetailSearch).guests)
            }

            // A failure becomes an empty list, so downstream cannot tell a failed load from a load
            // that returned no items.
            25 -> downstream.emit(
                when (val result = value as Result2<*>) {
                    is Success<*> -> result.data as List<*>
                    is Failure<*> -> emptyList<Any?>().also {
                        Objects.toString(result.error)
                    }
                }
            )

            26 -> {
                // Only false passes; this is the inverse of mode 1.
                if (!(value as Boolean))
                    downstream.emit(value)
            }

            27 -> {
                // Reads the token through the shared helper, so a null user emits null.
                emitAccessToken(value as UserInfo?)
            }

            28 -> {
                emitDateRange(value as Search)
            }

            else -> downstream.emit((value as ResultList).items.filterIsInstance<ResultEntry>())
        }
    }
}
