/*
 * Builds the header block of a bonus-program sheet as a ColumnScope composable lambda: a modal
 * header with the title, an HTML-formatted message, then a spacer sized from both measured
 * heights. The caller owns both MutableIntState values. The header and the text write their
 * laid-out heights into them, and because the spacer reads them while composing, each new
 * measurement recomposes the block and resizes the spacer.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.toHtmlAnnotatedString
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Returns a lambda instead of emitting UI, so nothing is measured until the caller composes it.
 * The spacer is spacingDp / 2 minus the header-minus-text pixel difference converted with density.
 * Example: spacingDp 32dp, density 2, header 60px and text 100px give a difference of -40px, which
 * is -20dp, so the spacer is 16 + 20 = 36dp.
 */
internal fun branoNexHeaderContent(
    onDismiss: () -> Unit,
    density: Density,
    headerHeightState: MutableIntState,
    contentHeightState: MutableIntState,
    spacingDp: Dp,
): @Composable ColumnScope.() -> Unit = {
    val str = stringResource(R.string.promotion_bonus_program_cta)
    TravelModalHeader(
        onDismiss = onDismiss,
        headlineText = str,
        modifier = Modifier.onGloballyPositioned { headerHeightState.intValue = it.size.height },
    )
    val text = stringResource(R.string.promotion_bonus_program_text).toHtmlAnnotatedString(Color.Unspecified)
    val onCanvasPrimary = TravelTheme.colors.onCanvasPrimary
    val bodyMedium = TravelTheme.typography.bodyMedium
    val modifier =
        Modifier.padding(
            horizontal = TravelTheme.spacing.medium2,
            vertical = TravelTheme.spacing.medium3,
        )
    TravelText(
        text = text,
        color = onCanvasPrimary,
        style = bodyMedium,
        modifier = modifier.onGloballyPositioned { contentHeightState.intValue = it.size.height },
    )
    // Header height minus text height, in pixels
    val heightDifference = headerHeightState.intValue - contentHeightState.intValue
    val spacerHeight = spacingDp / 2 - with(density) { heightDifference.toDp() }
    VerticalSpacer(SizeValue(spacerHeight))
}
