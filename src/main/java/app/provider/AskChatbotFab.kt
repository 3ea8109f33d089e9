/*
 * Shows an extended floating action button that opens a chatbot URL. It appears only on the
 * overview tab's basic-information sub-tab, once basic info has loaded, chatbot support is enabled
 * and a URL is present. invoke() reads the basic-info, tab and sub-tab State values on each
 * composition, so a change to any of them re-runs the checks and adds or drops the button. The
 * click handler is built from the navigator, URL and context, and the lazy list state is passed
 * straight to the button.
 */
package app.provider

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import provider.data.ProviderDetailTab
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelExtendedFloatingActionButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Chat
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar

class AskChatbotFab(val basicInfoState: State<BasicInfoState>,
val tabState: State<ProviderDetailTab>,
val subTabState: State<ProviderDetailOverViewSubTabBar>,
val lazyListState: LazyListState,
val chatbotNavigator: SearchNavigation,
val context: Context) {
  @Composable
  operator fun invoke() {
    // Any basic-info state other than Loaded emits nothing.
    if (basicInfoState.value is BasicInfoState.Loaded) {
      val basicInfo = basicInfoState.value as BasicInfoState.Loaded
      if (tabState.value === ProviderDetailTab.OVERVIEWS && subTabState.value == ProviderDetailOverViewSubTabBar.BasicInformation && basicInfo.basicInfo.isRMesseEnabled) {
        val chatbotUrl = basicInfo.basicInfo.rMesseUrl
        // A null URL hides the button even when chatbot support is enabled.
        if (chatbotUrl != null) {
          TravelExtendedFloatingActionButton(
            stringResource(R.string.name_provider_detail_overview_basic_info_ask_chatbot),
            IconResource.ImageVector(Icons.Outlined.Chat),
            OpenUrlLambda(chatbotNavigator, chatbotUrl, context, 0),
            lazyListState,
            Modifier.testTag("providerDetailAskChatbot"),
          )
        }
      }
    }
  }
}
