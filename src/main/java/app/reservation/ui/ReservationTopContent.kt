package app.reservation.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.network.headers.FeatureFlags
import app.network.headers.isEnabledFor
import app.profile.models.UserInfo
import app.reservation2.MyPageViewModel

/**
 * Declared nowhere in the tree; written from the reservation list's root (its scaffold's top bar):
 * the list's header with its status tabs, shown once the member has an access token (the code's
 * StatusBarLambda reads FeatureFlags.isEnabledFor); a tab tap switches the
 * view model's tab.
 */
@Composable
fun ReservationTopContent(
    selectTab: State<FilterModel>,
    userInfoState: State<UserInfo?>,
    snackbarHostState: SnackbarHostState,
    viewModel: MyPageViewModel,
) {
    BookingListTabRows(
        selectedTab = selectTab.value,
        shouldShowTabRow = FeatureFlags.isEnabledFor(userInfoState.value),
        onChange = { viewModel.selectReservationStatus(it) },
    )
}
