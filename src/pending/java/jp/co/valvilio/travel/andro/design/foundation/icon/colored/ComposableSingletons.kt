/*
 * Holds one pair of composable lambdas for each of six colored icons, each pair in its own nested
 * object. Neither lambda takes parameters, so the icon vector and tint are fixed inside it, and
 * every icon here uses ColorAlpha.DEFAULT_TINT. Because each lambda is stored in an object val,
 * every read returns the same lambda instance.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import graphics.ColorAlpha
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Composable lambdas for the colored icons: `lambda_1` draws the icon,
 * `lambda_2` draws `lambda_1` inside a surface.
 */
object ComposableSingletons {

    /**
     * Each nested object below repeats this shape and differs only in which Icons.Colored vector
     * it passes.
     */
    object DiamondDarkKt {
        /**
         * Being internal, these lambdas are visible only inside this module.
         */
        internal val lambda_1: @Composable () -> Unit = {
            TravelIcon(
                IconResource.ImageVector(Icons.Colored.DiamondDark),
                tint = ColorAlpha.DEFAULT_TINT,
            )
        }

        /**
         * Reads lambda_1 from this same object each time it runs, so editing lambda_1 changes what
         * both lambdas draw.
         */
        internal val lambda_2: @Composable () -> Unit = {
            TravelSurface(content = lambda_1)
        }
    }

    object DiamondEmblemDarkKt {
        internal val lambda_1: @Composable () -> Unit = {
            TravelIcon(
                IconResource.ImageVector(Icons.Colored.DiamondEmblemDark),
                tint = ColorAlpha.DEFAULT_TINT,
            )
        }

        internal val lambda_2: @Composable () -> Unit = {
            TravelSurface(content = lambda_1)
        }
    }

    object DiamondKt {
        internal val lambda_1: @Composable () -> Unit = {
            TravelIcon(
                IconResource.ImageVector(Icons.Colored.Diamond),
                tint = ColorAlpha.DEFAULT_TINT,
            )
        }

        internal val lambda_2: @Composable () -> Unit = {
            TravelSurface(content = lambda_1)
        }
    }

    object DinersKt {
        internal val lambda_1: @Composable () -> Unit = {
            TravelIcon(
                IconResource.ImageVector(Icons.Colored.Diners),
                tint = ColorAlpha.DEFAULT_TINT,
            )
        }

        internal val lambda_2: @Composable () -> Unit = {
            TravelSurface(content = lambda_1)
        }
    }

    object DiscoverKt {
        internal val lambda_1: @Composable () -> Unit = {
            TravelIcon(
                IconResource.ImageVector(Icons.Colored.Discover),
                tint = ColorAlpha.DEFAULT_TINT,
            )
        }

        internal val lambda_2: @Composable () -> Unit = {
            TravelSurface(content = lambda_1)
        }
    }

    object GoldEmblemKt {
        /**
         * Adding an icon means adding its Icons.Colored entry and another object of this form,
         * since each object references its vector directly.
         */
        internal val lambda_1: @Composable () -> Unit = {
            TravelIcon(
                IconResource.ImageVector(Icons.Colored.GoldEmblem),
                tint = ColorAlpha.DEFAULT_TINT,
            )
        }

        /**
         * Only content is passed here, so every other TravelSurface parameter takes its default
         * value.
         */
        internal val lambda_2: @Composable () -> Unit = {
            TravelSurface(content = lambda_1)
        }
    }
}
