/*
 * Maps each upstream value with one transformation chosen by an integer stage and hands the result
 * to a single downstream collector. The stage is fixed at construction and read on every emit, so
 * an instance applies the same mapping each time. The mappings cover user info, pagination, search
 * fields, location requests, plan lists and cancel results. Some stages only filter, emitting the
 * value unchanged or nothing. Most branches cast the raw value, so a value of the wrong type for a
 * stage throws a ClassCastException.
 */
package app.provider

import app.result.ApiResults.Failure
import app.result.ApiResults as Result2
import app.result.ApiResults.Success
import app.network.headers.FeatureFlags
import app.profile.models.UserInfo
import app.reservation.data.CancelResult
import app.reservation2.CancelStateFailure
import app.reservation2.CancelStateSuccess
import app.reservation2.ErrorState4
import app.reservation2.LoadedState
import com.google.android.gms.location.LocationRequest
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationState
import jp.co.valvilio.travel.andro.search.data.FullSearch
import jp.co.valvilio.travel.andro.search.data.Search
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.isDated
import jp.co.valvilio.travel.andro.search.data.toTopBarText
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms each upstream value according to [flowStage] and forwards the result to [downstream].
 */
class SearchFlowMapper(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val flowStage: Int
) : FlowCollector<Any?> {
    /**
     * Each call emits at most once downstream. Stages 21, 22 and 26 and the else branch can emit
     * nothing.
     */
    override suspend fun emit(value: Any?) {
        when (flowStage) {
            // A null UserInfo yields null rather than failing, because the cast is to a nullable
            // type. Stages 15 and 25 behave the same way.
            0 -> downstream.emit((value as UserInfo?)?.branoNex)
            1 -> {
                // Initial and Loading both become the same loading object. Only Loaded carries its
                // data and error through.
                downstream.emit(
                    when (val pageState = value as PaginationState) {
                        is PaginationState.Initial, is PaginationState.Loading -> YadoNewsLoadingState
                        is PaginationState.Loaded<*> -> Loaded3(pageState.data, pageState.error)
                    }
                )
            }
            // Converting to a set drops repeated entries, so [a, a, b] becomes {a, b}.
            2 -> downstream.emit((value as List<*>).toSet())
            // Only the first half of the pair goes on, and the second is discarded.
            3 -> downstream.emit((value as Pair<*, *>).first)
            4 -> downstream.emit(BusMapComponents(value as List<*>))
            5 -> downstream.emit(JRItinerary(value as List<*>))
            6 -> downstream.emit(LoadedCoupons(value as List<*>))
            7 -> {
                // Any state other than LoadedState3 gives an empty list instead of null, so
                // downstream always receives a list.
                val carParkState = value as CarParkState
                downstream.emit(
                    (carParkState as? LoadedState3)?.let {
                        // For example, providers with ids 3 and 7 yield ["3", "7"].
                        it.providers.map { provider -> provider.provider.id.toString() }
                    } ?: emptyList()
                )
            }
            8 -> {
                val fullSearch = value as FullSearch
                // The search passes through unchanged, and the cast only enforces its type.
                downstream.emit(fullSearch)
            }
            9 -> {
                val fullSearch = value as FullSearch
                downstream.emit(fullSearch.filters)
            }
            10 -> {
                downstream.emit((value as FullSearch).search.type)
            }
            11 -> {
                val fullSearch = value as FullSearch
                // Both dates travel as one pair, with check-in first and check-out second.
                downstream.emit(fullSearch.search.checkInDate to fullSearch.search.checkOutDate)
            }
            12 -> {
                downstream.emit((value as FullSearch).search.guests)
            }
            13 -> {
                val fullSearch = value as FullSearch
                downstream.emit(fullSearch.sortOrder)
            }
            14 -> {
                val fullSearch = value as FullSearch
                // Emits the Boolean from isDated rather than the search itself.
                downstream.emit(fullSearch.search.isDated())
            }
            15 -> downstream.emit((value as UserInfo?)?.branoNex)
            16 -> {
                downstream.emit((value as SearchType?)?.toTopBarText())
            }
            17 -> {
                downstream.emit((value as FullSearch).filters)
            }
            18 -> {
                downstream.emit((value as FullSearch).filters)
            }
            19 -> {
                // A null search still emits a pair, (null, null), rather than a bare null.
                val search = value as Search?
                downstream.emit(search?.checkInDate to search?.checkOutDate)
            }
            20 -> {
                downstream.emit((value as Search?)?.guests)
            }
            21 -> {
                val searchType = value as SearchType
                // Area, keyword and bookmark searches map to null, so only a location search
                // builds a request.
                val request = when (searchType) {
                    is SearchType.AreaSearch, is SearchType.KeywordSearch, is SearchType.BookmarkSearch -> null
                    is SearchType.LocationSearch -> {
                        // The second argument is the update interval in milliseconds, here ten
                        // seconds.
                        LocationRequest.Builder(100, 10000L).build()
                    }
                }
                // Only location searches produce a request to forward
                if (request != null) {
                    downstream.emit(request)
                }
            }
            22 -> {
                // Acts as a filter, so other states are dropped rather than converted.
                if (value is LoadedPlanState) {
                    downstream.emit(value)
                }
            }
            23 -> {
                downstream.emit((value as Pair<*, *>).first)
            }
            24 -> {
                val loadedPlans = value as LoadedPlanState
                // Plans with a null id are skipped and the ids become strings in a set, so ids 5,
                // 5 and null give {"5"}.
                downstream.emit(
                    loadedPlans.plans.mapNotNull { it.plan.id }.map { it.toString() }.toSet()
                )
            }
            25 -> downstream.emit((value as UserInfo?)?.branoNex)
            26 -> {
                val it = value as Pair<*, *>
                // A pair whose halves are equal is dropped. Otherwise the whole pair goes
                // downstream, not one half.
                if (it.second != it.first) {
                    downstream.emit(value)
                }
            }
            // Unlike stages 0, 15 and 25, this cast is non-null, so a null user throws.
            27 -> downstream.emit(FeatureFlags.isEligible(value as UserInfo))
            28 -> {
                downstream.emit(
                    when (val createDataMethodV0Result = value as Result2) {
                        is Success -> {
                            // The success payload must be a CancelResult, and any other type
                            // throws here.
                            val cancelResult = createDataMethodV0Result.data as CancelResult
                            when (cancelResult.header.status) {
                                ResponseHeaderStatus.WARNING, ResponseHeaderStatus.ERROR -> {
                                    // WARNING is handled like ERROR. A null or empty errors list
                                    // gives a null errorId. Otherwise the first entry's errorId is
                                    // used.
                                    CancelStateFailure(cancelResult.header.errors?.firstOrNull()?.errorId)
                                }
                                ResponseHeaderStatus.SUCCESS -> CancelStateSuccess
                            }
                        }
                        is Failure -> {
                            // A transport or API failure maps to an error state holding the
                            // TravelError. This is separate from a server-reported cancel failure.
                            ErrorState4(createDataMethodV0Result.error as TravelError)
                        }
                    }
                )
            }
            else -> {
                // Stages outside 0 to 28 forward only LoadedState values and drop everything else.
                if (value is LoadedState) {
                    downstream.emit(value)
                }
            }
        }
    }
}
