/*
 * Holds eight composable lambdas as JVM static fields, each bound to a top-level value so that
 * every caller shares the same instance. lambda4, lambda6 and lambda8 draw lambda3, lambda5 and
 * lambda7 inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Composable

// Shared composable lambdas used by the calendar samples.
internal object ComposableSingletonsCalendarKt {

    @JvmField
    val lambda1: @Composable () -> Unit = ComposableSingletonsCalendarKt1

    @JvmField
    val lambda2: @Composable () -> Unit = ComposableSingletonsCalendarKt2

    @JvmField
    val lambda3: @Composable () -> Unit = ComposableSingletonsCalendarKt3

    /**
     * The wrapped lambda3 is read only when this lambda runs during composition, not when the
     * field is set.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = ComposableSingletonsCalendarKt4

    @JvmField
    val lambda5: @Composable () -> Unit = ComposableSingletonsCalendarKt5

    @JvmField
    val lambda6: @Composable () -> Unit = ComposableSingletonsCalendarKt6

    @JvmField
    val lambda7: @Composable () -> Unit = ComposableSingletonsCalendarKt7

    @JvmField
    val lambda8: @Composable () -> Unit = ComposableSingletonsCalendarKt8
}
