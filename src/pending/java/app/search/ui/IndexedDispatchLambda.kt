/*
 * Packs many one-argument lambdas into one class: kind picks a branch, and target and source are
 * cast to whatever that branch needs. Kinds 1 and 6 return the result of a mapper call, kind 18
 * returns a DisposalResult, and the other branches return null or Unit.
 */
package app.search.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import effect.DisposalResult
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Lambda
import org.json.JSONArray

/**
 * Single-argument lambda whose behaviour is selected by [kind]; most kinds look up
 * the element of [source] at the given index and return null.
 */
class IndexedDispatchLambda(
    val kind: Int,
    val target: Any?,
    val source: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fixes kind to 1; a function that is not a Lambda makes the cast throw while the object is
     * being built.
     */
    constructor(function: Function1<*, *>, array: JSONArray) : this(1, function as Lambda<*>, array)

    /**
     * Any kind without its own branch, such as 0, 3 or 7, falls to the else branch.
     */
    override operator fun invoke(arg: Any?): Any? = when (kind) {
        1 -> {
            // The index is truncated by toInt, so 2.9 reads element 2, and an index outside the
            // array throws a JSONException.
            val element = (this.source as JSONArray).get((arg as Number).toInt())
            (this.target as Function1<Any?, Any?>).invoke(element)
        }
        2 -> {
            val builder = arg as sa.p_2
            builder.l(this.target as sa.q)
            builder.l((this.source as va.f_2).c())
            Unit
        }
        6 -> {
            // A list index out of range throws IndexOutOfBoundsException before the mapper is
            // called.
            val element = (this.source as List<*>)[(arg as Number).toInt()]
            (this.target as ItemMapper).invoke(element)
        }
        8 -> {
            (this.source as qe.c_2<*>).get((arg as Number).toInt())
            null
        }
        // Copies settings from an object reached through target into arg; if the copied server
        // name is null, arg gets the host name from source.
        13 -> {
            val tls = arg as Aa.I_2
            val other = (this.target as io.ktor.client.engine.cio.o_2).h.b
            CollectionsKt.c(other.a, tls.a)
            tls.b = other.b
            val serverName = other.c
            tls.c = serverName
            tls.c = serverName ?: (this.source as za.o_2).a.hostName
            Unit
        }
        14 -> {
            // Converts the builder's current contents to a string before passing them on, so
            // appends made after that conversion are not included.
            val logText = (this.source as StringBuilder).toString()
            val logger = this.target as ka.d_2
            logger.c(logText)
            logger.a()
            Unit
        }
        16 -> {
            // Places target at the origin with the z-index read from source.
            val zIndex = (this.source as m0.x_2).r
            (arg as Placeable.PlacementScope).d(this.target as Placeable, 0, 0, zIndex)
            Unit
        }
        17 -> {
            // The arg modifier comes first and source is chained after it, so source's elements
            // come after arg's in the chain.
            val combined = (arg as Modifier).then(this.source as Modifier)
            (this.target as L0.M_2).c0(combined)
            Unit
        }
        18 -> {
            // Sets the position provider before calling n, then returns a DisposalResult.
            val popup = this.target as n1.z_2
            popup.setPositionProvider(this.source as app.util2.C_2)
            popup.n()
            DisposalResult(1)
        }
        else -> {
            (this.source as List<*>)[(arg as Number).toInt()]
            null
        }
    }
}
