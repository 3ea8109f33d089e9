/*
 * Holds, for six outlined icons, a pair of ready-made composable lambdas: the first draws one icon
 * from Icons.Outlined through TravelIcon with the tint t0.t_2.m, and the second places that first
 * lambda inside TravelSurface. Each nested object is independent, and its lambda-2 calls only the
 * lambda-1 of the same object. Because both are stored as vals, the same lambda instance is reused
 * on every use.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

object ComposableSingletons {

    object SafeKt {
        /**
         * Takes no parameters, so callers can't change the icon or the tint; a different look
         * needs a new lambda.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            val outlined = Icons.Outlined
            TravelIcon(IconResource.ImageVector(outlined.safe), tint = t0.t_2.m)
        }

        /**
         * Calls lambda-1 rather than repeating its body, so any change to lambda-1 also shows
         * here.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface { `lambda-1`() }
        }
    }

    object RoomServiceKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            val outlined = Icons.Outlined
            TravelIcon(IconResource.ImageVector(outlined.roomService), tint = t0.t_2.m)
        }

        internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface { `lambda-1`() }
        }
    }

    object RoomSizeKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            val outlined = Icons.Outlined
            TravelIcon(IconResource.ImageVector(outlined.roomSize), tint = t0.t_2.m)
        }

        internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface { `lambda-1`() }
        }
    }

    object RoomSizeTatamiKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            val outlined = Icons.Outlined
            TravelIcon(IconResource.ImageVector(outlined.roomSizeTatami), tint = t0.t_2.m)
        }

        internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface { `lambda-1`() }
        }
    }

    object RoomUpgradeKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            val outlined = Icons.Outlined
            TravelIcon(IconResource.ImageVector(outlined.roomUpgrade), tint = t0.t_2.m)
        }

        internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface { `lambda-1`() }
        }
    }

    /**
     * Same two-lambda shape as the other objects; a new icon would need another object built the
     * same way.
     */
    object RyokanKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            val outlined = Icons.Outlined
            TravelIcon(IconResource.ImageVector(outlined.ryokan), tint = t0.t_2.m)
        }

        internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface { `lambda-1`() }
        }
    }
}
