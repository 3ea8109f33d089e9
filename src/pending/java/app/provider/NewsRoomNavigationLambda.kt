/*
 * Navigates to a room detail route built from the provider id and name and from the room's voucher
 * code and name.
 */
package app.provider

import jp.co.valvilio.travel.andro.provider.data.YadoNewsRoom

internal class NewsRoomNavigationLambda(
    private val navigateTo: Function1<String?, Unit?>,
    private val providerId: Long,
    private val providerName: String,
    private val room: YadoNewsRoom,
    private val label: Int
) : Function0<Unit?> {
    public override fun invoke() {
        // Both label branches build the same route, so the destination is the same whatever label
        // holds.
        when (label) {
            // The route is passed to navigateTo, and its nullable result is dropped.
            0 -> navigateTo.invoke(
                RoomDetailScreenDestination.createRoute(
                    providerId,
                    providerName,
                    room.voucherCode,
                    room.name
                )
            )

            else -> navigateTo.invoke(
                RoomDetailScreenDestination.createRoute(
                    providerId,
                    providerName,
                    room.voucherCode,
                    room.name
                )
            )
        }
    }
}
