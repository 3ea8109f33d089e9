/*
 * Stacks two bullet-point list items, labelled "Bullet point 1" and "Bullet point 2", in a
 * start-aligned column with no state or callbacks.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
internal fun ListItemLambda8() {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        TravelListItemBulletPoint(label = "Bullet point 1")
        TravelListItemBulletPoint(label = "Bullet point 2")
    }
}
