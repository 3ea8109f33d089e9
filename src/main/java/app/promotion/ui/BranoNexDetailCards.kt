package app.promotion.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.profile.models.EmptyState
import app.setting.review.PostReviewViewModel
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import navargs.DefaultWebViewData

/*
 * The bonus program sheet's cards (BranoNexDetailBottomSheet), declared nowhere in the tree and
 * written from the sheet's calls: only the parameters it passes.
 */

/**
 * The login card of the sheet: shown to a guest only; its button starts the login of the app's
 * session (My page's view model holds the login state and the login call).
 */
@Composable
fun LoginCard(
    modifier: Modifier = Modifier,
    viewModel: PostReviewViewModel = hiltViewModel(),
) {
    val loginState by viewModel.loginState.collectAsState()
    if (loginState !is EmptyState) return
    val context = LocalContext.current
    // The card itself is the settings' LoginCard (the preview's LoginCardContent, whose compiled form
    // app/setting/review/LoginCardContent draws that card).
    app.setting.review.LoginCard(
        onLoginClick = { context.findActivity()?.let { viewModel.login(it) } },
        modifier = modifier,
    )
}

private fun Context.findActivity(): AppCompatActivity? =
    generateSequence(this) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<AppCompatActivity>().firstOrNull()

/** The program's page link: opens path in the default web view. */
@Composable
fun WebViewLinkLayout(
    path: String,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(R.string.promotion_bonus_program_text)
    WebViewLinkContent(
        text = title,
        modifier = modifier,
        onClick = { toDefaultWebView(DefaultWebViewData(title, UrlLoad(path))) },
    )
}

/** A tappable text line with a chevron. */
@Composable
fun WebViewLinkContent(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TravelText(
        text = text,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = TravelTheme.spacing.medium1)
            .testTag("branoNexDetailBottomSheetLink"),
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.bodyMedium,
        icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
    )
}

/** A lazy column with the given padding, spacing and state (the sheet's preview list). */
@Composable
fun TravelLazyColumn(
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}

/** A header that stays at the top while the list scrolls. */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.customStickyHeader(content: @Composable LazyItemScope.() -> Unit) {
    stickyHeader(content = content)
}
