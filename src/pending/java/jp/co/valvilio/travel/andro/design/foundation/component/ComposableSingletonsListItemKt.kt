/*
 * Holds one shared composable lambda per list-item sample, and each lambda only calls one
 * ListItemLambda function. Because each is a val on an object, callers such as ListItemLambda5, 7
 * and 9 hand the same instance to TravelSurface as content on every recomposition. The lambda
 * number does not match the function number: lambda_12 runs ListItemLambda4, lambda_14 runs
 * ListItemLambda6 and lambda_16 runs ListItemLambda8.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas that capture nothing, created once and shared.
 */
internal object ComposableSingletonsListItemKt {

    /**
     * Targets follow text order of their names: lambda_1 calls ListItemLambda1, lambda_2 to
     * lambda_9 call ListItemLambda10 to 17, and lambda_10 onward resume at ListItemLambda2.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            ListItemLambda1()
        }

    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            ListItemLambda10()
        }

    internal val lambda_3: @Composable () -> Unit =
        @Composable {
            ListItemLambda11()
        }

    internal val lambda_4: @Composable () -> Unit =
        @Composable {
            ListItemLambda12()
        }

    internal val lambda_5: @Composable () -> Unit =
        @Composable {
            ListItemLambda13()
        }

    /**
     * This and lambda_7 take a BoxScope receiver, so they fit only slots typed as BoxScope
     * content; the body never uses the scope.
     */
    internal val lambda_6: @Composable BoxScope.() -> Unit =
        @Composable {
            ListItemLambda14()
        }

    internal val lambda_7: @Composable BoxScope.() -> Unit =
        @Composable {
            ListItemLambda15()
        }

    internal val lambda_8: @Composable () -> Unit =
        @Composable {
            ListItemLambda16()
        }

    internal val lambda_9: @Composable () -> Unit =
        @Composable {
            ListItemLambda17()
        }

    internal val lambda_10: @Composable () -> Unit =
        @Composable {
            ListItemLambda2()
        }

    internal val lambda_11: @Composable () -> Unit =
        @Composable {
            ListItemLambda3()
        }

    internal val lambda_12: @Composable () -> Unit =
        @Composable {
            ListItemLambda4()
        }

    internal val lambda_13: @Composable () -> Unit =
        @Composable {
            ListItemLambda5()
        }

    internal val lambda_14: @Composable () -> Unit =
        @Composable {
            ListItemLambda6()
        }

    internal val lambda_15: @Composable () -> Unit =
        @Composable {
            ListItemLambda7()
        }

    /**
     * Wraps the bullet-point column; ListItemLambda9 passes this lambda to TravelSurface.
     */
    internal val lambda_16: @Composable () -> Unit =
        @Composable {
            ListItemLambda8()
        }

    internal val lambda_17: @Composable () -> Unit =
        @Composable {
            ListItemLambda9()
        }
}
