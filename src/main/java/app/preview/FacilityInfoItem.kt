package app.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import provider.data.BasicInfo

/**
 * Facility section item, which contains parking information, provider facilities and room facilities.
 */
internal class FacilityInfoItem(
    private val info: BasicInfo,
    private val padding: PaddingValues
) {

    @Composable
    fun invoke(
        scope: LazyItemScope
    ) {
        // with(info) makes parkingInfo, the facility lists and facilityNotes resolve to BasicInfo
        // properties.
        with(info) {
            SectionDivider()
            // The ?.let keeps a null facility list null instead of passing it to toImmutableList.
            FacilityAndServiceInfo(
                parkingInfo = parkingInfo,
                providerFacilities = providerFacilities?.let { it.toImmutableList() },
                roomFacilities = roomFacilities?.let { it.toImmutableList() },
                otherFacilitiesAndServices = otherFacilitiesAndServices,
                modifier = Modifier
                    .padding(padding),
            )
        }
    }
}
