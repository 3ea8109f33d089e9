/*
 * Dispatches on the integer given at construction to one of several fixed behaviours, so one class
 * can act as many different single-argument lambdas. Kinds 15, 16, 21 and 23 register StartRoute
 * on their argument with a nested handler of kind 18, 17, 22 or 24. Each nested handler only sets
 * a flag on its own argument. The other cases look up, wrap, log or forward their argument.
 */
package app.review.compose

import app.navigation.StartRoute
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import kotlin.reflect.KClass

/**
 * Callbacks selected by [kind]; kinds without a case do nothing.
 */
class ActionHandler(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        7 -> true
        13 -> {
            val kClass = arg as KClass<Any>
            // Tries the first lookup and falls back to Je.d_2 only when the Ne.d0_2 check passes;
            // otherwise the result is null.
            f7.a_2.D(kClass) ?: if (Ne.d0_2.c(kClass)) Je.d_2(kClass) else null
        }
        14 -> {
            val kClass = arg as KClass<Any>
            val serializer = f7.a_2.D(kClass) ?: if (Ne.d0_2.c(kClass)) Je.d_2(kClass) else null
            serializer?.let { Ke.a_2.c(it) }
        }
        15 -> {
            val options = arg as G9.e_2
            options.a(StartRoute, ActionHandler(18))
            val builder = options.a
            builder.b = true
            builder.c = true
            Unit
        }
        16 -> {
            val options = arg as G9.e_2
            options.a(StartRoute, ActionHandler(17))
            val builder = options.a
            builder.b = true
            builder.c = true
            Unit
        }
        17 -> {
            (arg as E3.j0_2).a = true
            Unit
        }
        18 -> {
            (arg as E3.j0_2).a = true
            Unit
        }
        19 -> {
            val status = arg as InitializationStatus
            // Any status code other than 1 is logged as FAILURE.
            qf.c_2.a.h("initialization status  " + if (status.status == 1) "SUCCESS" else "FAILURE")
            Unit
        }
        20 -> {
            T0.v_2.a(arg as T0.x_2)
            Unit
        }
        21 -> {
            val options = arg as G9.e_2
            options.a(StartRoute, ActionHandler(22))
            val builder = options.a
            builder.b = true
            builder.c = true
            Unit
        }
        22 -> {
            (arg as E3.j0_2).a = true
            Unit
        }
        23 -> {
            val options = arg as G9.e_2
            options.a(StartRoute, ActionHandler(24))
            val builder = options.a
            builder.b = true
            builder.c = true
            Unit
        }
        24 -> {
            (arg as E3.j0_2).a = true
            Unit
        }
        else -> Unit
    }
}
