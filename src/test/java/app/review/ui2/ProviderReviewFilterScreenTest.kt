@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.review.ui2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.review.models.AvailableMonths
import app.review.models.Keyword
import app.search.flow.KeywordState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import navargs.ProviderReviewNewArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.StandInServer

/** The review filter opened from an accommodation's reviews: a month chip chosen there reaches the review list's filters on confirm, and the screen goes back. */
@RunWith(RobolectricTestRunner::class)
class ProviderReviewFilterScreenTest {
    @Test
    fun aChosenMonthIsStoredOnConfirmBesideTheStoredKeyword() {
        val server = StandInServer.startForApp()
        try {
            val repository = KeywordState()
            repository.mutableFilters.value = listOf(Keyword("breakfast"))
            val vm = ProviderReviewViewModel_Factory.create({ AppClients.get().reviewApiClient() }, { repository })
                .get(ProviderReviewNewArgs("1004"))
            var ups = 0
            val navigator = object : DestinationsNavigator by EmptyDestinationsNavigator {
                override fun navigateUp(): Boolean { ups++; return true }
            }
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { TravelTheme { InternalProviderReviewFilterScreen(navigator, ProviderReviewNewArgs("1004"), vm) } }

            val root = findRoot(activity.window.decorView)!!
            fun nodes() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            fun tap(text: String) = nodes().first { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            fun idleUntil(done: () -> Boolean) {
                val deadline = System.currentTimeMillis() + 10_000
                while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); root.measureAndLayoutForTest(); Thread.sleep(20) }
                assertEquals(true, done())
            }
            idleUntil { vm.uiState.value.isNotEmpty() }
            val reviewed = vm.uiState.value.filterIsInstance<AvailableMonths>().single().filters.first { it.isAvailable }
            val label = activity.getString(reviewed.value.reviewTitle)
            idleUntil { nodes().any { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }

            tap(label)
            idleUntil { nodes().any { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && it.config.getOrNull(SemanticsProperties.Selected) == true } }
            assertEquals(listOf(reviewed), vm.chosenFilters.value)
            tap("Review rewrite btn")
            idleUntil { repository.filters.value.size == 2 }
            assertEquals(listOf(reviewed, Keyword("breakfast")), repository.filters.value)
            assertEquals(1, ups)
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
