/*
 * A one-argument function object that ignores its argument and always returns null.
 */
package app.setting.review

import kotlin.jvm.internal.Lambda

internal object EmptyInvokeLambda : Lambda<Any?>(1), (Any?) -> Any? {override fun invoke(p1: Any?): Any? = null}
