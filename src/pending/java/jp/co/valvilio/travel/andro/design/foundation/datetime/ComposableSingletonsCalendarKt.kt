/*
 * Exposes three calendar lambdas, and lambdaN comes from holder N for each of them.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Composable

object ComposableSingletonsCalendarKt {
    internal val lambda1: @Composable () -> Unit = ComposableSingletonsCalendarKt1.content
    internal val lambda2: @Composable () -> Unit = ComposableSingletonsCalendarKt2.content
    internal val lambda3: @Composable () -> Unit = ComposableSingletonsCalendarKt3.content
}
