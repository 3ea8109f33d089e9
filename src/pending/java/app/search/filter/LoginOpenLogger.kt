package app.search.filter

import androidx.appcompat.app.i_2
import app.flow2.LoginSession
import events.LoginEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent

internal class LoginOpenLogger(private val viewModel: SearchViewModel, private val activity: i_2) {

    suspend fun run(){
        LoginSession.syncUser(
            this.viewModel.events,
            LoginEvent(this.activity, false)
        )
        // Runs only after syncUser returns; if the sync throws, no page-visit event is logged.
        AnalyticsManager.log(PageVisitEvent("Account", "Common", "App_Login_Open", ""))
    }
}
