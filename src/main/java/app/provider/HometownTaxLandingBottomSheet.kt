/*
 * Shows a bottom sheet in TravelTheme that offers one filled button per link, each opening its URL
 * in an external activity. The entry composable wraps CommonBottomSheet and passes one spacing
 * value down. IchibaLinkButtons uses that value as horizontal padding and lays out a small title
 * image, the buttons and a centred note. The remaining private helpers copy the design system's
 * default button colours and override them with terracotta-based values.
 */
package app.provider

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelButtonDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Furusato
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.roofTerracotta
import kotlinx.collections.immutable.ImmutableList
import provider.data.IchibaLink
import provider.data.Modal

/**
 * UI component for the landing page of the hometown tax bottom sheet
 *
 * @param sheetState object to set the sheet state
 * @param modal object that contains the data that should be shown on the UI
 * @param ichibaLinksList list of ichiba links
 * @param onDismiss callback to be executed when the bottom sheet is dismissed
 * @param modifier to set the bottom sheet modifiers
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HometownTaxLandingBottomSheet(
    sheetState: SheetState,
    modal: Modal,
    ichibaLinksList: ImmutableList<IchibaLink>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val currentContext = LocalContext.current
    // One spacing value serves twice: as the sheet's content spacing and as the horizontal padding
    // of the image, each button and the note.
    val spacing = TravelTheme.spacing.medium2

    TravelTheme(false) {
        // The header shows only when the title has at least one character. The divider is filled
        // with a transparent background.
        CommonBottomSheet(
            columnModifier = modifier,
            sheetState = sheetState,
            showHeaderTitle = modal.title.isNotEmpty(),
            sheetHeaderText = modal.title,
            contentSpacing = spacing,
            dividerModifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.Transparent
                ),
            onDismiss = onDismiss
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                IchibaLinkButtons(
                    modal = modal,
                    ichibaLinksList = ichibaLinksList,
                    padding = spacing,
                )
            }
        }
    }
}

/**
 * Composable for displaying Ichiba links button.
 */
@Composable
private fun IchibaLinkButtons(
    modal: Modal,
    ichibaLinksList: ImmutableList<IchibaLink>,
    padding: Dp,
    modifier: Modifier = Modifier
) {
    // The context is read during composition so the click lambdas below can call startActivity
    // with it.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The medium3 spacer sits above the 24dp title image. The crop scale fills that square
        // without letterboxing.
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
        NetworkImage(
            url = modal.ichibaLinkSecondary.titleImg,
            library = ImageLoader.COIL,
            modifier = Modifier
                .padding(horizontal = padding)
                .size(24.dp),
            contentScale = ContentScale.Crop
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
        // Each label is the link's own buttonText followed by the shared secondary buttonText. The
        // test tag appends the same string, so two links with equal texts get identical tags. A
        // click launches ACTION_VIEW on the parsed link URL.
        ichibaLinksList.forEachIndexed { index, ichibaLink ->
            TravelFilledButton(
                textString = "${ichibaLink.buttonText}${modal.ichibaLinkSecondary.buttonText}",
                onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ichibaLink.url))) },
                modifier = Modifier
                    .padding(horizontal = padding)
                    .testTag(
                        "providerDetailHometownTaxLandingBottomSheetIchibaLinkButtons_" +
                            "${ichibaLink.buttonText}${modal.ichibaLinkSecondary.buttonText}"
                    ),
                size = ButtonSize.Large,
                colors = hometownTaxFilledButtonColors(),
                onClickColor = hometownTaxFilledPressedButtonColors(),
                leadingIcon = IconResource.ImageVector(
                    Icons.Outlined.Furusato
                )

            )
            // Buttons before the last are followed by a small3 gap, and the last one by a medium1
            // gap before the note. For three links, indexes 0 and 1 get small3 and index 2 gets
            // medium1. With an empty list no buttons or spacers are emitted, so the note follows
            // the image's medium1 spacer directly.
            if (index < ichibaLinksList.size - 1) {
                VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            } else {
                VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
            }
        }
        // The note is centred in the secondary on-canvas colour and uses the same horizontal
        // padding as the buttons.
        TravelText(
            text = modal.ichibaLinkSecondary.note,
            modifier = Modifier.padding(horizontal = padding),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Copies the default filled colours and changes only the container to roofTerracotta. It is passed
 * to every link button as its resting colours.
 */
@Composable
private fun hometownTaxFilledButtonColors() = TravelButtonDefaults.filledButtonColors().copy(
    containerColor = roofTerracotta
)

/**
 * Copies the default pressed filled colours with a fixed ARGB container. It is passed as
 * onClickColor, so it applies while a link button is pressed.
 */
@Composable
private fun hometownTaxFilledPressedButtonColors() = TravelButtonDefaults.filledPressedButtonColors().copy(
    containerColor = Color(color = 0xFFA31C1D),
)

/**
 * Copies the default outlined colours with terracotta content, keeping the default container.
 */
@Composable
private fun hometownTaxOutlinedButtonColors() = TravelButtonDefaults.outlinedButtonColors().copy(
    contentColor = roofTerracotta,
)

/**
 * Copies the pressed outlined colours with a fixed ARGB container and keeps the terracotta content
 * of the resting outlined style.
 */
@Composable
private fun hometownTaxOutlinedPressedButtonColors() = TravelButtonDefaults.outlinedPressedButtonColors().copy(
    containerColor = Color(color = 0xFFF8E8E9),
    contentColor = roofTerracotta
)
