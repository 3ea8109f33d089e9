/*
 * Renders a room-type bottom sheet's content: a modal header with a close action, an optional
 * label, an animated section, an optional detail box, and spacers. invoke builds one column node
 * and, inside it, a box node only when detail text is present. Both nodes use the same factory and
 * setter values, shared through local variables. The label, the animated section and the detail
 * box are each gated on roomTypeLabel and roomTypeDetail being non-null and non-empty.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class RoomTypeBottomSheet(
    val onClose: Function0<*>,
    val roomTypeLabel: String?,
    val roomTypeDetail: String?
) : Function3<D.I_2, Composer, Int, Unit> {

    override fun invoke(
        modalBottomSheetScope: D.I_2,
        composerMetadata: Composer,
        modifier: Int
    ) {
        // Same unchanged-input skip pattern as HotelCouponItem's item lambda.
        if ((modifier and 0x51) == 16) {
            val composerImpl = composerMetadata as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val baseModifier = m0.p_2.d
        // The 1.0 fraction makes it fill the full width before the d_2.b call with 0.0f and 310 is
        // applied on top.
        val sizedModifier = androidx.compose.foundation.layout.d_2.b(
            androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f), 0.0f, 310, 1
        )
        val theme = TravelTheme.INSTANCE
        val stable = TravelTheme.`$stable`
        // Adds extraLarge1 spacing as the fourth padding value, with zeros for the other three.
        val columnModifier = androidx.compose.foundation.layout.a_2.p(
            sizedModifier, 0.0f, 0.0f, 0.0f,
            theme.getSpacing(composerMetadata, stable).getExtraLarge1_D9Ej5fM(), 7
        )
        // Column layout node holding the sheet content.
        val columnPolicy = D.F_2.columnMeasurePolicy(D.o_2.c, m0.c_2.m, composerMetadata, 0)
        // Read before the column node starts, so they are ready to apply right after it is created
        // or reused.
        val compositeKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(composerMetadata, 0)
        val composerImpl = composerMetadata as ComposerImpl
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = m0.a_2.c(composerMetadata, columnModifier)
        val nodeFactory = L0.k.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        // The setters and nodeFactory are kept in locals because the detail box node below reuses
        // them.
        val setMeasurePolicy = L0.k.f
        androidx.compose.runtime.A1_2.a(composerMetadata, columnPolicy, setMeasurePolicy)
        val setLocalMap = L0.k.e
        androidx.compose.runtime.A1_2.a(composerMetadata, localMap, setLocalMap)
        val setCompositeKeyHash = L0.k.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = L0.k.d
        androidx.compose.runtime.A1_2.a(composerMetadata, materializedModifier, setModifier)
        val columnScope = D.J_2.b
        // The title is looked up from a string resource during composition.
        val title = R0.g_2.stringResource(2131886683, composerMetadata, 0)
        val headerModifier = androidx.compose.ui.platform.a_2.a(baseModifier, "rsvDetailRoomTypeHeader")
        // The header receives onClose, so its close action calls the sheet's close callback.
        TravelHeaderKt.TravelModalHeader_ZNqEYIc(onClose, title, headerModifier, 0, 0, composerMetadata, 384, 24)
        VerticalSpacer(SizeValue(theme.getSpacing(composerMetadata, stable).getMedium2_D9Ej5fM()), null, composerMetadata, 0, 2)
        composerImpl.c0(1146649986)
        // A label counts as present only when it is non-null with length above 0; an empty string
        // renders nothing here.
        if (roomTypeLabel != null && roomTypeLabel.length > 0) {
            val labelModifier = androidx.compose.ui.platform.a_2.a(
                androidx.compose.foundation.layout.a_2.n(
                    baseModifier, theme.getSpacing(composerMetadata, stable).getMedium2_D9Ej5fM(), 0.0f, 2
                ), "rsvDetailRoomTypeLabel"
            )
            val bodySmall = theme.getTypography(composerMetadata, stable).getBodySmall()
            LabelKt.TravelText_6U9s4tM(
                roomTypeLabel, labelModifier, theme.getColors(composerMetadata, stable).getOnCanvasPrimary_0d7_KjU(),
                bodySmall, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null,
                composerMetadata, 0, 0, 1048560
            )
        }
        composerImpl.s(false)
        // True only when both texts are present. For example, a label with a null detail keeps the
        // animated content hidden, while the label above still shows.
        t.z_2.AnimatedVisibility(
            columnScope,
            roomTypeLabel != null && roomTypeLabel.length > 0 && roomTypeDetail != null && roomTypeDetail.length > 0,
            null, null, null, null, RoomTypeSheetContents.visibilityContent, composerMetadata, 1572870, 30
        )
        composerImpl.c0(1146670657)
        // The box is built for any non-empty detail, whatever the label is, so a detail without a
        // label still appears.
        if (roomTypeDetail != null && roomTypeDetail.length > 0) {
            val boxModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.n(
                    baseModifier, theme.getSpacing(composerMetadata, stable).getMedium2_D9Ej5fM(), 0.0f, 2
                ),
                theme.getColors(composerMetadata, stable).getCanvas_0d7_KjU(),
                theme.getRadius(composerMetadata, stable).getSmall()
            )
            // Box layout node framing the detail text.
            val boxPolicy = D.v_2.c(m0.c_2.a, false)
            // The box repeats the column's node setup with its own key hash, local map and
            // modifier, and is created or reused by the same inserting check.
            val boxKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(composerMetadata, 0)
            val boxLocalMap = composerImpl.currentCompositionLocalMap
            val boxMaterializedModifier = m0.a_2.c(composerMetadata, boxModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.A1_2.a(composerMetadata, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.A1_2.a(composerMetadata, boxLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                kotlin.collections.unsigned.a_2.z(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.A1_2.a(composerMetadata, boxMaterializedModifier, setModifier)
            // The detail text fills the box width and is inset by small3 spacing inside the box's
            // canvas background and small radius.
            val detailModifier = androidx.compose.ui.platform.a_2.a(
                androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f),
                    theme.getSpacing(composerMetadata, stable).getSmall3_D9Ej5fM()
                ), "rsvDetailRoomTypeDetailLabel"
            )
            val labelMedium = theme.getTypography(composerMetadata, stable).getLabelMedium()
            LabelKt.TravelText_6U9s4tM(
                roomTypeDetail, detailModifier, theme.getColors(composerMetadata, stable).getOnCanvasPrimary_0d7_KjU(),
                labelMedium, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null,
                composerMetadata, 0, 0, 1048560
            )
            // Closes the box body before the following s(false); the final s(true) after the last
            // spacer pairs with the column's startReusableNode.
            composerImpl.s(true)
        }
        composerImpl.s(false)
        // The trailing spacer uses the same medium2 spacing as the one under the header, giving
        // equal gaps above and below the content.
        VerticalSpacer(SizeValue(theme.getSpacing(composerMetadata, stable).getMedium2_D9Ej5fM()), null, composerMetadata, 0, 2)
        composerImpl.s(true)
    }
}
