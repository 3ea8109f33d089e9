// Written the way the serialization plugin generates serializers, so it uses the library's internal helpers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes MealCharges as a structure of eleven named elements. The element index links
 * the descriptor, childSerializers(), the when branches in deserialize and the write order in
 * serialize, so all four must change together.
 */
object MealChargesSerializer2 : GeneratedSerializer<MealCharges> {
  /**
   * The serial name is a fixed string, separate from the Kotlin class name, and the false in each
   * addElement marks that element as not optional.
   */
  override val descriptor: SerialDescriptor = object :
      PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.MealCharges",
      this, 11) {
    init {
      // Elements are registered in index order, from date as 0 to infantMealNum as 10.
      addElement("date", false)
      addElement("mealType", false)
      addElement("adultMeal", false)
      addElement("adultMealCharge", false)
      addElement("adultMealNum", false)
      addElement("childMeal", false)
      addElement("childMealCharge", false)
      addElement("childMealNum", false)
      addElement("infantMeal", false)
      addElement("infantMealCharge", false)
      addElement("infantMealNum", false)
    }
  }

  /**
   * The descriptor takes element types from this array by position, so entry i must match element
   * i. Every entry is nullable, so any element may carry null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LocalDateSerializer.nullable,
      StringSerializer.nullable, StringSerializer.nullable, MoneyAsDoubleSerializer.nullable,
      IntSerializer.nullable, StringSerializer.nullable, MoneyAsDoubleSerializer.nullable,
      IntSerializer.nullable, StringSerializer.nullable, MoneyAsDoubleSerializer.nullable,
      IntSerializer.nullable)

  override fun deserialize(decoder: Decoder): MealCharges {
    // desc is read once so that every call below refers to the same descriptor instance.
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    // Bit i is set once element i is read, so reading all eleven yields 0x7FF.
    var bitMask0 = 0
    var local0: LocalDate? = null
    var local1: String? = null
    var local2: String? = null
    var local3: Money? = null
    var local4: Int? = null
    var local5: String? = null
    var local6: Money? = null
    var local7: Int? = null
    var local8: String? = null
    var local9: Money? = null
    var local10: Int? = null
    // Elements arrive in whatever order the decoder yields them, and the loop ends only on
    // DECODE_DONE.
    loop@while(true) {
      // Any index outside 0..10 reaches the else branch and throws UnknownFieldException.
      when (val index = input.decodeElementIndex(desc)) {
        DECODE_DONE -> break@loop
        0 -> {
          // The current local is handed in as the previous value. A key seen twice is decoded
          // again and its bit is set again, which the OR leaves unchanged.
          local0 = input.decodeNullableSerializableElement(desc, 0, LocalDateSerializer, local0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          local1 = input.decodeNullableSerializableElement(desc, 1, StringSerializer, local1)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          local2 = input.decodeNullableSerializableElement(desc, 2, StringSerializer, local2)
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          local3 = input.decodeNullableSerializableElement(desc, 3, MoneyAsDoubleSerializer, local3)
          bitMask0 = bitMask0 or 0x8
        }
        4 -> {
          local4 = input.decodeNullableSerializableElement(desc, 4, IntSerializer, local4)
          bitMask0 = bitMask0 or 0x10
        }
        5 -> {
          local5 = input.decodeNullableSerializableElement(desc, 5, StringSerializer, local5)
          bitMask0 = bitMask0 or 0x20
        }
        6 -> {
          local6 = input.decodeNullableSerializableElement(desc, 6, MoneyAsDoubleSerializer, local6)
          bitMask0 = bitMask0 or 0x40
        }
        7 -> {
          local7 = input.decodeNullableSerializableElement(desc, 7, IntSerializer, local7)
          bitMask0 = bitMask0 or 0x80
        }
        8 -> {
          local8 = input.decodeNullableSerializableElement(desc, 8, StringSerializer, local8)
          bitMask0 = bitMask0 or 0x100
        }
        9 -> {
          local9 = input.decodeNullableSerializableElement(desc, 9, MoneyAsDoubleSerializer, local9)
          bitMask0 = bitMask0 or 0x200
        }
        10 -> {
          // Element 10 sets 1 shl 10 = 0x400, the highest bit this mask uses.
          local10 = input.decodeNullableSerializableElement(desc, 10, IntSerializer, local10)
          bitMask0 = bitMask0 or 0x400
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure closes the structure opened by beginStructure and must follow the loop.
    input.endStructure(desc)
    // The mask goes to the MealCharges constructor together with the eleven values. Any of those
    // values may still be null if its key never appeared.
    return MealCharges(bitMask0, local0, local1, local2, local3, local4, local5, local6, local7,
        local8, local9, local10)
  }

  override fun serialize(encoder: Encoder, obj: MealCharges) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Each element is written in index order through the nullable encoder, so this code hands a
    // null property to the format as null rather than skipping it.
    output.encodeNullableSerializableElement(desc, 0, LocalDateSerializer, obj.date)
    output.encodeNullableSerializableElement(desc, 1, StringSerializer, obj.mealType)
    output.encodeNullableSerializableElement(desc, 2, StringSerializer, obj.adultMeal)
    output.encodeNullableSerializableElement(desc, 3, MoneyAsDoubleSerializer, obj.adultMealCharge)
    output.encodeNullableSerializableElement(desc, 4, IntSerializer, obj.adultMealNum)
    output.encodeNullableSerializableElement(desc, 5, StringSerializer, obj.childMeal)
    output.encodeNullableSerializableElement(desc, 6, MoneyAsDoubleSerializer, obj.childMealCharge)
    output.encodeNullableSerializableElement(desc, 7, IntSerializer, obj.childMealNum)
    output.encodeNullableSerializableElement(desc, 8, StringSerializer, obj.infantMeal)
    output.encodeNullableSerializableElement(desc, 9, MoneyAsDoubleSerializer, obj.infantMealCharge)
    output.encodeNullableSerializableElement(desc, 10, IntSerializer, obj.infantMealNum)
    output.endStructure(desc)
  }
}
