/*
 * Syncs the user through the view model's login session, passing a NeedsMediation built from the
 * given activity, then logs a login page-visit event.
 */
package app.setting.review

import androidx.appcompat.app.AppCompatActivity
import app.flow2.LoginSession
import app.profile.models.NeedsMediation
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent

// Lambda - calls LoginSession.syncUser, then logs the login page visit
internal class LoginAnalyticsLambda(
    private val viewModel: PostReviewViewModel,
    private val activity: AppCompatActivity
) {
    suspend operator fun invoke() {
        viewModel.loginUseCase.syncUser(NeedsMediation(activity, false))
        // Runs only after syncUser returns; if syncUser throws, no event is logged.
        AnalyticsManager.log(
            PageVisitEvent(
                "Account",
                "Common",
                "App_Login_Open",
                ""
            )
        )
    }
}
