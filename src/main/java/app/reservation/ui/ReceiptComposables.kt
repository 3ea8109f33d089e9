/*
 * Builds the Compose receipt flow. The flow has a sheet for entering a recipient name, a set of
 * chips for past names and an option checkbox. It also has a confirm dialog, a loading dialog and
 * a dialog that shows the saved PDF in a WebView. ReceiptScreen holds the recipient name and the
 * option flag, and picks which parts are visible from ReceiptState. The sheet's text field pushes
 * each edit up through onReceiverNameChange, and the confirm dialog hands the button choice, name
 * and flag to issueReceipt. saveReceiptPdf writes Receipt.pdf into filesDir, which ReceiptWeb
 * serves under /pdfs/, so the file must be saved before the RECEIPT state shows the viewer.
 */
package app.reservation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.webkit.WebViewAssetLoader
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelCheckbox
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerInformation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextField
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ShareFile
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 領収書発行の確認ダイアログ
 * @param receiverName 宛名
 */
@Composable
internal fun DownloadDialog(
    receiverName: String,
    modifier: Modifier = Modifier,
    onDismiss: (Boolean) -> Unit = {},
) {
    // Back-press and outside-tap dismissal are off and onDismissRequest does nothing, so the
    // dialog only goes away when the caller changes state after one of the two buttons calls
    // onDismiss.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
    ) {
        // All layout lives in DownloadDialogContent, which the preview renders directly without a
        // dialog window.
        DownloadDialogContent(receiverName, modifier, onDismiss)
    }
}

/**
 * 領収書発行の確認ダイアログ内容
 * @param receiverName 宛名
 * @param modifier Modifier
 */
@Composable
internal fun DownloadDialogContent(
    receiverName: String,
    modifier: Modifier = Modifier,
    onDismiss: (Boolean) -> Unit = {},
) {
    val theme = TravelTheme

    // The outer horizontal padding comes before shadow and background, so it leaves a margin
    // around the card. The second padding insets the content inside the rounded background. The
    // caller's modifier is chained last, so it applies innermost.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = theme.spacing.large1)
            .shadow(theme.shadow.low)
            .background(theme.colors.canvasLow, theme.radius.large)
            .padding(theme.spacing.medium3)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Centered bold heading. The line below it joins the label string directly to
        // receiverName, with no separator added.
        TravelText(
            text = stringResource(R.string.rt_350),
            modifier = Modifier
                .wrapContentWidth(),
            color = theme.colors.onCanvasPrimary,
            style = theme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center
        )
        // 宛名
        TravelText(
            text = stringResource(R.string.rt_66) + receiverName,
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = theme.spacing.medium1)
                .testTag("receiptRecipientNameLabel"),
            color = theme.colors.onCanvasPrimary,
            style = theme.typography.bodySmall,
            textAlign = TextAlign.Center
        )
        // Each button has weight 1/2, so the two split the width left after the spacer equally.
        // The outlined button reports false (no receipt) and the filled one reports true (issue).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = theme.spacing.medium3)
                .height(theme.spacing.large3),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 領収書の発行なし
            TravelOutlinedButton(
                textString = stringResource(R.string.rt_34),
                onClick = { onDismiss(false) },
                modifier = Modifier
                    .weight(1f / 2)
                    .testTag("receiptDoNotIssueAReceiptButton"),
                size = ButtonSize.Large
            )
            // Fixed gap between the two half-width buttons.
            Spacer(Modifier.width(theme.spacing.medium1))
            // 領収書を発行
            TravelFilledButton(
                textString = stringResource(R.string.rt_36),
                onClick = { onDismiss(true) },
                modifier = Modifier
                    .weight(1f / 2)
                    .testTag("receiptToIssueAReceiptButton"),
                size = ButtonSize.Large,
            )
        }

    }
}

/**
 * ダウンロードローディングダイアログ
 * @param modifier Modifier
 */
@Composable
internal fun DownloadLoading(
    modifier: Modifier = Modifier,
) {
    // Same non-dismissable setup as DownloadDialog, so the spinner stays up until the caller
    // leaves DOWNLOAD_LOADING.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        DownloadLoadingContent(modifier)
    }
}

/**
 * ダウンロード時ローディングダイアログ内容
 * @param modifier Modifier
 */
@Composable
internal fun DownloadLoadingContent(
    modifier: Modifier = Modifier,
) {
    // fillMaxSize with centered arrangement puts the spinner in the middle of the dialog window.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TravelLoading(iconSize = TravelTheme.iconSize.extraLarge1)
    }
}

/**
 * 領収書発行内容
 * @param isPrimary 表示するバナー文言の切り替え
 * @param receiverName : 宛名
 * @param issueReceiptHistoryContents 領収書発行の宛名履歴
 * @param addressOptionChecked 宛名オプションのチェック状態
 * @param onCloseToReset 領収書状態を閉じるに更新
 * @param onReceiverNameChange 宛名の入力内容を更新
 * @param onAddressOptionStateChange 宛名オプションのチェック状態を更新
 * @param receiptDownloadClick : 領収書ボタンクリック
 * @param modifier Modifier
 */
@Composable
fun IssueReceiptContent(
    isPrimary: Boolean,
    receiverName: String,
    issueReceiptHistoryContents: ImmutableList<String>,
    addressOptionChecked: Boolean,
    onCloseToReset: () -> Unit,
    onReceiverNameChange: (String) -> Unit,
    onAddressOptionStateChange: (Boolean) -> Unit,
    receiptDownloadClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val theme = TravelTheme
    // statusBarsPadding comes before background, so the sheet starts below the status bar. The
    // copied xxLarge shape keeps the top corners rounded and squares the bottom ones.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .background(
                theme.colors.canvasLow,
                theme.radius.xxLarge.copy(
                    bottomEnd = CornerSize(0.dp),
                    bottomStart = CornerSize(0.dp)
                )
            )
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header box with three overlaid children: the drag handle at the top center, the title at
        // the bottom center and the close icon at the center end. The min height keeps the handle
        // and title from overlapping.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = theme.spacing.extraLarge1)
                .padding(horizontal = theme.spacing.medium2)
        ) {
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.TopCenter)
            ) {
                // Gap above the handle pill.
                VerticalSpacer(SizeValue(theme.spacing.small3))
                // RoundedCornerShape(100) is a percent, so the 40 by 4 dp pill gets fully rounded
                // ends.
                TravelSurface(
                    color = theme.colors.outline,
                    shape = RoundedCornerShape(100)
                ) {
                    Spacer(Modifier.size(width = 40.dp, height = 4.dp))
                }
            }
            // The title sits 10 dp above the bottom of the header box.
            TravelText(
                text = stringResource(R.string.rt_issue_receipt_title),
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp),
                color = theme.colors.onCanvasPrimary,
                style = theme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
            // 発行閉じるアイコン
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.Close),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onCloseToReset() }
                    .testTag("receiptContentTopBarCloseIcon"),
                tint = theme.colors.onCanvasPrimary,
                size = theme.iconSize.large1
            )
        }
        // A single scroll state feeds both verticalScroll and the hand-drawn scrollbar below.
        // While isScrollInProgress, scrollbarAlpha animates to 0.7 over 150 ms; once scrolling
        // stops it fades to theme.alpha.zeroOverlay over 1000 ms.
        val scrollState = rememberScrollState()
        // Thumb geometry. Its height is a fixed 200 dp, however long the content is.
        val scrollbarWidth = theme.spacing.small3
        val scrollbarHeight = 200.dp
        val scrollbarEndPadding = theme.spacing.small3
        val scrollbarShape = theme.radius.small
        val scrollbarColor = theme.colors.outline
        // スクロール中のみスクロールバーを表示する
        val scrollbarAlpha by animateFloatAsState(
            targetValue = if (scrollState.isScrollInProgress) 0.7f else theme.alpha.zeroOverlay,
            animationSpec = tween(durationMillis = if (scrollState.isScrollInProgress) 150 else 1000),
            label = ""
        )
        // Converts the dp sizes above to pixels inside the draw block.
        val density = LocalDensity.current
        // SpaceBetween splits the area into the scrolling form and the bottom action area.
        Column(verticalArrangement = Arrangement.SpaceBetween) {
            // スクロールできる領収書発行画面
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .drawWithContent {
                        // The content is drawn first, so the thumb paints on top of it.
                        drawContent()
                        // スクロールバー描画
                        val viewportHeight = size.height - scrollState.maxValue
                        // drawWithContent sits after verticalScroll, so size is the full content
                        // height in content coordinates. Subtracting maxValue (content minus
                        // viewport) from it gives the visible viewport height.
                        val thumbWidth = with(density) { scrollbarWidth.toPx() }
                        val thumbHeight = with(density) { scrollbarHeight.toPx() }
                        // When the content fits, maxValue is 0 and the fraction is forced to 0,
                        // which avoids 0/0 and pins the thumb at the top.
                        val scrollFraction = if (scrollState.maxValue > 0) {
                            scrollState.value.toFloat() / scrollState.maxValue
                        } else {
                            0f
                        }
                        // scrollState.value is added to keep the thumb inside the viewport in
                        // content coordinates. Example: content 3000 px and viewport 1000 px give
                        // maxValue 2000. At value 1000 the fraction is 0.5, and a 500 px thumb
                        // gets top 1000 + (1000 − 500) × 0.5 = 1250, which is 250 px into the
                        // viewport.
                        val thumbTop = scrollState.value + (viewportHeight - thumbHeight) * scrollFraction
                        // Right-aligns the thumb, inset by scrollbarEndPadding from the content's
                        // right edge.
                        val thumbLeft = size.width - thumbWidth - with(density) { scrollbarEndPadding.toPx() }
                        // Builds the small-radius outline at the thumb size, using the layout
                        // direction and density from the draw scope.
                        val outline = scrollbarShape.createOutline(
                            Size(thumbWidth, thumbHeight),
                            layoutDirection,
                            density
                        )
                        // Moves the outline to the computed spot and draws it with the animated
                        // alpha, so it is invisible when idle.
                        translate(left = thumbLeft, top = thumbTop) {
                            drawOutline(outline, color = scrollbarColor, alpha = scrollbarAlpha)
                        }
                    }
            ) {
                // Top gap before the first banner.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(theme.spacing.medium2)
                )
                // 情報バナー
                TravelNotificationBannerInformation(
                    text = stringResource(R.string.rt_351),
                    style = BannerStyle.MediumPadded
                )
                // Gap between the two information banners.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(theme.spacing.small3)
                )
                // バナー情報
                TravelNotificationBannerInformation(
                    text = when {
                        // isPrimary picks which of the two banner strings is shown.
                        isPrimary -> stringResource(R.string.rt_89)
                        else -> stringResource(R.string.rt_59)
                    },
                    style = BannerStyle.MediumPadded
                )

                // Description text above the name field, inset on the start, top and end.
                TravelText(
                    text = stringResource(R.string.rt_receiver_name_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = theme.spacing.medium2,
                            top = theme.spacing.medium2,
                            end = theme.spacing.medium2
                        ),
                    color = theme.colors.onCanvasPrimary,
                    style = theme.typography.bodySmall
                )
                // Gap between the description and the text field.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(theme.spacing.small2)
                )
                // Holds the last name picked from the history chips. The text collector compares
                // against it to decide whether to hide the keyboard.
                var recipient by remember { mutableStateOf("") }
                // The field always starts empty and owns the typed text; it never reads the
                // receiverName parameter. That parameter only drives the clear icon, the length
                // error and the issue button.
                val textFieldState = rememberTextFieldState("")
                // Lets a history chip move focus into the field after filling it.
                val focusRequester = remember { FocusRequester() }
                // May be null, hence the safe call when hiding.
                val keyboardController = LocalSoftwareKeyboardController.current
                // Horizontal inset wrapper holding the collector effect and the text field.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = theme.spacing.medium2)
                ) {
                    // Keyed on Unit, so the collector starts once and lives as long as this
                    // composition. snapshotFlow emits the current text and then each distinct
                    // change, and every value goes up through onReceiverNameChange. The first
                    // emission is the empty start text, which matches the empty recipient, so
                    // hide() also runs once at start.
                    LaunchedEffect(Unit) {
                        // The chip handler sets recipient in the same click as the text. By the
                        // time the flow sees the new text, the comparison below already holds, and
                        // the keyboard closes.
                        snapshotFlow { textFieldState.text.toString() }.collect { text ->
                            onReceiverNameChange(text)
                            // 履歴から選択した宛名の場合はキーボードを閉じる
                            if (text == recipient) {
                                // Runs only when the field text equals the last chip-picked name.
                                keyboardController?.hide()
                            }
                        }
                    }
                    // Single-line field tagged for tests and focusable through focusRequester.
                    TravelTextField(
                        state = textFieldState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .testTag("receiptRecipientTextField"),
                        label = stringResource(R.string.rt_66),
                        clearIconVisible = receiverName.isNotEmpty(),
                        supportingText = when {
                            // The error appears only above 50 UTF-16 chars, so exactly 50 is
                            // allowed. This is the same bound that enables the issue button.
                            receiverName.length > 50 -> stringResource(R.string.rt_13)
                            else -> null
                        },
                        singleLine = true
                    )
                }
                // 宛名履歴
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = theme.spacing.medium2,
                            top = theme.spacing.small3,
                            end = theme.spacing.medium2
                        )
                        .testTag("receiptRecipientHistoryLazyRow"),
                    horizontalArrangement = Arrangement.spacedBy(theme.spacing.small3)
                ) {
                    // One outlined chip per history name. A click replaces the field text with the
                    // cursor at the end, records the name in recipient, then requests focus.
                    items(issueReceiptHistoryContents) { name ->
                        TravelOutlinedButton(
                            textString = name,
                            onClick = {
                                textFieldState.setTextAndPlaceCursorAtEnd(name)
                                recipient = name
                                focusRequester.requestFocus()
                            }
                        )
                    }
                }

                // The value the checkbox passes in is ignored and the negation of
                // addressOptionChecked is sent instead. The box only flips once the parent feeds
                // the new value back in.
                TravelCheckbox(
                    onCheckedChange = { onAddressOptionStateChange(!addressOptionChecked) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = theme.spacing.medium2,
                            top = theme.spacing.medium2,
                            end = theme.spacing.medium2
                        )
                        .testTag("receiptAddressOptionStateCheckbox"),
                    label = stringResource(R.string.rt_48),
                    checked = addressOptionChecked
                )
                // Minimum bottom gap so the last item clears the action area.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 21.dp)
                )
            }
            // fillMaxSize with Bottom arrangement pins the action area to the bottom of the space
            // left below the form.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom
            ) {
                // The top shadow separates the fixed button from the scrolled content. The button
                // is enabled only for 1 to 50 chars: "" is disabled, 50 chars is enabled, 51 is
                // disabled.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(theme.shadow.topShadow)
                        .background(theme.colors.canvasLow)
                ) {
                    // 領収書発行ボタン
                    TravelFilledButton(
                        textString = stringResource(R.string.rt_43),
                        onClick = receiptDownloadClick,
                        enabled = receiverName.isNotEmpty() && receiverName.length <= 50,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = theme.spacing.medium2,
                                top = theme.spacing.small3,
                                end = theme.spacing.medium2,
                                bottom = theme.spacing.medium3
                            )
                            .testTag("receiptIssueAReceiptButton"),
                        size = ButtonSize.Large
                    )
                }
            }
        }
        // Reserves the navigation bar height below the sheet.
        Spacer(Modifier.navigationBarsPadding())
    }
}

/**
 * 受領証コンテンツ
 * @param modifier Modifier
 * @param onCloseToReset 受領証状態を閉じるに更新
 */
@Composable
fun ReceiptContent(
    onCloseToReset: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // onDismissRequest resets state, but back-press and outside taps are disabled, so the title's
    // close icon is the way out shown here.
    Dialog(
        onDismissRequest = { onCloseToReset() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // Title bar stacked over the full-size PDF viewer.
        Column(modifier = modifier) {
            // The close icon in the title calls onCloseToReset.
            ReceiptTitle(
                modifier = Modifier.fillMaxWidth(),
                onClose = onCloseToReset
            )
            // Shows whatever Receipt.pdf saveReceiptPdf last wrote.
            ReceiptWeb(
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * 領収書コンテンツ
 * @param isLoading : 領収書ダウンロード中
 * @param isPrimary 表示するバナー文言の切り替え
 * @param receiverHistoryContents : 受信者履歴リスト
 * @param receiptState 領収書状態
 * @param getReceiptReceiverHistory : 領収書発行の宛名履歴取得
 * @param issueReceipt : 領収書ダウンロード
 * @param receiptDownloadClick : 領収書ボタンクリック
 * @param modifier Modifier
 * @param onCloseToReset 領収書状態を閉じるに更新
 */
@Composable
internal fun ReceiptScreen(
    isLoading: Boolean,
    isPrimary: Boolean,
    receiverHistoryContents: ImmutableList<String>,
    receiptState: ReceiptState,
    getReceiptReceiverHistory: () -> Unit,
    issueReceipt: (Boolean, String, Boolean) -> Unit,
    receiptDownloadClick: () -> Unit,
    modifier: Modifier = Modifier,
    onCloseToReset: () -> Unit = {}
) {
    // The name and option flag live here, outside the AnimatedVisibility blocks, so the confirm
    // dialog can read them. When the sheet leaves and returns, its text field restarts empty and
    // the first emission resets receiverName to "".
    var receiverName by remember { mutableStateOf("") }
    var isAddressChecked by remember { mutableStateOf(false) }

    // A Box stacks the parts. The sheet is visible in every state except RECEIPT while not
    // loading, so it stays underneath the DOWNLOAD and DOWNLOAD_LOADING dialogs.
    Box(modifier = modifier) {
        // 領収書発行内容
        AnimatedVisibility(
            visible = !isLoading && receiptState != ReceiptState.RECEIPT,
            modifier = Modifier
        ) {
            // 宛名履歴取得
            LaunchedEffect(receiptState) {
                // Runs when the sheet enters composition and again on every receiptState change
                // while it stays visible.
                getReceiptReceiverHistory()
            }
            // Name and option changes come back as lambdas that write the remembered state above.
            IssueReceiptContent(
                isPrimary = isPrimary,
                receiverName = receiverName,
                issueReceiptHistoryContents = receiverHistoryContents,
                addressOptionChecked = isAddressChecked,
                onCloseToReset = onCloseToReset,
                onReceiverNameChange = { receiverName = it },
                onAddressOptionStateChange = { isAddressChecked = it },
                receiptDownloadClick = receiptDownloadClick
            )
        }

        // 領収書DLダイアログ表示
        AnimatedVisibility(
            visible = receiptState == ReceiptState.DOWNLOAD,
            modifier = Modifier
        ) {
            // Forwards the button choice together with the current name and option flag. Moving to
            // the next state is left to the issueReceipt caller.
            DownloadDialog(
                receiverName = receiverName,
                onDismiss = { isIssue ->
                    issueReceipt(isIssue, receiverName, isAddressChecked)
                }
            )
        }

        // ダウンロード時ローディングダイアログ表示
        AnimatedVisibility(
            visible = receiptState == ReceiptState.DOWNLOAD_LOADING,
            modifier = Modifier
        ) {
            // Shown only in DOWNLOAD_LOADING.
            DownloadLoading()
        }

        // WebViewで受領証表示
        AnimatedVisibility(
            visible = receiptState == ReceiptState.RECEIPT,
            modifier = Modifier
        ) {
            // The PDF dialog, shown only in RECEIPT.
            ReceiptContent(onCloseToReset = onCloseToReset)
        }
    }
}

/**
 * 領収書発行タイトル表示
 * @param modifier Modifier
 * @param onClose 閉じるアイコンをクリックした時
 */
@Composable
internal fun ReceiptTitle(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    val theme = TravelTheme

    // Header bar with a 44 dp minimum height. Close icon and title are grouped at the start; the
    // share icon is at the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .background(theme.colors.canvasLow)
            .padding(end = theme.spacing.small3)
            .testTag("receiptTopBarRow"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keeps the close icon and title together on the start side.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 受領証を閉じるアイコン表示
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.Close),
                modifier = Modifier
                    .padding(horizontal = theme.spacing.medium1)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Without indication, the tap gives no ripple.
                        onClose()
                    }
                    .testTag("receiptTopBarClosePdfIcon"),
                tint = theme.colors.onCanvasPrimary,
                size = theme.iconSize.medium1
            )

            // 受領証の文字列
            TravelText(
                text = stringResource(R.string.rt_360),
                modifier = Modifier,
                color = theme.colors.onCanvasPrimary,
                style = theme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
        }

        // 共有アイコン
        TravelIcon(
            icon = IconResource.ImageVector(ShareFile),
            modifier = Modifier
                .padding(horizontal = theme.spacing.medium1)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}
                .testTag("receiptTopBarShareIcon"),
            tint = theme.colors.onCanvasPrimary,
            size = theme.iconSize.medium1
        )
    }
}

/**
 * 受領証PDFを表示するWebView
 * @param modifier Modifier
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun ReceiptWeb(modifier: Modifier = Modifier) {
    // The asset loader, built on each composition, maps /assets/ to the app's bundled assets and
    // /pdfs/ to context.filesDir. Both are served under the default appassets.androidplatform.net
    // host, so /pdfs/Receipt.pdf is the file saveReceiptPdf writes.
    val context = LocalContext.current

    // ローカルファイルのパス
    val assetLoader = WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
        .addPathHandler("/pdfs/", WebViewAssetLoader.InternalStoragePathHandler(context, context.filesDir))
        .build()
    // PDFViewer.htmlを使用し,パラメータとしてPDFパスを渡す
    val pdfPath = "https://appassets.androidplatform.net/pdfs/Receipt.pdf"
    // "{pdfPath}" is a plain-text placeholder, not a Kotlin template. replace turns it into the
    // viewer page URL with the full PDF URL as its query string, which the page reads.
    val url = "https://appassets.androidplatform.net/assets/pdfjs/PDFViewer.html?{pdfPath}"
        .replace(oldValue = "{pdfPath}", pdfPath)

    // The factory runs once per view, so loadUrl fires only on creation, not on recomposition.
    AndroidView(
        factory = { viewContext ->
            WebView(viewContext).apply {
                // The viewer page needs JavaScript to render the PDF.
                settings.javaScriptEnabled = true
                // Every request passes through the asset loader. It returns a response for the two
                // mapped paths and null otherwise, which lets the WebView load the request
                // normally.
                webViewClient = object : WebViewClient() {
                    override fun shouldInterceptRequest(
                        view: WebView,
                        request: WebResourceRequest
                    ): WebResourceResponse? = assetLoader.shouldInterceptRequest(request.url)
                }
                // Loads the viewer, which then fetches Receipt.pdf through the same interceptor.
                loadUrl(url)
            }
        },
        modifier = modifier
            .fillMaxSize()
            .background(TravelTheme.colors.canvas)
    )
}

// region previews
@Preview(showBackground = true)
@Composable
internal fun TestIssueReceiptContentDefault() {
    // Empty name with isPrimary true: no clear icon, no length error and a disabled issue button.
    TravelTheme {
        IssueReceiptContent(
            isPrimary = true,
            receiverName = "",
            addressOptionChecked = false,
            issueReceiptHistoryContents = persistentListOf(),
            onCloseToReset = {},
            onReceiverNameChange = {},
            onAddressOptionStateChange = {},
            receiptDownloadClick = {},
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Preview(showBackground = true)
@Composable
internal fun TestIssueReceiptContent() {
    TravelTheme {
        // The long receiverName only affects the clear icon, the length check and the button. The
        // text field itself still starts empty.
        IssueReceiptContent(
            isPrimary = false,
            receiverName = "あいうあいうあいうあいうあいうあいうあいうあいうあいうあいうあいうあいうあいうあいうあい",
            addressOptionChecked = true,
            issueReceiptHistoryContents = persistentListOf(),
            onCloseToReset = {},
            onReceiverNameChange = {},
            onAddressOptionStateChange = {},
            receiptDownloadClick = {},
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Preview(showBackground = true)
@Composable
internal fun TestIssueReceiptContentError() {
    TravelTheme {
        // Same as above with the option unchecked and a different name, to show the 50-char rule.
        IssueReceiptContent(
            isPrimary = false,
            receiverName = "2submit七八九十百千万億兆京垓秭穣溝俠非恒阿冥濁極恒河沙阿僧祇那由他不可思議無量大数減減",
            addressOptionChecked = false,
            issueReceiptHistoryContents = persistentListOf(),
            onCloseToReset = {},
            onReceiverNameChange = {},
            onAddressOptionStateChange = {},
            receiptDownloadClick = {},
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Preview(showBackground = true, widthDp = 393, heightDp = 250)
@Composable
internal fun TestDownloadDialogContent() {
    TravelTheme {
        // Renders the dialog card without a dialog window so the long name's wrapping can be seen.
        DownloadDialogContent(
            receiverName = "あいうあいうあいうあいうあいうあいうあいうあいうあいうあいうあいうあいうあいうあいうあい",
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Preview(showBackground = true, widthDp = 471, heightDp = 44)
@Composable
internal fun TestReceiptTitle() {
    TravelTheme {
        // Title bar alone at its 44 dp height.
        ReceiptTitle(modifier = Modifier.fillMaxSize())
    }
}

/**
 * Decodes base64 receipt data and writes it to filesDir/Receipt.pdf, the exact file ReceiptWeb
 * serves as /pdfs/Receipt.pdf.
 */
fun saveReceiptPdf(context: Context, issueReceiptData: String) {
    val file = File(context.filesDir, "Receipt.pdf")

    // 既存のPDFファイルがある場合は先に削除
    if (file.exists()) {
        // The delete result is ignored.
        file.delete()
    }

    // Decode the base64 data and write it to the file
    val decodedBytes = Base64.decode(issueReceiptData.toByteArray(), Base64.DEFAULT)
    // use closes the stream even if write throws. Base64.decode throws IllegalArgumentException on
    // malformed input, and since that happens after the delete, no Receipt.pdf is left in that
    // case.
    BufferedOutputStream(FileOutputStream(file)).use { it.write(decodedBytes) }
}
