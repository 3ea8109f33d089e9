/*
 * Builds a staging client, casts its campaign and banner requests to their staging types and
 * parses a reply holding only status 3 through each. Both must throw a RuntimeException whose
 * cause is a NetworkErrorException naming that status.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io.stagingstub

import android.accounts.NetworkErrorException
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.RPCSDKClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The staging client's campaign and banner requests read the status of an error reply, which carries no content. */
@RunWith(RobolectricTestRunner::class)
class StagingStubRequestTest {
    private val client = RPCSDKClient.newBuilder().setStaging(true).build()

    @Test
    fun anErrorStatusWithoutContentIsTheStatusError() {
        // The listeners are empty because no request is sent; only the parsers run.
        val campaigns = client.getCampaigns({}, {}) as TTCampaignRequest
        val banners = client.getBanners({}, {}) as TTBannerRequest
        listOf({ campaigns.parseDecoded("{\"status\":3}") }, { banners.parseDecoded("{\"status\":3}") }).forEach { parse ->
            val error = assertThrows(RuntimeException::class.java) { parse() }
            assertEquals("Status code: 3", (error.cause as NetworkErrorException).message)
        }
    }
}
