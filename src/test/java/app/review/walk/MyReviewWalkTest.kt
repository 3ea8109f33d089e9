package app.review.walk

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Review
import standin.ReviewRoutes
import standin.StandInData
import kotlinx.serialization.json.jsonArray

/** From the start, signed in: my review page with no reviews shows the empty view; its row sheet turns a review anonymous and deletes it (a refused delete shows the error dialog), or edits it (post review, its success screen, back to the page); an SNS link's tap logged and opened; the profile editor's icon from the photo picker (a too large one refused, one that can't be sent the error dialog), its page visit and its close. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h2000dp")
class MyReviewWalkTest : ReviewWalk() {
    private val hotel = StandInData.accommodations[2]
    private val mine = Review("rv-mine-edit", hotel.id, ReviewRoutes.me.userId, 4, "Quiet room", "A quiet room near the station.", LocalDate.now().minusDays(2))
    private val nickname = ReviewRoutes.me.nickname
    private val avatar = ReviewRoutes.me.profileAvatar

    @After fun end() {
        StandInData.reviews.removeIf { it.id == mine.id }
        ReviewRoutes.anonymous -= mine.id
        ReviewRoutes.me.nickname = nickname
        ReviewRoutes.me.profileAvatar = avatar
        ReviewRoutes.me.snsLinks = kotlinx.serialization.json.JsonArray(emptyList())
    }

    private fun open() {
        StandInData.reviews += mine
        ReviewRoutes.me.nickname = "Alice"
        startSignedIn()
        tap("My page")
        tap("Write a review")
    }

    // The row: the accommodation's name, then its dots.
    private fun dots() { waitFor { clickable().any { hotel.name in it.texts() } }; click(clickable().dropWhile { hotel.name !in it.texts() }[1]) }

    @Test
    fun myReviewIsMadeAnonymousAndDeletedFromItsSheet() {
        open()
        dots()
        tap("Hidden (anonymous)")
        // The view model waits 300 ms for a second toggle (the host's clock moves only when told).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitFor { mine.id in ReviewRoutes.anonymous }
        // The page takes the server's answer (no mark on the row): the sheet then offers to show the review again.
        waitFor { dots(); "Visible (anonymous)" in texts() }
        // A delete the server refuses (the review gone from it) shows the error dialog; a second one goes through.
        tap("Delete")
        StandInData.reviews.removeIf { it.id == mine.id }
        tap("Delete")
        waitFor { "Could not delete the review." in texts() }
        tap("OK")
        StandInData.reviews += mine
        dots()
        tap("Delete")
        tap("Delete")
        waitFor { StandInData.reviews.none { it.id == mine.id } && "Quiet room" !in texts() }
    }

    @Test
    fun myReviewIsEditedFromItsSheet() {
        open()
        // The sheet's edit (after the profile's "Edit") opens post review with the review filled in (its stars read-only on
        // an edit); a new title is stored.
        dots()
        waitFor { clickable().count { "Edit" in it.texts() } == 2 }
        click(clickable().last { "Edit" in it.texts() })
        waitFor { "Ratings can no longer be changed" in texts() && "Poor" !in texts() }
        chip("Business")
        val title = { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Quiet room" } }
        waitFor { title() != null }
        title()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Very quiet room"))
        tap("Post review")
        waitFor { "Done" in texts() && StandInData.reviews.any { it.id == mine.id && it.title == "Very quiet room" && it.score == 4 } }
        // The success button goes back to my review page, reloaded: the row shows the new title (the card's stars carry
        // no number).
        tap("Done")
        waitFor { texts().filter { it.isNotEmpty() }.dropWhile { it != hotel.name }.take(2) == listOf(hotel.name, "Very quiet room") }
    }

    @Test
    fun myPageWithNoReviewsShowsTheEmptyView() {
        // The signed-in reviewer without reviews (the stand-in's own ones come back after): the header, then the empty view.
        val own = StandInData.reviews.filter { it.userName == ReviewRoutes.me.userId }
        StandInData.reviews.removeAll(own)
        try {
            startSignedIn()
            tap("My page")
            tap("Write a review")
            waitFor { "No reviews yet" in texts() }
        } finally {
            StandInData.reviews.addAll(own)
        }
    }

    @Test
    fun mySnsLinkTapIsLoggedAndOpensTheLink() {
        val url = "https://instagram.example/alice"
        ReviewRoutes.me.snsLinks = kotlinx.serialization.json.Json.parseToJsonElement("""[{"platform":"INSTAGRAM","url":"$url","orderNo":1}]""").jsonArray
        val events = java.util.concurrent.CopyOnWriteArrayList<String>()
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = events.add(event.parameters.toString())
        })
        open()
        tap(url)
        assertEquals(url, shadowOf(controller.get()).nextStartedActivity.dataString)
        waitFor { events.any { "click_sns_instagram_my_review_page_app" in it } }
    }

    @Test
    fun myProfileIconIsPickedUploadedAndSaved() {
        open()
        // The profile's "Edit" opens the editor; the icon row's "Edit" starts the photo picker.
        tap("Edit")
        waitFor { "Profile icon" in texts() }
        val uploads = ReviewRoutes.uploads.size
        click(nodes().dropWhile { "Profile icon" !in it.texts() }.first { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config })
        answerPicker(1)
        waitFor { ReviewRoutes.me.profileAvatar.toString().contains("m${uploads + 1}.jpg") }
        // A 30 MB photo is refused on its row, and not uploaded
        click(nodes().dropWhile { "Profile icon" !in it.texts() }.first { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config })
        answerPicker(3)
        waitFor { "Could not upload the image." in texts() }
        assertEquals(uploads + 1, ReviewRoutes.uploads.size)
    }

    @Test
    fun aProfileIconThatCanNotBeSentShowsTheErrorDialog() {
        open()
        tap("Edit")
        waitFor { "Profile icon" in texts() }
        val uploads = ReviewRoutes.uploads.size
        // The photo passes the checks (its first read) and can't be read again to be sent
        var reads = 0
        click(nodes().dropWhile { "Profile icon" !in it.texts() }.first { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config })
        answerPicker(1) { if (reads++ == 0) java.io.ByteArrayInputStream(photo) else throw java.io.IOException("gone") }
        // The editor's error dialog (the code's ReviewErrorDialog with its own texts); its OK closes it
        waitFor { "Could not delete the review." in texts() }
        tap("OK")
        waitFor { "Could not delete the review." !in texts() && "Profile icon" in texts() }
        assertEquals(uploads, ReviewRoutes.uploads.size)
    }

    @Test
    fun theProfileEditorLogsItsPageAndItsCloseGoesBack() {
        val visits = java.util.concurrent.CopyOnWriteArrayList<String>()
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = visits.add(event.parameters.toString())
        })
        open()
        tap("Edit")
        waitFor { "Profile icon" in texts() && visits.any { "pgn=Product:HtlDom:My_Review_Edit_Profile" in it } }
        // The header's close (its top button, with no text) goes back to my review page.
        click(clickable().filter { it.texts().all(String::isEmpty) }.minBy { it.boundsInRoot.top })
        waitFor { "Profile icon" !in texts() && "Quiet room" in texts() }
    }
}
