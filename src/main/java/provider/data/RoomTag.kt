/*
 * Each room feature tag carries its label resource, and the icon getter maps it to an outlined
 * icon wrapped in IconResource.ImageVector. The constant names are what kotlinx.serialization
 * reads and writes, since no constant sets another serial name, so renaming one changes the
 * serialized form. The when in icon has no else branch, so it must name every constant; a constant
 * added without an icon case stops the build.
 */
package provider.data

import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CityView
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CornerRoom
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Home
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.JetBath
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.LakeView
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.MountainView
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.NightLifeView
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.OceanView
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.OpenAirBath
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.PetsAllowed
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.RiverView
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Toilet
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Wifi
import kotlinx.serialization.Serializable

/**
 * Written from its callers (room models of the provider and booking-step APIs): the values they name.
 * [nameResId] and [icon] are RoomFeatureItems' (one row per tag, with its own icon).
 */
@Serializable
enum class RoomTag(@StringRes val nameResId: Int) {
    INTERNET(R.string.room_tag_internet),
    JACUZZI(R.string.room_tag_jacuzzi),
    CORNER(R.string.room_tag_corner),
    OUTER_BATH(R.string.room_tag_outer_bath),
    VILLA(R.string.room_tag_villa),
    RIVER_VIEW(R.string.room_tag_river_view),
    MOUNTAIN_VIEW(R.string.room_tag_mountain_view),
    LAKE_VIEW(R.string.room_tag_lake_view),
    OCEAN_VIEW(R.string.room_tag_ocean_view),
    NIGHT_VIEW(R.string.room_tag_night_view),
    HIGHER_FLOOR(R.string.room_tag_higher_floor),
    BIDET(R.string.room_tag_bidet),
    WITH_PETS(R.string.room_tag_with_pets),
    TWO_MORE_ROOMS(R.string.room_tag_two_more_rooms);

    /**
     * Computed on every read rather than stored, so each access wraps the chosen icon in a new
     * IconResource.ImageVector.
     */
    val icon: IconResource.ImageVector
        get() = IconResource.ImageVector(
            when (this) {
                INTERNET -> Icons.Outlined.Wifi
                JACUZZI -> Icons.Outlined.JetBath
                CORNER -> Icons.Outlined.CornerRoom
                OUTER_BATH -> Icons.Outlined.OpenAirBath
                // These two tags share the Home icon, so their rows can show the same icon with
                // different labels.
                VILLA, TWO_MORE_ROOMS -> Icons.Outlined.Home
                RIVER_VIEW -> Icons.Outlined.RiverView
                MOUNTAIN_VIEW -> Icons.Outlined.MountainView
                LAKE_VIEW -> Icons.Outlined.LakeView
                OCEAN_VIEW -> Icons.Outlined.OceanView
                // The night view tag is drawn with the night life icon, not a view icon of its
                // own.
                NIGHT_VIEW -> Icons.Outlined.NightLifeView
                // The higher floor tag is drawn with the city view icon.
                HIGHER_FLOOR -> Icons.Outlined.CityView
                // The bidet tag is drawn with the general toilet icon.
                BIDET -> Icons.Outlined.Toilet
                WITH_PETS -> Icons.Outlined.PetsAllowed
            }
        )
}
