/*
 * Converts DeleteBookmark to and from any kotlinx.serialization format as a two-element structure:
 * providerId, a required string, and planId, a nullable string. deserialize accepts the two keys
 * in any order, and serialize writes them at indexes 0 and 1. The descriptor, childSerializers and
 * both methods must agree on that order.
 */
package app.bookmark

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DeleteBookmarkSerializer : GeneratedSerializer<DeleteBookmark> {
  private val serialDescriptor: SerialDescriptor = buildClassSerialDescriptor("jp.co.valvilio.travel.andro.bookmark.DeleteBookmark") {
    element("providerId", String.Companion.serializer().descriptor)
    element("planId", String.Companion.serializer().nullable.descriptor)
  }

  override val descriptor: SerialDescriptor
    get()
     = serialDescriptor

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.Companion.serializer(), String.Companion.serializer().nullable)

  override fun deserialize(decoder: Decoder): DeleteBookmark {
    val serialDesc = descriptor
    val input : CompositeDecoder = decoder.beginStructure(serialDesc)
    var providerIdSet = false
    var providerId : String? = null
    // The Set flags record presence separately from the value because planId may decode to null
    // and still count as present.
    var planIdSet = false
    var planId : String? = null
    var local_done = false
    while (!local_done) {
      val index = input.decodeElementIndex(serialDesc)
      when(index) {
        CompositeDecoder.DECODE_DONE -> local_done = true
        0 -> {
          providerId = input.decodeStringElement(serialDesc, index)
          providerIdSet = true
        }
        1 -> {
          planId = input.decodeNullableSerializableElement(serialDesc, index, String.Companion.serializer(), planId)
          planIdSet = true
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(serialDesc)
    // Both keys are required. A payload with only providerId throws MissingFieldException for
    // planId, whereas planId given as null builds a DeleteBookmark with a null planId.
    return DeleteBookmark(if (providerIdSet) {
      // The !! relies on providerIdSet becoming true only after decodeStringElement returned a
      // non-null string.
      providerId!!
    } else {
      throw MissingFieldException("providerId", serialDesc.serialName)
    }, if (planIdSet) {
      planId
    } else {
      throw MissingFieldException("planId", serialDesc.serialName)
    })
  }

  /**
   * Writes providerId with the plain string call and planId with the nullable-aware call, matching
   * the element types declared in the descriptor.
   */
  override fun serialize(encoder: Encoder, value: DeleteBookmark): Unit {
    val serialDesc = descriptor
    val output : CompositeEncoder = encoder.beginStructure(serialDesc)
    output.encodeStringElement(serialDesc, 0, value.providerId)
    output.encodeNullableSerializableElement(serialDesc, 1, String.Companion.serializer(), value.planId)
    output.endStructure(serialDesc)
  }
}
