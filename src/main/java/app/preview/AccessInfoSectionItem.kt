/*
 * Renders the access part of the basic-information section as one lazy-list item: a divider
 * followed by AccessInfoSection, fed from a BasicInfo and two lists held as constructor state.
 * Each call to invoke converts both lists with toImmutableList before handing them over.
 */
package app.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import provider.data.BasicInfo
import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpot
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import kotlinx.collections.immutable.toImmutableList

internal class AccessInfoSectionItem(
    private val info: BasicInfo,
    private val accessLines: List<String>,
    private val accessIcons: List<NearbyTouristSpot>,
    private val padding: PaddingValues,
    private val onItemClick: (String) -> Unit,
) {

    @Composable
    fun invoke(p1: LazyItemScope) {
        SectionDivider()
        // A null access text becomes an empty string, accessLines fill the leisureSpots slot and
        // accessIcons the nearbyAttractions slot. The copy callback passes its string straight to
        // onItemClick.
        AccessInfoSection(
            accessInfo = info.access.orEmpty(),
            address = info.postalAddressLine,
            leisureSpots = accessLines.toImmutableList(),
            onCopyPressed = { onItemClick(it) },
            nearbyAttractions = accessIcons.toImmutableList(),
            modifier = Modifier
                .padding(padding)
                .testTag(tag = "providerDetailOverviewBasicInformationAccessInfoSection"),
        )
    }
}
