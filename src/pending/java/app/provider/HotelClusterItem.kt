package app.provider

import A8.MatchResult2
import androidx.compose.runtime.Composable
import app.map.compose2.HotelCluster

// Compose content for a hotel cluster item
val HotelClusterItem: @Composable (MatchResult2) -> Unit = { item ->
    val cluster = item.size
    val clusterItems = item.items
    val providerBooking = clusterItems.isNotEmpty() && clusterItems.any { it.providerToShow.providerBooking }
    HotelCluster(cluster = cluster, providerBooking = providerBooking)
}
