/*
 * Holds the loaded providers, whether the search had dates, and an optional error exposed through
 * ErrorState.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.data.Provider

data class Loaded(
    val providers: Set<Provider>,
    val isDated: Boolean,
    override val error: TravelError?,
) : ErrorState
