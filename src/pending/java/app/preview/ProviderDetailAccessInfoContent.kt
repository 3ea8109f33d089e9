/*
 * Builds the access-information block of a provider detail screen as a class whose invoke is a
 * composable. Its inputs are fixed at construction, and only the shared visibility flag changes
 * between compositions. A ghost button toggles that flag, and while it is true a bottom sheet is
 * composed alongside the section column. Dismissing the sheet runs a coroutine on the supplied
 * scope that first animates the sheet state closed and only then clears the flag. A tap on the
 * access-info row navigates to a gallery route through the supplied callback.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.navigation.compose.NavRoute
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because SheetState is an experimental Material 3 API. The same SheetState
 * instance is held here and handed to the sheet, so hide() acts on the sheet that is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ProviderDetailAccessInfoContent(
    private val modifier: Modifier,
    private val accessInfo: SheetState,
    private val sectionTitle: String,
    private val providerCode: String,
    private val infoItemsPrimary: ImmutableList<String>,
    private val infoItemsSecondary: ImmutableList<String>,
    private val onNavigate: (NavRoute) -> Unit,
    private val isSheetVisible: MutableState<Boolean>,
    private val actionHandler: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = modifier,
        ) {
            TravelText(
                text = stringResource(R.string.provider_detail_access_info_bottom_sheet_title),
                color = TravelTheme.colors.onCanvasPrimary,
                textStyle =
                TravelTheme.typography.bodyMedium
                    .copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
            // providerCode is passed as both the row's imageUrl and the gallery keyValue, so the
            // row and the gallery it opens use the same value.
            BottomSheetAccessInfoSection(
                title = sectionTitle,
                imageUrl = providerCode,
                onClick = {
                    onNavigate(
                        DetailGallery(
                            isProvider = true,
                            selectedImageIndex = MainActivity.DEFAULT_VALUE,
                            keyValue = providerCode,
                            isForRoom = false,
                            isGalleryRestricted = true
                        ),
                    )
                },
                modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .testTag("providerDetailOverviewBottomSheetAccessInfoSection"),
            )
            Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
            // The button toggles the shared flag. Because invoke reads isSheetVisible.value, each
            // change triggers recomposition and adds or removes the sheet below.
            TravelGhostButton(
                text = stringResource(R.string.provider_detail_pr_detail_popup_see_more_button_label),
                onClick = {
                    isSheetVisible.value = !isSheetVisible.value
                },
                modifier =
                Modifier.testTag("providerDetailBottomSheetAccessInfoSectionSeeMoreRoomDetails"),
                trailingComponent =
                IconResource.ImageVector(
                    imageVector = Icons.Outlined.ChevronRight,
                ),
            )
        }

        // The sheet is composed next to the column, not inside it
        if (isSheetVisible.value) {
            AccessInfoBottomSheet(
                accessInformation = accessInfo,
                sectionTitle = sectionTitle,
                providerCode = providerCode,
                infoItemsPrimary = infoItemsPrimary,
                infoItemsSecondary = infoItemsSecondary,
                onDismissRequest = {
                    actionHandler.launch {
                        // hide() suspends until the closing animation ends, which is why the flag
                        // is cleared afterwards. Clearing it first would drop the sheet from
                        // composition before it could animate out.
                        accessInfo.hide()
                        isSheetVisible.value = false
                    }
                },
                modifier = Modifier.testTag("providerDetailAccessInfoBottomSheet")
            )
        }
    }
}
