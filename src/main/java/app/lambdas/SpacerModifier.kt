package app.lambdas

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Declared nowhere in the tree; written from its caller (the list card's provider-name slot,
 * providerNameLabelLambda): the gap above the card's title, the theme's small1 (a chosen value).
 */
@Composable
fun spacerModifier(theme: TravelTheme, modifier: Modifier): Modifier = modifier.height(theme.spacing.small1)
