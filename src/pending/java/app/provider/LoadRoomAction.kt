/*
 * Hands the given room to the view model's rooms loader and suspends until load returns.
 */
package app.provider

import jp.co.valvilio.travel.andro.provider.data.Room

class LoadRoomAction(
    private val repository: PlanDetailViewModel,
    private val room: Room
) {
    suspend operator fun invoke() {
        repository.roomsLoader.load(room)
    }
}
