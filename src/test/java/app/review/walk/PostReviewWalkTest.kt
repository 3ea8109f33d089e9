package app.review.walk

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Guests
import standin.ReviewRoutes
import standin.StandInData

/** From the start, signed in: My page's unposted stays; one is turned off, the other rated, checked, posted and shown on my review page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h2000dp")
class PostReviewWalkTest : ReviewWalk() {
    @Test
    fun anUnpostedStayIsTurnedOffAnotherRatedPostedAndShownOnMyReviewPage() {
        val (a, b) = StandInData.accommodations[2] to StandInData.accommodations[4]
        StandInData.book(a, a.plans.first(), LocalDate.now().minusDays(3), LocalDate.now().minusDays(2), 1, Guests(mapOf("adultNum" to 2)), "Alice", null)
        StandInData.book(b, b.plans.first(), LocalDate.now().minusDays(5), LocalDate.now().minusDays(4), 1, Guests(mapOf("adultNum" to 2)), "Alice", null)
        ReviewRoutes.me.nickname = "Alice"
        startSignedIn()
        tap("My page")
        waitFor { a.name in texts() && b.name in texts() }
        // Each card: its close button, then five stars. The second card's close turns its prompt off.
        val cards = { clickable().dropWhile { "Brano nex tag" !in it.texts() }.drop(1) }
        click(cards()[6])
        waitFor { b.name !in texts() }
        click(cards()[4])
        // Post without a purpose: the rating section's message; then a purpose, the overall and category stars, a title.
        tap("Post review screen content 1")
        waitFor { "RatingSection" in texts() }
        tap("Confirm")
        tap("[ ] BUSINESS")
        val rows = clickable().drop(1).take(40).chunked(5)
        click(rows.first()[1]) // the overall: two stars (the card gave four)
        rows.drop(1).forEach { click(it[3]) }
        type("Title", "Quiet room")
        // A comment over 1000 characters stops at the title and comment section.
        type("Comment", "a".repeat(1001))
        val comment = { nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.length == 1001 } }
        waitFor { comment() != null }
        tap("Post review screen content 1")
        waitFor { "TitleCommentSection" in texts() }
        tap("Confirm")
        comment().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("A quiet room near the station and a kind staff."))
        tap("Post review screen content 1")
        // Post success; its button opens my review page with the posted review.
        tap("Success content column 2")
        waitFor { "Quiet room" in texts() && "Alice" in texts() }
        assertEquals(listOf(2), StandInData.reviews.filter { it.userName == ReviewRoutes.me.userId && it.providerId == a.id }.map { it.score })
    }
}
