/*
 * Previews a map provider card on a surface. The card's image slot holds the shared placeholder.
 * Its content slot holds a narrow column of one-line labels: a title, a station line, a divider
 * and two identical walking-time lines. The icon click and the card click are separate empty
 * lambdas.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import jp.co.valvilio.travel.andro.design.foundation.icon.filled.PreviewTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.FavoriteBorder
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@PreviewTheme
@Composable
private fun MapProviderCardSurfacePreview() {
    TravelSurface {
        // The content column fills the card's height. Because padding(8.dp) comes before
        // width(100.dp), the column is 116.dp wide: 100.dp for text plus 8.dp on each side.
        // SpaceBetween pins the first and last lines to the top and bottom.
        TravelMapProviderCard(
            image = {
                MapProviderCardImagePreview()
            },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(8.dp)
                        .width(100.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    // maxLines = 1 with Ellipsis cuts any label longer than the 100.dp width short
                    // with an ellipsis.
                    TravelText(
                        text = "アクセスにとても便利なホテル",
                        style = TravelTheme.typography.labelSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The spacer keeps at least 4.dp between the title and the station line even
                    // when SpaceBetween has no spare height to share.
                    Spacer(modifier = Modifier.size(4.dp))
                    TravelText(
                        text = "JR / 関東 / 新宿駅",
                        style = TravelTheme.typography.labelSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The divider spans the column's 100.dp inner width.
                    HorizontalDivider()
                    // Concatenation turns the Int 2 into text, giving 駅 徒歩2分.
                    TravelText(
                        text = "駅" + " " + "徒歩" + 2 + "分",
                        style = TravelTheme.typography.labelSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    TravelText(
                        text = "駅" + " " + "徒歩" + 2 + "分",
                        style = TravelTheme.typography.labelSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            },
            icon = IconResource.ImageVector(Icons.Filled.FavoriteBorder),
            onIconClick = { },
            onClick = { },
        )
    }
}
