/*
 * Renders MapEnabledLegacyStyleCardSample.content as the content of TravelSurface, giving the
 * surface-wrapped form of that sample.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val mapEnabledLegacyStyleSurface: @Composable () -> Unit = { TravelSurface { MapEnabledLegacyStyleCardSample.content() } }
