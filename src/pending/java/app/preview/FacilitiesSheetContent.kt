package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices

/**
 * Content for the other-facilities sheet. Each names list arrives beside its icons list, and all
 * six are handed on unchanged with otherFacilities.
 */
private class FacilitiesSheetContent(
    private val onClose: () -> Unit,
    private val facilityNames: List<String>,
    private val facilityIcons: List<IconResource>,
    private val serviceNames: List<String>,
    private val serviceIcons: List<IconResource>,
    private val amenityNames: List<String>,
    private val amenityIcons: List<IconResource>,
    private val otherFacilities: OtherFacilitiesAndServices,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        // The canvasLow background is set on the outer Column, so it covers the header as well as
        // the list.
        Column(modifier = Modifier.background(TravelTheme.colors.canvasLow)) {
            TravelModalHeader(
                onClose = onClose,
                title = stringResource(R.string.other_facilities_services_section_heading),
                modifier = Modifier.fillMaxWidth(),
            )
            // medium2 is used only for the horizontal inset; the vertical inset uses medium3.
            val padding = TravelTheme.spacing.medium2
            // The padding is applied by the section items, not by the list itself
            val contentPadding = PaddingValues(
                horizontal = padding,
                vertical = TravelTheme.spacing.medium3
            )
            // The LazyColumn itself gets no contentPadding. The padding goes to
            // facilitiesAndServicesSection instead, which applies it per item.
            LazyColumn {
                facilitiesAndServicesSection(
                    facilityNames = facilityNames,
                    facilityIcons = facilityIcons,
                    serviceNames = serviceNames,
                    serviceIcons = serviceIcons,
                    amenityNames = amenityNames,
                    amenityIcons = amenityIcons,
                    otherFacilities = otherFacilities,
                    contentPadding = contentPadding,
                )
            }
        }
    }
}
