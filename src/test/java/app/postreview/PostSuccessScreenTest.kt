/*
 * Renders PostSuccessScreen in a Robolectric activity with the origin "MyReview" and with a
 * ResultBackNavigator that records every result passed to navigateBack or setResult. The test then
 * invokes the click action of the only clickable node and expects exactly one
 * EditReviewSuccessResultArgs.INSTANCE in the record. The other two navigators are
 * EmptyDestinationsNavigator and NoOpNavigator, so only the result navigator can be observed.
 */
package app.postreview

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.rpc.args.EditReviewSuccessResultArgs
import app.rpc.args.NoOpNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostSuccessScreenTest {
    @Test
    fun theButtonSendsTheEditSuccessBackToMyReviewPage() {
        val results = mutableListOf<Any?>()
        // Both methods that carry a result append to the same list, so the final assertion fails
        // if the screen calls both of them or calls either one twice.
        val resultNavigator = object : ResultBackNavigator<EditReviewSuccessResultArgs> {
            override fun navigateBack(result: EditReviewSuccessResultArgs, onlyIfResumed: Boolean) { results += result }
            override fun setResult(result: EditReviewSuccessResultArgs) { results += result }
            override fun navigateBack(onlyIfResumed: Boolean) = Unit
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            PostSuccessScreen("MyReview", true, false, resultNavigator, EmptyDestinationsNavigator, NoOpNavigator)
        }
        // Runs the first composition before the tree is searched.
        shadowOf(Looper.getMainLooper()).idle()

        // The screen's one button (opened from my review page, so it answers through the result navigator).
        val button = testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // single() above throws unless exactly one node has OnClick. The action runs the click
        // lambda directly, with no touch input, and the idle that follows lets any posted work
        // finish.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(EditReviewSuccessResultArgs.INSTANCE), results)
    }

}
