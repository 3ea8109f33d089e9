/*
 * Checks that LinksViewModel's update routine renumbers reordered SNS links by their position
 * before saving. The new numbers must appear both in the loaded UI state and in the server's
 * stored profile.
 */
package editprofile

import testsupport.StandInClass
import testsupport.reviewerAlice
import testsupport.signedInSession
import app.auth.session2.UserRepositoryRef
import app.review.media.SnsPlatform
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import review.responses.ReviewProfileSns
import reviews.ReviewListLoader
import standin.AppClients
import standin.ReviewRoutes

@RunWith(RobolectricTestRunner::class)
class LinksViewModelTest : StandInClass() {
    private val user = UserRepositoryRef(signedInSession(reviewerAlice))

    @Test
    fun theReorderedLinksAreSavedNumberedInTheirNewOrder() {
        val viewModel = LinksViewModel(ReviewListLoader(user, AppClients.get().reviewApiClient()))
        // The list as the reorder screen left it: the old order numbers no longer match the positions.
        val reordered = listOf(
            ReviewProfileSns(SnsPlatform.YOUTUBE, "https://youtube.example/@inns", 3),
            ReviewProfileSns(SnsPlatform.INSTAGRAM, "https://instagram.example/inns", 1),
        )
        // runBlocking returns only after the routine has finished its update.
        runBlocking { UpdateLinksRoutine(reordered, viewModel).run() }

        val saved = (viewModel.uiState.value as LinksLoaded).updatedList
        // orderNo becomes position plus one. YouTube moves from 3 to 1 and Instagram from 1 to 2.
        assertEquals(listOf(SnsPlatform.YOUTUBE to 1, SnsPlatform.INSTAGRAM to 2), saved.map { it.platform to it.orderNo })
        // The server's copy holds the same renumbered order values.
        assertEquals(listOf(1, 2), ReviewRoutes.me.snsLinks.map { it.jsonObject["orderNo"]!!.jsonPrimitive.int })
    }
}
