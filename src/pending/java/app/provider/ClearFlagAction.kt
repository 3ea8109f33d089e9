/*
 * Passes false to the target's isRefreshing through j whenever invoked.
 */
package app.provider

class ClearFlagAction(private val target: HotelListViewModel) {
    suspend operator fun invoke(state: RoomMarker) { this@ClearFlagAction.target.isRefreshing.j(false) }
}
