/*
 * Bundles up to five captured values and a changed int so that one Function2 can make one of three
 * composable calls, chosen by kind when it is invoked with a Composer and an Int. Kind 0 forwards
 * to DestinationContent.scopedContent and returns its result. Kind 1 and every other kind call
 * their composable and return Unit. The seven-argument constructor stores its values by position,
 * and the six-argument one fixes kind to 2.
 */
package app.navigation.compose

import E3.T
import androidx.compose.runtime.Composer
import animation.core.A_2
import t0.C_2

/**
 * Content lambda shared by several composables; [kind] selects which one is called.
 */
class ComposeContentLambda : Function2<Any?, Any?, Any?> {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fifth: Any?
    val fourth: Any?
    val changed: Int

    /**
     * Stores firstContent in fifth and secondContent in fourth. The default branch of invoke
     * passes fifth before fourth, so the two contents reach ComposeClusterMarker in constructor
     * order.
     */
    constructor(
        cameraState: E8.i_2,
        items: qe.c_2,
        onMarkerClick: Function1<*, *>,
        firstContent: Function3<*, *, *, *>,
        secondContent: Function3<*, *, *, *>,
        changed: Int
    ) {
        kind = 2
        first = cameraState
        second = items
        third = onMarkerClick
        fifth = firstContent
        fourth = secondContent
        this.changed = changed
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.changed = changed
    }

    /**
     * The second argument is only cast to Int, which throws ClassCastException for a non-Int. Its
     * value is not used otherwise.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                flagsArg as Int
                val content = fifth as Function3<*, *, *, *>
                return DestinationContent.scopedContent(
                    first as A_2,
                    second as Destination,
                    third as T,
                    fourth as E3.n_2,
                    content,
                    changed,
                    composer
                )
            }
            1 -> {
                val composer = composerArg as Composer
                flagsArg as Int
                // Kind 1 and the default branch pass b_2.h of changed with bit 0 set, while kind 0
                // passes changed unchanged.
                val changedFlags = androidx.compose.runtime.b_2.h(changed or 1)
                N9.b_2.ComposeSuccessStatePlugins(
                    first as N9.a_2,
                    second as m0.s_2,
                    third,
                    fourth as L9.r_2,
                    fifth as C_2,
                    composer,
                    changedFlags
                )
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                flagsArg as Int
                val cameraState = first as E8.i_2
                val items = second as qe.c_2
                val onMarkerClick = third as Function1<*, *>
                val changedFlags = androidx.compose.runtime.b_2.h(changed or 1)
                Pc.q.ComposeClusterMarker(
                    cameraState,
                    items,
                    onMarkerClick,
                    fifth as Function3<*, *, *, *>,
                    fourth as Function3<*, *, *, *>,
                    composer,
                    changedFlags
                )
                return Unit
            }
        }
    }
}
