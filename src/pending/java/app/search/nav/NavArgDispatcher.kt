/*
 * Each kind does one of three things with its argument: it passes a fixed table name to a string
 * callback, wraps the argument in LongValue, or calls b on a j argument with one fixed value. The
 * emitted names include NetworkCacheEntity and SearchEntity, the same tables SqlQuery registers
 * listeners on. Every kind except 5 returns Unit.
 */
package app.search.nav

import E3.j
import E9.a_2
import app.search2.LongValue
import t9.b_2
import t9.c_2
import t9.d_2
import t9.e_2

// Several small callbacks share this class; kind selects which one runs.
class NavArgDispatcher(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * kind is fixed at construction, so an instance always takes the same branch. An argument of
     * the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            // Kinds 0, 1, 3, 4 and 6 to 16 call the cast function once with a table name and
            // discard its result. Several kinds share a name; for example, 4, 6, 7, 10, 15 and 16
            // all emit SearchEntity.
            0 -> {
                val emit = arg as (String) -> Any?
                emit("NetworkCacheEntity")
            }
            1 -> {
                val emit = arg as (String) -> Any?
                emit("NetworkCacheEntity")
            }
            2 -> {
                // Kind 2 only performs the cast: it throws for a non-Int argument and otherwise
                // returns Unit.
                arg as Int
            }
            3 -> {
                val emit = arg as (String) -> Any?
                emit("RecentSearches")
            }
            4 -> {
                val emit = arg as (String) -> Any?
                emit("SearchEntity")
            }
            5 -> {
                // This is the only branch that returns its own value. A null argument is accepted
                // because the cast is to Long?.
                return LongValue(arg as Long?)
            }
            6 -> {
                val emit = arg as (String) -> Any?
                emit("SearchEntity")
            }
            7 -> {
                val emit = arg as (String) -> Any?
                emit("SearchEntity")
            }
            8 -> {
                val emit = arg as (String) -> Any?
                emit("KeywordHistory")
            }
            9 -> {
                val emit = arg as (String) -> Any?
                emit("AreaHistory")
            }
            10 -> {
                val emit = arg as (String) -> Any?
                emit("SearchEntity")
            }
            11 -> {
                val emit = arg as (String) -> Any?
                emit("AreaHistory")
            }
            12 -> {
                val emit = arg as (String) -> Any?
                emit("KeywordHistory")
            }
            13 -> {
                val emit = arg as (String) -> Any?
                emit("RecentSearches")
            }
            14 -> {
                val emit = arg as (String) -> Any?
                emit("AreaHistory")
            }
            15 -> {
                val emit = arg as (String) -> Any?
                emit("SearchEntity")
            }
            16 -> {
                val emit = arg as (String) -> Any?
                emit("SearchEntity")
            }
            17 -> {
                // Kinds 17 to 28 cast the argument to j and pass one fixed value to b. For
                // example, 18, 20, 23, 24 and 27 all pass a_2.v.
                val NavArgument = arg as j
                NavArgument.b(d_2.a)
            }
            18 -> {
                val NavArgument = arg as j
                NavArgument.b(a_2.v)
            }
            19 -> {
                val NavArgument = arg as j
                NavArgument.b(a_2.r)
            }
            20 -> {
                val NavArgument = arg as j
                NavArgument.b(a_2.v)
            }
            21 -> {
                val NavArgument = arg as j
                NavArgument.b(e_2.a)
            }
            22 -> {
                val NavArgument = arg as j
                NavArgument.b(c_2.a)
                // Kind 22 is the only branch that also sets a.a, after calling b.
                NavArgument.a.a = true
            }
            23 -> {
                val NavArgument = arg as j
                NavArgument.b(a_2.v)
            }
            24 -> {
                val NavArgument = arg as j
                NavArgument.b(a_2.v)
            }
            25 -> {
                val NavArgument = arg as j
                NavArgument.b(a_2.r)
            }
            26 -> {
                val NavArgument = arg as j
                NavArgument.b(b_2.a)
            }
            27 -> {
                val NavArgument = arg as j
                NavArgument.b(a_2.v)
            }
            28 -> {
                val NavArgument = arg as j
                NavArgument.b(c_2.b)
            }
            else -> {
                // Any kind outside 0 to 28, including negative ones, lands here and behaves like
                // kind 18.
                val NavArgument = arg as j
                NavArgument.b(a_2.v)
            }
        }
        // Every branch reaches this line except kind 5, which returns early.
        return Unit
    }
}
