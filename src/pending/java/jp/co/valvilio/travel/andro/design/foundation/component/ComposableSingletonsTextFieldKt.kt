/*
 * Wraps each content lambda with composableLambdaInstance under a fixed integer key. It then casts
 * the result back to a plain composable function type so other code can pass it as content.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances, each bound to a fixed group key.
internal object `ComposableSingletons$TextFieldKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-1104410280, false, `ComposableSingletons$TextFieldKt$1`) as @Composable () -> Unit

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(-1218020775, false, `ComposableSingletons$TextFieldKt$2`) as @Composable () -> Unit

    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(-606236662, false, `ComposableSingletons$TextFieldKt$3`) as @Composable () -> Unit

    internal val lambda_4: @Composable () -> Unit =
        composableLambdaInstance(-1140416537, false, `ComposableSingletons$TextFieldKt$4`) as @Composable () -> Unit

    /**
     * lambda_5 and lambda_7 hold the bare sample lists. lambda_6 and lambda_8 reach the same lists
     * again through TravelSurface, giving a surfaced variant of each.
     */
    internal val lambda_5: @Composable () -> Unit =
        composableLambdaInstance(-1085228725, false, ComposableSingletonsTextField5.content) as @Composable () -> Unit

    /**
     * ComposableSingletonsTextField6.content reads lambda_5 only when it runs, not when it is
     * built, so creating lambda_6 does not start a circular initialization of this object.
     */
    internal val lambda_6: @Composable () -> Unit =
        composableLambdaInstance(-301168946, false, ComposableSingletonsTextField6.content) as @Composable () -> Unit

    internal val lambda_7: @Composable () -> Unit =
        composableLambdaInstance(1343190373, false, ComposableSingletonsTextField7.content) as @Composable () -> Unit

    internal val lambda_8: @Composable () -> Unit =
        composableLambdaInstance(-902561278, false, ComposableSingletonsTextField8.content) as @Composable () -> Unit
}
