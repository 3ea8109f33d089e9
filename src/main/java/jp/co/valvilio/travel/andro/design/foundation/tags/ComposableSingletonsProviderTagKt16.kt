/*
 * Composable invoke wrapper that calls TravelProviderGotoTravelCampaignTag with no arguments
 * passed.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable

internal object ComposableSingletonsProviderTagKt16 {

    @Composable
    operator fun invoke() {
        TravelProviderGotoTravelCampaignTag()
    }

}
