/*
 * Returns selectRoomPlan bound to this viewModel instance, so each call from the returned function
 * reaches that same view model.
 */
package app.reservation.ui

import app.plan.RoomPlanItem
import app.roomplan.RoomPlanViewModel
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab

fun roomPlanTabSelection(viewModel: RoomPlanViewModel): (Long, RoomPlanItem, RoomPlanTab) -> Unit =
    viewModel::selectRoomPlan
