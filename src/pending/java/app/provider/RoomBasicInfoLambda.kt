package app.provider

import androidx.compose.runtime.Composable
import provider.data.PlanConverters

// Shows the basic info of the first room of the plan decoded from planString.
fun roomBasicInfoContent(planString: String?): @Composable () -> Unit = {
    val rooms = PlanConverters.fromString(planString!!).rooms
    RoomBasicInfo(rooms!![0])
}
