/*
 * Acts as a per-value flow transform for the plan view model. On each call, every item of one flow
 * is forwarded into the collector. The caseIndex, fixed at construction, chooses which flow, and
 * the upstream value supplies that flow's input. Cases 1 to 3 and the default branch each cast
 * that value to a different type, so the loader must be paired with an upstream of the matching
 * type.
 */
package app.provider

import androidx.lifecycle.viewModelScope
import app.flow.search.ChooseFlow
import jp.co.valvilio.travel.andro.common.extension.cast
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.toDiscountedAmount
import jp.co.valvilio.travel.andro.promotion.data.toMembershipDiscountedTotalCharge
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.isDated
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn

/**
 * For each upstream value, emits all items of the flow selected by [caseIndex].
 */
class RoomPlanDataLoader(private val caseIndex: Int, private val owner: RoomDetailPlanViewModel) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    final override suspend fun invoke(flowCollector: FlowCollector<Any?>, obj: Any?) {
        // Any caseIndex other than 0 to 3, negatives included, falls to the point breakdown
        // branch.
        when (caseIndex) {
            0 -> flowCollector.emitAll(owner.plansLoader.loadedItems)
            1 -> {
                // A dated search skips the member rate loader's items.
                flowCollector.emitAll(
                    if (isDated(obj as ProviderDetailSearch))
                        Ae.C_2(emptyMap<Any?, Any?>(), 22)
                    else
                        owner.roomDetailPlanMemberRateLoader.loadedItems)
            }
            2 -> {
                flowCollector.emitAll(
                    ze.C_2(
                        UnitEmitSuspendAction(2, null),
                        cast(ChooseFlow(owner.roomDetailsState, obj as ProviderDetailSearch, owner, 3))))
            }
            3 -> {
                // The bookmark events become a state flow in the view model scope that starts from
                // BookmarkActionIdle.
                flowCollector.emitAll(ChooseFlow(obj as Map<*, *>, owner.bookmarkEvents.stateIn(owner.viewModelScope, ze.N0_2.b, BookmarkActionIdle), BuildFlagMapLambda(3, null)))
            }
            else -> {
                // After the first cast, obj is smart-cast, so the other material fields are read
                // without casting again.
                flowCollector.emitAll(ze.x_2.E(owner.getPointBreakdownUseCase.getPointBreakdown(owner.pointBreakdownKey, (obj as PointBreakdownMaterial).basePointRate, obj.originalPrice, obj.toMembershipDiscountedTotalCharge(), obj.toDiscountedAmount(), obj.paymentType), PointBreakdownEmitter3(3, null)))
            }
        }
    }
}
