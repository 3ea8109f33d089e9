/*
 * A one-argument function object that ignores its input and always returns null, shared through
 * instance.
 */
package editprofile

import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val instance = NullLambda(1)
    }
}
