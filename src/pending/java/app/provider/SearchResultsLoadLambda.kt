/*
 * Four suspend transforms share one class and are picked by caseIndex. Each takes a collector and
 * an upstream value, builds a flow from HotelListViewModel state, and hands both to ze.x_2.n. Case
 * 0 builds a ChooseFlow from a Map value and a fresh navigation state. Case 1 uses a FullSearch
 * with the paging flow, and case 2 uses the lazy loader's loaded items. Case 3 passes bookmark
 * status, a ProviderIdFlagMapper and a new case-0 instance through nested ze.x_2.E calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import androidx.lifecycle.viewModelScope
import app.flow.search.ChooseFlow
import flows.MappedFlow
import jp.co.valvilio.travel.andro.search.data.FullSearch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

class SearchResultsLoadLambda(
    continuation: Continuation<Any?>?,
    private val owner: HotelListViewModel,
    private val caseIndex: Int
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Continuation<Any?>?, Any?> {
    /**
     * Any caseIndex other than 0, 1 or 2 builds a case-3 instance, so 7 behaves as 3. A non-null
     * firstArg that is not a ze.m_2 throws ClassCastException before the body starts.
     */
    override fun invoke(
        firstArg: Any?,
        secondArg: Any?,
        continuation: Continuation<Any?>?
    ): Any? {
        when (caseIndex) {
            0 -> {
                val SearchResultsLoadLambda = SearchResultsLoadLambda(continuation, owner, 0)
                SearchResultsLoadLambda.collector = firstArg as ze.m_2<*>?
                SearchResultsLoadLambda.value = secondArg
                // The body starts at once on the caller's stack with a success result, so this
                // returns either Unit or COROUTINE_SUSPENDED.
                return SearchResultsLoadLambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val SearchResultsLoadLambda = SearchResultsLoadLambda(continuation, owner, 1)
                SearchResultsLoadLambda.collector = firstArg as ze.m_2<*>?
                SearchResultsLoadLambda.value = secondArg
                return SearchResultsLoadLambda.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val SearchResultsLoadLambda = SearchResultsLoadLambda(continuation, owner, 2)
                SearchResultsLoadLambda.collector = firstArg as ze.m_2<*>?
                SearchResultsLoadLambda.value = secondArg
                return SearchResultsLoadLambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val SearchResultsLoadLambda = SearchResultsLoadLambda(continuation, owner, 3)
                SearchResultsLoadLambda.collector = firstArg as ze.m_2<*>?
                SearchResultsLoadLambda.value = secondArg
                return SearchResultsLoadLambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * label is 0 before the body runs and 1 once it has handed its flow on; any other value means
     * resume arrived without invoke.
     */
    var label: Int = 0
    var collector: ze.m_2<*>? = null
    var value: Any? = null
    /**
     * All four cases share one two-step shape, in which label tells a first run from a resume that
     * only rethrows a failed result.
     */
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        var suspended: Any?
        when (caseIndex) {
            0 -> {
                suspended = COROUTINE_SUSPENDED
                if (label != 0 ) {
                    if (label != 1 ) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    `$result`.getOrThrow()
                } else {
                    `$result`.getOrThrow()
                    val flowCollector = collector
                    // A non-null value that is not a Map throws ClassCastException here.
                    val value = value as Map<*, *>?
                    val viewModel = owner
                    // A new navigation state is built from the view model's channel and scope on
                    // every run of this case.
                    val navigationState = ze.x_2.C(viewModel.navigationChannel,
                        viewModel.viewModelScope,
                        ze.N0_2.b, GlobalFlagMapper)
                    val rememberedLambda = 
                                RememberedLambdaContent(3, null)
                    val chosenFlow = ChooseFlow(value, navigationState, rememberedLambda)
                    // label must be 1 before the call: if ze.x_2.n returns COROUTINE_SUSPENDED,
                    // that marker is returned so the caller suspends, and the later resume lands
                    // in the label-1 branch.
                    label = 1
                    if (ze.x_2.n(
                            flowCollector, chosenFlow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                suspended = COROUTINE_SUSPENDED
                if (label != 0 ) {
                    if (label != 1 ) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    `$result`.getOrThrow()
                } else {
                    `$result`.getOrThrow()
                    val flowCollector = collector
                    val value = value as FullSearch?
                    val viewModel = owner
                    // pagingFlowPair.second must be a ze.l_2 or the cast throws;
                    // FullSearchPagingLambda gets the view model and this run's FullSearch, which
                    // may be null.
                    val pagingFlow = ze.x_2.E(viewModel.pagingFlowPair.second as ze.l_2<*>,
                        FullSearchPagingLambda(viewModel, value, null))
                    label = 1
                    if (ze.x_2.n(
                            flowCollector, pagingFlow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                suspended = COROUTINE_SUSPENDED
                if (label != 0 ) {
                    if (label != 1 ) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    `$result`.getOrThrow()
                } else {
                    `$result`.getOrThrow()
                    val flowCollector = collector
                    val value = value as FullSearch?
                    val loadedItems = owner.lazyLoader.loadedItems
                    label = 1
                    if (ze.x_2.n(
                            flowCollector, loadedItems, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                suspended = COROUTINE_SUSPENDED
                if (label != 0 ) {
                    if (label != 1 ) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    `$result`.getOrThrow()
                } else {
                    `$result`.getOrThrow()
                    val flowCollector = collector
                    // This case expects Unit or null; any other value throws ClassCastException.
                    val unit = value as Unit?
                    val viewModel = owner
                    val bookmarkStatus = viewModel.bookmarkStatus
                    // Built innermost first: MappedFlow over bookmarkStatus with 3, then ze.x_2.E
                    // with ProviderIdFlagMapper, then ze.x_2.E with a new case-0 instance that has
                    // no continuation of its own.
                    val resultsFlow = ze.x_2.E(ze.x_2.E(MappedFlow(bookmarkStatus, 
                                    3), 
                        ProviderIdFlagMapper(viewModel, null)), 
                        SearchResultsLoadLambda(null, viewModel, 0))
                    label = 1
                    if (ze.x_2.n(
                            flowCollector, resultsFlow, this) === suspended) {
                        return suspended
                    }
                }
                // Reached on a first run that did not suspend, or after a successful resume.
                return Unit
            }
        }
    }
}
