/*
 * Restarts a review's like or unlike action on each click and logs the click for analytics. The
 * like job lives on the view model, so each click replaces any earlier one.
 */
package app.provider

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.ClickEvent
import kotlinx.coroutines.launch

/** Handles a like/unlike click on a review: restarts the like job and logs the click. */
class ReviewLikeClickHandler(
    val viewModel: ProviderDetailViewModel,
    val likeFlag: Boolean,
    val activity: AppCompatActivity,
    val abTestValue: String,
) : (String, Boolean) -> Unit {

    override fun invoke(id: String, isLiked: Boolean) {
        // The previous job is cancelled first, so after rapid clicks only the latest like action
        // keeps running.
        viewModel.likeJob?.cancel(null)
        viewModel.likeJob = viewModel.viewModelScope.launch {
            LikeActionLambda(likeFlag, viewModel, id, activity, isLiked).invoke()
        }
        // The event is logged straight away, whatever the job's outcome, and names the action the
        // click performs: isLiked true means the review is being unliked.
        AnalyticsManager.log(
            ClickEvent(
                if (isLiked) "click_unlike_provider_review_page_app" else "click_like_provider_review_page_app",
                mapOf("abtest_target" to mapOf("trvab_1" to abTestValue))
            )
        )
    }
}
