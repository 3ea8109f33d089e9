package app.provider

import jp.co.valvilio.travel.andro.search.data.FilterPageType

class RoomPlanFilterResetAction(
    private val navigateUp: () -> Unit,
    private val viewModel: RoomViewModel,
    private val dated: Boolean,
    private val kind: Int) : () -> Unit {
    /**
     *  Navigates up and resets the filter inheritance of the room plan list
     */
    override operator fun invoke(){
        navigateUp.invoke()

        // The page type follows dated: ROOM_PLAN_LIST_DATED when true, ROOM_PLAN_LIST_UNDATED
        // otherwise. This runs after navigating up.
        viewModel.resetFiltersInheritanceUseCase.filterRepository.resetInheritance(
            if(dated) FilterPageType.ROOM_PLAN_LIST_DATED else FilterPageType.ROOM_PLAN_LIST_UNDATED,
        )
    }
}
