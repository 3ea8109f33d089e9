/*
 * Defines the fourth MapProviderCard sample, the one mapDisabledLegacyStyleSurface wraps, using
 * the literals shared by all four samples inside a Column padded by 16dp.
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

internal val mapDisabledLegacyStyleCard: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Both varying positions, the seventh and the tenth, are false here. The { }
                // argument does nothing when invoked.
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
                    false,
                ) {
                    // Image content is delegated to mapDisabledLegacyStyleImage, defined in its
                    // own file.
                    mapDisabledLegacyStyleImage()
                }
            }
        }
