package jp.co.valvilio.travel.andro.design.foundation.datetime

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondEmblem
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondEmblemDark
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.GoldEmblem
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.PlatinumEmblem
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.silverEmblem

/**
 * The member rank whose discount a vacancy calendar shows, with its emblem for light and dark
 * mode. Not in the tree; written from its callers (MemberRankEmblemSerializer, which encodes the
 * constant name and falls back to UNKNOWN, and Calendar, which draws the emblems). UNKNOWN has no
 * emblem.
 */
enum class MemberRankEmblem {
    SILVER,
    GOLD,
    PLATINUM,
    DIAMOND,
    UNKNOWN;

    val iconResource: IconResource?
        get() = when (this) {
            SILVER -> IconResource.ImageVector(Icons.Colored.silverEmblem)
            GOLD -> IconResource.ImageVector(Icons.Colored.GoldEmblem)
            PLATINUM -> IconResource.ImageVector(Icons.Colored.PlatinumEmblem)
            DIAMOND -> IconResource.ImageVector(Icons.Colored.DiamondEmblem)
            UNKNOWN -> null
        }

    /** Only the diamond emblem has its own dark form; the others show the same emblem. */
    val darkIconResource: IconResource?
        get() = when (this) {
            DIAMOND -> IconResource.ImageVector(Icons.Colored.DiamondEmblemDark)
            else -> iconResource
        }
}
