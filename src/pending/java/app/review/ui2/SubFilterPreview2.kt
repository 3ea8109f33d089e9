/*
 * Compose preview that stacks four filter rows built by customFilterRowEntry, one for each kind of
 * search condition, all with no-op click handlers. Every row uses the same label, parameter and
 * value. The rows therefore differ only in condition type, in the flag passed as the second
 * argument, and in the icon or activation state.
 */
package app.review.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Star
import provider.data.WithIconOnly
import provider.data.ActivationSearchCondition
import provider.data.GenericSearchCondition

internal object SubFilterPreview2 {
    @Preview
    @Composable
    internal fun PreviewGroup() {
        Column {
            // The plain generic condition is the only row that is passed true as the second
            // argument.
            customFilterRowEntry(
                GenericSearchCondition(MessageConstructable.StringConstant("SubFilter 1"),"param1","value1"),
                true,
                onClick = {},
            )
            // An icon-only condition carrying the outlined star icon.
            customFilterRowEntry(
                WithIconOnly(
                    MessageConstructable.StringConstant("SubFilter 1"),"param1","value1",
                    IconResource.ImageVector(Icons.Outlined.Star)
                ),
                false,
                onClick = {},
            )
            // An activation condition with its flag true; the next row repeats it with the flag
            // false for comparison.
            customFilterRowEntry(
                ActivationSearchCondition(MessageConstructable.StringConstant("SubFilter 1"),"param1","value1", true),
                false,
                onClick = {},
            )
            customFilterRowEntry(
                ActivationSearchCondition(MessageConstructable.StringConstant("SubFilter 1"),"param1","value1", false),
                false,
                onClick = {},
            )
        }
    }
}
