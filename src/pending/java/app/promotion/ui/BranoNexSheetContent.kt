package app.promotion.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import jp.co.valvilio.travel.andro.profile.common.models.BoostedReason
import java.time.LocalDate

class BranoNexSheetContent(
    val showBoostedReason: Boolean,
    val boostedReason: BoostedReason?,
    val bonusInfo: BranoNexImage?,
    val level: Int,
    val endDate: LocalDate?,
    val rowHeight: MutableIntState,
    val density: Density,
    val availableAward: Int,
    val awardPointsApplied: Double,
    val awardMaxPointRate: Double?,
    val awardMinPointRate: Double?,
    val branoNexRate: Double,
    val branoNexSR: Double?,
    val progressApplied: Double?,
    val toDefaultWebView: (AppControlledLink.WebViewPage) -> Unit,
    val sheetState: ColumnScope,
    val link: String,
) : LazyListScope.() -> Unit {

    /**
     * Adds the sheet's rows in display order, top to bottom. Reordering the calls below reorders
     * the rows on screen.
     */
    override fun invoke(scope: LazyListScope) {

        scope.item(content = BonusPreviewContents.branoNexInfoSheet)

        scope.item(content = BonusPreviewContents.branoNexSheet)

        scope.item {
            with(BonusLevelItem(level = level)) { Content() }
        }

        // The boosted-reason row is added only when showBoostedReason is true and both
        // boostedReason and its value are non-null. Otherwise the list goes straight to the detail
        // row.
        if (showBoostedReason) boostedReason?.d?.let { durationInMonths ->
            scope.item {
                with(
                    BoostedReasonItem(
                        durationInMonths = durationInMonths,
                        endDate = endDate
                    )
                ) { Content() }
            }
        }

        scope.item {
            with(
                BranoNexDetailItem(
                    rowHeight = rowHeight,
                    density = density,
                    availableAward = availableAward,
                    awardPointsApplied = awardPointsApplied,
                    awardMaxPointRate = awardMaxPointRate,
                    awardMinPointRate = awardMinPointRate,
                    showBoostedReason = showBoostedReason,
                    branoNexRate = branoNexRate,
                    branoNexSR = branoNexSR,
                    progressApplied = progressApplied,
                    level = level,
                    toDefaultWebView = toDefaultWebView
                )
            ) { Content() }
        }

        // With no bonusInfo there is no image row, and the remarks row follows the detail row
        // directly.
        bonusInfo?.let { branoNexImage ->
            branoNexImage.commonModal.let { common ->
                scope.item {
                    BonusImageItem(
                        image = common.imageName,
                        level = availableAward,
                        infoImage = common.version
                    ).Content()
                }
            }
        }
        scope.item {
            BonusRemarksItem(
                sheetState = sheetState
            ).Content()
        }

        // The "see all" button is always the last row, whatever optional rows were skipped above.
        scope.item {
            SeeAllButtonItem(
                link = link,
                toDefaultWebView = toDefaultWebView
            ).Content()
        }
    }
}
