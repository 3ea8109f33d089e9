package app.provider

import kotlin.collections.emptyList

// An error that follows a loaded plan keeps that plan without rooms; otherwise the newer result wins.
private fun mergeResults(left: PlanResult, right: PlanResult): PlanResult = when (left) {
    is PlanResult.PlanResultError -> right
    is PlanResult.PlanResultPartial -> when (right) {
        is PlanResult.PlanResultPartial, is PlanResult.PlanResultSuccess -> right
        is PlanResult.PlanResultError -> PlanResult.PlanResultPartial(right.errorType, left.plan.copyWithRooms(emptyList()))
    }
    is PlanResult.PlanResultSuccess -> when (right) {
        is PlanResult.PlanResultSuccess, is PlanResult.PlanResultPartial -> right
        is PlanResult.PlanResultError -> PlanResult.PlanResultPartial(right.errorType, left.plan.copyWithRooms(emptyList()))
    }
}
