/*
 * Runs a group of suspend transforms for the provider detail screen as a three-argument
 * SuspendLambda. The file-level Suppress lets it subclass SuspendLambda, which the standard
 * library marks internal. invoke copies viewModel and caseIndex into a fresh instance, stores the
 * collector and value there, and starts invokeSuspend. invokeSuspend is a two-state machine. At
 * label 0 it picks a flow from viewModel by caseIndex, sets label to 1 and makes one suspending
 * call. At label 1 it only checks the resume result. Cases 10, 7, 5 and 4 nest new instances with
 * caseIndex 0, 1, 2 and 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import bookmark.BookmarkTarget
import bookmark.BookmarkTargetType
import jp.co.valvilio.travel.andro.common.extension.cast
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.toDiscountedAmount
import jp.co.valvilio.travel.andro.promotion.data.toMembershipDiscountedTotalCharge
import jp.co.valvilio.travel.andro.search.data.PaymentType
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.isDated
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Flow transform lambdas of [ProviderDetailViewModel] sharing one class; [caseIndex] selects the body. */
class SearchStateLambda(
    completion: Continuation<Any?>?,
    @JvmField val viewModel: ProviderDetailViewModel,
    @JvmField val caseIndex: Int
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * invoke must assign this before invokeSuspend reads it, so an instance must be started
     * through invoke.
     */
    lateinit var collector: ze.m_2
    /**
     * The second invoke argument; its type depends on caseIndex: a nullable Map for 0–3 and 12, a
     * Boolean for 8, 19 and else, a PointBreakdownMaterial for 13, and a ProviderDetailSearch for
     * 14–17. Cases 4–7, 9–11 and 18 ignore it.
     */
    @JvmField
    var value: Any? = null
    /**
     * 0 before the case runs, 1 once its suspending call has been issued; any other value makes a
     * resume throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * invoke builds a new instance on every call, so one template instance can be reused without
     * two runs sharing collector, value or label.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, value: Any?, continuation: Any?): Any? {
        // A collector that is not a ze.m_2 throws ClassCastException here, before any state is
        // created.
        val flowCollector = collector as ze.m_2
        val completion = continuation as Continuation<Any?>?
        val lambda = SearchStateLambda(completion, viewModel, caseIndex)
        lambda.collector = flowCollector
        lambda.value = value
        // Result.success(Unit) only sends control down the label 0 path; the return is either
        // COROUTINE_SUSPENDED or Unit.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Resume path: the case already ran, so it is not repeated.
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // Rethrows a failure from the suspended call; on success the lambda finishes with
            // Unit.
            result.getOrThrow()
            return Unit
        }
        // A start from invoke always passes success, so this cannot throw there.
        result.getOrThrow()

        // Indices 0–19 have their own branches; any other value, including a negative one, falls
        // to else and reads value as a Boolean.
        when (caseIndex) {
            0 -> {
                val state = value as Map<*, *>?
                val flow = K9.b_2(state, viewModel.searchState(), FirstMapTransform(3, null))
                // Set before the call so that a suspension resumes into the label 1 branch instead
                // of rerunning this case.
                label = 1
                // COROUTINE_SUSPENDED is a single marker object, so it is compared by identity and
                // handed back to the caller unchanged.
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            1 -> {
                val state = value as Map<*, *>?
                val flow = K9.b_2(state, viewModel.searchState(), SecondMapTransform(3, null))
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            2 -> {
                val state = value as Map<*, *>?
                val flow = K9.b_2(state, viewModel.searchState(), ThirdMapTransform(3, null))
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            3 -> {
                val state = value as Map<*, *>?
                val flow = K9.b_2(state, viewModel.searchState(), FourthMapTransform(3, null))
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            4 -> {
                // Cases 4, 5, 7 and 10 share one shape; each inner SearchStateLambda gets
                // completion null, because its own invoke supplies the real continuation.
                val source = Kb.O0_2(viewModel.fourthTrigger, 9)
                val flow = ze.x_2.E(
                    ze.x_2.E(Ae.C_2(source, 10), FourthMapLoader(viewModel, null)),
                    SearchStateLambda(null, viewModel, 3)
                )
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            5 -> {
                val source = Kb.O0_2(viewModel.thirdTrigger, 8)
                val flow = ze.x_2.E(
                    ze.x_2.E(Ae.C_2(source, 9), ThirdMapLoader(viewModel, null)),
                    SearchStateLambda(null, viewModel, 2)
                )
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            6 -> {
                // cast() turns the transformed primaryEvents flow into ze.l_2 so that ze.C_2 can
                // accept it.
                val unchecked: ze.l_2 = ze.x_2.E(viewModel.primaryEvents, PrimaryEventTransform(3, null)).cast()
                val flow = ze.C_2(PrimaryStartAction(2, null), unchecked)
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            7 -> {
                val source = Kb.O0_2(viewModel.secondTrigger, 7)
                val flow = ze.x_2.E(
                    ze.x_2.E(Ae.C_2(source, 8), SecondMapLoader(viewModel, null)),
                    SearchStateLambda(null, viewModel, 1)
                )
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            8 -> {
                // value true takes the provider detail search from the repository; false uses
                // ze.k.d. A repository that is not a SearchRepository throws ClassCastException.
                val flow: ze.l_2 = if (value as Boolean) {
                    (viewModel.searchSources.repository as SearchRepository).getProviderDetailSearch()
                } else {
                    ze.k.d
                }
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            9 -> {
                val unchecked: ze.l_2 = ze.x_2.E(viewModel.secondaryEvents, SecondaryEventTransform(3, null)).cast()
                val flow = ze.C_2(SecondaryStartAction(2, null), unchecked)
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            10 -> {
                val source = Kb.O0_2(viewModel.firstTrigger, 6)
                val flow = ze.x_2.E(
                    ze.x_2.E(Ae.C_2(source, 7), FirstMapLoader(viewModel, null)),
                    SearchStateLambda(null, viewModel, 0)
                )
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            11 -> {
                // Unlike the other cases, this one calls ze.x_2.p on the collector and then
                // collects directly through a ForwardingCollector with index 0.
                val flat = ze.x_2.m(viewModel.collectionPair.second as ze.l_2)
                label = 1
                // label is already 1 here, so a suspension inside this call or in collect resumes
                // into the finished state.
                ze.x_2.p(collector)
                if (flat.collect(ForwardingCollector(collector, viewModel, 0), this) === suspended) return suspended
            }
            12 -> {
                // Same shape as cases 0–3, but the source is viewModel.sharedState and the
                // transform receives the viewModel.
                val state = value as Map<*, *>?
                val flow = K9.b_2(state, viewModel.sharedState, SharedStateTransform(viewModel, null))
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            13 -> {
                val material = value as PointBreakdownMaterial
                val basePointRate = material.basePointRate
                val originalPrice: Money = material.originalPrice
                // Two amounts are derived from the material, and with originalPrice they go to
                // observePoints in a fixed order: original, membership-discounted total,
                // discounted amount.
                val discountedTotal: Money = material.toMembershipDiscountedTotalCharge()
                val discountedAmount: Money = material.toDiscountedAmount()
                val paymentType: PaymentType = material.paymentType
                val flow = ze.x_2.E(
                    viewModel.pointsUseCase.observePoints(
                        viewModel.providerId, basePointRate, originalPrice, discountedTotal, discountedAmount, paymentType
                    ),
                    PointsTransform(3, null)
                )
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            14 -> {
                // Cases 14–17 differ only in their loader. A dated search gets Ae.C_2 over an
                // empty map; an undated one gets that loader's loadedItems.
                val flow: ze.l_2 = if ((value as ProviderDetailSearch).isDated()) {
                    Ae.C_2(emptyMap<Any?, Any?>(), 22)
                } else {
                    viewModel.firstItemsLoader.loadedItems
                }
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            15 -> {
                val flow: ze.l_2 = if ((value as ProviderDetailSearch).isDated()) {
                    Ae.C_2(emptyMap<Any?, Any?>(), 22)
                } else {
                    viewModel.secondItemsLoader.loadedItems
                }
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            16 -> {
                val flow: ze.l_2 = if ((value as ProviderDetailSearch).isDated()) {
                    Ae.C_2(emptyMap<Any?, Any?>(), 22)
                } else {
                    viewModel.thirdItemsLoader.loadedItems
                }
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            17 -> {
                val flow: ze.l_2 = if ((value as ProviderDetailSearch).isDated()) {
                    Ae.C_2(emptyMap<Any?, Any?>(), 22)
                } else {
                    viewModel.fourthItemsLoader.loadedItems
                }
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            18 -> {
                // A one-element set: the provider id as a string and a null second field, watched
                // under BookmarkTargetType.PROVIDER.
                val targets = setOf(BookmarkTarget(viewModel.providerId.toString(), null))
                val flow = ze.x_2.E(
                    viewModel.bookmarkRepository.observeBookmarks(BookmarkTargetType.PROVIDER, targets),
                    BookmarkTransform(3, null)
                )
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            19 -> {
                // Cases 19 and else mirror each other. Here value true selects
                // searchSources.firstState, and false uses ze.k.d.
                val flow: ze.l_2 = if (value as Boolean) {
                    ze.x_2.m(viewModel.searchSources.firstState as Kc.O0_2)
                } else {
                    ze.k.d
                }
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
            else -> {
                // The catch-all case: caseIndex 20, for example, reads value as a Boolean and,
                // when it is true, uses searchSources.secondState.
                val flow: ze.l_2 = if (value as Boolean) {
                    ze.x_2.m(viewModel.searchSources.secondState as Kc.O0_2)
                } else {
                    ze.k.d
                }
                label = 1
                if (ze.x_2.n(collector, flow, this) === suspended) return suspended
            }
        }
        // Reached when the case's call returned without suspending.
        return Unit
    }
}
