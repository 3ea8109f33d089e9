/*
 * SearchData for a provider detail: nullable check-in and check-out dates plus the guest
 * breakdown.
 */
package jp.co.valvilio.travel.andro.search.data

import java.time.LocalDate

data class ProviderDetailSearch(
    override val checkInDate: LocalDate?,
    override val checkOutDate: LocalDate?,
    override val guests: Guests,
): SearchData
