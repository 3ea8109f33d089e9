/*
 * A single (Any?) -> Any function whose behaviour is picked by the id fixed at construction, so
 * one class can serve as many small lambdas. Each branch first casts arg to the type it expects
 * and throws on a mismatch. It then performs its action and returns Unit, a fixed value, or false.
 * Any id outside 0..28, negative ids included, falls to the else branch.
 */
package app.booking.ui

import app.rpc.args.GuestSelectionResultArgs
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.search.data.Area
import performance.AppInfo

// 番号ごとに別々の小さなラムダ処理を切り替えるクラス
class ScreenConfigLambda(private val id: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (id) {
            0 -> {
                // Ids 0 and 4 behave identically: both pass arg, cast to T0.x_2, to T0.v_2.a.
                T0.v_2.a(arg as T0.x_2)
                return Unit
            }
            1 -> {
                // Only the type is checked; the argument value itself is not used.
                arg as J0.u_2
                // 表示完了時にトレースを停止
                if (AppInfo.firebasePerformance != null) {
                    AppInfo.currentTrace?.stop()
                }
                return Unit
            }
            2 -> {
                arg as t.p_2
                // Ids 2 and 3 use arg only for the type check and each return its own fixed value.
                return animation.core.N_2.a
            }
            3 -> {
                arg as t.p_2
                return animation.core.P_2.a
            }
            4 -> {
                T0.v_2.a(arg as T0.x_2)
                return Unit
            }
            5 -> {
                // Ids 5 through 8 and 25 through 28 only type-check arg and return Unit. Id 7
                // accepts null because it casts to Area?, while id 8 throws on null.
                arg as TravelError
                return Unit
            }
            6 -> {
                arg as TravelError
                return Unit
            }
            7 -> {
                arg as Area?
                return Unit
            }
            8 -> {
                arg as Area
                return Unit
            }
            9 -> {
                // Ids 9 through 23 all cast arg to E3.j and pass a value to its b. Ids 9, 10, 13,
                // 15, 16, 18 and 20 also set a.a to true, and the rest leave it unchanged.
                val builder = arg as E3.j
                builder.b(E9.a_2.v)
                builder.a.a = true
                return Unit
            }
            10 -> {
                val builder = arg as E3.j
                builder.b(g9.g_2.a)
                builder.a.a = true
                return Unit
            }
            11 -> {
                val builder = arg as E3.j
                builder.b(g9.h_2.a)
                return Unit
            }
            12 -> {
                val builder = arg as E3.j
                builder.b(g9.f_2.a)
                return Unit
            }
            13 -> {
                val builder = arg as E3.j
                builder.b(g9.d_2.a)
                builder.a.a = true
                return Unit
            }
            14 -> {
                val builder = arg as E3.j
                // Ids 14, 17 and 19 pass E9.a_2.v without setting a.a, and ids 22 and 23 are
                // identical to each other.
                builder.b(E9.a_2.v)
                return Unit
            }
            15 -> {
                val builder = arg as E3.j
                builder.b(E9.a_2.v)
                builder.a.a = true
                return Unit
            }
            16 -> {
                val builder = arg as E3.j
                builder.b(E9.a_2.v)
                builder.a.a = true
                return Unit
            }
            17 -> {
                val builder = arg as E3.j
                builder.b(E9.a_2.v)
                return Unit
            }
            18 -> {
                val builder = arg as E3.j
                builder.b(E9.a_2.v)
                builder.a.a = true
                return Unit
            }
            19 -> {
                val builder = arg as E3.j
                builder.b(E9.a_2.v)
                return Unit
            }
            20 -> {
                val builder = arg as E3.j
                builder.b(g9.e_2.a)
                builder.a.a = true
                return Unit
            }
            21 -> {
                val builder = arg as E3.j
                builder.b(E9.a_2.r)
                return Unit
            }
            22 -> {
                val builder = arg as E3.j
                builder.b(g9.b_2.a)
                return Unit
            }
            23 -> {
                val builder = arg as E3.j
                builder.b(g9.b_2.a)
                return Unit
            }
            24 -> {
                arg as X.t5_2
                // Id 24 is the only branch that returns a Boolean, and it is always false after
                // the cast.
                return false
            }
            25 -> {
                arg as Int
                return Unit
            }
            26 -> {
                arg as Int
                return Unit
            }
            27 -> {
                arg as Int
                return Unit
            }
            28 -> {
                arg as Int
                return Unit
            }
            else -> {
                // A null arg throws here because the cast target is non-nullable.
                arg as GuestSelectionResultArgs
                return Unit
            }
        }
    }
}
