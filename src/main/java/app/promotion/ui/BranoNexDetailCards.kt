package app.promotion.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import app.profile.models.BranoNexImage
import app.profile.models.EmptyState
import app.setting.review.PostReviewViewModel
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.UrlLoad
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.oneOptionalDecimalFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.tags.BranoNexLogo
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.profile.common.models.BoostedReason
import navargs.DefaultWebViewData

/*
 * The bonus program sheet's cards (BranoNexDetailBottomSheet), declared nowhere in the tree and
 * written from the sheet's calls: only the parameters it passes.
 */

/**
 * The member's stays and the rate they earn, the boosted note with its end date when boosted, and a
 * button when buttonText is given.
 */
@Composable
fun PointRateCard(
    point: Int,
    rate: Double,
    boostedReason: BoostedReason?,
    date: LocalDate?,
    buttonText: String?,
    backgroundColor: Color?,
    onButtonClick: () -> Unit,
    iconUrl: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .clip(TravelTheme.radius.medium)
            .background(backgroundColor ?: TravelTheme.colors.canvas)
            .padding(TravelTheme.spacing.medium2),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (iconUrl != null) {
            NetworkImage(iconUrl, ImageLoader.COIL, Modifier.width(TravelTheme.spacing.large1), ContentScale.Fit)
        } else {
            BranoNexLogo(modifier = Modifier.width(TravelTheme.spacing.large1))
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.medium1)) {
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                TravelText(
                    text = stringResource(R.string.bonus_program_detail_stay_count),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
                TravelText(
                    text = pluralStringResource(R.plurals.bonus_program_detail_stay_count_unit, point)
                        .replace("stayCount" to point),
                    modifier = Modifier.testTag("branoNexDetailBottomSheetStayCountUnit"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold),
                )
            }
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                TravelText(
                    text = stringResource(R.string.bonus_program_detail_point_rate_title),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
                TravelText(
                    text = stringResource(R.string.bonus_program_detail_point_rate)
                        .replace("PointRate" to oneOptionalDecimalFormatter.format(rate)),
                    modifier = Modifier.testTag("branoNexDetailBottomSheetCurrentPointRate"),
                    color = TravelTheme.colors.accentPrimary,
                    style = TravelTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
        // The boosted note shows only with a reason; its end date only when there is one.
        if (boostedReason != null) {
            val endDate = date?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)).orEmpty()
            TravelText(
                text = stringResource(R.string.boostedNoteTime, endDate),
                modifier = Modifier
                    .padding(top = TravelTheme.spacing.medium1)
                    .testTag("branoNexDetailBottomSheetBoostedReason"),
                color = TravelTheme.colors.primaryVariantHigh,
                style = TravelTheme.typography.labelMedium,
                textAlign = TextAlign.Center,
            )
        }
        if (buttonText != null) {
            TravelFilledButton(
                textString = buttonText,
                onClick = onButtonClick,
                modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.medium2),
            )
        }
    }
}

/** The program's picture (its name and version name the image, as BonusImageItem forms it). */
@Composable
fun PointInfoCard(
    pointInfo: BranoNexImage,
    modifier: Modifier = Modifier,
) {
    val modal = pointInfo.commonModal
    NetworkImage(
        stringResource(2131888218, modal.imageName, "", modal.version),
        ImageLoader.COIL,
        modifier.fillMaxWidth().padding(top = TravelTheme.spacing.medium2).testTag("branoNexDetailBottomSheetImage"),
        ContentScale.Fit,
    )
}

/** The rate earned now: a range when both bounds are given (see formatPointRate), else the rate. */
@Composable
fun CurrentPointRatesCard(
    minPointRate: Double?,
    maxPointRate: Double?,
    pointRate: Double,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = TravelTheme.spacing.medium2),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TravelText(
            text = stringResource(R.string.pointRateLabel),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
        )
        TravelText(
            text = formatPointRate(
                pointRate,
                minPointRate,
                maxPointRate,
                stringResource(R.string.bonus_program_detail_point_rate),
                stringResource(R.string.bonus_program_detail_point_rate_max),
            ),
            modifier = Modifier.testTag("branoNexDetailBottomSheetCurrentPointRates"),
            color = TravelTheme.colors.accentPrimary,
            style = TravelTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
        )
    }
}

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
    LoginCardContent(
        onLoginButtonClick = { context.findActivity()?.let { viewModel.login(it) } },
        modifier = modifier,
    )
}

/** The login card itself (the settings' LoginCard). */
@Composable
fun LoginCardContent(
    onLoginButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    app.setting.review.LoginCard(onLoginButtonClick, modifier)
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
