/*
 * Asks the Play review library for an in-app review when enabled, then at once signals completion
 * and records the request through the view model's application scope.
 */
package app.provider

import androidx.activity.ComponentActivity
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch

class InAppReviewRequester(
    private val enabled: Boolean,
    private val activity: ComponentActivity,
    private val onComplete: () -> Unit,
    private val viewModel: ReviewPromptViewModel,
) : Function1<String, Unit> {

    override fun invoke(scene: String) {
        if (!enabled) return

        val appContext = activity.applicationContext ?: activity
        val manager = ReviewManagerFactory.create(appContext)
        // launchReviewFlow runs only if requestReviewFlow succeeds; a failed task shows nothing.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(activity, task.result)
            }
        }
        // onComplete fires right away, before the asynchronous review request finishes.
        onComplete()
        viewModel.applicationScope.launch {
            viewModel.markReviewRequested()
        }
    }
}
