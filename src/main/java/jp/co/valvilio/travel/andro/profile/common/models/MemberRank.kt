/*
 * Models the fixed set of membership ranks as a sealed class of data objects, each carrying a
 * display label resource, emblem icons, a color pair and a string key. Parcelize on each object
 * lets a rank pass through Android bundles. The class-level Serializable annotation routes
 * kotlinx.serialization through MemberRankSerializer, which maps each object to the same string as
 * its key.
 */
package jp.co.valvilio.travel.andro.profile.common.models

import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondEmblem
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondEmblemDark
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.GoldEmblem
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.PlatinumEmblem
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.silverEmblem
import jp.co.valvilio.travel.andro.design.foundation.theme.gray200
import jp.co.valvilio.travel.andro.design.foundation.theme.gray800
import jp.co.valvilio.travel.andro.design.foundation.theme.rTBlue0
import jp.co.valvilio.travel.andro.design.foundation.theme.rTBlue1000
import jp.co.valvilio.travel.andro.design.foundation.theme.rTPurple100
import jp.co.valvilio.travel.andro.design.foundation.theme.rTPurple800
import jp.co.valvilio.travel.andro.design.foundation.theme.rTYellow100
import jp.co.valvilio.travel.andro.design.foundation.theme.rTYellow800
import jp.co.valvilio.travel.andro.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property except key is nullable, and Regular sets all of them to null, so code that reads
 * a rank must handle a missing label, missing icons and missing colors.
 */
@Serializable(with = MemberRankSerializer::class)
sealed class MemberRank(
    val labelRes: Int?,
    val icons: Pair<IconResource.ImageVector?, IconResource.ImageVector?>,
    val colors: Pair<Color?, Color?>,
    val key: String,
) : Parcelable {

    @Parcelize
    data object Regular : MemberRank(
        labelRes = null,
        key = "MEMBER_RANK_REGULAR",
        icons = null to null,
        colors = null to null,
    )

    /**
     * The key given here must stay equal to the string MemberRankSerializer writes for this rank,
     * because the serializer hard-codes each string rather than reading this property.
     */
    @Parcelize
    data object Silver : MemberRank(
        labelRes = R.string.profile_common_member_rank_silver,
        key = "MEMBER_RANK_SILVER",
        colors = gray200 to gray800,
        icons = IconResource.ImageVector(Icons.Colored.silverEmblem) to null,
    )

    @Parcelize
    data object Gold : MemberRank(
        labelRes = R.string.profile_common_member_rank_gold,
        key = "MEMBER_RANK_GOLD",
        colors = rTYellow100 to rTYellow800,
        icons = IconResource.ImageVector(Icons.Colored.GoldEmblem) to null,
    )

    @Parcelize
    data object Platinum : MemberRank(
        labelRes = R.string.profile_common_member_rank_platinum,
        key = "MEMBER_RANK_PLATINUM",
        colors = rTBlue0 to rTBlue1000,
        icons = IconResource.ImageVector(Icons.Colored.PlatinumEmblem) to null,
    )

    /**
     * Diamond is the only rank that fills the second icon slot (DiamondEmblemDark); every other
     * rank leaves that slot null.
     */
    @Parcelize
    data object Diamond : MemberRank(
        labelRes = R.string.profile_common_member_rank_diamond,
        key = "MEMBER_RANK_DIAMOND",
        colors = rTPurple100 to rTPurple800,
        icons = IconResource.ImageVector(Icons.Colored.DiamondEmblem) to IconResource.ImageVector(Icons.Colored.DiamondEmblemDark),
    )
}
