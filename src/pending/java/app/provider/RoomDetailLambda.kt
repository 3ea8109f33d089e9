/*
 * Captures every argument of a RoomDetailScreen call and replays them when invoked with a
 * Composer. The three changed words carry the caller's flag bits and are passed in at the end of
 * the call.
 */
package app.provider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import player.PlayerController
import results.ResultArgs

class RoomDetailLambda(
    val navigator: PlayerController,
    val roomId: Long,
    val providerName: String,
    val roomCode: String,
    val roomName: String,
    val externalNavigator: SearchNavigation,
    val bottomTabNavigator: BottomTabNavigator,
    val dateResultArgs: ResultArgs,
    val guestResultArgs: ResultArgs,
    val vacancyResultArgs: ResultArgs,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
    val changed2: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Only the first flag word gets its lowest bit set before updateChangedFlags; for example,
        // changed 0b100 becomes 0b101. changed1 goes through updateChangedFlags unmodified, and
        // changed2 is passed in raw.
        RoomDetailScreen(
            navigator = navigator,
            roomId = roomId,
            providerName = providerName,
            roomCode = roomCode,
            roomName = roomName,
            externalNavigator = externalNavigator,
            bottomTabNavigator = bottomTabNavigator,
            dateResultArgs = dateResultArgs,
            guestResultArgs = guestResultArgs,
            vacancyResultArgs = vacancyResultArgs,
            modifier = modifier,
            p1,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            changed2
        )
    }
}
