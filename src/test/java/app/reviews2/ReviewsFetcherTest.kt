package app.reviews2

import testsupport.signedInSession
import app.auth.session2.UserRepositoryRef
import app.profile.models.UserInfo
import app.result.ApiResults
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.StandInServer

/** The post-review title generator: a title from the comment's first sentence; the server's field error for an empty comment. */
@RunWith(RobolectricTestRunner::class)
class ReviewsFetcherTest {
    @Test
    fun theTitleComesFromTheCommentAndAnEmptyCommentGetsTheServersFieldError() {
        val server = StandInServer.startForApp()
        try {
            val session = signedInSession(UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L)))
            val fetcher = ReviewsFetcher(AppClients.get().reviewApiRepository(), UserRepositoryRef(session))

            val title = runBlocking { fetcher.fetchReviews("Quiet room with a view. Breakfast was fine.") }
            // The title is the comment's first sentence without its full stop: "Quiet room with a
            // view. Breakfast was fine." gives "Quiet room with a view".
            assertEquals("Quiet room with a view", (title as ApiResults.Success).value.generatedTitle)
            // A comment of one space is answered as a Failure naming the comment field.
            val empty = runBlocking { fetcher.fetchReviews(" ") }
            assertEquals("comment", (empty as ApiResults.Failure).error.fieldName)
        } finally {
            // The server stops and the app setting is cleared even when an assertion fails.
            server.stop(); StandInServer.clearAppSetting()
        }
    }
}
