/*
 * Holds ready-made composable lambdas that draw sample balloon tags, sale tags and ribbons with
 * fixed labels. The lambdas come in pairs. The first draws a component, and the next wraps it in a
 * TravelSurface by passing the first as its content. Each lambda reads spacing and colours from
 * TravelTheme only when it is invoked, not when the object is created. Storing them as object
 * properties lets the same lambda instance be reused on every call.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ComposableSingletons {

    /**
     * Two balloon samples, each built from three lambdas in a text, tag, surface chain. Lambdas
     * 1–3 build the coupon tag and lambdas 4–6 the bonus program tag.
     */
    internal object BalloonShapeTagKt {
        /**
         * The small2 horizontal padding is applied to the label text, so it insets the words
         * inside the tag.
         */
        internal val lambda_1: @Composable () -> Unit = {
            TravelText(
                "This is coupon tag",
                Modifier.padding(horizontal = TravelTheme.spacing.small2)
            )
        }

        /**
         * The three colour arguments are passed by position, and lambda_1 supplies the tag's
         * content.
         */
        internal val lambda_2: @Composable () -> Unit = {
            BalloonShapeTag(
                TravelTheme.colors.accentSecondary,
                TravelTheme.colors.accentSecondaryContainer,
                TravelTheme.colors.onCanvasPrimary,
                lambda_1
            )
        }

        internal val lambda_3: @Composable () -> Unit = {
            TravelSurface(content = lambda_2)
        }

        internal val lambda_4: @Composable () -> Unit = {
            TravelText(
                "This is bonus program tag",
                Modifier.padding(horizontal = TravelTheme.spacing.small2)
            )
        }

        /**
         * Both of the first two colour arguments are canvasHigh, where the coupon sample passes
         * two different accent colours in those places.
         */
        internal val lambda_5: @Composable () -> Unit = {
            BalloonShapeTag(
                TravelTheme.colors.canvasHigh,
                TravelTheme.colors.canvasHigh,
                TravelTheme.colors.onCanvasPrimary,
                lambda_4
            )
        }

        internal val lambda_6: @Composable () -> Unit = {
            TravelSurface(content = lambda_5)
        }
    }

    /**
     * Seven samples, each drawn by an odd-numbered lambda and wrapped in a TravelSurface by the
     * even-numbered lambda after it.
     */
    internal object SalePlanRibbonTagKt {
        internal val lambda_1: @Composable () -> Unit = {
            SalePlanTagSwallowtail("ordinary tag (Swallowtail, No inner)") { }
        }

        internal val lambda_2: @Composable () -> Unit = {
            TravelSurface(content = lambda_1)
        }

        /**
         * The ribbon samples sit in a Column padded by large1 at start and top. The tag samples
         * from lambda_9 on get no such padding.
         */
        internal val lambda_3: @Composable () -> Unit = {
            Column(
                Modifier.padding(
                    start = TravelTheme.spacing.large1,
                    top = TravelTheme.spacing.large1
                )
            ) {
                // The empty trailing lambda leaves the inner content slot blank, which matches the
                // "No inner" label.
                SalePlanRibbonSingletail("ordinary ribbon (Singletail, No inner)") { }
            }
        }

        internal val lambda_4: @Composable () -> Unit = {
            TravelSurface(content = lambda_3)
        }

        internal val lambda_5: @Composable () -> Unit = {
            Column(
                Modifier.padding(
                    start = TravelTheme.spacing.large1,
                    top = TravelTheme.spacing.large1
                )
            ) {
                SuperSaleOnlyRibbon { }
            }
        }

        internal val lambda_6: @Composable () -> Unit = {
            TravelSurface(content = lambda_5)
        }

        internal val lambda_7: @Composable () -> Unit = {
            Column(
                Modifier.padding(
                    start = TravelTheme.spacing.large1,
                    top = TravelTheme.spacing.large1
                )
            ) {
                SuperSalePlanRibbon("Super Sale ribbon (Singletail)~") { }
            }
        }

        internal val lambda_8: @Composable () -> Unit = {
            TravelSurface(content = lambda_7)
        }

        /**
         * From here on no trailing content lambda is passed, and SuperSaleOnlyTag is called with
         * no label at all.
         */
        internal val lambda_9: @Composable () -> Unit = {
            SalePlanTag("sale tag")
        }

        internal val lambda_10: @Composable () -> Unit = {
            TravelSurface(content = lambda_9)
        }

        internal val lambda_11: @Composable () -> Unit = {
            SuperSaleOnlyTag()
        }

        internal val lambda_12: @Composable () -> Unit = {
            TravelSurface(content = lambda_11)
        }

        internal val lambda_13: @Composable () -> Unit = {
            SuperSalePlanTag("super sale plan tag")
        }

        internal val lambda_14: @Composable () -> Unit = {
            TravelSurface(content = lambda_13)
        }
    }
}
