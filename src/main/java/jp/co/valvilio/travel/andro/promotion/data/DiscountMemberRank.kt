/*
 * Models the member rank attached to a discount as a closed hierarchy split into lower and higher
 * ranks. Only higher ranks must supply a light icon, a dark-theme icon and a string value, so
 * callers match on LowerRank or HigherRank before reading those properties. Serialization of the
 * top-level type is delegated to MemberRankSerializer instead of the generated serializer.
 */
package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Diamond
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondDark
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Gold
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Platinum
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.silver

import kotlinx.serialization.Serializable

@Serializable(with = MemberRankSerializer::class)
sealed interface DiscountMemberRank {

    /**
     * Lower ranks carry no icon; only Regular adds a stringRes, declared on the object itself
     * rather than through an interface, so callers must match Regular explicitly to read it.
     */
    @Serializable
    sealed interface LowerRank : DiscountMemberRank {
        @Serializable
        data object Regular : LowerRank {
            val stringRes: Int = 2131886710
        }

        @Serializable
        data object None : LowerRank
    }

    @Serializable
    sealed interface HigherRank : DiscountMemberRank {
        @Serializable
        data object Silver : HigherRank {
            /**
             * Silver returns the same vector for icon and darkIcon, as Gold and Platinum do; each
             * getter builds a new IconResource wrapper on every read.
             */
            override val icon: IconResource
                get() = IconResource.ImageVector(Icons.Colored.silver)
            override val darkIcon: IconResource
                get() = IconResource.ImageVector(Icons.Colored.silver)
            override val stringRes: Int
                get() = 2131886711
        }

        @Serializable
        data object Gold : HigherRank {
            override val icon: IconResource
                get() = IconResource.ImageVector(Icons.Colored.Gold)
            override val darkIcon: IconResource
                get() = IconResource.ImageVector(Icons.Colored.Gold)
            override val stringRes: Int
                get() = 2131886708
        }

        @Serializable
        data object Platinum : HigherRank {
            override val icon: IconResource
                get() = IconResource.ImageVector(Icons.Colored.Platinum)
            override val darkIcon: IconResource
                get() = IconResource.ImageVector(Icons.Colored.Platinum)
            override val stringRes: Int
                get() = 2131886709
        }

        @Serializable
        data object Diamond : HigherRank {
            override val icon: IconResource
                get() = IconResource.ImageVector(Icons.Colored.Diamond)
            /**
             * Diamond is the only rank whose dark-theme icon differs from its light one.
             */
            override val darkIcon: IconResource
                get() = IconResource.ImageVector(Icons.Colored.DiamondDark)
            override val stringRes: Int
                get() = 2131886707
        }

        /**
         * Each HigherRank object overrides all three of these properties.
         */
        val icon: IconResource
        val darkIcon: IconResource
        val stringRes: Int
    }
}
