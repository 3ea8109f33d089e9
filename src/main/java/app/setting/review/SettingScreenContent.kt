/*
 * Builds the scrolling My page settings screen, showing its account header, unposted reviews,
 * setting groups, dialogs and bottom sheets from state passed in by the caller. MyPageContent
 * wraps the incoming login, review and theme values in updated State holders and then builds a
 * SettingScreenContent and calls it at once inside a scaffold and surface. The content reads those
 * holders and the shared MutableState flags during composition, so flipping a flag anywhere shows
 * or hides the matching dialog or sheet on the next recomposition. The bonus sheet and the theme
 * sheet share one SheetState and one CoroutineScope, and each clears its own flag only after the
 * hide coroutine ends.
 */
package app.setting.review

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui2.MarginValue
import app.ui2.VerticalSpacer
import androidx.compose.ui.unit.dp
import app.profile.models.LoggedIn
import app.profile.models.LoginState
import app.profile.models.EmptyState
import app.profile.models.IdleRequest
import app.profile.models.UserInfo
import app.rpc.args.SearchNavigation
import app.flow4.DismissedItem
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import app.promotion.ui.BranoNexDetailBottomSheet
import app.review.compose.UnpostedReviewListSection
import navargs.PostNewReviewArgs
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.IconSize
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A composable function object that captures every piece of screen state as constructor fields, so
 * the layout in invoke can read them without passing parameters down; the three State fields are
 * read through value so each recomposition sees the newest login, review and theme values.
 */
@OptIn(ExperimentalMaterial3Api::class)
private class SettingScreenContent(
    private val scrollState: ScrollState,
    private val member: UserInfo?,
    private val showClearCacheDialog: MutableState<Boolean>,
    private val showLogoutDialog: MutableState<Boolean>,
    private val themeState: State<DismissedItem>,
    private val bottomSheetState: SheetState,
    private val showBonusSheet: MutableState<Boolean>,
    private val loginState: State<LoginState>,
    private val viewModel: PostReviewViewModel,
    private val activity: AppCompatActivity,
    private val postReviewState: State<PostReviewState>,
    private val externalNavigator: SearchNavigation,
    private val context: Context,
    private val showThemeSheet: MutableState<Boolean>,
    private val screenTitle: String,
    private val scope: CoroutineScope
) : @Composable () -> Unit {

    /**
     * Emits the scrolling column first and then, as siblings after it, the bonus sheet, the two
     * confirmation dialogs and the theme sheet, each gated by its own flag.
     */
    @Composable
    override fun invoke() {
        // The whole page scrolls as one column driven by the caller's ScrollState, so the scroll
        // position survives as long as the caller keeps that state.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .onGloballyPositioned { }
        ) {
            // Space for the status bar
            VerticalSpacer(MarginValue(0.dp), Modifier.windowInsetsTopHeight(WindowInsets.systemBars))

            // The header box spans the full width with the theme background, and each login branch
            // aligns its child inside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(TravelTheme.colors.background)
            ) {
                // Chooses the header by login state: a centred loading indicator while the request
                // is idle, the member's points or name once logged in, and a login card when the
                // state is empty.
                when (loginState.value) {
                    IdleRequest -> {
                        TravelLoading(
                            modifier = Modifier.align(Alignment.Center),
                            padding = PaddingValues(
                                top = TravelTheme.spacing.medium1,
                                bottom = TravelTheme.spacing.medium3
                            ),
                            iconSize = IconSize.large1
                        )
                    }

                    is LoggedIn -> {
                        // The points header needs both branoNex and memberPoints; if either is
                        // missing, for example a logged-in member with points but no branoNex, the
                        // plain name label below is shown instead.
                        if (member?.branoNex != null && member.memberPoints != null) {
                            // The enclosing condition has already checked both values for null, so
                            // these requireNotNull calls pass at this point.
                            val branoNex = requireNotNull(member.branoNex)
                            val memberName = member.name.orEmpty()
                            val memberPoints = requireNotNull(member.memberPoints)
                            // Tapping the bonus info only raises the flag; the sheet itself is
                            // drawn further down in invoke when the flag is true and branoNex is
                            // present.
                            val onBonusInfoClick = {
                                showBonusSheet.value = true
                            }

                            MemberPointBonusInfo(
                                memberName,
                                memberPoints,
                                branoNex.bonusLevel,
                                branoNex.boostedLevel,
                                branoNex.bonusPointRate,
                                branoNex.boostedPointRate,
                                branoNex.bonusMinPointRate,
                                branoNex.bonusMaxPointRate,
                                branoNex.boostedMinPointRate,
                                branoNex.boostedMaxPointRate,
                                branoNex.isBoosted,
                                onBonusInfoClick
                            )

                        } else {
                            // Replaces the MemberName placeholder in the resource text with the
                            // member's name, or with an empty string when the member or the name
                            // is null.
                            TravelText(
                                text = stringResource(2131886789).replace(
                                    "MemberName" to member?.name.orEmpty()
                                ),
                                modifier = Modifier
                                    .padding(
                                        top = TravelTheme.spacing.medium1,
                                        bottom = TravelTheme.spacing.medium3
                                    )
                                    .align(Alignment.Center)
                                    .testTag("myPageUsernameLabel"),
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                    }

                    is EmptyState -> {
                        // The login action needs the hosting activity, which is why the activity
                        // is kept as a field of this class.
                        LoginCard(
                            { viewModel.login(activity) },
                            Modifier
                                .padding(
                                    horizontal = TravelTheme.spacing.medium2,
                                    vertical = TravelTheme.spacing.medium3
                                )
                                .testTag("loginCard")
                        )
                    }
                }
            }

            // Nothing is drawn while reviews are loading, so the review section simply appears
            // once the loaded state arrives.
            when (postReviewState.value) {
                is LoadingState -> Unit

                is PostReviewLoaded -> {
                    // The when above has already matched PostReviewLoaded, so this cast is on the
                    // same state value.
                    val unpostedReviews = (postReviewState.value as PostReviewLoaded).unpostedReviews
                    // With an empty list neither the divider nor the section is drawn, so the page
                    // goes straight to the next divider.
                    if (unpostedReviews.unpostedReviewList.isNotEmpty()) {
                        SectionDivider()
                        // The first callback hands a tapped review to the view model; the second
                        // receives a reservation id, a provider id and a score and builds
                        // navigation arguments in the order score, provider id, reservation id.
                        UnpostedReviewListSection(
                            unpostedReviews.unpostedReviewList.toImmutableList(),
                            { review -> viewModel.onUnpostedReviewClick(review) },
                            // A tapped star opens the post-review screen with that score.
                            { reservationId, providerId, score -> externalNavigator.openPlanDetail(PostNewReviewArgs(score, providerId, reservationId)) }
                        )
                    }
                }
            }

            SectionDivider()

            // A titleless section that is always drawn, but stays empty when there is no member,
            // since the notification settings need a UserInfo.
            SettingSection(title = null) {
                if (member != null) NotificationSettingsSection(viewModel, externalNavigator, member)
            }

            SectionDivider()

            // The resource string is read once into a local before it is passed as the section
            // title.
            val appInfoTitle = stringResource(2131886826)
            SettingSection(title = appInfoTitle) {
                // Receives the clear-cache and theme flags so its rows can open the dialog and
                // sheet that invoke draws below the column.
                AccountSettingsSection(
                    externalNavigator,
                    context,
                    showClearCacheDialog,
                    showThemeSheet
                )
            }

            SectionDivider()

            SettingSection(title = stringResource(2131886785)) {
                HelpSettingsSection(externalNavigator)
            }

            SectionDivider()

            SettingSection(title = stringResource(2131886788)) {
                LegalSettingsSection(externalNavigator, context)
            }

            SectionDivider()

            SettingSection(title = stringResource(2131886816)) {
                ServiceSettingsSection(externalNavigator, context)
            }

            // logout button
            if (member != null) {
                SectionDivider()
                SettingSection(title = null) {
                    LogoutSettingsSection(showLogoutDialog)
                }
            }
            SectionDivider()
            // The footer surface uses the same background colour as the header box above.
            TravelSurface(
                color = TravelTheme.colors.background
            ) {
                SettingsSurfaceContent(screenTitle)
            }

        }
        // Both conditions are needed: if the flag is raised while branoNex is null, no sheet is
        // shown and the flag stays true until something clears it.
        val showBonusDialog = showBonusSheet.value && member?.branoNex != null
        if (showBonusDialog) {
            // This cannot throw, because showBonusDialog already required a non-null branoNex.
            val branoNex = requireNotNull(member?.branoNex)
            // The sheet's link callback forwards its argument to hotel detail navigation; the last
            // callback is its dismiss action.
            BranoNexDetailBottomSheet(
                bottomSheetState,
                branoNex.bonusLevel,
                branoNex.boostedLevel,
                branoNex.bookingCount,
                branoNex.bonusPointRate,
                branoNex.boostedPointRate,
                branoNex.boostedReason,
                branoNex.boostedEndDate,
                branoNex.link,
                branoNex.isBoosted,
                branoNex.bonusImage?.branoNexImage,
                branoNex.bonusMinPointRate,
                branoNex.bonusMaxPointRate,
                branoNex.boostedMinPointRate,
                branoNex.boostedMaxPointRate,
                { externalNavigator.navigateToHotelDetail(it) },
                {
                    // The flag is cleared in invokeOnCompletion, which runs when the hide
                    // coroutine completes, fails or is cancelled, so the sheet leaves the
                    // composition only after its hide animation has ended or stopped.
                    scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                        showBonusSheet.value = false
                    }
                }
            )
        }

        if (showClearCacheDialog.value) {
            // The first callback only closes the dialog; the second clears the cache through the
            // view model and then closes it.
            ClearCacheDialog(
                {
                    showClearCacheDialog.value = false
                },
                {
                    viewModel.clearCache()
                    showClearCacheDialog.value = false
                }
            )
        }

        if (showLogoutDialog.value) {
            // Cancel only lowers the flag, while confirm calls logout first and then lowers the
            // flag in the same click.
            LogoutConfirmDialog(
                {
                    showLogoutDialog.value = false
                },
                {
                    viewModel.logout()
                    showLogoutDialog.value = false
                }
            )
        }
        // Theme selection bottom sheet
        if (showThemeSheet.value) {
            // This sheet reuses the bonus sheet's SheetState, and the two are opened by separate
            // flags.
            ThemeBottomSheet(
                selectedSortType = themeState.value,
                sheetState = bottomSheetState,
                onDismiss = { theme ->
                    if (theme != themeState.value) {
                        viewModel.updateTheme(theme)
                    }
                    scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                        showThemeSheet.value = false
                    }
                }
            )

        }
    }
}

/**
 * My page body (written from MyPageScreen's call and the compiled-form TravelScaffoldContent): a
 * scaffold that logs the My page visit, with the settings content in a surface. isDialogVisible
 * drives the bonus sheet and showBottomSheet the theme sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyPageContent(
    externalNavigator: SearchNavigation,
    viewModel: PostReviewViewModel,
    myUserInfo: UserInfo?,
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    scrollState: ScrollState,
    context: Context,
    activity: AppCompatActivity,
    cacheSize: String,
    isDialogVisible: MutableState<Boolean>,
    showLogoutDialog: MutableState<Boolean>,
    showClearCacheDialog: MutableState<Boolean>,
    showBottomSheet: MutableState<Boolean>,
    loginState: LoginState,
    dataState: PostReviewState,
    uiState: DismissedItem,
) {
    // Each plain argument is wrapped in a remembered State that is updated to the newest value on
    // every recomposition, matching the State fields that SettingScreenContent reads.
    val login = rememberUpdatedState(loginState)
    val data = rememberUpdatedState(dataState)
    val theme = rememberUpdatedState(uiState)
    // The visit event is handed to the scaffold as a lambda, not as a built value.
    TravelScaffold(pageVisitEvent = { PageVisitEvent("Account", "HtlDom", "MyPage", "") }) {
        TravelSurface {
            // Arguments are positional: cacheSize fills the screenTitle slot, so it becomes the
            // footer text, and a new instance is built and invoked on every recomposition of this
            // scope.
            SettingScreenContent(
                scrollState, myUserInfo, showClearCacheDialog, showLogoutDialog, theme, sheetState, isDialogVisible,
                login, viewModel, activity, data, externalNavigator, context, showBottomSheet, cacheSize, coroutineScope,
            )()
        }
    }
}

/** The line at the foot of My page: the text MyPageScreen builds, small and centred. */
@Composable
private fun SettingsSurfaceContent(text: String) {
    // The text fills the width and is centred, so it stays centred whatever its length, using the
    // secondary text colour and the small body style.
    TravelText(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(TravelTheme.spacing.medium2),
        color = TravelTheme.colors.onCanvasSecondary,
        style = TravelTheme.typography.bodySmall,
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
    )
}
