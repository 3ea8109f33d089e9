package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.buildItems

/**
 * The room's feature rows in the room detail's header (written from its compiled form,
 * RoomFeaturesSection.java): one FeatureItem for each row RoomFeatureItems.buildItems gives, the
 * capacities as the capacity plural with "Number" replaced by the count, each row tagged by its
 * position.
 */
/** A room capacity as the capacity plural, "Number" replaced by the count (the feature rows' capacity texts). */
@Composable
fun roomCapacityText(count: Int): String = pluralStringResource(2131755025, count, count).replace("Number" to count.toString())

@Composable
fun RoomFeaturesSection(features: RoomFeatureModel) {
    val items = buildItems(features.roomFeatures, roomCapacityText(features.roomCapacityMin), roomCapacityText(features.roomCapacityMax), LocalContext.current)
    for (i in items.indices) {
        FeatureItem(
            items[i].first,
            items[i].second,
            Modifier.padding(bottom = TravelTheme.spacing.small3).testTag("roomFeaturesFeatureItem_$i"),
        )
    }
}
