package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

/*
 * Renders nothing
 */
@Composable
internal fun PlanTabEmptyContent() {
}
