/*
 * Rebuilds provider, news, sustainability and a few library objects from a Parcel, picking the
 * target type by an integer kind fixed at construction. createFromParcel and newArray switch on
 * the same kind numbers, so kind 3 means NearbyTouristSpot in both. Any kind outside 0 to 28 falls
 * to EventMessage. Every branch reads fields in a fixed order that must mirror the writer, since
 * reading one field too many or too few shifts every later read. Nested values are read inline
 * through their own CREATOR objects.
 */
package provider.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.metadata.emsg.EventMessage
import app.data.BorderModifiers
import com.google.android.gms.common.images.WebImage
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import java.time.LocalDate
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MealLocation
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpot
import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpotCategory
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices
import jp.co.valvilio.travel.andro.provider.data.PaymentCards
import jp.co.valvilio.travel.andro.provider.data.PaymentMethod
import jp.co.valvilio.travel.andro.provider.data.PlanStatus
import jp.co.valvilio.travel.andro.provider.data.PlanTag
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import jp.co.valvilio.travel.andro.provider.data.ProviderListMemberRankBenefit
import jp.co.valvilio.travel.andro.provider.data.RoomTag
import jp.co.valvilio.travel.andro.provider.data.Sustainability
import jp.co.valvilio.travel.andro.provider.data.SustainabilityBadge
import jp.co.valvilio.travel.andro.provider.data.SustainabilityCategory
import jp.co.valvilio.travel.andro.provider.data.SustainabilityItem
import jp.co.valvilio.travel.andro.provider.data.Theme
import jp.co.valvilio.travel.andro.provider.data.ThemeData
import jp.co.valvilio.travel.andro.provider.data.ThemeYadoNews
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.provider.data.YadoNewsMedia
import jp.co.valvilio.travel.andro.provider.data.YadoNewsPlan
import jp.co.valvilio.travel.andro.provider.data.YadoNewsRoom
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag

/**
 * One instance serves one type, chosen by kind; negative numbers and numbers above 28 all reach
 * the final branch.
 */
class ParcelableCreator(val kind: Int) : Parcelable.Creator<Any> {
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun createFromParcel(parcel: Parcel): Any {
        // A nullable nested value is preceded by an int flag, where 0 means null. A nullable list
        // adds a second int holding the element count, so a list of two items reads 1, then 2,
        // then two elements.
        return when (kind) {
            0 -> MealLocation(
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
            // Enums are stored by name. A missing string throws on !!, and an unknown name makes
            // valueOf throw IllegalArgumentException.
            1 -> MemberRank.valueOf(parcel.readString()!!)
            // The benefit list and the single benefit each carry their own presence flag and are
            // read after the nested rank.
            2 -> MemberRankBenefit(
                MemberRank.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) { null } else { List(parcel.readInt()) { Benefit.CREATOR.createFromParcel(parcel) } },
                if (parcel.readInt() == 0) { null } else { Benefit.CREATOR.createFromParcel(parcel) },
            )
            // The spot name must be non-null, and the category follows through its CREATOR.
            3 -> NearbyTouristSpot(
                parcel.readString()!!,
                NearbyTouristSpotCategory.CREATOR.createFromParcel(parcel),
            )
            4 -> NearbyTouristSpotCategory.valueOf(parcel.readString()!!)
            // MealLocation is read between the second and third string lists, so its position in
            // the stream is fixed there.
            5 -> OtherFacilitiesAndServices(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                MealLocation.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
            )
            6 -> PaymentCards.valueOf(parcel.readString()!!)
            // The card list has no presence flag, only a count, so it is never null. The following
            // int is a boolean where any nonzero value means true.
            7 -> PaymentMethod(
                List(parcel.readInt()) { PaymentCards.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
            8 -> PlanStatus.valueOf(parcel.readString()!!)
            9 -> PlanTag.valueOf(parcel.readString()!!)
            // The date is stored as a Serializable object; a null entry stays null, and an object
            // of another type fails the cast.
            10 -> ProviderFaq(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate?,
            )
            11 -> ProviderListMemberRankBenefit(
                MemberRank.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList(),
            )
            12 -> RoomTag.valueOf(parcel.readString()!!)
            // The badge flag, the string and the item list flag are read in that order. A zero
            // flag for the items yields null rather than an empty list.
            13 -> Sustainability(
                if (parcel.readInt() == 0) { null } else { SustainabilityBadge.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                if (parcel.readInt() == 0) { null } else { List(parcel.readInt()) { SustainabilityItem.CREATOR.createFromParcel(parcel) } },
            )
            14 -> SustainabilityBadge.valueOf(parcel.readString()!!)
            15 -> SustainabilityCategory.valueOf(parcel.readString()!!)
            // The id is a long, and the string list must be present, because a null from
            // createStringArrayList fails the !!.
            16 -> SustainabilityItem(
                parcel.readLong(),
                SustainabilityCategory.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
            )
            17 -> Theme(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) { null } else { List(parcel.readInt()) { ThemeYadoNews.CREATOR.createFromParcel(parcel) } },
            )
            // A long id is read before the nested Theme, which may itself carry a flagged list of
            // ThemeYadoNews.
            18 -> ThemeData(
                parcel.readLong(),
                Theme.CREATOR.createFromParcel(parcel),
            )
            // Up to the tag list this layout matches YadoNewsListItem; the list item branch adds a
            // date and two flags at the end.
            19 -> ThemeYadoNews(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) { null } else { YadoNewsPlan.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) { null } else { YadoNewsRoom.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) { null } else { List(parcel.readInt()) { YadoNewsMedia.CREATOR.createFromParcel(parcel) } },
                if (parcel.readInt() == 0) { null } else { List(parcel.readInt()) { YadoNewsTag.CREATOR.createFromParcel(parcel) } },
            )
            // After the shared fields come a date that must be non-null, since a null entry fails
            // the non-null LocalDate cast, and two ints read as booleans.
            20 -> YadoNewsListItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) { null } else { YadoNewsPlan.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) { null } else { YadoNewsRoom.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) { null } else { List(parcel.readInt()) { YadoNewsMedia.CREATOR.createFromParcel(parcel) } },
                if (parcel.readInt() == 0) { null } else { List(parcel.readInt()) { YadoNewsTag.CREATOR.createFromParcel(parcel) } },
                parcel.readSerializable() as LocalDate,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
            21 -> YadoNewsMedia(
                if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
            // The trailing SalePlan is read with readParcelable using YadoNewsPlan's class loader,
            // so it must have been written as a Parcelable at the end of the record.
            22 -> YadoNewsPlan(
                if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readParcelable<SalePlan>(YadoNewsPlan::class.java.classLoader)
            )
            23 -> YadoNewsRoom(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
            )
            24 -> YadoNewsTag(
                parcel.readInt(),
                parcel.readString()!!,
            )
            //com.google.android.gms.common.images.WebImage
            25 -> run {
                // readHeader returns the data position where this object's fields end, and the
                // loop reads tagged fields until it reaches that boundary.
                val boundary = BorderModifiers.readHeader(parcel)
                // Each field keeps 0 or null if its tag never appears in the stream.
                var width_ = 0
                var height_ = 0
                var url: Uri? = null
                var rawWidth_ = 0
                while (parcel.dataPosition() < boundary) {
                    val field = parcel.readInt()
                    // toChar keeps only the low 16 bits of the field header, so tags 1 to 4 match
                    // whatever the upper bits hold. Other tags are skipped, so unknown fields do
                    // not stop the read.
                    when (field.toChar()) {
                        '\u0001' -> width_ = BorderModifiers.readIntField(parcel, field)
                        '\u0002' -> url = BorderModifiers.readParcelableField(parcel, field, Uri.CREATOR)
                        '\u0003' -> height_ = BorderModifiers.readIntField(parcel, field)
                        '\u0004' -> rawWidth_ = BorderModifiers.readIntField(parcel, field)
                        else -> BorderModifiers.skipUnknownField(parcel, field)
                    }
                }

                BorderModifiers.finishHeader(parcel, boundary)
                WebImage(width_, url, height_, rawWidth_)
            }
            //com.google.android.material.internal.ParcelableSparseBooleanArray
            26 -> run {
                // The size precedes two arrays of that length. Reading into a preallocated array
                // throws if the stored length differs from size.
                val size = parcel.readInt()
                ParcelableSparseBooleanArray(size).apply {
                    val keys = IntArray(size)
                    val values = BooleanArray(size)
                    parcel.readIntArray(keys)
                    parcel.readBooleanArray(values)
                    // Keys and values are paired by index, so keys[0] maps to values[0]; a
                    // repeated key keeps the later value.
                    for (i in 0 until size) {
                        put(keys[i], values[i])
                    }
                }
            }
            // com.google.android.material.internal.ParcelableSparseIntArray
            27 -> run {
                // Same layout as kind 26, with int values in place of booleans.
                val size = parcel.readInt()
                ParcelableSparseIntArray(size).apply {
                    val keys = IntArray(size)
                    val values = IntArray(size)
                    parcel.readIntArray(keys)
                    parcel.readIntArray(values)
                    for (i in 0 until size) {
                        put(keys[i], values[i])
                    }
                }
            }
            // androidx.media3.extractor.metadata.dvbsi.AppInfoTable
            28 -> run {
                // The string is read before the int even though the constructor takes the index
                // first, so the stream order is string, then index.
                val schemeIdUri = parcel.readString()!!
                val index = parcel.readInt()
                AppInfoTable(index, schemeIdUri)
            }
            // androidx.media3.extractor.metadata.emsg.EventMessage
            else -> EventMessage(parcel)
        }
    }

    /**
     * Returns a null-filled array of the type that createFromParcel builds for the same kind, so
     * parcelled arrays get the right element type.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<MealLocation>(size)
            1 -> arrayOfNulls<MemberRank>(size)
            2 -> arrayOfNulls<MemberRankBenefit>(size)
            3 -> arrayOfNulls<NearbyTouristSpot>(size)
            4 -> arrayOfNulls<NearbyTouristSpotCategory>(size)
            5 -> arrayOfNulls<OtherFacilitiesAndServices>(size)
            6 -> arrayOfNulls<PaymentCards>(size)
            7 -> arrayOfNulls<PaymentMethod>(size)
            8 -> arrayOfNulls<PlanStatus>(size)
            9 -> arrayOfNulls<PlanTag>(size)
            10 -> arrayOfNulls<ProviderFaq>(size)
            11 -> arrayOfNulls<ProviderListMemberRankBenefit>(size)
            12 -> arrayOfNulls<RoomTag>(size)
            13 -> arrayOfNulls<Sustainability>(size)
            14 -> arrayOfNulls<SustainabilityBadge>(size)
            15 -> arrayOfNulls<SustainabilityCategory>(size)
            16 -> arrayOfNulls<SustainabilityItem>(size)
            17 -> arrayOfNulls<Theme>(size)
            18 -> arrayOfNulls<ThemeData>(size)
            19 -> arrayOfNulls<ThemeYadoNews>(size)
            20 -> arrayOfNulls<YadoNewsListItem>(size)
            21 -> arrayOfNulls<YadoNewsMedia>(size)
            22 -> arrayOfNulls<YadoNewsPlan>(size)
            23 -> arrayOfNulls<YadoNewsRoom>(size)
            24 -> arrayOfNulls<YadoNewsTag>(size)
            25 -> arrayOfNulls<WebImage>(size)
            26 -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
            27 -> arrayOfNulls<ParcelableSparseIntArray>(size)
            28 -> arrayOfNulls<AppInfoTable>(size)
            else -> arrayOfNulls<EventMessage>(size)
        }
    }
}
