package jp.co.valvilio.travel.andro.profile.common.models

import kotlinx.serialization.Serializable

/**
 * Why a member's bonus level is boosted. Written from its callers (BranoNex,
 * BranoNexDetailSheetContent); only the value they name is declared.
 */
@Serializable
enum class BoostedReason {
    EXTENSION,
}
