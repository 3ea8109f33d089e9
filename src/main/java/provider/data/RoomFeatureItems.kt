/*
 * Turns a RoomFeature into an ordered list of display text and outlined icon pairs describing a
 * room. Entries are appended in a fixed order: room type, size, guest range, bathroom type,
 * smoking preference, then room tags. An attribute that is null or unset is skipped, except the
 * guest entry, which is always added. Text comes from Android string resources through the given
 * Context, and the size placeholder is filled by twoOptionalDecimalFormatter.
 */
package provider.data

import android.content.Context
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.twoOptionalDecimalFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bathtub
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BedSingle
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Default
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Guest
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.NonSmoking
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.RoomSize
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ShowerOnly
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Smoking
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Tatami
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Toilet
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ToiletBathTub
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ToiletShower

/**
 * minString and maxString arrive already formatted; they are shown as given and compared only by
 * string equality to choose between a single value and a range.
 */
fun buildItems(
    roomFeature: RoomFeature,
    minString: String,
    maxString: String,
    context: Context,
): ArrayList<Pair<String, IconResource.ImageVector>> {
    val feature: ArrayList<Pair<String, IconResource.ImageVector>> = arrayListOf()

    // Room Type
    val roomType = roomFeature.roomType
    if (roomType != null) {
        val text = context.getString(roomType.nameResId)
        // Room types in RoomType.bedSingleTypes get the single-bed icon, and every other type gets
        // the default icon.
        val icon =
            IconResource.ImageVector(if (RoomType.bedSingleTypes.contains(roomType)) Icons.Outlined.BedSingle else Icons.Outlined.Default)
        feature.add(Pair(text, icon))
    }

    // Room Size
    val roomSize = roomFeature.roomSize
    if (roomSize != null) {
        val roomSizeUnit = roomFeature.roomSizeUnit
        // A size is shown only when its unit is also present; a size without a unit adds nothing.
        if (roomSizeUnit != null) {
            val num = roomSize.toDouble()
            // The when covers SQM and JO with no else, so a new RoomSizeUnit value must get a
            // branch here; each unit picks both the icon and the string whose {RoomSize}
            // placeholder receives the formatted number.
            val pair = when (roomSizeUnit) {
                RoomSizeUnit.SQM -> Icons.Outlined.RoomSize to R.string.room_size_square_meter
                RoomSizeUnit.JO -> Icons.Outlined.Tatami to R.string.room_size_tatami
            }
            feature.add(
                Pair(
                    context.getString(pair.second)
                        .replace("{RoomSize}", twoOptionalDecimalFormatter.format(num)),
                    IconResource.ImageVector(pair.first)
                )
            )
        }
    }

    // Room Max Capacity
    if (minString == maxString) {
        // Equal strings collapse to one value, so "2" and "2" give "2", while "1" and "4" give "1
        // ~ 4".
        feature.add(Pair(minString, IconResource.ImageVector(Icons.Outlined.Guest)))
    } else {
        feature.add(
            Pair(
                "${minString} ~ ${maxString}",
                IconResource.ImageVector(Icons.Outlined.Guest)
            )
        )
    }

    // Bathroom Type
    val bathroomType = roomFeature.bathroomType
    if (bathroomType != null) {
        // Bathroom types without a branch fall back to the default icon but still show their own
        // name resource.
        val icon = when (bathroomType) {
            BathroomType.BATH -> Icons.Outlined.Bathtub
            BathroomType.TOILET -> Icons.Outlined.Toilet
            BathroomType.BATH_TOILET -> Icons.Outlined.ToiletBathTub
            BathroomType.SHOWER -> Icons.Outlined.ShowerOnly
            BathroomType.SHOWER_TOILET -> Icons.Outlined.ToiletShower
            else -> Icons.Outlined.Default
        }
        feature.add(
            Pair(
                context.getString(bathroomType.nameResId),
                IconResource.ImageVector(icon)
            )
        )
    }

    // Smoking Preference
    val isNoSmoker = roomFeature.isNonSmoking
    val isSmoker = roomFeature.isSmoking
    // Both flags set gives the combined smoking and non-smoking text with the smoking icon;
    // neither set gives a null pair, so no smoking entry is added.
    val smokingFeature = if (isSmoker && isNoSmoker) {
        Icons.Outlined.Smoking to R.string.room_smoking_preference_smoking_nonsmoking_rooms
    } else if (isSmoker) {
        Icons.Outlined.Smoking to R.string.room_smoking_preference_smoking_room
    } else if (isNoSmoker) {
        Icons.Outlined.NonSmoking to R.string.room_smoking_preference_nonsmoking_room
    } else {
        null to null
    }
    // The two halves are null or non-null together, so this nested let adds an entry exactly when
    // at least one flag was true.
    smokingFeature.first?.let { icon ->
        smokingFeature.second?.let { stringRes ->
            feature.add(
                Pair(
                    context.getString(stringRes),
                    IconResource.ImageVector(icon)
                )
            )
        }
    }

    // Each tag supplies its own icon, and a null tag list appends nothing, so tags always come
    // last in their given order.
    feature.addAll(
        roomFeature.roomTags?.map { tag ->
            Pair(
                context.getString(tag.nameResId),
                tag.icon,
            )
        } ?: emptyList()
    )

    return feature
}
