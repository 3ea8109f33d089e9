/*
 * Records which child guest categories a lodging accepts as six independent flags, all false by
 * default. availableTypes turns the flags that are set into an immutable GuestType set, while
 * isAvailable answers for a single type and treats ADULT as always accepted.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet

/**
 * 子供の受け入れ可否情報。
 */
data class ChildGuestAvailability(
    val acceptsElementaryUpper: Boolean = false,
    val acceptsElementaryLower: Boolean = false,
    val acceptsInfantBedMeal: Boolean = false,
    val acceptsInfantBedOnly: Boolean = false,
    val acceptsInfantMealOnly: Boolean = false,
    val acceptsInfantNoBedMeal: Boolean = false
) {
    /**
     * 受け入れ可能な子供の種別の一覧。
     *
     * いずれのフラグも立っていない場合は空集合を返す。
     */
    val availableTypes: ImmutableSet<GuestType>
        get() = (buildSet {
            // Recomputed on every read, and the set keeps the order of these checks. For example,
            // if only the lower elementary and bed-only infant flags are set, the result is
            // {ELEMENTARY_LOWER, INFANT_BED_ONLY}.
            if (acceptsElementaryUpper) add(GuestType.ELEMENTARY_UPPER)
            if (acceptsElementaryLower) add(GuestType.ELEMENTARY_LOWER)
            if (acceptsInfantBedMeal) add(GuestType.INFANT_BED_MEAL)
            if (acceptsInfantBedOnly) add(GuestType.INFANT_BED_ONLY)
            if (acceptsInfantMealOnly) add(GuestType.INFANT_MEAL_ONLY)
            if (acceptsInfantNoBedMeal) add(GuestType.INFANT_NO_BED_MEAL)
        }).toImmutableSet()

    /**
     * 指定の宿泊者種別が受け入れ可能かを判定。
     */
    fun isAvailable(guestType: GuestType): Boolean = when (guestType) {
        // There is no else branch, so any new GuestType value needs its own case here for this to
        // compile. ADULT never appears in availableTypes, even though it is accepted here.
        GuestType.ADULT -> true // 大人は常に受け入れ可能
        GuestType.ELEMENTARY_UPPER -> acceptsElementaryUpper
        GuestType.ELEMENTARY_LOWER -> acceptsElementaryLower
        GuestType.INFANT_BED_MEAL -> acceptsInfantBedMeal
        GuestType.INFANT_BED_ONLY -> acceptsInfantBedOnly
        GuestType.INFANT_MEAL_ONLY -> acceptsInfantMealOnly
        GuestType.INFANT_NO_BED_MEAL -> acceptsInfantNoBedMeal
    }
}
