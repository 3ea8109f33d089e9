/*
 * A four-argument function whose behaviour is picked by arity. Most branches only cast their
 * arguments to fixed types and return Unit. Arity 2 logs a bookmark event through
 * HotelListViewModel. Any number without its own branch builds and returns a NetworkCacheEntity.
 */
package app.flows

import app.provider.HotelListViewModel
import provider.data.ProviderHistory
import kotlin.jvm.functions.Function4
import search.cache.NetworkCacheEntity

/**
 * 4引数を受け取る処理を番号で切り替える関数
 *
 * @property arity 実行する処理の番号
 */
internal class MultiArityFunction(
    val arity: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Building with a view model selects arity 2, the bookmark-logging branch.
     */
    constructor(viewModel: HotelListViewModel) : this(2)

    /**
     * A wrong argument type, or null for a non-null cast, throws before the branch finishes.
     */
    override fun invoke(param0: Any?, param1: Any?, param2: Any?, param3: Any?): Any? {
        // No branch throws for an unknown arity; such numbers reach else.
        return when (arity) {
            // Expects a Long followed by three non-null Strings.
            0 -> {
                val id = param0 as Long
                val first = param1 as String
                val second = param2 as String
                val third = param3 as String
                Unit
            }

            // Expects a non-null Int, two nullable Ints, and a String.
            1 -> {
                val count = param0 as Int
                val start = param1 as Int?
                val end = param2 as Int?
                val label = param3 as String
                Unit
            }

            // ブックマークイベントのログ送信
            2 -> {
                // Called on the HotelListViewModel type with three nullable Booleans and a
                // nullable Long.
                HotelListViewModel.logBookmarkEvent(
                    param0 as Boolean?,
                    param1 as Boolean?,
                    param2 as Boolean?,
                    param3 as Long?
                )
                // The logging result is dropped and Unit is returned.
                Unit
            }

            // Branches 3 and 4 expect the same types.
            3 -> {
                val value = param0 as ProviderHistory
                val state = param1 as Int?
                val context = param2 as String
                val payload = param3 as String
                Unit
            }
            4 -> {
                val value = param0 as ProviderHistory
                val state = param1 as Int?
                val context = param2 as String
                val payload = param3 as String
                Unit
            }

            // Arities 5 to 9 share this branch and expect four non-null Ints.
            5, 6, 7, 8, 9 -> {
                val count1 = param0 as Int
                val count2 = param1 as Int
                val count3 = param2 as Int
                val count4 = param3 as Int
                Unit
            }

            // The first value must be a non-null Int; the other three may be null.
            10, 11 -> {
                val flagState = param0 as Int
                val context = param1 as Int?
                val payload = param2 as Int?
                val result = param3 as Int?
                Unit
            }

            // ネットワークキャッシュのエンティティを生成
            else -> {
                // Reached for arity 12 or more and for negative numbers; the only branch that
                // returns a value other than Unit.
                NetworkCacheEntity(
                    param0 as String,
                    param1 as String?,
                    param2 as ByteArray,
                    param3 as Long
                )
            }
        }
    }
}
