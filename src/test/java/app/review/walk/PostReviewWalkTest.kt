package app.review.walk

import testsupport.bookStay
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import java.io.ByteArrayInputStream
import java.io.FilterInputStream
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicInteger
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Accommodation
import standin.Guests
import standin.ReviewRoutes
import standin.StandInData
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * From the start, signed in: My page's unposted stays; one is turned off, the other rated, checked, posted and shown on
 * my review page, and gone from the stays. Or one is posted with media from the photo picker (answered through the activity's shadow). Or the home's
 * post-review sheet asks about a stay, is closed for it, and a star opens the post form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h2000dp")
class PostReviewWalkTest : ReviewWalk() {
    private val reservations = StandInData.reservations.toList()
    private val reviews = StandInData.reviews.toList()

    // Each walk's stays and reviews are its own: My page lists the newest unposted stays (a review walk of the same JVM
    // opens the newest review of an accommodation).
    @After fun end() {
        StandInData.reservations.retainAll(reservations)
        StandInData.reviews.retainAll(reviews)
        ReviewRoutes.postSettings["enable_video"] = true
    }

    @Test
    fun anUnpostedStayIsTurnedOffAnotherRatedPostedShownOnMyReviewPageAndGoneFromMyPage() {
        val (a, b) = StandInData.accommodations[2] to StandInData.accommodations[4]
        bookStay(-3, accommodation = a)
        bookStay(-5, accommodation = b)
        ReviewRoutes.me.nickname = "Alice"
        // The page visits the Rat SDK is given
        val visits = java.util.concurrent.CopyOnWriteArrayList<String>()
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = visits.add(event.parameters.toString())
        })
        startSignedIn()
        tap("My page")
        waitFor { a.name in texts() && b.name in texts() }
        // Each card: its close button, then five stars. The second card's close turns its prompt off; the list is fetched
        // again for each of the two prompts' writes (the first fetch, cut off by the second, answers an empty list).
        click(buttonsOf(b.name)[0])
        waitFor { b.name !in texts() && a.name in texts() }
        click(buttonsOf(a.name)[4])
        // Post with the categories unrated: the rating section's message (no dialog); then a purpose, the overall and
        // category stars, a title.
        tap("Post review")
        waitFor { "Rate every category" in texts() && visits.any { "Review_Post" in it } }
        chip("Business")
        reveal("Poor"); click(buttonsOf("Poor")[1]) // the overall: two stars (the card gave three)
        rateCategories(4)
        reveal("Add a title"); type("Add a title", "Quiet room")
        // A comment over 1000 characters stops at the title and comment section (which has no message: the rating's goes).
        reveal("Write your review"); type("Write your review", "a".repeat(1001))
        val comment = { nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.length == 1001 } }
        waitFor { comment() != null }
        tap("Post review")
        waitFor { "Rate every category" !in texts() }
        assertEquals(true, StandInData.reviews.none { it.userName == ReviewRoutes.me.userId && it.providerId == a.id })
        comment().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("A quiet room near the station and a kind staff."))
        tap("Post review")
        // Post success; its button opens my review page with the posted review.
        tap("Done")
        waitFor { "Quiet room" in texts() && "Alice" in texts() }
        assertEquals(listOf(2), StandInData.reviews.filter { it.userName == ReviewRoutes.me.userId && it.providerId == a.id }.map { it.score })
        // Back on My page, the posted stay has left its unposted stays (the post refreshed them).
        back()
        waitFor { "Done" in texts() }
        back()
        waitFor { "Write a review" in texts() && a.name !in texts() }
    }

    @Test
    fun homeSheetAsksForAStayClosedItStaysAwayAndAStarOpensThePostForm() {
        val stays = listOf(StandInData.accommodations[8], StandInData.accommodations[9])
        stays.forEachIndexed { i, a ->
            StandInData.book(a, a.plans.first(), LocalDate.now().minusDays(3L + 2 * i), LocalDate.now().minusDays(2L + 2 * i), 1, Guests(mapOf("adultNum" to 2)), "Alice", null)
        }
        startSignedIn()
        // The home lists both stays under the panel; its sheet asks about one stay, and its close (the header's first
        // button) turns that stay off for the sheet.
        val sheetTexts = { texts().dropWhile { it != "Open in the app" } }
        waitFor { "Share your stay with other travelers" in texts() && stays.all { it.name in texts() } && stays.any { it.name in sheetTexts() } }
        val (closed, next) = if (stays[0].name in sheetTexts()) stays else stays.reversed()
        val sheet = { nodes().dropWhile { "Open in the app" !in it.texts() }.filter { SemanticsActions.OnClick in it.config } }
        click(sheet()[0])
        waitFor { next.name in sheetTexts() && closed.name !in sheetTexts() }
        // The other stay's sheet: its fourth star opens the post form.
        click(sheet()[4])
        waitFor { "Post review" in texts() }
        // Started again, the closed stay is not asked about.
        controller.pause().stop().destroy()
        startSignedIn()
        waitFor { next.name in sheetTexts() }
        assertEquals(false, closed.name in sheetTexts())
    }

    @Test
    fun theAiTitleIsMadeFromTheCommentAfterTheServersWaitAndPosted() {
        openThePostForm(StandInData.accommodations[3])
        chip("Business")
        rateCategories(4)
        // No title typed: the stand-in's wait after the comment (1.5 s, not the form's own 10 s) brings the title field
        // the title made from the comment.
        reveal("Write your review"); type("Write your review", "Sea view from the bath. Kind staff and a good breakfast.")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ReviewRoutes.postSettings["debounce_ms_AI_title_generation"] as Long))
        waitFor { nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Sea view from the bath" } }
        tap("Post review")
        waitFor { "Done" in texts() }
        assertEquals("Sea view from the bath", StandInData.reviews.last().title)
    }

    @Test
    fun withVideoOffTheMediaSectionAsksForAReceiptAndThePickerOffersImagesOnly() {
        ReviewRoutes.postSettings["enable_video"] = false
        val label = "Only receipts count toward this."
        startPickerOnThePostForm(StandInData.accommodations[1], label)
        // The switch comes after the page opens (the label is the receipt one till then too): the add button is tapped
        // again till its picker asks for images only.
        waitFor { shadowOf(controller.get()).nextStartedActivityForResult?.intent?.type == "image/*" || run { tap(label); false } }
    }

    @Test
    fun theTermsSectionsFirstLinkOpensTheAccommodationsPrivacyPage() {
        val a = StandInData.accommodations[1]
        openThePostForm(a)
        // The paragraph's link (its own node, drawn after the paragraph) carries the accommodation's id, once the form's
        // stay has loaded (its top section shows the accommodation's name; till then the link has no id).
        waitFor { "Write a review" !in texts() && a.name in texts() }
        val terms = "The accommodation handles your review under its Privacy policy."
        reveal(terms)
        click(nodes().dropWhile { terms !in it.texts() }.first { SemanticsActions.OnClick in it.config })
        val page = { webViews().singleOrNull() }
        waitFor { page() != null }
        shadowOf(page()!!).webViewClient.onPageFinished(page(), null)
        waitFor { shadowOf(page()!!).lastLoadedUrl == "https://travel.example/HOTEL/privacy_policy.html?hotelno=${a.id}" }
    }

    /** My page's card of a stay at [a] opens the post form; its add button ([label]) starts the photo picker. */
    private fun startPickerOnThePostForm(a: Accommodation, label: String = "Photos count toward this.") {
        openThePostForm(a)
        tap(label)
    }

    /** A stay three days ago, then My page's card for it: its fourth star opens the post form. */
    private fun openThePostForm(a: Accommodation) {
        bookStay(-3, accommodation = a)
        ReviewRoutes.me.nickname = "Alice"
        startSignedIn()
        tap("My page")
        waitFor { a.name in texts() }
        click(buttonsOf(a.name)[4])
    }

    @Test
    fun aPhotoFromThePickerIsUploadedAndPostedWithTheReview() {
        val uploads = ReviewRoutes.uploads.size
        startPickerOnThePostForm(StandInData.accommodations[5])
        // Videos allowed (the stand-in's switch on): the picker offers images and videos.
        assertEquals(null, shadowOf(controller.get()).peekNextStartedActivityForResult().intent.type)
        answerPicker(1)
        chip("Business")
        rateCategories(4)
        reveal("Add a title"); type("Add a title", "Bright room")
        reveal("Write your review"); type("Write your review", "A bright room, photo attached, near the station.")
        tap("Post review")
        waitFor { "Done" in texts() }
        assertEquals("photo1.jpg", ReviewRoutes.uploads.last())
        val media = ReviewRoutes.postedMedia.getValue(StandInData.reviews.last().id).single().jsonObject
        assertEquals("m${uploads + 1}", media["id"]?.jsonPrimitive?.content)
    }

    @Test
    fun aWrongTypeOrTooLargeFileShowsItsMessageIsNotUploadedAndStopsThePostTillRemoved() {
        val uploads = ReviewRoutes.uploads.size
        startPickerOnThePostForm(StandInData.accommodations[6])
        answerPicker(2, 3)
        waitFor { "This file type is not supported." in texts() && "This file is too large." in texts() }
        // The post stops at the media section (no dialog, nothing sent).
        val posted = StandInData.reviews.size
        tap("Post review")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(posted, StandInData.reviews.size)
        // Each tile's remove button takes it off the grid; then the post goes through without media.
        tap("Remove ")
        waitFor { texts().count { it == "Remove " } == 1 }
        tap("Remove ")
        waitFor { "Remove " !in texts() && "This file is too large." !in texts() }
        chip("Business")
        rateCategories(4)
        reveal("Add a title"); type("Add a title", "Plain room")
        reveal("Write your review"); type("Write your review", "A plain room, no photo after all, near the station.")
        tap("Post review")
        waitFor { "Done" in texts() }
        assertEquals(uploads, ReviewRoutes.uploads.size)
        assertEquals(null, ReviewRoutes.postedMedia[StandInData.reviews.last().id]?.takeIf { it.isNotEmpty() })
    }

    @Test
    fun atMostConcurrentUploadsRunAtOnce() {
        // A file's stream stays open through its upload: the most upload streams open at once are the uploads running at
        // once (the upload opens its stream on the main thread, the tiles' image loader on its own threads).
        val open = AtomicInteger()
        var most = 0
        val uploads = ReviewRoutes.uploads.size
        startPickerOnThePostForm(StandInData.accommodations[7])
        answerPicker(11, 12, 13, 14, 15, 16) {
            if (!Looper.getMainLooper().isCurrentThread) ByteArrayInputStream(ByteArray(64))
            else object : FilterInputStream(ByteArrayInputStream(ByteArray(64))) { override fun close() { open.decrementAndGet(); super.close() } }
                .also { most = maxOf(most, open.incrementAndGet()) }
        }
        waitFor { ReviewRoutes.uploads.size == uploads + 6 }
        // concurrentUploads: 2 up to two cores, 3 up to four, else 4
        assertEquals(Runtime.getRuntime().availableProcessors().let { if (it <= 2) 2 else if (it <= 4) 3 else 4 }, most)
    }
}
