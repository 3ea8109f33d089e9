/*
 * Filters plan tab events: the index reaches the collector only for the OVERVIEWS section on the
 * PLAN tab while visible is true, and every other combination emits nothing.
 */
package app.provider

import app.plan.PlanSection
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import kotlinx.coroutines.flow.FlowCollector

internal class PlanTabEmitLambda :
    
    suspend (FlowCollector<Any?>, PlanSection, RoomPlanTab, Int, Boolean) -> Unit {

    override suspend operator fun invoke(
        emitter: FlowCollector<Any?>,
        section: PlanSection,
        tab: RoomPlanTab,
        index: Int,
        visible: Boolean,
    ) {
        // A false visible flag blocks the emit even when the section and tab both match.
        if (section == PlanSection.OVERVIEWS &&
            tab == RoomPlanTab.PLAN &&
            visible
        ) {
            emitter.emit(index)
        }
    }
}
