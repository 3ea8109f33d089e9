/*
 * Converts BookmarkPlanProvider to and from any kotlinx.serialization format as a five-element
 * structure, delegating the nested ratingInfo to RatingInfoSerializer. The descriptor fixes the
 * element names and indexes. childSerializers lists the matching serializers, deserialize accepts
 * elements in whatever order the decoder yields them, and serialize writes them by index. All four
 * must stay aligned: moving one entry without the others sends values to the wrong field.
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
object BookmarkPlanProviderSerializer : GeneratedSerializer<BookmarkPlanProvider> {
  /**
   * The serial name set here is the one reported in MissingFieldException. hotelInfoUrl and
   * detailAreaName are declared nullable, so their values may be null, but their keys are still
   * required.
   */
  private val serialDescriptor: SerialDescriptor = buildClassSerialDescriptor("jp.co.valvilio.travel.andro.bookmark.BookmarkPlanProvider") {
    element("hotelNo", Int.serializer().descriptor)
    element("hotelName", String.Companion.serializer().descriptor)
    element("hotelInfoUrl", String.Companion.serializer().nullable.descriptor)
    element("detailAreaName", String.Companion.serializer().nullable.descriptor)
    element("ratingInfo", RatingInfoSerializer.descriptor)
  }

  override val descriptor: SerialDescriptor
    get()
     = serialDescriptor

  /**
   * Entries are positional and must match the descriptor's element types index for index,
   * including the nullable wrappers on elements 2 and 3.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.Companion.serializer(), String.Companion.serializer().nullable, String.Companion.serializer().nullable, RatingInfoSerializer)

  override fun deserialize(decoder: Decoder): BookmarkPlanProvider {
    val serialDesc = descriptor
    val input : CompositeDecoder = decoder.beginStructure(serialDesc)
    // Each field pairs with a Set flag because null cannot mark absence for the nullable fields
    // and 0 is a valid hotelNo; only the flags decide whether a key was seen.
    var hotelNoSet = false
    var hotelNo : Int = 0
    var hotelNameSet = false
    var hotelName : String? = null
    var hotelInfoUrlSet = false
    var hotelInfoUrl : String? = null
    var detailAreaNameSet = false
    var detailAreaName : String? = null
    var ratingInfoSet = false
    var ratingInfo : RatingInfo? = null
    var local_done = false
    // Loops until the decoder reports DECODE_DONE, so keys may arrive in any order; an index
    // outside 0 to 4 aborts with UnknownFieldException.
    while (!local_done) {
      val index = input.decodeElementIndex(serialDesc)
      when(index) {
        CompositeDecoder.DECODE_DONE -> local_done = true
        0 -> {
          hotelNo = input.decodeIntElement(serialDesc, index)
          hotelNoSet = true
        }
        1 -> {
          hotelName = input.decodeStringElement(serialDesc, index)
          hotelNameSet = true
        }
        2 -> {
          hotelInfoUrl = input.decodeNullableSerializableElement(serialDesc, index, String.Companion.serializer(), hotelInfoUrl)
          hotelInfoUrlSet = true
        }
        3 -> {
          detailAreaName = input.decodeNullableSerializableElement(serialDesc, index, String.Companion.serializer(), detailAreaName)
          detailAreaNameSet = true
        }
        4 -> {
          ratingInfo = input.decodeSerializableElement(serialDesc, index, RatingInfoSerializer, ratingInfo)
          ratingInfoSet = true
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(serialDesc)
    // Every field, nullable or not, must have been seen. Input that omits detailAreaName throws
    // MissingFieldException, while an explicit null for it is accepted and passed on as null.
    return BookmarkPlanProvider(if (hotelNoSet) {
      hotelNo
    } else {
      throw MissingFieldException("hotelNo", serialDesc.serialName)
    }, if (hotelNameSet) {
      // The !! relies on hotelNameSet becoming true only after decodeStringElement stored a
      // non-null string.
      hotelName!!
    } else {
      throw MissingFieldException("hotelName", serialDesc.serialName)
    }, if (hotelInfoUrlSet) {
      hotelInfoUrl
    } else {
      throw MissingFieldException("hotelInfoUrl", serialDesc.serialName)
    }, if (detailAreaNameSet) {
      detailAreaName
    } else {
      throw MissingFieldException("detailAreaName", serialDesc.serialName)
    }, if (ratingInfoSet) {
      ratingInfo!!
    } else {
      throw MissingFieldException("ratingInfo", serialDesc.serialName)
    })
  }

  /**
   * Writes the elements in index order, with nulls for elements 2 and 3 going through the
   * nullable-aware call so the encoder decides how a null is represented.
   */
  override fun serialize(encoder: Encoder, value: BookmarkPlanProvider): Unit {
    val serialDesc = descriptor
    val output : CompositeEncoder = encoder.beginStructure(serialDesc)
    output.encodeIntElement(serialDesc, 0, value.hotelNo)
    output.encodeStringElement(serialDesc, 1, value.hotelName)
    output.encodeNullableSerializableElement(serialDesc, 2, String.Companion.serializer(), value.hotelInfoUrl)
    output.encodeNullableSerializableElement(serialDesc, 3, String.Companion.serializer(), value.detailAreaName)
    output.encodeSerializableElement(serialDesc, 4, RatingInfoSerializer, value.ratingInfo)
    output.endStructure(serialDesc)
  }
}
