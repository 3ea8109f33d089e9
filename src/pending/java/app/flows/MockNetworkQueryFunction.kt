/*
 * A six-argument function whose behaviour is picked by arity. Branch 0 only casts its arguments
 * and returns Unit. Branches 1 to 4 and every other number pass the casts to different
 * MockNetworkEntityQueries row mappers and return their result. Branches 1, 2, 3 and else move p3
 * to the first position, while branch 4 keeps p0 to p5 in order.
 */
package app.flows

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkEntityQueries
import kotlin.jvm.functions.Function6

/**
 * モックネットワークのクエリ結果を扱う処理を番号で切り替える関数
 *
 * @property arity 実行する処理の番号
 */
internal class MockNetworkQueryFunction(
    val arity: Int
) : Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped; a value of the wrong type, or null where a non-null type is cast,
     * throws at the cast.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?
    ): Any? =
        when (arity) {
            // Casts fail fast if the arguments don't match the expected types.
            0 -> {
                // Long, not Int; a boxed Int here throws.
                val id = p0 as Long
                // A null p1 throws, since the cast is to non-null String.
                val title = p1 as String
                // Nullable, so null passes.
                val mediaPageId = p2 as Int?
                val description = p3 as String?
                val showUrl = p4 as String
                // Must be a non-null Boolean.
                val galleryVisibility = p5 as Boolean
                // The branch's result is Unit.
                Unit
            }

            // Here p3 is the nullable Long passed first, and p0 to p2 follow as non-null Strings.
            1 ->
                MockNetworkEntityQueries.mapActiveRow(
                    p3 as Long?,
                    p0 as String,
                    p1 as String,
                    p2 as String,
                    p4 as Long?,
                    p5 as Long?
                )

            // Same argument order as branch 1, with the inactive-row mapper.
            2 ->
                MockNetworkEntityQueries.mapInactiveRow(
                    p3 as Long?,
                    p0 as String,
                    p1 as String,
                    p2 as String,
                    p4 as Long?,
                    p5 as Long?
                )

            // Same argument order as branch 1, with the key-row mapper.
            3 ->
                MockNetworkEntityQueries.mapKeyRow(
                    p3 as Long?,
                    p0 as String,
                    p1 as String,
                    p2 as String,
                    p4 as Long?,
                    p5 as Long?
                )

            // The only mapper branch that keeps the arguments in order, so p0 must be the nullable
            // Long.
            4 ->
                MockNetworkEntityQueries.mapGroupedRow(
                    p0 as Long?,
                    p1 as String,
                    p2 as String,
                    p3 as String,
                    p4 as Long?,
                    p5 as Long?
                )

            else ->
                MockNetworkEntityQueries.mapEntityRow(
                    p3 as Long?,
                    p0 as String,
                    p1 as String,
                    p2 as String,
                    p4 as Long?,
                    p5 as Long?
                )
        }
}
