/*
 * Composable invoke wrapper that calls TravelProviderPlatinumTag with no arguments.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable

internal object ComposableSingletonsProviderTagKt18 {

    @Composable
    operator fun invoke() {
        TravelProviderPlatinumTag()
    }

}
