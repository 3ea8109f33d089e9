/*
 * Builds each composable block for the travel header samples once, as a field of a single object,
 * so every caller reuses the same instance instead of creating a new lambda. Each field wraps a
 * block object in composableLambdaInstance and casts the result to the field's function type.
 * Fields are plain no-argument composables, composables with an X0_2 receiver, or one
 * LazyItemScope item that takes an Int. The receiver fields are what the sample headers pass as
 * their actions slot. Kotlin initialises the object on first access, so all the fields are created
 * together when any one of them is first read.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import D.X0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Field numbers do not follow the suffixes of the wrapped classes: lambda_2 wraps $12 and
 * lambda_10 wraps $2. Look up the class named in each field rather than assuming lambda_n wraps
 * $n.
 */
internal object `ComposableSingletons$TravelHeaderKt` {
    /**
     * The first argument is the key the Compose runtime uses for this lambda, and each field in
     * this object passes a different one. The second argument, false, is the tracked flag; every
     * field passes false around a fixed block object that is never replaced. The cast lets the
     * field be passed wherever a composable of that shape is expected.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -1243955002,
        false,
        `ComposableSingletons$TravelHeaderKt$1`.INSTANCE
    ) as @Composable () -> Unit

    /**
     * Reading lambda_2 before any other field still runs the whole object initialiser, so every
     * block instance is built at that point.
     */
    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
        69748598,
        false,
        `ComposableSingletons$TravelHeaderKt$12`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
        1080019923,
        false,
        `ComposableSingletons$TravelHeaderKt$22`.INSTANCE
    ) as @Composable () -> Unit

    /**
     * The X0_2 receiver type matches the actions parameter of TravelNavigatorHeader. Header7
     * relies on this when it passes lambda_13 and lambda_14 as actions, so changing this type
     * breaks those call sites.
     */
    internal val lambda_4: @Composable X0_2.() -> Unit = composableLambdaInstance(
        -769189697,
        false,
        `ComposableSingletons$TravelHeaderKt$23`.INSTANCE
    ) as @Composable X0_2.() -> Unit

    internal val lambda_5: @Composable X0_2.() -> Unit = composableLambdaInstance(
        525229150,
        false,
        `ComposableSingletons$TravelHeaderKt$24`.INSTANCE
    ) as @Composable X0_2.() -> Unit

    internal val lambda_6: @Composable X0_2.() -> Unit = composableLambdaInstance(
        1819647997,
        false,
        `ComposableSingletons$TravelHeaderKt$25`.INSTANCE
    ) as @Composable X0_2.() -> Unit

    internal val lambda_7: @Composable X0_2.() -> Unit = composableLambdaInstance(
        -1180900452,
        false,
        `ComposableSingletons$TravelHeaderKt$26`.INSTANCE
    ) as @Composable X0_2.() -> Unit

    internal val lambda_8: @Composable () -> Unit = composableLambdaInstance(
        1262912305,
        false,
        `ComposableSingletons$TravelHeaderKt$27`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_9: @Composable () -> Unit = composableLambdaInstance(
        -981467578,
        false,
        `ComposableSingletons$TravelHeaderKt$28`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_10: @Composable X0_2.() -> Unit = composableLambdaInstance(
        -1700289660,
        false,
        `ComposableSingletons$TravelHeaderKt$2`.INSTANCE
    ) as @Composable X0_2.() -> Unit

    internal val lambda_11: @Composable X0_2.() -> Unit = composableLambdaInstance(
        -405870813,
        false,
        `ComposableSingletons$TravelHeaderKt$3`.INSTANCE
    ) as @Composable X0_2.() -> Unit

    internal val lambda_12: @Composable () -> Unit = composableLambdaInstance(
        -2042886349,
        false,
        `ComposableSingletons$TravelHeaderKt$4`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_13: @Composable X0_2.() -> Unit = composableLambdaInstance(
        -936393275,
        false,
        `ComposableSingletons$TravelHeaderKt$5`.INSTANCE
    ) as @Composable X0_2.() -> Unit

    internal val lambda_14: @Composable X0_2.() -> Unit = composableLambdaInstance(
        329677510,
        false,
        `ComposableSingletons$TravelHeaderKt$6`.INSTANCE
    ) as @Composable X0_2.() -> Unit

    /**
     * Wraps the top-level sample column from Header7, not a nested INSTANCE, and keeps its own key
     * like the other fields.
     */
    internal val lambda_15: @Composable () -> Unit = composableLambdaInstance(
        920448840,
        false,
        ComposableSingletonsTravelHeader7
    ) as @Composable () -> Unit

    /**
     * Wraps Header8's Share button block; lambda_17 wraps Header9, which has the same body under a
     * different key.
     */
    internal val lambda_16: @Composable X0_2.() -> Unit = composableLambdaInstance(
        -833723904,
        false,
        ComposableSingletonsTravelHeader8
    ) as @Composable X0_2.() -> Unit

    /**
     * Kept as a separate instance from lambda_16 even though both blocks draw the same button.
     */
    internal val lambda_17: @Composable X0_2.() -> Unit = composableLambdaInstance(
        1378692033,
        false,
        ComposableSingletonsTravelHeader9
    ) as @Composable X0_2.() -> Unit

    internal val lambda_18: @Composable X0_2.() -> Unit = composableLambdaInstance(
        -703859326,
        false,
        `ComposableSingletons$TravelHeaderKt$10`.INSTANCE
    ) as @Composable X0_2.() -> Unit

    internal val lambda_19: @Composable () -> Unit = composableLambdaInstance(
        -1378820090,
        false,
        `ComposableSingletons$TravelHeaderKt$11`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_20: @Composable () -> Unit = composableLambdaInstance(
        965534723,
        false,
        `ComposableSingletons$TravelHeaderKt$13`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_21: @Composable () -> Unit = composableLambdaInstance(
        1754783591,
        false,
        `ComposableSingletons$TravelHeaderKt$14`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_22: @Composable () -> Unit = composableLambdaInstance(
        1864477336,
        false,
        `ComposableSingletons$TravelHeaderKt$15`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_23: @Composable () -> Unit = composableLambdaInstance(
        -1491063308,
        false,
        `ComposableSingletons$TravelHeaderKt$16`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_24: @Composable () -> Unit = composableLambdaInstance(
        975329537,
        false,
        `ComposableSingletons$TravelHeaderKt$17`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_25: @Composable () -> Unit = composableLambdaInstance(
        -1077588194,
        false,
        `ComposableSingletons$TravelHeaderKt$18`.INSTANCE
    ) as @Composable () -> Unit

    /**
     * The LazyItemScope receiver and Int parameter match the itemContent shape of
     * LazyListScope.items(count), where the Int is the item index.
     */
    internal val lambda_26: @Composable LazyItemScope.(Int) -> Unit = composableLambdaInstance(
        -799478274,
        false,
        `ComposableSingletons$TravelHeaderKt$19`.INSTANCE
    ) as @Composable LazyItemScope.(Int) -> Unit

    internal val lambda_27: @Composable X0_2.() -> Unit = composableLambdaInstance(
        2011387988,
        false,
        `ComposableSingletons$TravelHeaderKt$20`.INSTANCE
    ) as @Composable X0_2.() -> Unit

    internal val lambda_28: @Composable () -> Unit = composableLambdaInstance(
        -1349414110,
        false,
        `ComposableSingletons$TravelHeaderKt$21`.INSTANCE
    ) as @Composable () -> Unit
}
