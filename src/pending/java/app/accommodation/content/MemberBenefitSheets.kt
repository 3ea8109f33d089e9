/*
 * Shows the member-benefit detail as a modal bottom sheet on the low canvas colour, with a
 * BenefitSheetScaffold as its content, and provides a themed preview of it. Each function opens a
 * restart group, skips when the composer allows, and registers a restart lambda that carries its
 * own arguments, so the composer can call it again.
 */
package app.accommodation.content

import X.U3_2
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import app.collections.ItemList
import app.common.ComposableRestartLambda
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

fun MemberBenefitDetailBottomSheet(
    sheetState: SheetState,
    detail: ItemList<*>?,
    onDismiss: Function0<Unit>,
    modifier: Modifier?,
    composer: Composer?,
    flags: Int,
    flags2: Int,
) {
    composer!!.startRestartGroup(-48412147)

    // flags2 bits 1, 2, 4 and 8 mark sheetState, detail, onDismiss and modifier as defaulted. A
    // defaulted parameter gets both low bits of its slot set.
    var dirty = if ((flags2 and 1) != 0) {
        flags or 6
    } else if ((flags and 0xe) == 0) {
        (if (composer.changed(sheetState)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags2 and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((flags and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(detail)) 32 else 16)
    }
    if ((flags2 and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((flags and 0x380) == 0) {
        // changedInstance compares the lambda by identity.
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
    }
    val modifierDefault = flags2 and 8
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((flags and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }

    // Worked case: all four parameters unchanged gives 2+16+128+1024 = 1170. A defaulted slot
    // masks to the same bit, so it never blocks skipping.
    if ((dirty and 0x16db) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            // A defaulted modifier becomes the empty Modifier before it is chained after the
            // sheet's own modifier.
            currentModifier = Modifier
        }
        // The flags shift onDismiss's change bits down and sheetState's bits up, so each lands in
        // the slot of its position in this call.
        U3_2.ModalBottomSheet_dYc4hso(
            onDismiss,
            D.f_2.e(androidx.compose.foundation.layout.d_2.c).then(currentModifier!!),
            sheetState,
            0.0f,
            null,
            TravelTheme.colors.canvasLow,
            0L,
            0.0f,
            0L,
            null,
            null,
            null,
            ComposableLambdaKt.rememberComposableLambda(1883839824, true, BenefitSheetScaffold(onDismiss, detail), composer, 54),
            composer,
            ((dirty shr 6) and 0xe) or 0x30000000 or ((dirty shl 6) and 0x380),
            384,
            3544,
        )
    }
    // endRestartGroup returns null when the group needs no restart. Otherwise, the lambda calls
    // this function again with the same arguments and masks.
    composer.endRestartGroup()?.updateScope(
        BottomSheetRestartLambda(sheetState, detail, onDismiss, currentModifier, flags, flags2, 0),
    )
}

fun PreviewMemberBenefitDetailBottomSheet(composer: Composer?, flags: Int) {
    composer!!.startRestartGroup(-1652195240)
    // With flags of 0 the preview has no inputs, so a skipping composer keeps its earlier output.
    if (flags == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        ThemeKt.TravelTheme(false, MemberBenefitSheetSingletons.preview, composer, 48, 1)
    }
    composer.endRestartGroup()?.updateScope(ComposableRestartLambda(flags, 26))
}
