/*
 * Adapts a generic three-argument call into BaseNetworkService's progress conversion, handing two
 * progress numbers and a continuation to the suspend callback held as receiver.
 */
package network.upload

import jp.co.valvilio.travel.andro.network.core.BaseNetworkService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend function reference that forwards progress values to BaseNetworkService.
 */
class ProgressFunctionRef(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  Function3<Any?, Any?, Any?, Any?>,
  SuspendFunction {

  /**
   * p1 and p2 may be any Number and are widened to Long, so Int 512 becomes 512L. A non-Number
   * argument or a receiver that is not a Function2 throws ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    val entry = receiver as Function2<*, *, *>

    return BaseNetworkService.`postWithProgress$lambda$5$suspendConversion0`(
      entry,
      (p1 as Number).toLong(),
      (p2 as Number).toLong(),
      p3 as Continuation<*>
    )
  }
}
