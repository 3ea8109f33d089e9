/*
 * Wraps InternalRoomDetailScreen in a private composable that passes every argument on unchanged
 * and in the same order, with the view model last.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.rpc.args.BottomTabNavigator
import app.rpc.args.ExternalNavigator

@Composable
private fun InternalRoomDetailContent(
    providerId: Long,
    providerName: String,
    roomCode: String,
    roomName: String,
    dateResultArgs: Arg<SearchedDate?>,
    guestResultArgs: Arg<Int?>,
    vacancyResultArgs: Arg<String?>,
    externalNavigator: ExternalNavigator,
    bottomTabNavigator: BottomTabNavigator,
    navigateUp: () -> Unit,
    navigateTo: (String) -> Unit,
    modifier: Modifier = Modifier
    , roomDetailViewModel: RoomDetailViewModel,
) {
    // Arguments are positional, so their order must match InternalRoomDetailScreen's; swapping
    // providerName, roomCode or roomName, which are all Strings, would still compile.
    InternalRoomDetailScreen(
        providerId,
        providerName,
        roomCode,
        roomName,
        dateResultArgs,
        guestResultArgs,
        vacancyResultArgs,
        externalNavigator,
        bottomTabNavigator,
        navigateUp,
        navigateTo,
        modifier, roomDetailViewModel
    )
}
