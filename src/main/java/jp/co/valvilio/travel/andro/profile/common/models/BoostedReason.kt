package jp.co.valvilio.travel.andro.profile.common.models

import jp.co.valvilio.travel.andro.R
import kotlinx.serialization.Serializable

/**
 * Why a member's bonus level is boosted. Written from its callers (BranoNex,
 * BranoNexDetailSheetContent, BranoNexSheetContent); only the value and the member they name are declared.
 *
 * @property d the reason's text (a string resource), which the bonus sheet's boosted-reason row draws.
 */
@Serializable
enum class BoostedReason(val d: Int) {
    EXTENSION(R.string.bonus_program_boosted_reason_extension),
}
