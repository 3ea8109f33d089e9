/*
 * Renders the provider membership tag, passing one fixed string argument through a composable
 * invoke operator.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable

internal object ComposableSingletonsProviderTagKt11 {

    @Composable
    operator fun invoke() {
        TravelProviderMembershipTag("Marriott Bonvoy")
    }

}
