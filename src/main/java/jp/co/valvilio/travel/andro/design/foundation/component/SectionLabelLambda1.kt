/*
 * Draws a SectionLabel with fixed sample text and its boolean flag set to true.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
internal fun SectionLabelLambda1() {
    SectionLabel("Section Label", true)
}
