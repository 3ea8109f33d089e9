/*
 * Captures every argument of one MotionLayouts.MotionLayoutCore_TEds9UA call so the call can be
 * repeated later with a fresh Composer. When invoked, it adjusts the two captured change values
 * and passes everything else through unchanged, in the captured order.
 */
package app.motion

import androidx.compose.runtime.Composer
import app.animation.AnimationTarget
import booking.BookingState
import kotlin.jvm.internal.Lambda
import modifier.Modifier2

/**
 * Lambda(2) declares arity two to match Function2, and all fields are final, so each repeat uses
 * the values captured at construction.
 */
public class MotionLayoutCoreLambda(
    @JvmField public val name: String,
    @JvmField public val animationTarget: AnimationTarget,
    @JvmField public val modifier: Modifier2,
    @JvmField public val callback: Function0<Unit>,
    @JvmField public val flags: Int,
    @JvmField public val options: Int,
    @JvmField public val state: androidx.compose.runtime.l0_2,
    @JvmField public val bookingState: BookingState,
    @JvmField public val scope: MotionScope,
    @JvmField public val content: Function3<Any?, Any?, Any?, Unit>,
    @JvmField public val changed: Int,
    @JvmField public val changed1: Int,
    @JvmField public val defaults: Int,
    @JvmField public val variant: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
        val composer = p1 as Composer
        // both variants restart the same composable with updated change flags
        when (variant) {
            0 -> {
                (p2 as Number).toInt()
                // changed has its lowest bit forced to 1 before b_2.h, while changed1 reaches
                // b_2.h unmodified.
                val updatedChanged = androidx.compose.runtime.b_2.h(changed or 1)
                val updatedChanged1 = androidx.compose.runtime.b_2.h(changed1)
                // The first argument is null, and the composer comes from invoke rather than from
                // a captured field.
                MotionLayouts.MotionLayoutCore_TEds9UA(
                    null, name, animationTarget, modifier, callback, flags, options, state, bookingState,
                    scope, content, composer, updatedChanged, updatedChanged1, defaults
                )
            }

            else -> {
                (p2 as Number).toInt()
                val updatedChanged = androidx.compose.runtime.b_2.h(changed or 1)
                val updatedChanged1 = androidx.compose.runtime.b_2.h(changed1)
                MotionLayouts.MotionLayoutCore_TEds9UA(
                    null, name, animationTarget, modifier, callback, flags, options, state, bookingState,
                    scope, content, composer, updatedChanged, updatedChanged1, defaults
                )
            }
        }
    }
}
