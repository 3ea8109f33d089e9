/*
 * Renders ProviderMapView with fixed inputs: location (1.0, 2.0), a long Japanese access
 * description, a fixed provider name and an openMap callback that does nothing.
 */
package app.provider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.location.data.Location

@Composable
internal fun ProviderMapContent() {
    val location = Location(
        latitude = 1.0,
        longitude = 2.0,
    )

    // The fixed 390 by 800 dp box gives the map a definite size whatever the parent allows.
    Box(
        modifier = Modifier.width(390.dp).height(800.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        ProviderMapView(
            address = "箱根登山鉄道　強羅駅より徒歩1分　彫刻の森まで1駅、強羅公園まで徒歩約10分と観光スポットへのアクセスも良好！",
            location = location,
            providerName = "abcdefgh ijklmnopqr stuvwxyz",
            openMap = {},
        )
    }
}
