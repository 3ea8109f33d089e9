package app.notice.ui

import kotlin.jvm.internal.Lambda

/**
 * A one-argument function that always yields null.
 */
class NullResultLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return null
    }

    public companion object {
        /**
         * Shared instance whose arity of 1 matches Function1.
         */
        @JvmField
        val instance: NullResultLambda = NullResultLambda(1)
    }
}
