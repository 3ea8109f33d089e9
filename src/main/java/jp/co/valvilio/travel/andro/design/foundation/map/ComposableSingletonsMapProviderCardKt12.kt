/*
 * Wraps the card from MapEnabledNewStyleCardSample in TravelSurface, so it renders as that
 * surface's content.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val mapEnabledNewStyleSurface: @Composable () -> Unit = { TravelSurface { MapEnabledNewStyleCardSample.content() } }
