package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices

/**
 * The other-facilities sheet's body, written from its caller (FacilitiesAndServicesBottomSheet):
 * the modal header, then one group a non-empty list (services, additional services, breakfast and
 * dinner places, barrier-free, benefits) and the additional benefit text, in the canvasLow colour.
 */
@Composable
internal fun FacilitiesSheetContent(
    onCloseClick: () -> Unit,
    serviceFacilities: List<String>,
    additionalFacilities: List<String>,
    breakfastLocation: List<String>,
    dinnerLocation: List<String>,
    barrierFrees: List<String>,
    benefits: List<String>,
    otherFacilitiesAndServices: OtherFacilitiesAndServices,
) {
    Column(modifier = Modifier.background(TravelTheme.colors.canvasLow)) {
        TravelModalHeader(
            onDismiss = onCloseClick,
            headlineText = stringResource(R.string.other_facilities_services_section_heading),
            modifier = Modifier.fillMaxWidth(),
        )
        val breakfastLabel = stringResource(R.string.page_accommodation_svc_facilities_group_breakfast_location)
        val dinnerLabel = stringResource(R.string.page_accommodation_svc_facilities_group_dinner_location)
        val groups = listOf(
            null to serviceFacilities + additionalFacilities,
            breakfastLabel to breakfastLocation,
            dinnerLabel to dinnerLocation,
            null to barrierFrees + benefits + listOfNotNull(otherFacilitiesAndServices.additionalBenefit),
        ).filter { it.second.isNotEmpty() }
        LazyColumn(
            contentPadding = PaddingValues(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3),
            verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium3),
        ) {
            groups.forEach { (label, names) ->
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
                        label?.let {
                            TravelText(
                                text = it,
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                            )
                        }
                        names.forEach { name ->
                            TravelText(
                                text = name,
                                modifier = Modifier.padding(start = TravelTheme.spacing.small2),
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }
        }
    }
}
