package app.provider

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The theme's small3 gap as a width (declared nowhere as source; the compiled form is the pending PathShapes'
 * smallSpacingPaddingModifier over Modifier.width: its callers put it on a Spacer
 * between an icon and its text in a Row).
 */
@Composable
fun TravelTheme.smallSpacingPaddingModifier(modifier: Modifier = Modifier): Modifier = modifier.width(spacing.small3)
