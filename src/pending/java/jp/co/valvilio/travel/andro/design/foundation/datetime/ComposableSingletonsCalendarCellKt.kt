/*
 * Holds thirty composable lambdas, each read from the content field of its own holder object when
 * this object is first initialized, so touching any field here initializes every holder. The field
 * numbers do not follow the holder numbers, so check the right-hand side before reusing a slot.
 * Holders that wrap another cell read their target through this object only when their lambda
 * runs, not at initialization.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Composable

/**
 * Public entry point for the cell lambdas, while each field stays internal to the module.
 */
object ComposableSingletonsCalendarCellKt {
    internal val lambda1: @Composable () -> Unit = ComposableSingletonsCalendarCellKt1.content
    /**
     * lambda2 is taken from holder 12, not holder 2.
     */
    internal val lambda2: @Composable () -> Unit = ComposableSingletonsCalendarCellKt12.content
    internal val lambda3: @Composable () -> Unit = ComposableSingletonsCalendarCellKt23.content
    internal val lambda4: @Composable () -> Unit = ComposableSingletonsCalendarCellKt25.content
    internal val lambda5: @Composable () -> Unit = ComposableSingletonsCalendarCellKt26.content
    internal val lambda6: @Composable () -> Unit = ComposableSingletonsCalendarCellKt27.content
    internal val lambda7: @Composable () -> Unit = ComposableSingletonsCalendarCellKt28.content
    internal val lambda8: @Composable () -> Unit = ComposableSingletonsCalendarCellKt29.content
    internal val lambda9: @Composable () -> Unit = ComposableSingletonsCalendarCellKt30.content
    /**
     * Holder 2 feeds lambda10, and holders 2 to 11 fill lambda10 to lambda19 in order.
     */
    internal val lambda10: @Composable () -> Unit = ComposableSingletonsCalendarCellKt2.content
    internal val lambda11: @Composable () -> Unit = ComposableSingletonsCalendarCellKt3.content
    internal val lambda12: @Composable () -> Unit = ComposableSingletonsCalendarCellKt4.content
    internal val lambda13: @Composable () -> Unit = ComposableSingletonsCalendarCellKt5.content
    internal val lambda14: @Composable () -> Unit = ComposableSingletonsCalendarCellKt6.content
    /**
     * lambda15 is the plain 60dp cell, and holder 8 draws it inside a surface.
     */
    internal val lambda15: @Composable () -> Unit = ComposableSingletonsCalendarCellKt7.content
    internal val lambda16: @Composable () -> Unit = ComposableSingletonsCalendarCellKt8.content
    internal val lambda17: @Composable () -> Unit = ComposableSingletonsCalendarCellKt9.content
    internal val lambda18: @Composable () -> Unit = ComposableSingletonsCalendarCellKt10.content
    internal val lambda19: @Composable () -> Unit = ComposableSingletonsCalendarCellKt11.content
    internal val lambda20: @Composable () -> Unit = ComposableSingletonsCalendarCellKt13.content
    internal val lambda21: @Composable () -> Unit = ComposableSingletonsCalendarCellKt14.content
    internal val lambda22: @Composable () -> Unit = ComposableSingletonsCalendarCellKt15.content
    internal val lambda23: @Composable () -> Unit = ComposableSingletonsCalendarCellKt16.content
    internal val lambda24: @Composable () -> Unit = ComposableSingletonsCalendarCellKt17.content
    internal val lambda25: @Composable () -> Unit = ComposableSingletonsCalendarCellKt18.content
    internal val lambda26: @Composable () -> Unit = ComposableSingletonsCalendarCellKt19.content
    internal val lambda27: @Composable () -> Unit = ComposableSingletonsCalendarCellKt20.content
    internal val lambda28: @Composable () -> Unit = ComposableSingletonsCalendarCellKt21.content
    internal val lambda29: @Composable () -> Unit = ComposableSingletonsCalendarCellKt22.content
    /**
     * Holder 24 is placed last, after holder 22 fills lambda29.
     */
    internal val lambda30: @Composable () -> Unit = ComposableSingletonsCalendarCellKt24.content
}
