/*
 * Holds the card sample that mapEnabledLegacyStyleSurface renders. It is a padded Column with one
 * MapProviderCard, built from the same fixed literals as MapEnabledNewStyleCardSample except for
 * the tenth argument.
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

internal object MapEnabledLegacyStyleCardSample {
    val content: @Composable () -> Unit = {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The seventh argument is true and the tenth is false. The { } argument is a
                    // no-op, so invoking it has no effect.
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
                        false,
                    ) {
                        // Delegates the image slot to the shared composable defined in its own
                        // file instead of building the image inline.
                        mapEnabledLegacyStyleImage()
                    }
                }
            }
}
