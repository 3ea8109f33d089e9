package app.search.filter

import androidx.compose.runtime.State
import app.remoteconfig.AiChatBotVariant
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.analytics.core.RatABTestEvent
import jp.co.valvilio.travel.andro.home.ui.HomeService

/**
 * The home's selected service under the name the compiled home forms give it (the merged LambdaDispatcher's kind 11,
 * the previews): the built HomeService, its entries in the same order (HOTEL the top, then the nine services).
 */
typealias HomeUiState = HomeService

/**
 * The home's page visit (the role of the merged LambdaDispatcher's kind 11, which the scaffold SearchScreenContent
 * hands TravelScaffold; the merged class stays out): the analytics event for the selected service, the top with the
 * AI chat bot's A/B group. Mends: the entries by HomeService's names (the dispatcher names them Top, SubTop...), the
 * view model's A/B variant as SearchViewModel holds it (aiChatBotVariant; the dispatcher reads aiChatBotAbTest with
 * isGroupA..C), and the events' arguments in their constructors' order (page, scene, module, device).
 */
internal class HomePageVisit(private val viewModel: SearchViewModel, private val selectedType: State<*>) : () -> PageVisitEvent {
    override fun invoke(): PageVisitEvent {
        // Each HomeUiState maps to fixed page, scene and module values.
        return when (selectedType.value as HomeUiState) {
            HomeUiState.HOTEL -> {
                val abTest = viewModel.aiChatBotVariant
                var group: String? = null
                if (abTest != null) {
                    when (abTest) {
                        AiChatBotVariant.A -> {
                            group = "841_TOP_A"
                        }
                        AiChatBotVariant.B -> {
                            group = "841_TOP_B"
                        }
                        AiChatBotVariant.C -> {
                            group = "841_TOP_C"
                        }
                    }
                }
                // The group is empty when there is no A/B test or the user is in none of
                // the three groups.
                val abTestGroup = group ?: ""
                RatABTestEvent("trvab_3", abTestGroup, "Top", "", "", "top")
            }
            HomeUiState.DP -> PageVisitEvent("SubTop", "DpDom", "", "top")
            HomeUiState.RENTAL_CAR -> PageVisitEvent("SubTop", "CarDom", "", "top")
            HomeUiState.BUS -> PageVisitEvent("SubTop", "BusDom", "", "top")
            HomeUiState.DAY_TRIP -> PageVisitEvent("Contents", "HtlDom", "DayPlan_Top", "")
            HomeUiState.OVERSEAS_DP -> PageVisitEvent("SubTop", "DpOut", "", "top")
            HomeUiState.OVERSEAS_FLIGHT -> PageVisitEvent("SubTop", "AirOut", "", "top")
            HomeUiState.OVERSEAS_HOTEL -> PageVisitEvent("SubTop", "HtlOut", "", "top")
            HomeUiState.EXPERIENCE -> PageVisitEvent("SubTop", "Experience", "Experience", "top")
            HomeUiState.CAMP_SITE -> PageVisitEvent("SubTop", "Camp", "Camp", "top")
        }
    }
}
