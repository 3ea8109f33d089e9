/*
 * Keeps resume state for a suspended GetCampaignBannerConfigUseCase.execute call and re-enters
 * that method with itself as continuation.
 */
package network.upload

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl
import snapshot.GetCampaignBannerConfigUseCase

/**
 * コルーチンcontinuation実装
 */
class SuspendCallContinuation(
  @JvmField val owner: GetCampaignBannerConfigUseCase,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField var result: Any? = null
  @JvmField var label: Int = 0
  @JvmField var value0: Serializable? = null
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the highest bit of label and keeps the lower bits before calling execute with four
    // nulls.
    label = label or Int.MIN_VALUE
    return owner.execute(null, null, null, null, this)
  }
}
