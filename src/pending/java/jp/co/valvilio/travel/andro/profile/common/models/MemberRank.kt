package jp.co.valvilio.travel.andro.profile.common.models

import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.getDiamondEmblem
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.getDiamondEmblemDark
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.getGoldEmblem
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.getPlatinumEmblem
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.getSilverEmblem
import jp.co.valvilio.travel.andro.design.foundation.theme.getGray200
import jp.co.valvilio.travel.andro.design.foundation.theme.getGray800
import jp.co.valvilio.travel.andro.design.foundation.theme.getRTBlue0
import jp.co.valvilio.travel.andro.design.foundation.theme.getRTBlue1000
import jp.co.valvilio.travel.andro.design.foundation.theme.getRTPurple100
import jp.co.valvilio.travel.andro.design.foundation.theme.getRTPurple800
import jp.co.valvilio.travel.andro.design.foundation.theme.getRTYellow100
import jp.co.valvilio.travel.andro.design.foundation.theme.getRTYellow800
import jp.co.valvilio.travel.andro.profile.common.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = MemberRankSerializer::class)
sealed class MemberRank(
    val labelRes: Int?,
    val icons: Pair<IconResource.ImageVector?, IconResource.ImageVector?>,
    val colors: Pair<Color?, Color?>,
    val key: String,
) : Parcelable {

    /**
     * The only rank with no label, icons or colors. Every nullable field is null here, so callers
     * must handle a missing label, icon and color.
     */
    @Parcelize
    data object Regular : MemberRank(
        labelRes = null,
        key = "MEMBER_RANK_REGULAR",
        icons = null to null,
        colors = null to null,
    )

    /**
     * Colors and icons are fetched once, when the object is first initialised.
     */
    @Parcelize
    data object Silver : MemberRank(
        labelRes = R.string.profile_common_member_rank_silver,
        key = "MEMBER_RANK_SILVER",
        colors = getGray200() to getGray800(),
        icons = IconResource.ImageVector(Icons.Colored.getSilverEmblem()) to null,
    )

    @Parcelize
    data object Gold : MemberRank(
        labelRes = R.string.profile_common_member_rank_gold,
        key = "MEMBER_RANK_GOLD",
        colors = getRTYellow100() to getRTYellow800(),
        icons = IconResource.ImageVector(Icons.Colored.getGoldEmblem()) to null,
    )

    @Parcelize
    data object Platinum : MemberRank(
        labelRes = R.string.profile_common_member_rank_platinum,
        key = "MEMBER_RANK_PLATINUM",
        colors = getRTBlue0() to getRTBlue1000(),
        icons = IconResource.ImageVector(Icons.Colored.getPlatinumEmblem()) to null,
    )

    @Parcelize
    data object Diamond : MemberRank(
        labelRes = R.string.profile_common_member_rank_diamond,
        key = "MEMBER_RANK_DIAMOND",
        colors = getRTPurple100() to getRTPurple800(),
        icons = IconResource.ImageVector(Icons.Colored.getDiamondEmblem()) to IconResource.ImageVector(Icons.Colored.getDiamondEmblemDark()),
    )
}
