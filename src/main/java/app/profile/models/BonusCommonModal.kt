package app.profile.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed and differs from this class's package, so moving or renaming the class
 * leaves the encoded type name unchanged.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.profile.common.models.BonusCommonModal")
data class BonusCommonModal(
    val imageName: String,
    val version: String,
) {
    // Both fields are required when decoding; the no-arg form builds the stay-count image.
    constructor() : this("stay-count", "0.1")
}
