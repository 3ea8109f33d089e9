/*
 * Keeps eight untyped slots that one of three constructors fills: the first copies its eight
 * arguments, the Context one fills seven slots from a styled attribute array and puts a Paint in
 * artifacts, and the no-argument one leaves every slot null. The three BookmarkItemLambda
 * overrides cast the context slot to BuildInfoProvider on each call, so the cast throws unless
 * that slot holds one.
 */
package app.flow2

import android.content.Context
import android.graphics.Paint
import com.google.android.material.datepicker.q
import ui.BookmarkItemLambda
import ui.ValueMapper
import app.dispatch2.BuildInfoProvider

/**
 * Holder of eight untyped slots filled by one of several constructors; the
 * [BookmarkItemLambda] calls are forwarded to the [BuildInfoProvider] kept in [context].
 * (Split out of LoginSession, which the decompiler merged with these roles; MappingFlow and the
 * Forward*Lambda classes use the slots as preference keys.)
 */
class MergedSlots : BookmarkItemLambda {
    /**
     * Every override casts this slot to BuildInfoProvider; null or another type makes the call
     * throw.
     */
    var context: Any? = null
    var sessionProvider: Any? = null
    var userRepository: Any? = null
    var profileClient: Any? = null
    var tokenConfig: Any? = null
    var firebaseKeys: Any? = null
    var deviceRepository: Any? = null
    var artifacts: Any? = null

    constructor(
        context: Any?,
        sessionProvider: Any?,
        userRepository: Any?,
        profileClient: Any?,
        tokenConfig: Any?,
        firebaseKeys: Any?,
        deviceRepository: Any?,
        artifacts: Any?,
    ) {
        this.context = context
        this.sessionProvider = sessionProvider
        this.userRepository = userRepository
        this.profileClient = profileClient
        this.tokenConfig = tokenConfig
        this.firebaseKeys = firebaseKeys
        this.deviceRepository = deviceRepository
        this.artifacts = artifacts
    }

    constructor(context: Context) {
        // The TypedArray is recycled only at the very end, after every slot and the color have
        // been read from it.
        val arr = context.obtainStyledAttributes(
            android.support.v4.media.session.b_2.C(context, q::class.java.canonicalName, 2130969431).data,
            E7.a_2.l
        )
        // Array indices are read out of slot order (4, 2, 3, 5, 9, 8, 10); getResourceId yields 0
        // where the style sets nothing at that index.
        this.context = P2.u_2.b(context, arr.getResourceId(4, 0))
        this.deviceRepository = P2.u_2.b(context, arr.getResourceId(2, 0))
        this.sessionProvider = P2.u_2.b(context, arr.getResourceId(3, 0))
        this.userRepository = P2.u_2.b(context, arr.getResourceId(5, 0))
        // Index 7 is read only to color the Paint below.
        val colors = bf.d_2.k(context, arr, 7)
        this.profileClient = P2.u_2.b(context, arr.getResourceId(9, 0))
        this.tokenConfig = P2.u_2.b(context, arr.getResourceId(8, 0))
        this.firebaseKeys = P2.u_2.b(context, arr.getResourceId(10, 0))
        val paint = Paint()
        this.artifacts = paint
        // The Paint is already stored in artifacts, so setting its color here also changes what
        // that slot holds.
        paint.color = colors.defaultColor
        arr.recycle()
    }

    /**
     * Every slot stays null, so the overrides throw until context is assigned.
     */
    constructor()

    /**
     * Maps the id forward through the provider's valueMapper; convertMillis runs mapBackward on
     * the same mapper.
     */
    override fun remainingMillis(id: Long): Long =
        ((context as BuildInfoProvider).valueMapper as ValueMapper).mapForward(id)

    override fun registerCallback(function: Function1<*, *>) {
        (context as BuildInfoProvider).registerCallback(function)
    }

    override fun convertMillis(id: Long): Long =
        ((context as BuildInfoProvider).valueMapper as ValueMapper).mapBackward(id)

}
