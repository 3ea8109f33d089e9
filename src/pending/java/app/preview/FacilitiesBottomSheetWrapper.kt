/*
 * Adapts a fixed OtherFacilitiesAndServices into a composable that takes sheet state and a dismiss
 * callback. It forwards all three to FacilitiesAndServicesBottomSheet, so callers need only supply
 * the sheet controls.
 */
package app.preview

import androidx.compose.runtime.Composable
import app.sheet.SheetState
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices

private class FacilitiesBottomSheetWrapper(
    private val otherFacilities: OtherFacilitiesAndServices,
) : @Composable (SheetState, onDismiss: () -> Unit) -> Unit {

    @Composable
    override fun invoke(sheetState: SheetState, onDismiss: () -> Unit) {
        FacilitiesAndServicesBottomSheet(
            sheetState = sheetState,
            onDismiss = onDismiss,
            otherFacilities = otherFacilities
        )
    }
}
