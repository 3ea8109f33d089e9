/*
 * Fetches the plan for the view model's provider and this room, then emits one UI event: success
 * carries the room id, and failure carries the error cast to TravelError.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.toSingleEvent
import app.result.ApiResults

class FetchAndEmitResult {
    val viewModel: PlanDetailViewModel
    val roomId: Int?

    constructor(viewModel: PlanDetailViewModel, roomId: Int?) {
        this.viewModel = viewModel
        this.roomId = roomId
    }

    suspend fun run() {
        // A null roomId is passed as the string "null".
        val event = when (val result = viewModel.planUseCase.repository.fetch(viewModel.providerId.toString(), roomId.toString())) {
            is ApiResults.Success -> PlanIdSuccess(toSingleEvent(roomId))
            is ApiResults.Failure -> Failed(toSingleEvent(result.error as TravelError))
        }
        viewModel.uiEvents.emit(event)
    }
}
