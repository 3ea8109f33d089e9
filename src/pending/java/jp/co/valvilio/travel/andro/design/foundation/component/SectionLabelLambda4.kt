/*
 * Draws the MandatoryTag content from SectionLabelLambda3 inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
internal fun SectionLabelLambda4() {
    TravelSurface { SectionLabelLambda3() }
}
