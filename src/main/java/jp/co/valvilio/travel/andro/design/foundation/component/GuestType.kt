package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.design.foundation.R

/**
 * The guest kinds of a room in the rooming modal. Not in the tree; written from its callers
 * (RoomState, ChildGuestAvailability, RoomingModal): the label shown beside each stepper, an
 * optional sub label, the stepper's lower bound, and whether the kind fills a room's capacity.
 * Infants without a bed take no place in the room.
 */
enum class GuestType(
    @StringRes val label: Int,
    @StringRes val subLabel: Int? = null,
    val minCount: Int = 0,
    val countsTowardsCapacity: Boolean = true,
) {
    ADULT(R.string.guest_adult_count_label, minCount = 1),
    ELEMENTARY_UPPER(R.string.guest_upper_grade_count_label),
    ELEMENTARY_LOWER(R.string.guest_lower_grade_count_label),
    INFANT_BED_MEAL(R.string.guest_infant_with_meal_and_futon_label),
    INFANT_BED_ONLY(R.string.guest_infant_with_futon_only_label),
    INFANT_MEAL_ONLY(R.string.guest_infant_with_meal_only_label, countsTowardsCapacity = false),
    INFANT_NO_BED_MEAL(R.string.guest_infant_without_meal_and_futon_label, countsTowardsCapacity = false),
}
