/*
 * Composable invoke wrapper that calls TravelProviderHometownTaxTag with no arguments.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable

internal object ComposableSingletonsProviderTagKt14 {

    @Composable
    operator fun invoke() {
        TravelProviderHometownTaxTag()
    }

}
