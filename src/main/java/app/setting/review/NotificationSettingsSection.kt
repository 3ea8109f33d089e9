package app.setting.review

import androidx.compose.foundation.layout.ColumnScope
import jp.co.valvilio.travel.andro.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.UrlLoad
import navargs.DefaultWebViewData
import navargs.MyReviewPageRoute
import app.network.headers.FeatureFlags
import app.network.headers.isReviewAvailable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BrowsingHistory
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Coupon
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Notification
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.review
import app.search.filter.ExternalLinkAction
import app.rpc.args.SearchNavigation
import app.profile.models.UserInfo

/**
 * Rows for notifications, browsing history and coupons; the write-a-review row is added only when
 * isReviewEnabled is true.
 */
@Composable
fun ColumnScope.NotificationSettingsSection(
    postReviewViewModel: PostReviewViewModel,
    navigator: SearchNavigation,
    userInfo: UserInfo
) {
    SettingItemWithVector(
        title = stringResource(R.string.title_notifications),
        icon = IconResource.ImageVector(Icons.Outlined.Notification),
        onClick = navigator::refresh
    )
    SettingItemWithVector(
        title = stringResource(R.string.string_7f1202bd),
        icon = IconResource.ImageVector(Icons.Outlined.BrowsingHistory),
        onClick = navigator::reset
    )
    // With the new reviews UI off, the write-a-review row always shows; with it on, the feature
    // flag decides for this user.
    val isReviewEnabled = if (!postReviewViewModel.showNewReviewsUi) true else FeatureFlags.isReviewAvailable(userInfo)
    // A divider is only drawn when the review item follows.
    SettingItemWithVector(
        title = stringResource(R.string.heading_coupons),
        icon = IconResource.ImageVector(Icons.Outlined.Coupon),
        onClick = ExternalLinkAction(navigator, 1),
        divider = isReviewEnabled
    )
    // This row ends the section, so it draws no divider.
    if (isReviewEnabled) {
        SettingItemWithVector(
            title = stringResource(R.string.title_write_a_review),
            icon = IconResource.ImageVector(Icons.Outlined.review),
            onClick = {
                // showNewReviewsUi picks the in-app review route; otherwise a web view opens with an empty title.
                if (postReviewViewModel.showNewReviewsUi) {
                    navigator.updateFilter(MyReviewPageRoute, postReviewViewModel.showNativeMyReview)
                } else {
                    navigator.navigateToHotelDetail(DefaultWebViewData("", UrlLoad("https://aps1.service.example/portal/my/toukou.henkou")))
                }
            },
            divider = false
        )
    }
}
