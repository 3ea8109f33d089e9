package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

/*
 * Room/Plan tab on a default surface
 */
@Composable
internal fun RoomPlanViewTabOnSurfaceSample() {
    // Reuses RoomPlanViewTabSample, so changes to it appear here too.
    TravelSurface {
        RoomPlanViewTabSample()
    }
}
