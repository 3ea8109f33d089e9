/*
 * Defers opening a room detail screen. Invoking it builds a RoomDetailScreenDestination route from
 * the captured id and search name plus the room's code and name, then passes the route to the
 * Function1 callback. The room's getters are read at invoke time, not at construction.
 */
package app.provider;

import app.provider.destinations.RoomDetailScreenDestination;
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RoomSelectAction implements Function0 {
    public final /* synthetic */ Function1 $onResult;
    public final /* synthetic */ ProviderRoom $room;
    public final /* synthetic */ long $roomId;
    public final /* synthetic */ String $searchName;

    /**
     * The argument order is callback, id, name, room, which differs from the field declaration
     * order.
     */
    public RoomSelectAction(Function1 function1, long j, String str, ProviderRoom providerRoom) {
        this.$onResult = function1;
        this.$roomId = j;
        this.$searchName = str;
        this.$room = providerRoom;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RoomDetailScreenDestination roomDetailScreenDestination = RoomDetailScreenDestination.INSTANCE;
        long j = this.$roomId;
        String str = this.$searchName;
        String roomCode = this.$room.getRoomCode();
        String roomName = this.$room.getRoomName();
        this.$onResult.invoke(RoomDetailScreenDestination.createRoute(j, str, roomCode, roomName));
        return Unit.INSTANCE;
    }
}
