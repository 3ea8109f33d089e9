/*
 * Returns a composable FlowRow body that places its items in a fixed order, with a small2 spacer
 * after every item except the last, and ends with a trailing string resource. Every item is
 * aligned to the vertical center, so items that wrap onto a new FlowRow line stay centered within
 * that line. Every item is set in bold. The potential value uses accentPrimary with bodyMedium,
 * while the other texts use onCanvasPrimary.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import jp.co.valvilio.travel.andro.design.foundation.tags.PointUpChanceTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * FlowRow content of the point up banner: the heading text, the vested point up tag,
 * a "+" and the potential point up, separated by small spacers.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun PointUpBannerFlowRowContent(
    vestedPointUp: String,
    potentialPointUp: String,
): @Composable FlowRowScope.() -> Unit = {
    val prefixString: String = stringResource(id = 2131887018)
    val textStyle = TravelTheme.typography.labelMedium
    val accentPrimary = TravelTheme.colors.accentPrimary
    val fontWeight = FontWeight.Bold
    val suffixString: String = stringResource(id = 2131887019)
    val annotatedString: AnnotatedString = buildAnnotatedString {
        // The prefix carries no span of its own, so it takes the base style TravelText is given:
        // onCanvasPrimary, bold labelMedium.
        append(prefixString)
        // toSpanStyle keeps only the character-level attributes of the copied labelMedium, so this
        // part differs from the prefix only in its accentPrimary color.
        withStyle(
            style = textStyle.copy(
                color = accentPrimary,
                fontWeight = fontWeight,
            ).toSpanStyle(),
        ) {
            // The heading reads prefix then suffix with no separator, so any spacing between them
            // has to come from the resources themselves.
            append(suffixString)
        }
    }
    val centerVertically = Alignment.CenterVertically
    TravelText(
        text = annotatedString,
        modifier = Modifier.align(centerVertically),
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.labelMedium.copy(
            fontWeight = fontWeight,
        ),
    )
    Spacer(Modifier.width(TravelTheme.spacing.small2))
    PointUpChanceTag(
        vestedPointUp,
        Modifier.align(centerVertically),
    )
    Spacer(Modifier.width(TravelTheme.spacing.small2))
    TravelText(
        text = "+",
        modifier = Modifier.align(centerVertically),
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.bodySmall.copy(
            fontWeight = fontWeight,
        ),
    )
    Spacer(Modifier.width(TravelTheme.spacing.small2))
    TravelText(
        text = potentialPointUp,
        modifier = Modifier.align(centerVertically),
        color = TravelTheme.colors.accentPrimary,
        style = TravelTheme.typography.bodyMedium.copy(
            fontWeight = fontWeight,
        ),
    )
    Spacer(Modifier.width(TravelTheme.spacing.small2))
    TravelText(
        text = stringResource(id = 2131887017),
        modifier = Modifier.align(centerVertically),
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.labelMedium.copy(
            fontWeight = fontWeight,
        ),
    )
}
