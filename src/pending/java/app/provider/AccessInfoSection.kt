/*
 * Shows a fixed access-info card inside a Box 358 dp high, with a hard-coded description, map
 * location and map text; it takes no input, so every call renders the same content.
 */
package app.provider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.location.data.Location

internal object AccessInfoSection {
    @Composable
    fun invoke() {
        Box(
            modifier = Modifier
                .height(358.dp)
        ) {
            AccessInfoCard(
                description = "箱根登山鉄道　強羅駅より徒歩1分　彫刻の森まで1駅、強羅公園まで徒歩約10分と観光スポットへのアクセスも良好！",
                mapLocation = Location(35.6657, 139.7374),
                mapContent = "abcdefgh ijklmnopqr stuvwxyz"
            )
        }
    }
}
