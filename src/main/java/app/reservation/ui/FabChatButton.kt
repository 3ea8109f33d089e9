package app.reservation.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.profile.models.UserInfo
import jp.co.valvilio.travel.andro.design.foundation.component.TravelExtendedFloatingActionButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Chat

/**
 * The list's chat button (compiled form ChatFabContent): shown while [isExpanded] holds and a member is
 * signed in (the compiled form asks a user feature flag, `FeatureFlags.isEnabledFor`, named nowhere else,
 * as the top content's tab row does); it shrinks as [listState] scrolls. The chat it opens (the compiled
 * form's `ContextAction` branch 5, an outside chat SDK) is in no class of the tree, so a tap opens nothing.
 */
@Composable
fun FabChatButton(
    context: Context,
    isExpanded: MutableState<Boolean>,
    userInfoState: State<UserInfo?>,
    listState: LazyListState,
) {
    if (isExpanded.value && userInfoState.value != null) {
        TravelExtendedFloatingActionButton(
            stringResource(2131887481),
            IconResource.ImageVector(Icons.Outlined.Chat),
            { },
            listState,
            Modifier.testTag("reservationAskChatbotButton"),
        )
    }
}
