/*
 * Converts BasicInfo to and from any kotlinx.serialization format as a fixed list of 36 named
 * elements. The descriptor fixes each element's name and index, and childSerializers, serialize
 * and deserialize must all use those indexes in the same order. List-typed elements take their
 * serializers from BasicInfo.serializers at the matching position. serialize writes every element
 * in index order, and only elements 32 and 35 can be skipped, each when its check says so.
 * deserialize reads elements in whatever order the decoder yields them, records each one it sees
 * in two bit masks, and passes the masks and values to the BasicInfo constructor.
 */
package provider.data

import jp.co.valvilio.travel.andro.common.utils.HtmlStringSerializer
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices
import jp.co.valvilio.travel.andro.provider.data.PaymentMethod
import jp.co.valvilio.travel.andro.provider.data.Sustainability
import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Both opt-ins are needed: GeneratedSerializer and PluginGeneratedSerialDescriptor are internal
 * API, and shouldEncodeElementDefault, used in serialize, is experimental.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BasicInfoSerializer : GeneratedSerializer<BasicInfo> {
    /**
     * Built once in init; its element indexes 0 to 35 are the indexes that every encode and decode
     * call below passes.
     */
    override val descriptor: SerialDescriptor
    init {
        // The element count 36 must equal the number of addElement calls that follow, or the
        // descriptor and the index-based calls disagree.
        val serialDesc = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.BasicInfo", this, 36)
        // These names are the keys the format writes, and several differ from the BasicInfo
        // property names; for example, element 0 "id" carries providerId and element 1 "name"
        // carries providerName.
        serialDesc.addElement("id", false)
        serialDesc.addElement("name", false)
        serialDesc.addElement("media", false)
        serialDesc.addElement("reviewScore", false)
        serialDesc.addElement("totalReviews", false)
        serialDesc.addElement("isInBranoNex", false)
        serialDesc.addElement("tags", false)
        serialDesc.addElement("description", false)
        serialDesc.addElement("checkinTime", false)
        serialDesc.addElement("finalCheckinTime", false)
        serialDesc.addElement("checkoutTime", false)
        serialDesc.addElement("roomTotal", false)
        serialDesc.addElement("telephone", false)
        serialDesc.addElement("fax", false)
        serialDesc.addElement("parkingInfo", false)
        serialDesc.addElement("providerFacilities", false)
        serialDesc.addElement("roomFacilities", false)
        serialDesc.addElement("otherFacilitiesAndServices", false)
        serialDesc.addElement("paymentMethod", false)
        serialDesc.addElement("isInvoiceQualified", false)
        serialDesc.addElement("conditionsAndNotes", false)
        serialDesc.addElement("otherInfos", false)
        serialDesc.addElement("access", false)
        serialDesc.addElement("postalCode", false)
        serialDesc.addElement("address", false)
        serialDesc.addElement("latitude", false)
        serialDesc.addElement("longitude", false)
        serialDesc.addElement("nearbyLeisureSpots", false)
        serialDesc.addElement("nearbyTouristSpots", false)
        serialDesc.addElement("sustainability", false)
        serialDesc.addElement("faqs", false)
        serialDesc.addElement("memberRankBenefit", false)
        // Only elements 32 and 35 are marked optional, so they are the only ones serialize may
        // leave out; every other element is declared as required.
        serialDesc.addElement("isRmpEnabled", true)
        serialDesc.addElement("rmpUrl", false)
        serialDesc.addElement("prefectureTaxonomyId", false)
        serialDesc.addElement("combinedAddress", true)
        // Assigned last, so the val is set only after all 36 elements have been added.
        descriptor = serialDesc
    }

    /**
     * Returns one serializer per element, in descriptor order; a nullable wrapper marks each
     * element whose property may be null. Each entry must agree with the serializer that serialize
     * and deserialize pass for the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Positions 2, 6, 15, 16, 20, 21, 27, 28 and 30 are read from this array at the element's
        // own index, so the array must be ordered by element index too.
        val serializers = BasicInfo.serializers
        return arrayOf(
            Long.serializer(),
            String.serializer(),
            serializers[2],
            Double.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            serializers[6].nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            serializers[15].nullable,
            serializers[16].nullable,
            OtherFacilitiesAndServicesSerializer,
            PaymentMethodSerializer,
            Boolean.serializer(),
            serializers[20].nullable,
            serializers[21].nullable,
            HtmlStringSerializer.nullable,
            String.serializer().nullable,
            HtmlStringSerializer.nullable,
            Double.serializer(),
            Double.serializer(),
            serializers[27].nullable,
            serializers[28].nullable,
            SustainabilitySerializer.nullable,
            serializers[30].nullable,
            MemberRankBenefitSerializer.nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer()
        )
    }

    /**
     * Writes the elements in ascending index order inside one structure; nullable elements are
     * written even when they are null, as the format's null value.
     */
    override fun serialize(encoder: Encoder, value: BasicInfo) {
        val output = encoder.beginStructure(descriptor)
        // Non-null primitives use the typed encode calls; for example, providerId goes out as
        // element 0 under the key "id".
        output.encodeLongElement(descriptor, 0, value.providerId)
        output.encodeStringElement(descriptor, 1, value.providerName)
        output.encodeSerializableElement(descriptor, 2, BasicInfo.serializers[2], value.media)
        output.encodeDoubleElement(descriptor, 3, value.reviewScore)
        output.encodeIntElement(descriptor, 4, value.totalReviews)
        output.encodeBooleanElement(descriptor, 5, value.isInBranoNex)
        // The nullable call lets tags be null, while the list serializer taken from
        // BasicInfo.serializers[6] is the non-null one.
        output.encodeNullableSerializableElement(descriptor, 6, BasicInfo.serializers[6], value.tags)
        output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.description)
        output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.checkinTime)
        output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.finalCheckinTime)
        output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.checkoutTime)
        output.encodeIntElement(descriptor, 11, value.roomTotal)
        output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.telephone)
        output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.fax)
        output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.parkingInfo)
        output.encodeNullableSerializableElement(descriptor, 15, BasicInfo.serializers[15], value.providerFacilities)
        output.encodeNullableSerializableElement(descriptor, 16, BasicInfo.serializers[16], value.roomFacilities)
        output.encodeSerializableElement(
            descriptor,
            17,
            OtherFacilitiesAndServicesSerializer,
            value.otherFacilitiesAndServices
        )
        // Elements 2, 17 and 18 are the only non-primitive elements written with the non-nullable
        // call, so their values must be non-null here.
        output.encodeSerializableElement(descriptor, 18, PaymentMethodSerializer, value.paymentMethod)
        output.encodeBooleanElement(descriptor, 19, value.isInvoiceQualified)
        output.encodeNullableSerializableElement(descriptor, 20, BasicInfo.serializers[20], value.conditionsAndNotes)
        output.encodeNullableSerializableElement(descriptor, 21, BasicInfo.serializers[21], value.otherInfos)
        // access and address go through HtmlStringSerializer rather than the plain String
        // serializer, matching childSerializers entries 22 and 24; changing only one side makes
        // encoding and decoding disagree.
        output.encodeNullableSerializableElement(descriptor, 22, HtmlStringSerializer, value.access)
        output.encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.postalCode)
        output.encodeNullableSerializableElement(descriptor, 24, HtmlStringSerializer, value.address)
        output.encodeDoubleElement(descriptor, 25, value.latitude)
        output.encodeDoubleElement(descriptor, 26, value.longitude)
        output.encodeNullableSerializableElement(descriptor, 27, BasicInfo.serializers[27], value.nearbyLeisureSpots)
        output.encodeNullableSerializableElement(descriptor, 28, BasicInfo.serializers[28], value.nearbyTouristSpots)
        output.encodeNullableSerializableElement(descriptor, 29, SustainabilitySerializer, value.sustainability)
        output.encodeNullableSerializableElement(descriptor, 30, BasicInfo.serializers[30], value.faqs)
        output.encodeNullableSerializableElement(descriptor, 31, MemberRankBenefitSerializer, value.memberRankBenefit)
        // Element 32 is left out only when it is false and the format does not ask for defaults;
        // in that case no key is written, and deserialize keeps its false start value.
        if (output.shouldEncodeElementDefault(descriptor, 32) || value.isRMesseEnabled) {
            output.encodeBooleanElement(descriptor, 32, value.isRMesseEnabled)
        }
        output.encodeNullableSerializableElement(descriptor, 33, String.serializer(), value.rMesseUrl)
        // prefectureId is an Int?, so it uses the nullable call with Int.serializer() instead of
        // encodeIntElement.
        output.encodeNullableSerializableElement(descriptor, 34, Int.serializer(), value.prefectureId)
        // When the format encodes defaults, postalAddressLine is written as it is, with no
        // comparison.
        if (output.shouldEncodeElementDefault(descriptor, 35)) {
            output.encodeStringElement(descriptor, 35, value.postalAddressLine)
        } else {
            // The combined address is written only when it differs from the one built from postal code and address
            val target = value.address?.trim()?.toString() ?: ""
            // The postal code gets the same treatment; for example, " 100-0001 " becomes
            // "100-0001", and null becomes empty.
            val postalCode = value.postalCode?.trim()?.toString() ?: ""
            // Example of the derived line: postal code "100-0001" and address "Chiyoda" give
            // "〒100-0001 Chiyoda".
            val sb = StringBuilder()
            if (postalCode.isNotEmpty()) {
                sb.append("〒")
                sb.append(postalCode)
            }
            // The space is added only after a postal code, so address "Chiyoda" alone derives
            // "Chiyoda".
            if (target.isNotEmpty()) {
                if (postalCode.isNotEmpty()) sb.append(" ")
                sb.append(target)
            }
            // The comparison is an exact string match: a stored line with two spaces, such as
            // "〒100-0001  Chiyoda", differs and is written. A line equal to the derived text is
            // skipped, and deserialize then leaves bit 0x8 of bitMask1 clear.
            if (value.postalAddressLine != sb.toString()) {
                output.encodeStringElement(descriptor, 35, value.postalAddressLine)
            }
        }
        // endStructure must follow the last element so that the format can close the object.
        output.endStructure(descriptor)
    }

    /**
     * Loops on decodeElementIndex until DECODE_DONE, storing each element in a local and setting
     * its bit. Element i sets bit i of bitMask0 for i from 0 to 31, and bit i-32 of bitMask1 for i
     * from 32 to 35.
     */
    override fun deserialize(decoder: Decoder): BasicInfo {
        val inputClass = descriptor 
        val input = decoder.beginStructure(inputClass) 
        // This is the same BasicInfo.serializers array that serialize uses, so each list element
        // decodes with the serializer it was encoded with.
        val childSerializers = BasicInfo.serializers 
        // Locals start at null, false, 0 or 0.0. An element that is never read keeps this start
        // value and its bit stays clear, and the constructor receives both.
        var tmpIsInvoiceQualified: Boolean = false
        var tmpProviderId: Long = 0L
        var tmpAddress: String? = null
        // List locals are typed List<*>? because the results from the serializers array carry no
        // element type and must be cast.
        var tmpMedia: List<*>? = null
        var tmpTags: List<*>? = null
        var tmpDescription: String? = null
        var tmpCheckinTime: String? = null
        var tmpFinalCheckinTime: String? = null
        var tmpCheckoutTime: String? = null
        var tmpTelephone: String? = null
        var tmpFax: String? = null
        var tmpParkingInfo: String? = null
        var tmpProviderFacilities: List<*>? = null
        var tmpRoomFacilities: List<*>? = null
        var tmpRoomTotal: Int = 0
        var tmpAccess: String? = null
        var tmpPostalCode: String? = null
        var tmpOtherFacilitiesAndServices: OtherFacilitiesAndServices? = null
        var tmpPaymentMethod: PaymentMethod? = null
        var tmpProviderName: String? = null
        var tmpBranoNex: Boolean = false
        var tmpReviewScore: Double = 0.0
        var tmpTotalReviews: Int = 0
        var tmpPrefectureId: Int? = null
        var tmpConditionsAndNotes: List<*>? = null
        var tmpOtherInfos: List<*>? = null
        var tmpLongitude: Double = 0.0
        var tmpLatitude: Double = 0.0
        var tmpNearbyLeisureSpots: List<*>? = null
        var tmpNearbyTouristSpots: List<*>? = null
        var tmpSustainability: Sustainability? = null
        var tmpFaqs: List<*>? = null
        var tmpRMesseUrl: String? = null
        var tmpPostalAddressLine: String? = null
        var tmpMemberRankBenefit: MemberRankBenefit? = null
        var tmpIsRMesseEnabled: Boolean = false
        var bitMask0: Int = 0x0
        // Two masks are needed because 36 elements are more than the 32 bits of one Int.
        var bitMask1: Int = 0x0

        loop@ while (true) {
            val index = input.decodeElementIndex(inputClass)
            // Any index other than 0 to 35 and DECODE_DONE reaches the else branch and raises
            // UnknownFieldException with that index.
            when (index) {
                // DECODE_DONE ends the loop. The format may return indexes in any order, so
                // nothing in this loop depends on element order.
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Bit 0x1 records that element 0 was actually read, which tells a real id of 0
                    // apart from an absent one.
                    tmpProviderId = input.decodeLongElement(inputClass, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    tmpProviderName = input.decodeStringElement(inputClass, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    // The current local is passed as the previous value, so when a key appears
                    // twice the serializer gets the first result. The cast is needed because the
                    // array holds serializers of unknown type.
                    tmpMedia = input.decodeSerializableElement(
                        inputClass,
                        2,
                        childSerializers[2],
                        tmpMedia
                    ) as List<*>?
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    tmpReviewScore = input.decodeDoubleElement(inputClass, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    tmpTotalReviews = input.decodeIntElement(inputClass, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    tmpBranoNex = input.decodeBooleanElement(inputClass, 5)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    tmpTags = input.decodeNullableSerializableElement(
                        inputClass,
                        6,
                        childSerializers[6],
                        tmpTags
                    ) as List<*>?
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    tmpDescription = input.decodeNullableSerializableElement(
                        inputClass,
                        7,
                        String.serializer(),
                        tmpDescription
                    ) as String?
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    tmpCheckinTime = input.decodeNullableSerializableElement(
                        inputClass,
                        8,
                        String.serializer(),
                        tmpCheckinTime
                    ) as String?
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    tmpFinalCheckinTime = input.decodeNullableSerializableElement(
                        inputClass,
                        9,
                        String.serializer(),
                        tmpFinalCheckinTime
                    ) as String?
                    bitMask0 = bitMask0 or 0x200
                }
                10 -> {
                    tmpCheckoutTime = input.decodeNullableSerializableElement(
                        inputClass,
                        10,
                        String.serializer(),
                        tmpCheckoutTime
                    ) as String?
                    bitMask0 = bitMask0 or 0x400
                }
                11 -> {
                    tmpRoomTotal = input.decodeIntElement(inputClass, 11)
                    bitMask0 = bitMask0 or 0x800
                }
                12 -> {
                    tmpTelephone = input.decodeNullableSerializableElement(
                        inputClass,
                        12,
                        String.serializer(),
                        tmpTelephone
                    ) as String?
                    bitMask0 = bitMask0 or 0x1000
                }
                13 -> {
                    tmpFax = input.decodeNullableSerializableElement(
                        inputClass,
                        13,
                        String.serializer(),
                        tmpFax
                    ) as String?
                    bitMask0 = bitMask0 or 0x2000
                }
                14 -> {
                    tmpParkingInfo = input.decodeNullableSerializableElement(
                        inputClass,
                        14,
                        String.serializer(),
                        tmpParkingInfo
                    ) as String?
                    bitMask0 = bitMask0 or 0x4000
                }
                15 -> {
                    tmpProviderFacilities = input.decodeNullableSerializableElement(
                        inputClass,
                        15,
                        childSerializers[15],
                        tmpProviderFacilities
                    ) as List<*>?
                    bitMask0 = bitMask0 or 0x8000
                }
                16 -> {
                    tmpRoomFacilities = input.decodeNullableSerializableElement(
                        inputClass,
                        16,
                        childSerializers[16],
                        tmpRoomFacilities
                    ) as List<*>?
                    bitMask0 = bitMask0 or 0x10000
                }
                17 -> {
                    // Elements 17 and 18 are decoded with the non-nullable call, matching
                    // serialize and childSerializers.
                    tmpOtherFacilitiesAndServices = input.decodeSerializableElement(
                        inputClass,
                        17,
                        OtherFacilitiesAndServicesSerializer,
                        tmpOtherFacilitiesAndServices
                    ) as OtherFacilitiesAndServices?
                    bitMask0 = bitMask0 or 0x20000
                }
                18 -> {
                    tmpPaymentMethod = input.decodeSerializableElement(
                        inputClass,
                        18,
                        PaymentMethodSerializer,
                        tmpPaymentMethod
                    ) as PaymentMethod?
                    bitMask0 = bitMask0 or 0x40000
                }
                19 -> {
                    tmpIsInvoiceQualified = input.decodeBooleanElement(inputClass, 19)
                    bitMask0 = bitMask0 or 0x80000
                }
                20 -> {
                    tmpConditionsAndNotes = input.decodeNullableSerializableElement(
                        inputClass,
                        20,
                        childSerializers[20],
                        tmpConditionsAndNotes
                    ) as List<*>?
                    bitMask0 = bitMask0 or 0x100000
                }
                21 -> {
                    tmpOtherInfos = input.decodeNullableSerializableElement(
                        inputClass,
                        21,
                        childSerializers[21],
                        tmpOtherInfos
                    ) as List<*>?
                    bitMask0 = bitMask0 or 0x200000
                }
                22 -> {
                    // Decoding with HtmlStringSerializer mirrors serialize; the result is cast to
                    // String?, so that serializer must produce String values.
                    tmpAccess = input.decodeNullableSerializableElement(
                        inputClass,
                        22,
                        HtmlStringSerializer,
                        tmpAccess
                    ) as String?
                    bitMask0 = bitMask0 or 0x400000
                }
                23 -> {
                    tmpPostalCode = input.decodeNullableSerializableElement(
                        inputClass,
                        23,
                        String.serializer(),
                        tmpPostalCode
                    ) as String?
                    bitMask0 = bitMask0 or 0x800000
                }
                24 -> {
                    tmpAddress = input.decodeNullableSerializableElement(
                        inputClass,
                        24,
                        HtmlStringSerializer,
                        tmpAddress
                    ) as String?
                    bitMask0 = bitMask0 or 0x1000000
                }
                25 -> {
                    // latitude and longitude stay 0.0 when they are absent; only bits 0x2000000
                    // and 0x4000000 show whether they were actually read.
                    tmpLatitude = input.decodeDoubleElement(inputClass, 25)
                    bitMask0 = bitMask0 or 0x2000000
                }
                26 -> {
                    tmpLongitude = input.decodeDoubleElement(inputClass, 26)
                    bitMask0 = bitMask0 or 0x4000000
                }
                27 -> {
                    tmpNearbyLeisureSpots = input.decodeNullableSerializableElement(
                        inputClass,
                        27,
                        childSerializers[27],
                        tmpNearbyLeisureSpots
                    ) as List<*>?
                    bitMask0 = bitMask0 or 0x8000000
                }
                28 -> {
                    tmpNearbyTouristSpots = input.decodeNullableSerializableElement(
                        inputClass,
                        28,
                        childSerializers[28],
                        tmpNearbyTouristSpots
                    ) as List<*>?
                    bitMask0 = bitMask0 or 0x10000000
                }
                29 -> {
                    tmpSustainability = input.decodeNullableSerializableElement(
                        inputClass,
                        29,
                        SustainabilitySerializer,
                        tmpSustainability
                    ) as Sustainability?
                    bitMask0 = bitMask0 or 0x20000000
                }
                30 -> {
                    tmpFaqs = input.decodeNullableSerializableElement(
                        inputClass,
                        30,
                        childSerializers[30],
                        tmpFaqs
                    ) as List<*>?
                    bitMask0 = bitMask0 or 0x40000000
                }
                // Bit 31 is written as -0x80000000 because the literal 0x80000000 does not fit in
                // an Int and would be a Long. The negative form is Int.MIN_VALUE, which is the
                // sign bit.
                31 -> {
                    tmpMemberRankBenefit = input.decodeNullableSerializableElement(
                        inputClass,
                        31,
                        MemberRankBenefitSerializer,
                        tmpMemberRankBenefit
                    ) as MemberRankBenefit?
                    bitMask0 = bitMask0 or -0x80000000
                }
                // From element 32 on, bits go into bitMask1; for example, element 35 sets 0x8,
                // which is 1 shl (35 - 32).
                32 -> {
                    tmpIsRMesseEnabled = input.decodeBooleanElement(inputClass, 32)
                    bitMask1 = bitMask1 or 0x1
                }
                33 -> {
                    tmpRMesseUrl = input.decodeNullableSerializableElement(
                        inputClass,
                        33,
                        String.serializer(),
                        tmpRMesseUrl
                    ) as String?
                    bitMask1 = bitMask1 or 0x2
                }
                34 -> {
                    // prefectureId uses the nullable call, so an explicit null from the format
                    // stays null and still sets bit 0x4.
                    tmpPrefectureId = input.decodeNullableSerializableElement(
                        inputClass,
                        34,
                        Int.serializer(),
                        tmpPrefectureId
                    ) as Int?
                    bitMask1 = bitMask1 or 0x4
                }
                35 -> {
                    // Read as a non-null string; when it is absent, tmpPostalAddressLine stays
                    // null and bit 0x8 of bitMask1 stays clear.
                    tmpPostalAddressLine = input.decodeStringElement(inputClass, 35)
                    bitMask1 = bitMask1 or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is called after the loop so the decoder finishes the object before
        // BasicInfo is built.
        input.endStructure(inputClass) 
        // The two masks come first, followed by all 36 values in element index order.
        // tmpProviderName and the other reference locals may still be null here when their element
        // was missing.
        return BasicInfo(
            bitMask0,
            bitMask1,
            tmpProviderId,
            tmpProviderName,
            tmpMedia,
            tmpReviewScore,
            tmpTotalReviews,
            tmpBranoNex,
            tmpTags,
            tmpDescription,
            tmpCheckinTime,
            tmpFinalCheckinTime,
            tmpCheckoutTime,
            tmpRoomTotal,
            tmpTelephone,
            tmpFax,
            tmpParkingInfo,
            tmpProviderFacilities,
            tmpRoomFacilities,
            tmpOtherFacilitiesAndServices ,
            tmpPaymentMethod ,
            tmpIsInvoiceQualified,
            tmpConditionsAndNotes,
            tmpOtherInfos,
            tmpAccess,
            tmpPostalCode,
            tmpAddress,
            tmpLatitude,
            tmpLongitude,
            tmpNearbyLeisureSpots,
            tmpNearbyTouristSpots,
            tmpSustainability,
            tmpFaqs,
            tmpMemberRankBenefit,
            tmpIsRMesseEnabled,
            tmpRMesseUrl,
            tmpPrefectureId,
            tmpPostalAddressLine
        ) 
    }
}
