/*
 * Shows the ghost button samples inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

/**
 * Content is lambda_5, cast to a composable lambda.
 */
@Suppress("UNCHECKED_CAST")
internal val ghostButtonSurface: @Composable () -> Unit = {
  TravelSurface(
    content = `ComposableSingletons$ButtonKt`.lambda_5 as @Composable () -> Unit,
  )
}
