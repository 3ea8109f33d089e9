package app.review.media

import app.R
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bathtub
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Breakfast
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Dinner
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Location
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.MagicShine
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.RoomService
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.SpaBeautySalon
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Staff
import kotlinx.serialization.Serializable

/**
 * Code of a review score, travel purpose or companion item; entries are those the callers name.
 */
@Serializable
enum class ReviewCode {
    LOCATION,
    ROOM,
    BATH,
    BREAKFAST,
    DINNER,
    HOSPITALITY,
    CLEANLINESS,
    FACILITY,
    BUSINESS,
    LEISURE,
    SOLO,
    FAMILY,
    SMALL_CHILD,
    FRIEND,
    LOVER,
    COLLEAGUE,
    PET,
    OTHER,
    UNKNOWN;

    /** The post form's label of a score category (the star rows); the other codes have none. */
    val labelRes: Int?
        get() = if (ordinal <= FACILITY.ordinal) textResId else null

    /** The post form's chip label of a travel-purpose or companion code. */
    val textResId: Int
        get() = when (this) {
            LOCATION -> R.string.review_code_location
            ROOM -> R.string.review_code_room
            BATH -> R.string.review_code_bath
            BREAKFAST -> R.string.review_code_breakfast
            DINNER -> R.string.review_code_dinner
            HOSPITALITY -> R.string.review_code_hospitality
            CLEANLINESS -> R.string.review_code_cleanliness
            FACILITY -> R.string.review_code_facility
            BUSINESS -> R.string.review_code_business
            LEISURE -> R.string.review_code_leisure
            SOLO -> R.string.review_code_solo
            FAMILY -> R.string.review_code_family
            SMALL_CHILD -> R.string.review_code_small_child
            FRIEND -> R.string.review_code_friend
            LOVER -> R.string.review_code_lover
            COLLEAGUE -> R.string.review_code_colleague
            PET -> R.string.review_code_pet
            OTHER -> R.string.review_code_other
            UNKNOWN -> R.string.review_code_unknown
        }

    /**
     * A score category's icon in the accommodation's category ratings (ProviderReviewRatingKt, whose preview names the
     * room-service, bath, spa and table icons; chosen from the built set); the chips' codes name none.
     */
    val icon: IconResource?
        get() = when (this) {
            LOCATION -> Icons.Outlined.Location
            ROOM -> Icons.Outlined.RoomService
            BATH -> Icons.Outlined.Bathtub
            BREAKFAST -> Icons.Outlined.Breakfast
            DINNER -> Icons.Outlined.Dinner
            HOSPITALITY -> Icons.Outlined.Staff
            CLEANLINESS -> Icons.Outlined.MagicShine
            FACILITY -> Icons.Outlined.SpaBeautySalon
            else -> null
        }?.let { IconResource.ImageVector(it) }
}
