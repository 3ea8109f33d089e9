// Uses the serialization library's internal helper for missing fields, as generated code does.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ResponseHeaderSerializer::class)
class ResponseHeader2(
  val status: HeaderStatus?,
  val statusMsg: String?
) {
  companion object {
    /**
     * Slot 0 holds HeaderStatus.serializer() for status, and slot 1 is null for statusMsg.
     */
    val childSerializers: Array<KSerializer<*>?> = arrayOf(HeaderStatus.serializer(), null)
  }

  // Used by the serializer; both fields have to be present in the input.
  constructor(
    seen1: Int,
    status: HeaderStatus?,
    statusMsg: String?
  ) : this(status, statusMsg) {
    // 3 is 0b11, one bit per property. With seen1 = 1, statusMsg counts as missing, and the
    // exception is thrown after the primary constructor has run.
    if (3 != (seen1 and 3)) {
      throwMissingFieldException(seen1, 3, ResponseHeaderSerializer.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResponseHeader2) return false

    // Equality compares status and statusMsg only, with null equal to null.
    if (status != other.status) return false
    if (statusMsg != other.statusMsg) return false

    return true
  }

  override fun hashCode(): Int {
    // The status hash, or 0 for null, is multiplied by 31 and added to the statusMsg hash to give
    // the result.
    var result = status?.hashCode() ?: 0
    result = 31 * result + (statusMsg?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // The printed name is ResponseHeader, not the class name ResponseHeader2.
    return "ResponseHeader(status=$status, statusMsg=$statusMsg)"
  }
}
