/*
 * Converts CancelPolicies values to and from a 25-element structured form for
 * kotlinx.serialization, covering cancellation charges, dates, percentages, rental-car option
 * amounts and two member lists. The descriptor built in init fixes each element's name and index.
 * childSerializers, deserialize and serialize all rely on that same index order, so element n must
 * mean the same field in all four places. Money fields go through MoneyAsDoubleSerializer, dates
 * through LocalDateTimeSerializer, and the two lists through serializers cached on
 * CancelPolicies.serializers at indices 23 and 24. Decoding records which elements were present in
 * a bitmask, which is passed to the CancelPolicies constructor along with the values.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Singleton serializer; as a GeneratedSerializer it exposes childSerializers, so a format can look
 * up the serializer for each element by its index.
 */
object CancelPoliciesSerializer: GeneratedSerializer<CancelPolicies> {
    /**
     * Assigned once in init; every encode and decode call begins and ends its structure with this
     * descriptor, so its element indices are the shared key for all the index numbers below.
     */
    override val descriptor: SerialDescriptor

    init {
        // The last argument is the element count and must equal the number of addElement calls
        // below (25); the serial name given here is what formats report for this structure,
        // independent of this object's package.
        val serialDesc = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.CancelPolicies", this, 25)
        // Elements are added in index order starting at 0, and the false argument marks each as
        // not optional in the descriptor. Inserting or reordering a line here shifts every later
        // index, and the change must be mirrored in childSerializers, the when branches, the
        // seenItems bits and serialize.
        serialDesc.addElement("cancelChargeTotal", false)
        serialDesc.addElement("cancelPeriod", false)
        serialDesc.addElement("cancelTargetDate", false)
        serialDesc.addElement("cancelTargetEndDate", false)
        serialDesc.addElement("cancelPercent", false)
        serialDesc.addElement("adultCancelCharge", false)
        serialDesc.addElement("hiClassesChildCancelCharge", false)
        serialDesc.addElement("lowClassesChildCancelCharge", false)
        serialDesc.addElement("infantWMFCancelCharge", false)
        serialDesc.addElement("infantWMCancelCharge", false)
        serialDesc.addElement("infantWFCancelCharge", false)
        serialDesc.addElement("infantUnnecessaryCancelCharge", false)
        serialDesc.addElement("freeInfantCancelCharge", false)
        // Indices 13 to 20 are Int percentages named in the same passenger order as the Money
        // charges at 5 to 12, so element 13 pairs by name with element 5.
        serialDesc.addElement("adultCancelChargePercent", false)
        serialDesc.addElement("hiClassesChildCancelChargePercent", false)
        serialDesc.addElement("lowClassesChildCancelChargePercent", false)
        serialDesc.addElement("infantWMFCancelChargePercent", false)
        serialDesc.addElement("infantWMCancelChargePercent", false)
        serialDesc.addElement("infantWFCancelChargePercent", false)
        serialDesc.addElement("infantUnnecessaryCancelChargePercent", false)
        serialDesc.addElement("freeInfantCancelChargePercent", false)
        serialDesc.addElement("rentcarOption", false)
        serialDesc.addElement("adjRentacarOption", false)
        // Indices 23 and 24 are the only list elements; their serializers come from
        // CancelPolicies.serializers rather than from a fixed serializer object.
        serialDesc.addElement("adjMembers", false)
        serialDesc.addElement("cancelMembers", false)
        // Published only after all 25 elements have been added.
        descriptor = serialDesc
    }

    /**
     * Returns one serializer per element in descriptor index order: position n is used for element
     * n, so the array length must stay 25. Every entry is wrapped as nullable, matching the
     * nullable locals and fields that deserialize and serialize read and write.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Array indexed by element index; only slots 23 and 24 are read here, for the two list
        // elements.
        val cachedSerializers = CancelPolicies.serializers
        val moneySerializer = MoneyAsDoubleSerializer.nullable
        val stringSerializer = StringSerializer.nullable
        val dateTimeSerializer = LocalDateTimeSerializer.nullable
        // The first three entries reuse the locals above, and the rest build the same nullable
        // wrappers inline. For example, position 4 and positions 13 to 20 are nullable Int, and
        // positions 5 to 12 are nullable Money.
        return arrayOf(
            moneySerializer,
            stringSerializer,
            dateTimeSerializer,
            LocalDateTimeSerializer.nullable,
            IntSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            cachedSerializers[23].nullable,
            cachedSerializers[24].nullable,
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them, keeping each in a local that
     * starts as null, then builds CancelPolicies from the locals plus the presence bitmask. An
     * element the input never mentions stays null with its bit clear. One given with an explicit
     * null is also null but has its bit set, so the constructor can tell the two cases apart.
     */
    override fun deserialize(decoder: Decoder): CancelPolicies {
        val cachedSerializers = CancelPolicies.serializers
        val serialDesc = descriptor
        // Must be paired with endStructure on the same descriptor after the loop.
        val dec = decoder.beginStructure(serialDesc)
        var index = -1
        // Bit n is set once element n has been read
        var seenItems = 0
        // Each field local starts as null, and that null is what the constructor receives when its
        // element is absent.
        var cancelChargeTotal: Money? = null
        var cancelPeriod: String? = null
        var cancelTargetDate: LocalDateTime? = null
        var cancelTargetEndDate: LocalDateTime? = null
        var cancelPercent: Int? = null
        var adultCancelCharge: Money? = null
        var hiClassesChildCancelCharge: Money? = null
        var lowClassesChildCancelCharge: Money? = null
        var infantWMFCancelCharge: Money? = null
        var infantWMCancelCharge: Money? = null
        var infantWFCancelCharge: Money? = null
        var infantUnnecessaryCancelCharge: Money? = null
        var freeInfantCancelCharge: Money? = null
        var adultCancelChargePercent: Int? = null
        var hiClassesChildCancelChargePercent: Int? = null
        var lowClassesChildCancelChargePercent: Int? = null
        var infantWMFCancelChargePercent: Int? = null
        var infantWMCancelChargePercent: Int? = null
        var infantWFCancelChargePercent: Int? = null
        var infantUnnecessaryCancelChargePercent: Int? = null
        var freeInfantCancelChargePercent: Int? = null
        var rentcarOption: Money? = null
        var adjRentacarOption: Money? = null
        var adjMembers: List<*>? = null
        var cancelMembers: List<*>? = null
        // Loops until the decoder returns -1, which marks the end of the structure; the decoder,
        // not this code, decides the order of elements and may leave some out.
        while (true) {
            index = dec.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break
                // Each branch decodes with the element's own serializer and passes the current
                // local as the previous value. If the same element appears twice, the second read
                // receives the first result, and OR-ing the same bit again leaves the mask
                // unchanged.
                0 -> {
                    cancelChargeTotal = dec.decodeNullableSerializableElement(descriptor, 0, MoneyAsDoubleSerializer, cancelChargeTotal)
                    // Each constant is 1 shl index; here 1 shl 0 = 0x1.
                    seenItems = seenItems or 0x1
                }
                1 -> {
                    cancelPeriod = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, cancelPeriod)
                    seenItems = seenItems or 0x2
                }
                2 -> {
                    cancelTargetDate = dec.decodeNullableSerializableElement(descriptor, 2, LocalDateTimeSerializer, cancelTargetDate)
                    seenItems = seenItems or 0x4
                }
                3 -> {
                    cancelTargetEndDate = dec.decodeNullableSerializableElement(descriptor, 3, LocalDateTimeSerializer, cancelTargetEndDate)
                    seenItems = seenItems or 0x8
                }
                4 -> {
                    cancelPercent = dec.decodeNullableSerializableElement(descriptor, 4, IntSerializer, cancelPercent)
                    seenItems = seenItems or 0x10
                }
                5 -> {
                    adultCancelCharge = dec.decodeNullableSerializableElement(descriptor, 5, MoneyAsDoubleSerializer, adultCancelCharge)
                    seenItems = seenItems or 0x20
                }
                6 -> {
                    hiClassesChildCancelCharge = dec.decodeNullableSerializableElement(descriptor, 6, MoneyAsDoubleSerializer, hiClassesChildCancelCharge)
                    seenItems = seenItems or 0x40
                }
                7 -> {
                    lowClassesChildCancelCharge = dec.decodeNullableSerializableElement(descriptor, 7, MoneyAsDoubleSerializer, lowClassesChildCancelCharge)
                    seenItems = seenItems or 0x80
                }
                8 -> {
                    infantWMFCancelCharge = dec.decodeNullableSerializableElement(descriptor, 8, MoneyAsDoubleSerializer, infantWMFCancelCharge)
                    seenItems = seenItems or 0x100
                }
                9 -> {
                    infantWMCancelCharge = dec.decodeNullableSerializableElement(descriptor, 9, MoneyAsDoubleSerializer, infantWMCancelCharge)
                    seenItems = seenItems or 0x200
                }
                10 -> {
                    infantWFCancelCharge = dec.decodeNullableSerializableElement(descriptor, 10, MoneyAsDoubleSerializer, infantWFCancelCharge)
                    seenItems = seenItems or 0x400
                }
                11 -> {
                    infantUnnecessaryCancelCharge = dec.decodeNullableSerializableElement(descriptor, 11, MoneyAsDoubleSerializer, infantUnnecessaryCancelCharge)
                    seenItems = seenItems or 0x800
                }
                12 -> {
                    freeInfantCancelCharge = dec.decodeNullableSerializableElement(descriptor, 12, MoneyAsDoubleSerializer, freeInfantCancelCharge)
                    seenItems = seenItems or 0x1000
                }
                // For example, element 13 sets 1 shl 13 = 8192 = 0x2000, leaving the bits of the
                // Money charges at 5 to 12 untouched.
                13 -> {
                    adultCancelChargePercent = dec.decodeNullableSerializableElement(descriptor, 13, IntSerializer, adultCancelChargePercent)
                    seenItems = seenItems or 0x2000
                }
                14 -> {
                    hiClassesChildCancelChargePercent = dec.decodeNullableSerializableElement(descriptor, 14, IntSerializer, hiClassesChildCancelChargePercent)
                    seenItems = seenItems or 0x4000
                }
                15 -> {
                    lowClassesChildCancelChargePercent = dec.decodeNullableSerializableElement(descriptor, 15, IntSerializer, lowClassesChildCancelChargePercent)
                    seenItems = seenItems or 0x8000
                }
                16 -> {
                    infantWMFCancelChargePercent = dec.decodeNullableSerializableElement(descriptor, 16, IntSerializer, infantWMFCancelChargePercent)
                    seenItems = seenItems or 0x10000
                }
                17 -> {
                    infantWMCancelChargePercent = dec.decodeNullableSerializableElement(descriptor, 17, IntSerializer, infantWMCancelChargePercent)
                    seenItems = seenItems or 0x20000
                }
                18 -> {
                    infantWFCancelChargePercent = dec.decodeNullableSerializableElement(descriptor, 18, IntSerializer, infantWFCancelChargePercent)
                    seenItems = seenItems or 0x40000
                }
                19 -> {
                    infantUnnecessaryCancelChargePercent = dec.decodeNullableSerializableElement(descriptor, 19, IntSerializer, infantUnnecessaryCancelChargePercent)
                    seenItems = seenItems or 0x80000
                }
                20 -> {
                    freeInfantCancelChargePercent = dec.decodeNullableSerializableElement(descriptor, 20, IntSerializer, freeInfantCancelChargePercent)
                    seenItems = seenItems or 0x100000
                }
                21 -> {
                    rentcarOption = dec.decodeNullableSerializableElement(descriptor, 21, MoneyAsDoubleSerializer, rentcarOption)
                    seenItems = seenItems or 0x200000
                }
                22 -> {
                    adjRentacarOption = dec.decodeNullableSerializableElement(descriptor, 22, MoneyAsDoubleSerializer, adjRentacarOption)
                    seenItems = seenItems or 0x400000
                }
                // The list elements decode with the cached serializers at the same positions that
                // childSerializers uses, so both sides agree on the element type; bit 23 is
                // 0x800000.
                23 -> {
                    adjMembers = dec.decodeNullableSerializableElement(descriptor, 23, cachedSerializers[23], adjMembers)
                    seenItems = seenItems or 0x800000
                }
                // Element 24 is the highest index, and its bit 0x1000000 is the top bit a full
                // read can set.
                24 -> {
                    cancelMembers = dec.decodeNullableSerializableElement(descriptor, 24, cachedSerializers[24], cancelMembers)
                    seenItems = seenItems or 0x1000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Reached only after the loop breaks on -1, once the decoder has reported every element it
        // will give.
        dec.endStructure(serialDesc)
        // The mask comes first, followed by the 25 values in descriptor index order. Swapping two
        // values of the same type, such as two Money or two Int fields, would still compile but
        // would fill the wrong constructor parameters.
        return CancelPolicies(seenItems, cancelChargeTotal, cancelPeriod, cancelTargetDate, cancelTargetEndDate, cancelPercent, adultCancelCharge, hiClassesChildCancelCharge, lowClassesChildCancelCharge, infantWMFCancelCharge, infantWMCancelCharge, infantWFCancelCharge, infantUnnecessaryCancelCharge, freeInfantCancelCharge, adultCancelChargePercent, hiClassesChildCancelChargePercent, lowClassesChildCancelChargePercent, infantWMFCancelChargePercent, infantWMCancelChargePercent, infantWFCancelChargePercent, infantUnnecessaryCancelChargePercent, freeInfantCancelChargePercent, rentcarOption, adjRentacarOption, adjMembers, cancelMembers)
    }

    /**
     * Writes all 25 elements in index order, including elements whose value is null, using the
     * same serializers that deserialize uses; how a null is written is left to the encoder.
     */
    override fun serialize(encoder: Encoder, value: CancelPolicies) {
        val serialDesc = descriptor
        // Every element below is written through this composite encoder, which is closed by
        // endStructure at the end.
        val cout = encoder.beginStructure(serialDesc)
        val companion: CancelPolicies.Companion = CancelPolicies
        cout.encodeNullableSerializableElement(descriptor, 0, MoneyAsDoubleSerializer, value.cancelChargeTotal)
        cout.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.cancelPeriod)
        cout.encodeNullableSerializableElement(descriptor, 2, LocalDateTimeSerializer, value.cancelTargetDate)
        cout.encodeNullableSerializableElement(descriptor, 3, LocalDateTimeSerializer, value.cancelTargetEndDate)
        cout.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.cancelPercent)
        cout.encodeNullableSerializableElement(descriptor, 5, MoneyAsDoubleSerializer, value.adultCancelCharge)
        cout.encodeNullableSerializableElement(descriptor, 6, MoneyAsDoubleSerializer, value.hiClassesChildCancelCharge)
        cout.encodeNullableSerializableElement(descriptor, 7, MoneyAsDoubleSerializer, value.lowClassesChildCancelCharge)
        cout.encodeNullableSerializableElement(descriptor, 8, MoneyAsDoubleSerializer, value.infantWMFCancelCharge)
        cout.encodeNullableSerializableElement(descriptor, 9, MoneyAsDoubleSerializer, value.infantWMCancelCharge)
        cout.encodeNullableSerializableElement(descriptor, 10, MoneyAsDoubleSerializer, value.infantWFCancelCharge)
        cout.encodeNullableSerializableElement(descriptor, 11, MoneyAsDoubleSerializer, value.infantUnnecessaryCancelCharge)
        cout.encodeNullableSerializableElement(descriptor, 12, MoneyAsDoubleSerializer, value.freeInfantCancelCharge)
        cout.encodeNullableSerializableElement(descriptor, 13, IntSerializer, value.adultCancelChargePercent)
        cout.encodeNullableSerializableElement(descriptor, 14, IntSerializer, value.hiClassesChildCancelChargePercent)
        cout.encodeNullableSerializableElement(descriptor, 15, IntSerializer, value.lowClassesChildCancelChargePercent)
        cout.encodeNullableSerializableElement(descriptor, 16, IntSerializer, value.infantWMFCancelChargePercent)
        cout.encodeNullableSerializableElement(descriptor, 17, IntSerializer, value.infantWMCancelChargePercent)
        cout.encodeNullableSerializableElement(descriptor, 18, IntSerializer, value.infantWFCancelChargePercent)
        cout.encodeNullableSerializableElement(descriptor, 19, IntSerializer, value.infantUnnecessaryCancelChargePercent)
        cout.encodeNullableSerializableElement(descriptor, 20, IntSerializer, value.freeInfantCancelChargePercent)
        cout.encodeNullableSerializableElement(descriptor, 21, MoneyAsDoubleSerializer, value.rentcarOption)
        cout.encodeNullableSerializableElement(descriptor, 22, MoneyAsDoubleSerializer, value.adjRentacarOption)
        // Same cached array that deserialize and childSerializers read; slots 23 and 24 hold the
        // list serializers.
        val cachedSerializers = CancelPolicies.serializers
        cout.encodeNullableSerializableElement(descriptor, 23, cachedSerializers[23], value.adjMembers)
        cout.encodeNullableSerializableElement(descriptor, 24, cachedSerializers[24], value.cancelMembers)
        // Closes the structure opened by beginStructure and must come after the last element is
        // written.
        cout.endStructure(serialDesc)
    }
}
