package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

/**
 * Used to indicate the price type selected by the user.
 */
@Serializable
enum class SelectedPriceType {
    /**
     * Serialized by constant name, so renaming a constant changes stored values.
     */
    NORMAL,

    MEMBERSHIP,
}
