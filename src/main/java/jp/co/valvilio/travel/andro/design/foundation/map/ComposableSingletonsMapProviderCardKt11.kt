/*
 * Holds one sample MapProviderCard as a composable lambda inside a singleton object, and
 * mapEnabledNewStyleSurface invokes it. Each call rebuilds the card from fixed literal arguments
 * inside a padded Column.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.R

internal object MapEnabledNewStyleCardSample {
    /**
     * Padding is 16dp on every side. spacedBy only inserts gaps between children, so with a single
     * card it adds no space.
     */
    val content: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Arguments are positional. Across the four card samples here, only the seventh
                // and tenth differ, and both are true in this one.
                MapProviderCard(
                    "Supercalifragilisticexpialidocious Tokyo",
                    3.55,
                    "大人2人・子供1人 / 3泊 / 1室",
                    Money(BigDecimal(18500)),
                    Money(BigDecimal(17500)),
                    1,
                    true,
                    false,
                    { },
                    true,
                ) {
                    // A null contentDescription leaves the image undescribed to accessibility
                    // services. Crop fills the bounds and clips the overflow while keeping the
                    // aspect ratio.
                    Image(
                        painter = painterResource(id = R.drawable.no_image),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
}
