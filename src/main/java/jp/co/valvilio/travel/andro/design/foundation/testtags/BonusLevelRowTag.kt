/*
 * String constants for a bonus level row's logo, stay count banner, right chevron and level; every
 * value starts with bonusLevelRow.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object BonusLevelRowTag {
    const val BONUS_LEVEL_ROW_BONUS_PROGRAM_LOGO = "bonusLevelRowBranoNexLogo"
    const val BONUS_LEVEL_ROW_BONUS_BANNER_STAY_COUNT = "bonusLevelRowBonusBannerStayCount"
    const val BONUS_LEVEL_ROW_BONUS_CHEVRON_RIGHT = "bonusLevelRowChevronRight"
    const val BONUS_LEVEL_ROW_BONUS_LEVEL = "bonusLevelRowBonusLevel"
}
