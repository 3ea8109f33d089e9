/*
 * Shows the checkbox samples inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

/**
 * Content is the checkbox lambda_1, cast to a composable lambda.
 */
@Suppress("UNCHECKED_CAST")
internal val checkboxSurface: @Composable () -> Unit = {
  TravelSurface(
    content = `ComposableSingletons$CheckboxKt`.lambda_1 as @Composable () -> Unit,
  )
}
