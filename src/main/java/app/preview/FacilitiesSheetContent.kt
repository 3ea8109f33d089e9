/*
 * Builds the body of the other-facilities bottom sheet: a fixed header over a lazily built list of
 * facility and service sections. The class is itself a composable ColumnScope lambda, so it can be
 * passed directly wherever sheet content of that shape is expected. All data arrives through the
 * constructor and is only read.
 */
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
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices

/**
 * Content for the other-facilities sheet. The six lists (services, additional services, breakfast
 * and dinner places, barrier-free, benefits) are handed on unchanged with otherFacilities.
 */
internal class FacilitiesSheetContent(
    private val onClose: () -> Unit,
    private val services: List<String>,
    private val additionalServices: List<String>,
    private val breakfast: List<String>,
    private val dinner: List<String>,
    private val barrierFree: List<String>,
    private val benefits: List<String>,
    private val otherFacilities: OtherFacilitiesAndServices,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        // The canvasLow background covers both the header and the list, since both sit in this one
        // Column.
        Column(modifier = Modifier.background(TravelTheme.colors.canvasLow)) {
            // The header is outside the LazyColumn, so it stays in place while the list beneath it
            // scrolls; its dismiss action calls onClose.
            TravelModalHeader(
                onDismiss = onClose,
                headlineText = stringResource(R.string.other_facilities_services_section_heading),
                modifier = Modifier.fillMaxWidth(),
            )
            // Horizontal padding uses medium2 and vertical padding uses medium3, and the resulting
            // PaddingValues are passed down as contentPadding.
            val padding = TravelTheme.spacing.medium2
            // The padding is applied by the section items, not by the list itself
            val contentPadding = PaddingValues(
                horizontal = padding,
                vertical = TravelTheme.spacing.medium3
            )
            LazyColumn {
                // This is the only call in the LazyColumn's content block, so the rows it adds
                // make up the whole scrollable part of the sheet.
                facilitiesAndServicesSection(
                    services = services,
                    additionalServices = additionalServices,
                    breakfast = breakfast,
                    dinner = dinner,
                    barrierFree = barrierFree,
                    benefits = benefits,
                    otherFacilities = otherFacilities,
                    contentPadding = contentPadding,
                )
            }
        }
    }
}
