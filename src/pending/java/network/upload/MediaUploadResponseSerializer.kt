/*
 * Converts MediaUploadResponse to and from kotlinx.serialization formats as fourteen elements in
 * one fixed index order. The descriptor built in init, the childSerializers array and the index
 * numbers used in deserialize and serialize all share this order, so a field that is added,
 * removed or moved must be changed in all of them. deserialize collects elements in whatever order
 * the decoder yields them and records in a bitmask which ones it saw, then passes that mask to the
 * constructor. serialize writes elements in index order and may leave out three defaulted ones.
 */
package network.upload

import builtins.NullableSerializers
import internals.BooleanSerializer
import internals.GeneratedSerializer
import internals.IntSerializer
import internals.LongSerializer
import internals.StringSerializer
import serialization.UnknownFieldException
import jp.co.valvilio.travel.andro.common.mediaupload.data.MediaUploadResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object MediaUploadResponseSerializer : GeneratedSerializer<MediaUploadResponse> {
  override val descriptor: SerialDescriptor

  init {
      // Must equal the number of addElement calls below and the length of the array returned by
      // childSerializers.
      val elements = 14
      descriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.common.mediaupload.data.MediaUploadResponse", this, elements).apply {
          addElement("id", false)
          // The second argument marks an element optional; only type, status and orderId are
          // marked, and these are the only three elements serialize may omit.
          addElement("type", true)
          addElement("status", true)
          addElement("fileName", false)
          addElement("url", false)
          addElement("thumbnailUrl", false)
          addElement("videoVendorId", false)
          addElement("videoId", false)
          addElement("active", false)
          addElement("height", false)
          addElement("width", false)
          addElement("mime", false)
          addElement("size", false)
          addElement("orderId", true)
      }
  }

  /**
   * Returns one serializer per element, indexed like the descriptor; the StringSerializer in kser0
   * is reused for id at 0, fileName at 3 and mime at 11.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
      val kser0 = StringSerializer
      val kser1 = MediaUploadResponse.childSerializers[1]
      val kser2 = MediaUploadResponse.childSerializers[2]
      // url, thumbnailUrl, videoVendorId and videoId accept null, unlike the plain strings at 0, 3
      // and 11.
      val kser3 = NullableSerializers.nullable(StringSerializer)
      val kser4 = NullableSerializers.nullable(StringSerializer)
      val kser5 = NullableSerializers.nullable(StringSerializer)
      val kser6 = NullableSerializers.nullable(StringSerializer)
      return arrayOf(kser0, kser1, kser2, kser0, kser3, kser4, kser5, kser6, BooleanSerializer, IntSerializer, IntSerializer, kser0, LongSerializer, IntSerializer)
  }

  override fun deserialize(decoder: Decoder): MediaUploadResponse {
      val descriptor = descriptor
      val compositeDecoder = decoder.beginStructure(descriptor)
      val serializers = MediaUploadResponse.childSerializers
      // These are placeholders for absent elements: null for objects and strings, false or zero
      // for primitives. They reach the constructor unchanged, and bitMask0 tells which values were
      // actually read.
      var b0: kotlin.String? = null
      var b1: MediaType? = null
      var b2: MediaStatus? = null
      var b3: kotlin.String? = null
      var b4: kotlin.String? = null
      var b5: kotlin.String? = null
      var b6: kotlin.String? = null
      var b7: kotlin.String? = null
      var b8 = false
      var b9 = 0
      var b10 = 0
      var b11: kotlin.String? = null
      var b12 = 0L
      var b13 = 0
      // Decoding element n sets the bit 1 shl n, so reading fileName at index 3 ors in 8, and
      // reading all fourteen elements gives 16383.
      var bitMask0 = 0
      var index: kotlin.Int
      var decode = true
      // Runs until decodeElementIndex returns -1, and any index outside 0..13 throws
      // UnknownFieldException. A repeated key overwrites the earlier value and sets the same bit
      // again.
      while (decode) {
          index = compositeDecoder.decodeElementIndex(descriptor)
          when (index) {
              -1 -> decode = false
              0 -> {
                  b0 = compositeDecoder.decodeStringElement(descriptor, 0)
                  bitMask0 = bitMask0 or 1
              }
              1 -> {
                  // The current b1 is passed as the previous value, and the cast gives the result
                  // back its field type.
                  b1 = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1], b1) as MediaType?
                  bitMask0 = bitMask0 or 2
              }
              2 -> {
                  b2 = compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2], b2) as MediaStatus?
                  bitMask0 = bitMask0 or 4
              }
              3 -> {
                  b3 = compositeDecoder.decodeStringElement(descriptor, 3)
                  bitMask0 = bitMask0 or 8
              }
              4 -> {
                  // An explicit null in the input yields null but still sets bit 16, whereas a
                  // missing key leaves that bit clear.
                  b4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, b4)
                  bitMask0 = bitMask0 or 16
              }
              5 -> {
                  b5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, b5)
                  bitMask0 = bitMask0 or 32
              }
              6 -> {
                  b6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, b6)
                  bitMask0 = bitMask0 or 64
              }
              7 -> {
                  b7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, b7)
                  bitMask0 = bitMask0 or 128
              }
              8 -> {
                  b8 = compositeDecoder.decodeBooleanElement(descriptor, 8)
                  bitMask0 = bitMask0 or 256
              }
              9 -> {
                  b9 = compositeDecoder.decodeIntElement(descriptor, 9)
                  bitMask0 = bitMask0 or 512
              }
              10 -> {
                  b10 = compositeDecoder.decodeIntElement(descriptor, 10)
                  bitMask0 = bitMask0 or 1024
              }
              11 -> {
                  b11 = compositeDecoder.decodeStringElement(descriptor, 11)
                  bitMask0 = bitMask0 or 2048
              }
              12 -> {
                  b12 = compositeDecoder.decodeLongElement(descriptor, 12)
                  bitMask0 = bitMask0 or 4096
              }
              13 -> {
                  b13 = compositeDecoder.decodeIntElement(descriptor, 13)
                  bitMask0 = bitMask0 or 8192
              }
              else -> throw UnknownFieldException(index)
          }
      }
      // Called only after the loop ends, once every element the decoder offered has been read.
      compositeDecoder.endStructure(descriptor)
      // bitMask0 comes first, followed by the fields in index order; this argument order must
      // match the descriptor.
      return MediaUploadResponse(
          bitMask0,
          b0,
          b1,
          b2,
          b3,
          b4,
          b5,
          b6,
          b7,
          b8,
          b9,
          b10,
          b11,
          b12,
          b13,
      )
  }

  /**
   * The casts to KSerializer<Any?> let the enum values be passed to serializers taken from
   * childSerializers.
   */
  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: MediaUploadResponse) {
      val descriptor = descriptor
      val compositeEncoder = encoder.beginStructure(descriptor)

      // id is written unconditionally, as are fileName, mime and the primitive fields at 8 to 12,
      // whatever their values.
      compositeEncoder.encodeStringElement(descriptor, 0, value.id)

      var shouldEncodeElementDefault0: kotlin.Boolean
      shouldEncodeElementDefault0 = compositeEncoder.D(descriptor)
      val serializers0 = MediaUploadResponse.childSerializers
      // type is written when D returns true or when type is not MediaType.UNKNOWN. With D false
      // and UNKNOWN, the key is left out, and decoding that output leaves bit value 2 clear.
      if (shouldEncodeElementDefault0 || value.type != MediaType.UNKNOWN) {
          compositeEncoder.encodeSerializableElement(descriptor, 1, serializers0[1] as KSerializer<Any?>, value.type)
      }
      shouldEncodeElementDefault0 = compositeEncoder.D(descriptor)
      // status is skipped by the same rule when it equals MediaStatus.NOT_FOUND.
      if (shouldEncodeElementDefault0 || value.status != MediaStatus.NOT_FOUND) {
          compositeEncoder.encodeSerializableElement(descriptor, 2, serializers0[2] as KSerializer<Any?>, value.status)
      }
      compositeEncoder.encodeStringElement(descriptor, 3, value.fileName)

      var nullableSerializableElement0: kotlinx.serialization.KSerializer<String>
      // One StringSerializer serves all four nullable elements, and a null value is still written
      // as an element rather than skipped.
      nullableSerializableElement0 = StringSerializer
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, nullableSerializableElement0, value.url)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, nullableSerializableElement0, value.thumbnailUrl)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6, nullableSerializableElement0, value.videoVendorId)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 7, nullableSerializableElement0, value.videoId)
      compositeEncoder.encodeBooleanElement(descriptor, 8, value.active)
      compositeEncoder.encodeIntElement(descriptor, 9, value.height)
      compositeEncoder.encodeIntElement(descriptor, 10, value.width)
      compositeEncoder.encodeStringElement(descriptor, 11, value.mime)
      compositeEncoder.encodeLongElement(descriptor, 12, value.size)
      shouldEncodeElementDefault0 = compositeEncoder.D(descriptor)
      // orderId is left out when it is 0 and D returned false, so decoding that output sets no bit
      // 8192.
      if (shouldEncodeElementDefault0 || value.orderId != 0) {
          compositeEncoder.encodeIntElement(descriptor, 13, value.orderId)
      }
      compositeEncoder.endStructure(descriptor)
  }
}
