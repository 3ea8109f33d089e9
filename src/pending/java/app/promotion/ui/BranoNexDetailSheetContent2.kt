/*
 * Stores every argument of one BranoNexBottomSheets.BranoNexDetailBottomSheet call and, as a
 * function of a composer and an int, replays that call with the same values. Nothing is
 * recomputed: each field is passed straight through in declaration order, so the sheet is redrawn
 * with exactly the inputs it was given.
 */
package app.promotion.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.modifier.Modifier2
import app.profile.models.BranoNexImage
import app.sheet.SheetState
import jp.co.valvilio.travel.andro.profile.common.models.BoostedReason
import java.time.LocalDate

/**
 * Calls BranoNexDetailBottomSheet again with the captured arguments when its scope is recomposed.
 */
class BranoNexDetailSheetContent2(
    private val sheetState: SheetState,
    private val programId: Int,
    private val rank: Int?,
    private val pointsCount: Int,
    private val bonusRate: Double,
    private val bonusAmount: Double?,
    private val reason: BoostedReason,
    private val expiryDate: LocalDate,
    private val link: String,
    private val isEnabled: Boolean,
    private val bannerState: BranoNexImage,
    private val minAmount: Double?,
    private val maxAmount: Double?,
    private val taxAmount: Double?,
    private val discountAmount: Double?,
    private val toDefaultWebView: (String?) -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier2,
    private val titleResId: Int,
    private val flags: Int,
    private val seed: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * seed2 is ignored, and the stored seed is passed on in its place.
     */
    override operator fun invoke(composer: Composer?, seed2: Int) {
        // titleResId with its lowest bit forced on, then flags, each go through updateChangedFlags
        // as the two flag arguments after the composer.
        BranoNexBottomSheets.BranoNexDetailBottomSheet(
            sheetState,
            programId,
            rank,
            pointsCount,
            bonusRate,
            bonusAmount,
            reason,
            expiryDate,
            link,
            isEnabled,
            bannerState,
            minAmount,
            maxAmount,
            taxAmount,
            discountAmount,
            toDefaultWebView,
            onDismiss,
            modifier,
            composer,
            updateChangedFlags(titleResId or 1),
            updateChangedFlags(flags),
            seed
        )
    }
}
