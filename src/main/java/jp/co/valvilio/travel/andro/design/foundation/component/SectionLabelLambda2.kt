/*
 * Draws the SectionLabelLambda1 content inside a TravelSurface container.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
internal fun SectionLabelLambda2() {
    TravelSurface { SectionLabelLambda1() }
}
