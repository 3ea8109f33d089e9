/*
 * Builds a MapProviderCard sample from the same fixed literals as the other card samples, inside a
 * Column with 16dp padding, for mapDisabledNewStyleSurface to wrap.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.currency.Money

internal val mapDisabledNewStyleCard: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Here the seventh argument is false and the tenth is true; these are the only two
                // positions that vary across the four samples.
                MapProviderCard(
                    "Supercalifragilisticexpialidocious Tokyo",
                    3.55,
                    "大人2人・子供1人 / 3泊 / 1室",
                    Money(BigDecimal(18500)),
                    Money(BigDecimal(17500)),
                    1,
                    false,
                    false,
                    { },
                    true,
                ) {
                    // The image comes from mapDisabledNewStyleImage, defined in its own file.
                    mapDisabledNewStyleImage()
                }
            }
        }
