/*
 * Renders RoomHotelArea inside TravelTheme in a bare Robolectric ComponentActivity for a booking
 * whose member rank is platinum with one reward, then finds the benefits button through the
 * window's semantics nodes, clicks it and waits until the sheet's title, the rank's name, the
 * reward's title and its detail all show. The file-level opt-in covers the experimental Compose UI
 * API used to read semantics.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.reservation.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.reservation.data.Booking3
import app.reservation.data.MemberRank
import app.reservation.data.MemberRankRewards
import app.reservation.data.Reward
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.waitOnMainLooper

/** The hotel detail's room area (the code's RoomHotelArea): a platinum member's benefits button opens the code's benefits sheet. */
@RunWith(RobolectricTestRunner::class)
class RoomHotelAreaBenefitsTest {
    @Test
    fun theBenefitsButtonOpensTheRewardsSheet() {
        // Only memberRankRewards is replaced on a plain booking; the reward's two null fields
        // leave the sheet to be checked on its title and detail texts.
        val booking = Booking3("B1", "Hotel").copy(memberRankRewards =
            MemberRankRewards(MemberRank.PLATINUM, listOf(Reward(null, "Late check-out", null, "Until 12:00"))))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TravelTheme { RoomHotelArea(booking) } }
        fun texts() = testsupport.windowNodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val label = activity.getString(jp.co.valvilio.travel.andro.R.string.view_benefits_details)
        // Polls until the localized label appears, so the click below does not run before the
        // first composition has drawn the button.
        waitOnMainLooper({ texts() }) { label in texts() }
        // Takes the first node that is clickable and carries the label's text; first throws if
        // none matches, and the !! throws if the click action has no lambda.
        testsupport.windowNodes(activity.window.decorView).first { SemanticsActions.OnClick in it.config &&
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } }.config[SemanticsActions.OnClick].action!!.invoke()
        // Drains the main looper so the click's state change is processed before the polling
        // starts.
        shadowOf(Looper.getMainLooper()).idle()
        val title = activity.getString(jp.co.valvilio.travel.andro.R.string.rsv_detail_benefits_and_services)
        waitOnMainLooper({ texts() }) { texts().containsAll(listOf(title, "Platinum", "Late check-out", "Until 12:00")) }
    }
}
