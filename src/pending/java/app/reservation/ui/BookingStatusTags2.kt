/*
 * Renders a fixed preview of three booking status tags stacked in a column. It is a composable
 * lambda object with no state of its own. On invoke it either skips, when the composer allows it,
 * or builds one column layout node. That node takes its modifier, background colour and medium2
 * spacing from TravelTheme. It then emits three RentalCarBookingTag calls inside the node, each
 * wrapping a different state type with a constant label.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object BookingStatusTags2 : Function2<Composer, Int, Unit> {

    override fun invoke(composerMetadata: Composer, changedFlags: Int) {
        // Masking changedFlags with 0xb and comparing to 2 is the Compose check for unchanged
        // inputs. Only in that case may the group be skipped, and only if the composer is also
        // skipping; otherwise the whole body runs.
        if ((changedFlags and 0xb) == 2) {
            val composerImpl = composerMetadata as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val baseModifier = m0.p_2.d
        val theme = TravelTheme.INSTANCE
        val stable = TravelTheme.`$stable`
        val columnModifier = androidx.compose.foundation.a_2.b(
            com.google.android.gms.internal.measurement.D2_2.t(theme, composerMetadata, stable, baseModifier),
            theme.getColors(composerMetadata, stable).getBackground_0d7_KjU(), t0.Q_2.a
        )
        // Column layout node holding the tags.
        val columnPolicy = D.F_2.columnMeasurePolicy(
            D.o_2.g(theme.getSpacing(composerMetadata, stable).getMedium2_D9Ej5fM()), m0.c_2.m, composerMetadata, 0
        )
        // The key hash, the current composition local map and the materialized modifier are read
        // before the node is started, so they are ready to apply right after it is created or
        // reused.
        val compositeKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(composerMetadata, 0)
        val composerImpl = composerMetadata as ComposerImpl
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = m0.a_2.c(composerMetadata, columnModifier)
        val nodeFactory = L0.k.b
        composerImpl.startReusableNode()
        // A new node is created only while the composer is inserting; on recomposition the node
        // already at this position is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.A1_2.a(composerMetadata, columnPolicy, L0.k.f)
        androidx.compose.runtime.A1_2.a(composerMetadata, localMap, L0.k.e)
        val setCompositeKeyHash = L0.k.g
        // The key hash is written again only on insertion or when the remembered value differs, so
        // unchanged recompositions skip the write.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.A1_2.a(composerMetadata, materializedModifier, L0.k.d)
        // All three tags get a null second argument and trailing 0, 2 values; the call order fixes
        // their top-to-bottom order in the column.
        RentalCarBookingTag(BookedTitle("\u4e88\u7d04\u672a\u78ba\u8a8d"), null, composerMetadata, 0, 2)
        RentalCarBookingTag(CanceledState("\u30ad\u30e3\u30f3\u30bb\u30eb\u672a\u78ba\u8a8d"), null, composerMetadata, 0, 2)
        RentalCarBookingTag(NoShowState("No Show"), null, composerMetadata, 0, 2)
        // Comes after all three tags and pairs with the startReusableNode call above.
        composerImpl.s(true)
    }
}
