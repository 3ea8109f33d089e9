/*
 * Reads and writes a Members record as sixteen elements, each of which may be null. The descriptor
 * order defines the indices that childSerializers, deserialize and serialize all share, so adding
 * or reordering a field means editing all four in step. Deserialize fills local variables as the
 * decoder reports elements, in any order, and keeps a bitmask of those seen. It then passes that
 * mask first to the Members constructor. Serialize writes every element in index order, nulls
 * included.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MembersSerializer : GeneratedSerializer<Members> {
    /**
     * 16 must equal the number of addElement calls. The order here sets the index under which each
     * field is read and written, and the false flag marks none of them optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.Members", this, 16).apply {
            addElement("age", false)
            addElement("ageClass", false)
            addElement("memberNo", false)
            addElement("delete", false)
            addElement("name", false)
            addElement("ticketName", false)
            addElement("qrCodeInfo", false)
            addElement("representative", false)
            addElement("seats", false)
            addElement("parent", false)
            addElement("sex", false)
            addElement("confirmKey", false)
            addElement("confirmKeyReturn", false)
            addElement("ticketNo", false)
            addElement("telNo", false)
            addElement("telNoEmg", false)
        }

    /**
     * Every entry is a nullable serializer because every element may be null. Entry 8 wraps the
     * list serializer kept at index 8 of Members.childSerializers, so the seats list is handled
     * the same way as in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        String.serializer().nullable,
        LongSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        QrCodeInfoSerializer.nullable,
        String.serializer().nullable,
        (Members.childSerializers!![8] as KSerializer<Any>).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): Members = decoder.beginStructure(descriptor).run {
        // Only index 8 is looked up in this array, and !! throws NullPointerException if it is
        // null.
        val serializers = Members.childSerializers!!
        // Any element missing from the input stays null, since there are no non-null defaults
        // here.
        var age: Int? = null
        var ageClass: String? = null
        var memberNo: Long? = null
        var delete: String? = null
        var name: String? = null
        var ticketName: String? = null
        var qrCodeInfo: QrCodeInfo? = null
        var representative: String? = null
        var seats: List<String>? = null
        var parent: String? = null
        var sex: String? = null
        var confirmKey: String? = null
        var confirmKeyReturn: String? = null
        var ticketNo: String? = null
        var telNo: String? = null
        var telNoEmg: String? = null
        // Bit i marks element i as read. For example, age and seats alone give 0x1 or 0x100 =
        // 0x101, and all sixteen give 0xFFFF.
        var _idx = 0
        var idx = 0
        var doRead = true
        while (doRead) {
            // The decoder reports each element's index. The loop ends on DECODE_DONE, and an index
            // above 15 raises UnknownFieldException.
            idx = decodeElementIndex(descriptor)
            when (idx) {
                CompositeDecoder.DECODE_DONE -> doRead = false
                0 -> {
                    // decodeNullableSerializableElement handles a null marker itself, so the plain
                    // IntSerializer is passed here while childSerializers lists its nullable form.
                    // The previous value is passed so that a repeated element is decoded against
                    // it.
                    age = decodeNullableSerializableElement(descriptor, idx, IntSerializer, age)
                    _idx = _idx or 0x1
                }
                1 -> {
                    ageClass = decodeNullableSerializableElement(descriptor, idx, String.serializer(), ageClass)
                    _idx = _idx or 0x2
                }
                2 -> {
                    // memberNo is decoded as a Long, not an Int like age, so its serializer must
                    // stay LongSerializer to match childSerializers.
                    memberNo = decodeNullableSerializableElement(descriptor, idx, LongSerializer, memberNo)
                    _idx = _idx or 0x4
                }
                3 -> {
                    delete = decodeNullableSerializableElement(descriptor, idx, String.serializer(), delete)
                    _idx = _idx or 0x8
                }
                4 -> {
                    name = decodeNullableSerializableElement(descriptor, idx, String.serializer(), name)
                    _idx = _idx or 0x10
                }
                5 -> {
                    ticketName = decodeNullableSerializableElement(descriptor, idx, String.serializer(), ticketName)
                    _idx = _idx or 0x20
                }
                6 -> {
                    qrCodeInfo = decodeNullableSerializableElement(descriptor, idx, QrCodeInfoSerializer, qrCodeInfo)
                    _idx = _idx or 0x40
                }
                7 -> {
                    representative = decodeNullableSerializableElement(descriptor, idx, String.serializer(), representative)
                    _idx = _idx or 0x80
                }
                8 -> {
                    // This cast is unchecked. The list comes from the index-8 serializer held in
                    // Members.childSerializers.
                    seats = decodeNullableSerializableElement(descriptor, idx, serializers[idx], seats) as List<String>?
                    _idx = _idx or 0x100
                }
                9 -> {
                    parent = decodeNullableSerializableElement(descriptor, idx, String.serializer(), parent)
                    _idx = _idx or 0x200
                }
                10 -> {
                    sex = decodeNullableSerializableElement(descriptor, idx, String.serializer(), sex)
                    _idx = _idx or 0x400
                }
                11 -> {
                    confirmKey = decodeNullableSerializableElement(descriptor, idx, String.serializer(), confirmKey)
                    _idx = _idx or 0x800
                }
                12 -> {
                    confirmKeyReturn = decodeNullableSerializableElement(descriptor, idx, String.serializer(), confirmKeyReturn)
                    _idx = _idx or 0x1000
                }
                13 -> {
                    ticketNo = decodeNullableSerializableElement(descriptor, idx, String.serializer(), ticketNo)
                    _idx = _idx or 0x2000
                }
                14 -> {
                    telNo = decodeNullableSerializableElement(descriptor, idx, String.serializer(), telNo)
                    _idx = _idx or 0x4000
                }
                15 -> {
                    telNoEmg = decodeNullableSerializableElement(descriptor, idx, String.serializer(), telNoEmg)
                    _idx = _idx or 0x8000
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // Reached only after DECODE_DONE, so the whole structure has been consumed before the
        // object is built.
        endStructure(descriptor)
        // After the mask, the arguments follow element index order 0 to 15. A field moved in the
        // descriptor must also move here.
        return@run Members(_idx, age, ageClass, memberNo, delete, name, ticketName, qrCodeInfo, representative, seats, parent, sex, confirmKey, confirmKeyReturn, ticketNo, telNo, telNoEmg)
    }

    /**
     * All sixteen elements are written in index order, each as a nullable element. Absent values
     * are therefore written as nulls rather than skipped, and the mask is not consulted.
     */
    override fun serialize(encoder: Encoder, value: Members) = encoder.beginStructure(descriptor).run {
        encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.age)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.ageClass)
        encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.memberNo)
        encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.delete)
        encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.name)
        encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.ticketName)
        encodeNullableSerializableElement(descriptor, 6, QrCodeInfoSerializer, value.qrCodeInfo)
        encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.representative)
        // Uses the same index-8 list serializer as childSerializers and deserialize, cast so that
        // it accepts the seats value.
        encodeNullableSerializableElement(descriptor, 8, Members.childSerializers!![8] as KSerializer<Any>, value.seats)
        encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.parent)
        encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.sex)
        encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.confirmKey)
        encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.confirmKeyReturn)
        encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.ticketNo)
        encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.telNo)
        encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.telNoEmg)
        endStructure(descriptor)
    }
}
