/*
 * Syncs the user through the view model's login use case, then logs a page-visit analytics event
 * for the login open. The event is logged only after syncUser returns, so if that call throws,
 * nothing is logged.
 */
package app.search.filter

import androidx.appcompat.app.AppCompatActivity
import app.flow2.LoginSession
import app.profile.models.NeedsMediation
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent

internal class LoginOpenLogger(private val viewModel: SearchViewModel, private val activity: AppCompatActivity) {

    suspend fun run(){
        LoginSession.syncUser(
            this.viewModel.loginUseCase,
            NeedsMediation(this.activity, false)
        )
        AnalyticsManager.log(PageVisitEvent("Account", "Common", "App_Login_Open", ""))
    }
}
