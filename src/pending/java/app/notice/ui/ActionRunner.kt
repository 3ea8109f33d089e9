/*
 * Packs three untyped slots and a kind code into a no-argument callback, so one class serves as
 * the click handler for a notification, a provider history entry or a review item. Each branch
 * casts target, subject and extra to the types its kind expects, so the slots must be filled in
 * the order that branch reads them.
 */
package app.notice.ui

import androidx.lifecycle.viewModelScope
import app.flow3.Notification
import app.rpc.args.SearchNavigation
import app.setting.review.ProviderHistoryViewModel
import app.setting.review.SaveProviderHistoryLambda
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import navargs.DefaultWebViewData
import navigation.openProviderDetail
import provider.data.ProviderDetailTab
import provider.data.ProviderHistory
import review.responses.ReviewItemData
import we.p

/**
 * Runs one of several click actions, chosen by [kind].
 */
class ActionRunner(
    val target: Any?,
    val subject: Any?,
    val extra: Any?,
    val kind: Int,
) : () -> Unit {

    /**
     * Places navigation as target, view model as subject and history as extra with kind 1,
     * matching the casts in the provider branch.
     */
    constructor(
        viewModel: ProviderHistoryViewModel,
        providerHistory: ProviderHistory,
        navigation: SearchNavigation,
    ) : this(navigation, viewModel, providerHistory, 1)

    override fun invoke() {
        when (kind) {
            // Kind 0 opens the notification's URL in a web view titled with its title. It then
            // passes a NotificationClickTask built from the view model and title as the block of p
            // on the view model's scope.
            0 -> {
                val notification = subject as Notification
                (target as SearchNavigation).navigate(DefaultWebViewData(notification.title, UrlLoad(notification.url)))
                val viewModel = extra as NotificationViewModel
                val title = notification.title
                viewModel.viewModelScope.p(block = NotificationClickTask(viewModel, title, null))
            }

            // Kind 1 passes SaveProviderHistoryLambda to p, then opens the provider detail on the
            // overview tab with the room tab.
            1 -> {
                val viewModel = subject as ProviderHistoryViewModel
                val providerHistory = extra as ProviderHistory
                viewModel.viewModelScope.p(block = SaveProviderHistoryLambda(viewModel, providerHistory, null))
                (target as SearchNavigation).openProviderDetail(
                    providerHistory.providerId,
                    ProviderDetailTab.OVERVIEWS,
                    RoomPlanTab.ROOM
                )
            }

            else -> {
                // Any other kind calls target with the review id and the pair's first element, and
                // discards the result.
                val id = (subject as ReviewItemData).id
                val first = (extra as Pair<*, *>).first
                (target as Function2<Any?, Any?, Any?>).invoke(id, first)
            }
        }
    }
}
