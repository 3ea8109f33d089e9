/*
 * Draws a MandatoryTag on its own, with no arguments and no wrapper.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
internal fun SectionLabelLambda3() {
    MandatoryTag()
}
