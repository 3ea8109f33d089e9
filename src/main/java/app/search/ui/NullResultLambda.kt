/*
 * Returns null for any argument; DEFAULT is a shared one-argument instance.
 */
package app.search.ui

import kotlin.jvm.internal.Lambda

class NullResultLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? = null

    companion object {
        @JvmField
        val DEFAULT: NullResultLambda = NullResultLambda(1)
    }
}
