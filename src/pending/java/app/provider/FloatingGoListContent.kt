/*
 * Composable content for a floating panel over a map: a centered column with the go-list and
 * filter button on top, a spacer, then a hotel card only while a marker is selected. The map state
 * feeds both button callbacks and decides whether a card appears. The card's room data comes from
 * priceData, looked up by the selected provider id.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.profile.models.LoggedIn
import app.profile.models.LoginState
import app.ui.dispatch.CapturedLambda
import app.ui.dispatch.EventForwarder
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Guests
import qe.AreaMap
import java.time.Duration

@Composable
fun FloatingGoListContent(
    searchType: Int,
    travelMode: MapState,
    priceData: AreaMap,
    selectedRoom: (Any?) -> Unit,
    planSelected: (Any?) -> Unit,
    onClearQuery: () -> Unit,
    visibleRange: Guests,
    activePlanId: Duration,
    returnHome: Boolean,
    userState: LoginState,
    onProviderInfoOpen: (Any?, Any?) -> Unit,
    onMapReady: (Any?) -> Unit,
    onSearchAreaClicked: (Any?) -> Unit,
    onBackPressed: (Any?) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each button callback captures selectedRoom and travelMode with one more callback and its
        // own tag: 21 with planSelected for the back action, 22 with onClearQuery for the action
        // click.
        HotelMapScreens.FloatingGoListAndFilterButton(
            imageIndex = searchType,
            onHandleBackAction = CapturedLambda(selectedRoom, travelMode, planSelected, 21),
            onActionClicked = CapturedLambda(selectedRoom, travelMode, onClearQuery, 22)
        )
        Spacer(modifier = Modifier.height(TravelTheme.spacing.medium3))
        // Loading, idle and camera-idle states draw nothing here, so the column holds only the
        // button row and the gap.
        when (travelMode) {
            is MapState.LoadingState,
            is MapState.IdleState,
            is MapState.CameraIdle -> {
            }

            is MapState.MarkerSelected -> {
                // Hotel card only for a marker whose provider is known in the map
                val providerId = travelMode.providerId
                // The bookmark flag comes from the room itself, and login is a type test on
                // userState.
                priceData[providerId]?.let { room ->
                    HotelMapScreens.showHotelCard(
                        room,
                        visibleRange,
                        activePlanId,
                        returnHome,
                        userState is LoggedIn,
                        room.isBookmarked,
                        remember(
                            onProviderInfoOpen,
                            providerId,
                            onMapReady,
                            onSearchAreaClicked
                        ) {
                            // Keyed on all four inputs, so the same action is reused across
                            // recompositions until one of them changes.
                            LambdaAction(onProviderInfoOpen, providerId, onMapReady, onSearchAreaClicked)
                        },
                        remember(onBackPressed) {
                            // Rebuilt only when onBackPressed changes; tag 16 is passed as given.
                            EventForwarder(16, onBackPressed)
                        }
                    )
                }
            }
        }
    }
}
