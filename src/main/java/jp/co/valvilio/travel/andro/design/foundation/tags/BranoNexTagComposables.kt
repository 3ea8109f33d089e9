/*
 * Holds composable lambdas that build small tag pieces: a logo-and-label row, a bonus level tag, a
 * provider tag in a padded column and the bare logo. Each of lambda3, lambda5 and lambda7 passes
 * the lambda just before it to TravelSurface as content. lambda1 is not wrapped here.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object BranoNexTagComposables {
    /**
     * The padding is uneven: start uses small3, end uses small2, and top and bottom use small1.
     */
    val lambda1: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(
                start = TravelTheme.spacing.small3,
                top = TravelTheme.spacing.small1,
                end = TravelTheme.spacing.small2,
                bottom = TravelTheme.spacing.small1,
            ),
        ) {
            // The logo is 12 dp, centered vertically, and tinted with the same onCanvasVariant
            // color as the label.
            BranoNexLogo(
                Modifier.size(12.dp).align(Alignment.CenterVertically),
                tint = TravelTheme.colors.onCanvasVariant,
            )
            // The label adds its own small1 start gap after the logo. Its style is labelMedium
            // with only the weight changed to Normal through copy.
            TravelText(
                // string resource id of the label shown next to the logo
                stringResource(2131886136),
                Modifier.padding(start = TravelTheme.spacing.small1).align(Alignment.CenterVertically),
                TravelTheme.colors.onCanvasVariant,
                TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
            )
        }
    }

    val lambda2: @Composable () -> Unit = {
        BonusLevelTag(1)
    }

    val lambda3: @Composable () -> Unit = {
        TravelSurface(content = lambda2)
    }

    /**
     * Uses the same 16 dp padded, spaced column as the booking status preview, here holding one
     * provider tag.
     */
    val lambda4: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp).background(TravelTheme.colors.background),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            ProviderBranoNexTag()
        }
    }

    val lambda5: @Composable () -> Unit = {
        TravelSurface(content = lambda4)
    }

    /**
     * Calls BranoNexLogo with no arguments, so its own default modifier and tint apply instead of
     * the size and tint set in lambda1.
     */
    val lambda6: @Composable () -> Unit = {
        BranoNexLogo()
    }

    val lambda7: @Composable () -> Unit = {
        TravelSurface(content = lambda6)
    }
}
