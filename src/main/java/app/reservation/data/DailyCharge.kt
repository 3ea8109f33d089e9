// Uses the serialization library's internal helper for missing fields, as generated code does.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Carries five nullable values, all of which take part in equality, hashing and toString below.
 */
@Serializable(with = DailyChargeSerializer::class)
class DailyCharge(
  /** 日付 */
  val stayDate: LocalDate?,
  /** 食事情報 */
  val mealInfo: List<MealInfo>?,
  val total: Money?,
  /** チャージフラグ */
  val chargeFlag: Int?,
  val stayCharge: Int?
) {
  companion object {
    /**
     * One slot per constructor property, in declaration order; only the mealInfo slot holds a
     * serializer, a list serializer built from MealInfo.serializer().
     */
    val childSerializers = arrayOf<KSerializer<*>?>(
      null,
      ListSerializer(MealInfo.serializer()),
      null,
      null,
      null
    )
  }

  // Used by the serializer; every field has to be present in the input.
  constructor(
    seen1: Int,
    stayDate: LocalDate?,
    mealInfo: List<MealInfo>?,
    total: Money?,
    chargeFlag: Int?,
    stayCharge: Int?
  ) : this(stayDate, mealInfo, total, chargeFlag, stayCharge) {
    // Bit i of seen1 marks property i as read, so 31 (0b11111) requires all five. For seen1 = 23
    // (0b10111) bit 3 is clear, so chargeFlag counts as missing and the exception is thrown after
    // the primary constructor has already assigned the properties.
    if (31 != (seen1 and 31)) {
      throwMissingFieldException(seen1, 31, DailyChargeSerializer.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DailyCharge) return false

    // Null equals only null here, and mealInfo is compared as a list, element by element.
    if (stayDate != other.stayDate) return false
    if (mealInfo != other.mealInfo) return false
    if (total != other.total) return false
    if (chargeFlag != other.chargeFlag) return false
    if (stayCharge != other.stayCharge) return false

    return true
  }

  override fun hashCode(): Int {
    // Each property folds in as 31 * result + hash, with 0 for null, so two equal instances hash
    // alike.
    var result = stayDate?.hashCode() ?: 0
    result = 31 * result + (mealInfo?.hashCode() ?: 0)
    result = 31 * result + (total?.hashCode() ?: 0)
    result = 31 * result + (chargeFlag?.hashCode() ?: 0)
    result = 31 * result + (stayCharge?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DailyCharge(stayDate=$stayDate, mealInfo=$mealInfo, total=$total, chargeFlag=$chargeFlag, stayCharge=$stayCharge)"
  }
}
