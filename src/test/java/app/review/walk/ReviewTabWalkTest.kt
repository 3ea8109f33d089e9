package app.review.walk

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.setting.review.LoginWalkTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import jp.co.valvilio.travel.andro.OneAppApplication
import standin.ReviewRoutes
import standin.StandInServer
import standin.StandInData

/** From the start (the accommodation link with tab=REVIEW), signed in: the reviews tab's full-screen review, like, report, the reviewer's page (like, report), the filter and the media gallery. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h2000dp")
class ReviewTabWalkTest : ReviewWalk() {

    @Test
    fun aReviewIsLikedReportedItsReviewersPageOpensTheMonthFilterNarrowsTheListAndItsPhotoOpensTheGallery() {
        startSignedIn()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1003?tab=REVIEW")))
        val reviews = StandInData.reviews.filter { it.providerId == 1003L }
        val newest = reviews.maxBy { it.date }
        // The newest review's card opens the full-screen review: its like toggle, the dots' report.
        tap(newest.title)
        // The sheet's card draws the accommodation's reply under the review: its bubble's expand button (the sheet's last
        // button) turns to reduce; the like toggle is the button before it.
        waitFor { "Close sheet" in texts() && newest.reply!! in texts() }
        val sheet = { clickable().dropWhile { "Close sheet" !in it.texts() } }
        tap("Show reply")
        waitFor { "Hide reply" in texts() }
        click(sheet().dropLast(1).last())
        // The like is sent after half a second of the main looper's clock (only the latest of quick taps is sent).
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); newest.id in ReviewRoutes.liked }
        click(sheet().dropWhile { newest.userName !in it.texts() }[1])
        tap("Thank you for your review!")
        tap("Report")
        waitFor { "Report sent" in texts() && ReviewRoutes.reports.any { it.first == newest.id } }
        tap("Close")
        // The reviewer's name opens the reviewer's page (bio, reviews: the accommodation, the dots, the photos, the like
        // under them, the reply); a like there is kept by the server, and the dots' sheet reports the review.
        click(sheet().first { newest.userName in it.texts() })
        val first = StandInData.reviews.first { it.userName == newest.userName }
        val row = { clickable().dropWhile { StandInData.accommodation(first.providerId)!!.name !in it.texts() } }
        waitFor { ReviewRoutes.others[newest.userName]!!.userBio in texts() && row().size > 2 }
        click(row().takeWhile { "Show reply" !in it.texts() }.last())
        waitFor { first.id in ReviewRoutes.liked }
        click(row()[1])
        tap("Report")
        tap("Report")
        waitFor { "Report sent" in texts() && ReviewRoutes.reports.any { it.first == first.id } }
        tap("Close")
        back()
        // The filter button (after the member's bonus row and the keyword search button) opens the review filter; the newest review's stay month narrows the list.
        waitFor { "Number of reviews" in texts() }
        click(clickable()[2])
        // The filter's header close (the button before Clear) goes back to the tab; the filter opens again.
        waitFor { "Edit review" in texts() }
        click(clickable().takeWhile { "Clear" !in it.texts() }.last())
        waitFor { "Number of reviews" in texts() && "Edit review" !in texts() }
        click(clickable()[2])
        tap(listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")[newest.date.month.value - 1])
        tap("Edit review")
        val inMonth = reviews.filter { it.date.month == newest.date.month }.sortedByDescending { it.date }.map { it.title }
        waitFor { texts().filter { t -> reviews.any { it.title == t } } == inMonth }
        assertEquals(inMonth, texts().filter { t -> reviews.any { it.title == t } })
        // The photo row's thumbnail opens the review media gallery (its title, a tile); the tile opens the review.
        click(nodes().dropWhile { "Photos from guests" !in it.texts() }.first { SemanticsActions.OnClick in it.config })
        waitFor { "Guest photos" in texts() && newest.title !in texts() }
        click(clickable().first())
        waitFor { newest.title in texts() }
    }

    /** The tab's head (the code's ProviderReviewCategoryItem): each score category with the mean of its reviews' scores, "-" for one never scored. */
    @Test
    fun theCategoryRatingsShowEachCategorysMeanScore() {
        val scored = StandInData.reviews.filter { it.providerId == 1003L }.take(2)
        scored.zip(listOf(4, 5)).forEach { (review, score) -> review.scores = mapOf("ROOM" to score) }
        try {
            startSignedIn()
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1003?tab=REVIEW")))
            val ratings = listOf("Location", "Room", "Bath", "Breakfast", "-", "4.50", "-", "-", "Dinner", "Hospitality", "Cleanliness", "-", "-", "-")
            waitFor { java.util.Collections.indexOfSubList(texts().filter { it.isNotEmpty() }, ratings) >= 0 }
        } finally {
            scored.forEach { it.scores = emptyMap() }
        }
    }

    /** The count under the photos (the code's ReviewCountLabelItem): the accommodation's reviews in all. */
    @Test
    fun theListCountsTheAccommodationsReviews() {
        startSignedIn()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1003?tab=REVIEW")))
        val count = StandInData.reviews.count { it.providerId == 1003L }
        waitFor { "$count reviews" in texts() }
    }

    /** While the list loads again for a chosen stay month (its answer held back), the code's loading row stands under the filters. */
    @Test
    fun aReloadShowsTheLoadingRow() {
        val answer = java.util.concurrent.CountDownLatch(1)
        StandInServer.log = { if ("/reviews/review/list" in it && "\"stayedMonths\":[" in it) answer.await() }
        try {
            startSignedIn()
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1003?tab=REVIEW")))
            val newest = StandInData.reviews.filter { it.providerId == 1003L }.maxBy { it.date }
            // A running (indeterminate) progress indicator; the score's star bars are determinate.
            val spinning = { nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate } }
            waitFor { "Number of reviews" in texts() && newest.title in texts() }
            assertFalse(spinning())
            click(clickable()[2])
            tap(listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")[newest.date.month.value - 1])
            tap("Edit review")
            waitFor { "Number of reviews" in texts() && newest.title !in texts() && spinning() }
        } finally {
            answer.countDown()
            StandInServer.log = null
        }
    }

    @Test
    fun aLikeSignedOutSignsInAndIsSentOnceTheListHasLoadedAgain() = with(LoginWalkTest()) {
        val newest = StandInData.reviews.filter { it.providerId == 1003L }.maxBy { it.date }
        val review = StandInData.reviews.filter { it.providerId == 1003L && it.userName != newest.userName }.maxBy { it.date }
        open(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1003?tab=REVIEW")))
        waitFor { review.title in texts() }
        tap { review.title in it.texts() }
        // The full-screen review's like (its last button) signs in first; the like is sent after the list's reload.
        val sheet = { nodes().dropWhile { "Close sheet" !in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        // The sheet's card (its title, then the like) may compose after its close button: wait for the title first.
        waitFor { sheet().any { review.title in it.texts() } }
        sheet().last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // The like waits 500 ms on the main looper's clock from whenever its coroutine starts, so the clock moves until the sign-in opens.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        signIn { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); review.id in ReviewRoutes.liked }
        Unit
    }
}
