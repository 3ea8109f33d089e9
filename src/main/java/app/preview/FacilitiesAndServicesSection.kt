package app.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices

/**
 * The other-facilities sheet's list, written from the compiled form of this list's lambda (the
 * facilities branch of the merged SearchFilterLambda): each section is added only when it has
 * something to show, then the closing SpacerItem (the first of the file's compiled singletons), which
 * is always added.
 */
internal fun LazyListScope.facilitiesAndServicesSection(
    services: List<String>,
    additionalServices: List<String>,
    breakfast: List<String>,
    dinner: List<String>,
    barrierFree: List<String>,
    benefits: List<String>,
    otherFacilities: OtherFacilitiesAndServices,
    contentPadding: PaddingValues,
) {
    if (services.isNotEmpty() || additionalServices.isNotEmpty()) {
        FacilitySection(services, additionalServices)
    }
    if (breakfast.isNotEmpty() || dinner.isNotEmpty()) {
        item { ConditionsSection(contentPadding, breakfast, dinner) }
    }
    if (barrierFree.isNotEmpty()) {
        item { FacilityGridItem(contentPadding, barrierFree)(this) }
    }
    if (benefits.isNotEmpty() || otherFacilities.additionalBenefit != null) {
        item { OtherFacilitiesItem(contentPadding, benefits, otherFacilities)(this) }
    }
    item(content = SpacerItem)
}
