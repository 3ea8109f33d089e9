package jp.co.valvilio.travel.andro.design.foundation.datetime

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The vacancy calendar's member-rank field: a rank the app does not know must not fail the decode. */
class MemberRankEmblemSerializerTest {

    @Test
    fun knownRankRoundTripsAndUnknownRankDecodesAsUnknown() {
        assertEquals("\"DIAMOND\"", Json.encodeToString(MemberRankEmblemSerializer, MemberRankEmblem.DIAMOND))
        assertEquals(MemberRankEmblem.GOLD, Json.decodeFromString(MemberRankEmblemSerializer, "\"GOLD\""))
        assertEquals(MemberRankEmblem.UNKNOWN, Json.decodeFromString(MemberRankEmblemSerializer, "\"BRONZE\""))
    }
}
