/*
 * Serializable member contact record in which name is the only field that cannot be null.
 */
package app.profile.models

import kotlinx.serialization.Serializable

@Serializable
data class Membership(
    val name: String,
    val kanaName: String?,
    val postCode: String?,
    val prefecture: String?,
    val prefectureCode: Int?,
    val address: String?,
    val telephone: String?,
    val fax: String?,
    val email: String?,
)
