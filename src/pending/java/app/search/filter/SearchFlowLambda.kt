/*
 * Implements one suspend function object that takes a flow collector and an upstream value and
 * emits downstream values, with caseId choosing among six branches: unposted review state from a
 * login state, the search-area node for the current layer, posted review state, plan-detail
 * results driven by observed filters, provider-detail coupon state, and coupon merging per UI
 * state. The first, second and third fields carry each branch's dependencies and are cast to the
 * types that branch expects, so an instance built with a different combination throws
 * ClassCastException on first use. Branch 4 creates a caseId 5 instance and passes it to
 * transformLatest, so every provider state it produces is handled by the final branch.
 */
package app.search.filter

import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import app.data.CouponRepository
import app.data.ReviewRepository
import app.flow.MergedListFlow
import app.interactor.AreaSearchInteractor
import app.plandetail.PlanDetailSearchLambda
import app.provider.PlanDetailViewModel
import app.profile.models.EmptyState
import app.profile.models.IdleRequest
import app.profile.models.LoggedIn
import app.profile.models.LoginState
import app.profile.models.UserInfo
import app.review.ReviewRefresher
import app.review.lists.ReviewLists
import app.destination.ErrorNode
import app.destination.SearchAreaViewModel
import app.destination.AreaResult
import app.search.NonRoot
import app.search.Root
import app.setting.review.PostReviewViewModel
import app.setting.review.PostedReviewsLoading
import app.setting.review.PostedReviewsState
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.extension.toIor
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.CountryAreas
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.buildLayer
import jp.co.valvilio.travel.andro.search.data.findAreaParentsInRoot
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import roomdetail.CouponMergeLambda
import roomdetail.CouponUpdatesLambda
import roomdetail.ErrorState
import app.provider.FilteredFlow
import app.provider.IdleState
import app.provider.LoadedCoupons
import roomdetail.PlanDetailParams
import roomdetail.ProviderDetailViewModel
import roomdetail.ProviderStateLambda
import app.search.filter.UiState

// caseId selects which of the flow transformations this instance performs.
@OptIn(ExperimentalCoroutinesApi::class)
class SearchFlowLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val caseId: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Secondary constructor for the search-area branch: it stores the view model in third, where
     * branch 1 reads it, and leaves first and second null because that branch never reads them.
     */
    constructor(viewModel: SearchAreaViewModel) : this(null, null, viewModel, 1)

    /**
     * Runs once per upstream value, with value as the element being transformed. Branches 0, 2, 3
     * and 4 and the final branch forward a whole flow with emitAll, so the call suspends until
     * that flow completes or is cancelled, while branch 1 emits a single node.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseId) {
            0 -> {
                // EmptyState, and a logged-in user with showNewReviewsUi off, both get empty
                // review lists with a null second argument. IdleRequest gets the loading state. A
                // logged-in user with the new UI starts a refresh before following the
                // repository's review stream.
                val flow: Flow<Any?> =
                    when (value as LoginState) {
                        is EmptyState ->
                            Ae.C_2(UnpostedReviewsState(ReviewLists(emptyList(), emptyList()), null), 22)
                        IdleRequest -> Ae.C_2(UnpostedReviewsLoading, 22)
                        is LoggedIn ->
                            if ((first as UnpostedReviewViewModel).showNewReviewsUi) {
                                (second as ReviewRefresher).refreshUnpostedReviews()
                                (third as ReviewRepository).observeReviews().transformLatest(ReviewFlowLambda(3, null, 0))
                            } else {
                                Ae.C_2(UnpostedReviewsState(ReviewLists(emptyList(), emptyList()), null), 22)
                            }
                    }
                collector.emitAll(flow)
            }
            1 -> {
                val viewModel = third as SearchAreaViewModel
                // Looks up the areas under the current layer's area; when there is no current
                // layer, the use case receives null.
                val result = viewModel.getSearchAreasUseCase.execute(viewModel.currentLayer()?.area)
                val node: Any? =
                    when (result) {
                        is Success ->
                            when (val areaResult = result.data as AreaResult) {
                                is NonRoot -> {
                                    // The maximum depth goes out on the refresh channel before the
                                    // node is built and emitted to the collector.
                                    viewModel.refreshChannel.emit(areaResult.maxDepth)
                                    SearchAreaViewModel.toAreaNode(viewModel, areaResult)
                                }
                                is Root -> {
                                    // A pending scheduled area is read through getOrNull, so a
                                    // missing schedule yields null and the plain root node is
                                    // used.
                                    val scheduledArea =
                                        (viewModel.interactor.repository as SearchRepository).tryReceiveSchedule().getOrNull()
                                    viewModel.refreshChannel.emit(areaResult.maxDepth)
                                    if (scheduledArea != null) {
                                        val pathId = scheduledArea.pathId
                                        // Looks for the scheduled path id among the root's main
                                        // cities and regions. getValue throws if the root's area
                                        // map lacks either type, and a null parents list or area
                                        // type falls back to the plain root node below.
                                        val (parents, areaType) =
                                            findAreaParentsInRoot(
                                                CountryAreas(
                                                    areaResult.code,
                                                    areaResult.name,
                                                    areaResult.areas.getValue(AreaType.MAIN_CITIES),
                                                    areaResult.areas.getValue(AreaType.REGIONS),
                                                ),
                                                pathId,
                                            )
                                        if (parents != null && areaType != null) {
                                            // Open every parent layer of the scheduled area before highlighting it.
                                            for (parent in parents) {
                                                // currentLayer is read again on every pass, after
                                                // the previous updateLayers call, so each layer is
                                                // built relative to the one added just before it.
                                                // With parents A then B, B's layer is built while
                                                // A's layer is current.
                                                val layer = buildLayer(parent, viewModel.currentLayer(), areaType)
                                                (viewModel.interactor.repository as SearchRepository).addLayer(layer)
                                                viewModel.updateLayers()
                                            }
                                            (viewModel.interactor.repository as SearchRepository).setHighlightedArea(
                                                buildLayer(scheduledArea, viewModel.currentLayer(), areaType),
                                            )
                                            // The node shown is for the last parent and keeps the
                                            // root's maxDepth. An empty parents list still sets
                                            // the highlight but shows the root node.
                                            if (parents.isNotEmpty()) {
                                                SearchAreaViewModel.toAreaNode(
                                                    viewModel,
                                                    NonRoot(parents.last(), areaResult.maxDepth),
                                                )
                                            } else {
                                                SearchAreaViewModel.toAreaNode(viewModel, areaResult)
                                            }
                                        } else {
                                            SearchAreaViewModel.toAreaNode(viewModel, areaResult)
                                        }
                                    } else {
                                        SearchAreaViewModel.toAreaNode(viewModel, areaResult)
                                    }
                                }
                            }
                        is Failure -> {
                            // The error is posted to locationStatus and also emitted as an
                            // ErrorNode, so the collector receives a node on failure as well as on
                            // success.
                            val error = result.data as TravelError
                            viewModel.locationStatus.post(error)
                            ErrorNode(error)
                        }
                    }
                collector.emit(node)
            }
            2 -> {
                // Same mapping as branch 0, but it produces posted review states and passes 1
                // instead of 0 to ReviewFlowLambda.
                val flow: Flow<Any?> =
                    when (value as LoginState) {
                        is EmptyState ->
                            Ae.C_2(PostedReviewsState(ReviewLists(emptyList(), emptyList()), null), 22)
                        IdleRequest -> Ae.C_2(PostedReviewsLoading, 22)
                        is LoggedIn ->
                            if ((first as PostReviewViewModel).showNewReviewsUi) {
                                (second as ReviewRefresher).refreshUnpostedReviews()
                                (third as ReviewRepository).observeReviews().transformLatest(ReviewFlowLambda(3, null, 1))
                            } else {
                                Ae.C_2(PostedReviewsState(ReviewLists(emptyList(), emptyList()), null), 22)
                            }
                    }
                collector.emitAll(flow)
            }
            3 -> {
                // The Boolean value is passed straight to FilteredFlow, while first, second and
                // third hold the view model, the plan parameters and the sort order.
                val enabled = value as Boolean
                val params = second as PlanDetailParams
                val viewModel = first as PlanDetailViewModel
                val sortType = third as SortOrderBasis
                // Filters are requested for both the dated and the undated plan-detail page types.
                val filters =
                    viewModel.filterRepository.observeFilters(
                        FilterPageType.PLAN_DETAIL_DATED,
                        FilterPageType.PLAN_DETAIL_UNDATED,
                    )
                // transformLatest restarts the plan search each time the filtered flow emits and
                // cancels a search still running. The resulting flow is then converted by toIor
                // before it reaches the collector.
                val flow =
                    FilteredFlow(filters, enabled, 2)
                        .transformLatest(
                            PlanDetailSearchLambda(viewModel, params.id, params.index, params.filteredHours, sortType, null),
                        ).toIor()
                collector.emitAll(flow)
            }
            4 -> {
                // The user may be null; it is passed unchanged to ProviderStateLambda and to the
                // caseId 5 instance.
                val user = value as UserInfo?
                val interactor = first as AreaSearchInteractor
                val viewModel = second as ProviderDetailViewModel
                val repository = third as CouponRepository
                // Each provider state goes to a new caseId 5 instance that holds the view model,
                // user and coupon repository in the slots the final branch reads. A newer state
                // cancels the coupon work started for the previous one.
                collector.emitAll(
                    flow(ProviderStateLambda(interactor, viewModel, user, null))
                        .transformLatest(SearchFlowLambda(viewModel, user, repository, 5)),
                )
            }
            else -> {
                // Reached for caseId 5 and for any other id not matched above; value must be a
                // UiState.
                val state = value as UiState
                val flow: Flow<Any?> =
                    when (state) {
                        is ErrorState, IdleState -> Ae.C_2(state, 22)
                        is LoadedCoupons -> {
                            val viewModel = first as ProviderDetailViewModel
                            // For loaded coupons, an update stream is built from the view model's
                            // coupon state, the loaded state, the user and the repository.
                            val couponUpdates =
                                flow(
                                    CouponUpdatesLambda(
                                        viewModel.couponState,
                                        null,
                                        state,
                                        second as UserInfo?,
                                        third as CouponRepository,
                                        viewModel,
                                    ),
                                )
                            // The loaded coupon list and the update stream are combined by
                            // MergedListFlow using CouponMergeLambda, while error and idle states
                            // are passed through unchanged.
                            Ae.C_2(MergedListFlow(state.coupons, couponUpdates, CouponMergeLambda(3, null)), 13)
                        }
                    }
                collector.emitAll(flow)
            }
        }
    }
}
