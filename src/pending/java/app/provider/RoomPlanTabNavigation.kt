/*
 * Handles a pending jump to room detail. When isNavigatingToRoomDetail is true, it clears the view
 * model's flag. Then, if the dynamic link carries f_syu, it navigates to this hotel's room-detail
 * route and selects the rooms-and-plans tab with the room tab loaded.
 */
package app.provider

import android.net.Uri
import androidx.compose.runtime.State
import app.provider.destinations.RoomDetailScreenDestination
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import kotlinx.coroutines.flow.update
import provider.data.ProviderDetailTab

class RoomPlanTabNavigation(
    private val viewModel: ProviderDetailViewModel,
    private val navController: G9.f_2,
    private val hotelId: Long,
    private val isNavigatingToRoomDetail: State<Boolean>,
    private val dynamicLinkUri: State<Uri?>,
    private val encryptedHid: State<String>,
) {
    suspend operator fun invoke() {
        if (isNavigatingToRoomDetail.value) {
            // update sets the flag atomically on the view model's flow.
            viewModel.flag.update { false }

            // Without f_syu, the flag is still cleared, but nothing navigates and no tab changes.
            dynamicLinkUri.value?.getQueryParameter("f_syu")?.let {
                val hid = encryptedHid.value
                val uri = dynamicLinkUri.value ?: throw IllegalArgumentException("Required value was null.")
                val syu =
                    uri.getQueryParameter("f_syu")
                        ?: throw IllegalArgumentException("Required value was null.")
                navController.e(
                    RoomDetailScreenDestination.createRoute(
                        hotelId,
                        hid,
                        syu,
                        "",
                    ),
                )
                // The tab is selected and loaded only after the navigation call has been issued.
                viewModel.selectTab(ProviderDetailTab.ROOMS_AND_PLANS)
                viewModel.loadRoomPlanTab(RoomPlanTab.ROOM)
            }
        }
    }
}
