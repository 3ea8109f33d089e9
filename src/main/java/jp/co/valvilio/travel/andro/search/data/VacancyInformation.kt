/*
 * Serializable key pairing a provider id with an optional room code and plan id.
 */
package jp.co.valvilio.travel.andro.search.data

import kotlinx.serialization.Serializable

@Serializable
data class VacancyInformation(
    val providerId: Long,
    val roomCode: String?,
    val planId: Int?,
)
