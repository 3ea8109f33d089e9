package app.review.walk

import android.os.Looper
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Review
import standin.ReviewRoutes
import standin.StandInData

/** From the start, signed in: my review page's row sheet turns a review anonymous, edits it (post review, success, back) and deletes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h2000dp")
class MyReviewWalkTest : ReviewWalk() {
    private val hotel = StandInData.accommodations[2]
    private val mine = Review("rv-mine-edit", hotel.id, ReviewRoutes.me.userId, 4, "Quiet room", "A quiet room near the station.", LocalDate.now().minusDays(2))
    private val nickname = ReviewRoutes.me.nickname

    @After fun end() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StandInData.reviews.removeIf { it.id == mine.id }
        ReviewRoutes.anonymous -= mine.id
        ReviewRoutes.me.nickname = nickname
    }

    @Test
    fun myReviewIsMadeAnonymousEditedAndDeletedFromItsSheet() {
        StandInData.reviews += mine
        ReviewRoutes.me.nickname = "Alice"
        startSignedIn()
        tap("My page")
        tap("Title write a review")
        // The row: the accommodation's name, then its dots.
        val dots = { waitFor { clickable().any { hotel.name in it.texts() } }; click(clickable().dropWhile { hotel.name !in it.texts() }[1]) }
        dots()
        tap("Status hidden anonymous")
        waitFor { mine.id in ReviewRoutes.anonymous }
        // The sheet now offers to show the review again; its edit opens post review with the review filled in.
        dots()
        waitFor { "Status visible anonymous" in texts() }
        tap("Edit")
        tap("[ ] BUSINESS")
        type("Title", "Quieter room")
        tap("Post review screen content 1")
        tap("Success content column 2")
        waitFor { "Quieter room" in texts() && StandInData.reviews.any { it.id == mine.id && it.title == "Quieter room" } }
        dots()
        tap("Delete")
        tap("Hotel cmn dialog delete")
        waitFor { StandInData.reviews.none { it.id == mine.id } && "Quieter room" !in texts() }
    }
}
