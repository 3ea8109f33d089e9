/*
 * Renders the other-information part of an overview list: a divider, then OtherInfoSection filled
 * from two tag lists. Each list element becomes a string through toString, so the tags can hold
 * any type.
 */
package app.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import provider.data.BasicInfo

/**
 * Other information section item.
 */
internal class OtherInfoItem(
    private val info: BasicInfo,
    private val facilityTags: List<*>,
    private val serviceTags: List<*>,
    private val padding: PaddingValues
) {

    /**
     * Facility tags go to conditionsAndNotes and service tags go to otherInfo. A null element
     * turns into the text "null", because toString on a nullable value does not throw.
     */
    @Composable
    fun invoke(
        scope: LazyItemScope
    ) {
        // The divider is emitted before the section. showMore is fixed at false.
        SectionDivider()
        // Both tag lists are non-null star-projected lists, passed through toImmutableList on every
        // composition.
        OtherInfoSection(
            showMore = false,
            conditionsAndNotes = facilityTags.map { it.toString() }.toImmutableList(),
            otherInfo = serviceTags.map { it.toString() }.toImmutableList(),
            modifier = Modifier
                .padding(padding)
                .testTag("providerDetailOverviewOtherInfoSection"),
        )
    }
}
