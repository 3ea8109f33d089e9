/*
 * Writes a package-tour message cache file for an airline code into the app's private booking
 * directory, then reads it back with GetDPMessageJSON.loadCachedMessages into CommonMessages. The
 * tests pin how JSON keys map onto properties with other names. They also check that an explicit
 * null nested value keeps the set, that a label set after loading survives a Parcel round trip,
 * and that a missing file gives null.
 */
package jp.co.valvilio.travel.andro.api.booking

import android.content.Context
import android.os.Parcel
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.CommonMessages
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The package-tour message set read back from the airline's cache file into the names the screens read. */
@RunWith(RobolectricTestRunner::class)
class GetDPMessageJSONTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The file is named mydpbookings_json_ plus the airline code plus .js, and each test writes
     * its body as a script assigning the object to msg.
     */
    private fun cache(airline: String, body: String) =
        File(context.getDir("booking", Context.MODE_PRIVATE), "mydpbookings_json_$airline.js").writeText(body)

    @Test
    fun cachedMessagesFillTheSectionsTheScreensRead() {
        cache("ANA", """var msg = {"personalPageUrl":"https://my.example/dp?id=","itineraryNoHotel":"No hotel",
            "tourNoticeUrlTitle":"Notice","tourNoticeUrl":"https://n.example","companyUrl":"https://co.example",
            "itineraryOuroMessage":{"title":"Outbound","message":"Go"},
            "rcNotice":{"message":"Rental car","rcNoticeUrl":"https://rc.example"},
            "point":{"pointMessage":["a","b"]},
            "cancelPolicy":{"ncfmessage":"No fee","cancelFlightMessage":"Flight cancelled"},
            "agreement":{"message":["line"],"tourPeriod":"Days","courier":"Courier","courierMessage":"By mail",
              "tourContainsMessage":["air","hotel"],"guardianAgreement":{"guardianAgreementUrl":"https://g.example"}}}""")

        val messages = GetDPMessageJSON(context, "ANA").loadCachedMessages("ANA")

        // Keys do not map by name: personalPageUrl lands in titleText, itineraryNoHotel in
        // luggageText, tourNoticeUrlTitle in cancelNoteText, and so on below.
        assertEquals("https://my.example/dp?id=", messages.titleText)
        assertEquals("No hotel", messages.luggageText)
        assertEquals("Notice", messages.cancelNoteText)
        assertEquals("https://n.example", messages.refundText)
        assertEquals("https://co.example", messages.rulesText)
        assertEquals("Outbound", messages.baggageTitle.title)
        assertEquals("Rental car", messages.rcNotice.text)
        assertEquals("https://rc.example", messages.rcNotice.url)
        assertEquals(listOf("a", "b"), messages.pointNotice.messages)
        // Both cancelPolicy messages land in the headers: ncfmessage becomes primary and
        // cancelFlightMessage secondary.
        assertEquals("No fee", messages.cancelPolicyMessage.primaryHeader)
        assertEquals("Flight cancelled", messages.cancelPolicyMessage.secondaryHeader)
        val agreement = messages.agreementMessage
        assertEquals(listOf("line"), agreement.confirmation.notes)
        assertEquals("Days", agreement.tourDaysLabel)
        assertEquals("Courier", agreement.courierLabel)
        assertEquals("By mail", agreement.courierData)
        assertEquals(listOf("air", "hotel"), agreement.tourContains)
        assertEquals("https://g.example", agreement.guardian.guardianNote)
    }

    @Test
    fun aNullPointBestowKeepsTheMessageSet() {
        // An explicit null pointBestow must not lose the whole set; pointMessage is still read.
        cache("ANA", """var msg = {"point":{"pointMessage":["a"],"pointBestow":null}}""")

        val messages = GetDPMessageJSON(context, "ANA").loadCachedMessages("ANA")

        assertEquals(listOf("a"), messages.pointNotice.messages)
    }

    @Test
    fun theNoticeLabelCrossesTheParcelToTheDetailScreen() {
        cache("ANA", """var msg = {"personalPageUrl":"https://my.example/dp?id="}""")
        // noticeLabel is not in the JSON; it is set after loading so the parcel must carry it.
        val messages = GetDPMessageJSON(context, "ANA").loadCachedMessages("ANA").apply { noticeLabel = "Notices" }

        // The position is rewound to 0 after writing, or the read would start at the end of the
        // data.
        val parcel = Parcel.obtain().apply { messages.writeToParcel(this, 0); setDataPosition(0) }
        val read = CommonMessages.CREATOR.createFromParcel(parcel).also { parcel.recycle() }

        assertEquals("Notices", read.noticeLabel)
        assertEquals("https://my.example/dp?id=", read.titleText)
    }

    @Test
    fun aMissingCacheFileGivesNull() {
        // This class writes cache files only for the other airline code, so this one has no file.
        assertNull(GetDPMessageJSON(context, "JAL").loadCachedMessages("JAL"))
    }
}
