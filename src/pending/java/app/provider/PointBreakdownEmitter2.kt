/*
 * Emits the given point breakdown material into the plan detail view model's reloadTrigger when
 * invoked.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial

class PointBreakdownEmitter2(val source: PlanDetailViewModel, val material: PointBreakdownMaterial) {
    suspend operator fun invoke() { source.reloadTrigger.emit(material) }
}
