/*
 * Emits a column layout node that fills the available size and composes one QRCodeBottomSheet for
 * a bus booking inside it. The node is opened and given its measure policy, composition locals,
 * key hash and modifier. It is then filled and closed, so the sheet lands between
 * startReusableNode and endNode. Two callbacks are kept in remembered slots and reused across
 * recompositions, while the SheetState is built on every pass from the current density.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity

// Full-size column holding the QR code bottom sheet for a bus booking.
object QrCodeSheetContent4 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The object captures nothing, so the flags are its only input: when the masked bits equal
        // 2 and the composer allows skipping, the whole group is skipped.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.fillMaxSize()
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(modifier)
        val factory = ComposeUiNode.Constructor
        // Emit the layout node for the column
        composer.startReusableNode()
        // On first composition a new node is built from the factory. On later passes the node
        // already in the composition is reused in place.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        updater.set(materializedModifier, ComposeUiNode.SetModifier)

        val gap = composer.consume(LocalDensity)
        // Remembered callback for sheet value changes
        composer.startReplaceableGroup(-142021384)
        // rememberedValue yields Composer.Empty only on the first pass through this group, so the
        // callback is created and stored just once.
        var confirmValueChange = composer.rememberedValue()
        if (confirmValueChange === Composer.Empty) {
            confirmValueChange = CallbackAdapter2(14)
            composer.updateRememberedValue(confirmValueChange)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val sheetState = SheetState(true, gap, SheetValue.Expanded,
            confirmValueChange as (SheetValue) -> Boolean, false)

        // Remembered callback handed to the bottom sheet
        composer.startReplaceableGroup(-142016175)
        var sheetCallback = composer.rememberedValue()
        if (sheetCallback === Composer.Empty) {
            sheetCallback = ActionCallback(10)
            composer.updateRememberedValue(sheetCallback)
        }
        composer.endReplaceableGroup()

        @Suppress("UNCHECKED_CAST")
        QRCodeBottomSheet(
            BookingType2.BUS, "", sheetState, null,
            "RYa061h2gd", sheetCallback as () -> Unit, composer, 224310)

        // Closes the node opened by startReusableNode. The sheet must be emitted before this call
        // to become the column's child.
        composer.endNode()
    }

}
