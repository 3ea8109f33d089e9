/*
 * Lays out a column of labelled TravelBadge variants: counts of 100, 8 and 0, then Generic and
 * None, then Count, Generic and None again with enabled set to false. Each badge wraps a content
 * lambda taken from ComposableSingletonsBadgeKt. The object's invoke passes the Composer and
 * change flags to the lambda that builds the column.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.jvm.functions.Function2

internal object ComposableSingletonsBadgeKt24 : Function2<Composer, Int, Unit> {
  /**
   * The column is 200 dp wide and centres each child horizontally. Children stack in source order,
   * so each Text label has to stay directly before the badge it names.
   */
  private val content: @Composable () -> Unit = {
    Column(
      modifier = Modifier.width(200.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Text(text = "Count > 100", style = TravelTheme.typography.labelSmall)
      // Each badge takes a different numbered lambda from ComposableSingletonsBadgeKt, paired in
      // order with the labels.
      TravelBadge(
        content = ComposableSingletonsBadgeKt.`lambda-1`,
        type = BadgeType.Count(count = 100),
        borderWidth = 5.dp,
      )
      Text(text = "Count < 100", style = TravelTheme.typography.labelSmall)
      TravelBadge(
        content = ComposableSingletonsBadgeKt.`lambda-2`,
        type = BadgeType.Count(count = 8),
        borderWidth = 5.dp,
      )
      Text(text = "Count == 0", style = TravelTheme.typography.labelSmall)
      TravelBadge(
        content = ComposableSingletonsBadgeKt.`lambda-3`,
        type = BadgeType.Count(count = 0),
        borderWidth = 5.dp,
      )
      Text(text = "Generic", style = TravelTheme.typography.labelSmall)
      TravelBadge(
        content = ComposableSingletonsBadgeKt.`lambda-4`,
        type = BadgeType.Generic,
        borderWidth = 5.dp,
      )
      Text(text = "None", style = TravelTheme.typography.labelSmall)
      // This is the only badge that leaves out borderWidth, so TravelBadge's default border width
      // applies to it; the other seven pass 5 dp.
      TravelBadge(
        content = ComposableSingletonsBadgeKt.`lambda-5`,
        type = BadgeType.None,
      )
      Text(text = "Count Disabled", style = TravelTheme.typography.labelSmall)
      // From here on, enabled is passed as false. The five badges above leave enabled at
      // TravelBadge's default.
      TravelBadge(
        content = ComposableSingletonsBadgeKt.`lambda-6`,
        enabled = false,
        type = BadgeType.Count(count = 10),
        borderWidth = 5.dp,
      )
      Text(text = "Generic Disabled", style = TravelTheme.typography.labelSmall)
      TravelBadge(
        content = ComposableSingletonsBadgeKt.`lambda-7`,
        enabled = false,
        type = BadgeType.Generic,
        borderWidth = 5.dp,
      )
      Text(text = "None Disabled", style = TravelTheme.typography.labelSmall)
      TravelBadge(
        content = ComposableSingletonsBadgeKt.`lambda-8`,
        enabled = false,
        type = BadgeType.None,
        borderWidth = 5.dp,
      )
    }
  }

  // A compiled composable lambda takes the composer and the change flags as its arguments.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
  }
}
