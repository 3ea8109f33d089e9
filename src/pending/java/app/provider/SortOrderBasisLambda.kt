/*
 * Suspend transform that takes an Int and a SortOrderBasis and returns the SortOrderBasis
 * unchanged, ignoring the Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

class SortOrderBasisLambda(
    count: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(count, continuation), Function3<Int?, SortOrderBasis?, Continuation<Any?>?, Any?>{
    var sortOrderBasis: SortOrderBasis? = null
        override fun invoke(
        number: Int?,
        sortOrderBasis: SortOrderBasis?,
        continuation: Continuation<Any?>?
    ): Any? {
        // A fresh instance per call keeps separate calls from sharing sortOrderBasis; it is built
        // with arity 3, whatever count this instance has.
        val SortOrderBasisLambda = SortOrderBasisLambda(3, continuation)
        SortOrderBasisLambda.sortOrderBasis = sortOrderBasis
        return SortOrderBasisLambda.invokeSuspend(Result.success(Unit))
    }
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        `$result`.getOrThrow()
        // Never suspends: the stored value, which may be null, comes back directly.
        return sortOrderBasis
    }
}
