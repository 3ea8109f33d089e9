/*
 * Composable card body that lists meal information per day inside a column. While the shared
 * expanded state is false, only the first three entries go to MealInfoPerDayArea. If there are
 * more than three meals, a clickable show/hide row below the list flips that state through a
 * remembered toggle action, and its label and chevron rotation follow the state. An optional
 * caption appears when showToggle is true and the whole list is visible. The column, box and row
 * nodes are opened with startReusableNode and closed with endNode in reverse order, so the groups
 * must stay balanced.
 */
package app.reservation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.provider.StateToggleAction
import app.reservation.data.MealInfo
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class MealInfoCardContent(
  val meals: qe.c_2<MealInfo>,
  val expanded: MutableState<Boolean>,
  val showToggle: Boolean,
) : Function3<D.I_2, Composer, Int, Unit> {
  override fun invoke(cardScope: D.I_2, composer: Composer, changed: Int): Unit {
    // Leaves the previous content in place when no input has changed and the composer can skip.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // While collapsed only the first three days are listed
    val shown = (if (!expanded.value) meals.take(3) else meals).toTypedArray()
    val items = com.google.android.gms.internal.measurement.g2_2.O(*shown)
    val modifier: Modifier = Modifier

    // Column node
    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
    val columnKeyHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val columnModifier = composer.materializeModifier(modifier)
    val factory = ComposeUiNode.Constructor
    composer.startReusableNode()
    // A new layout node is created only on first insertion; otherwise the existing node is reused.
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    // Updater writes the measure policy, locals and modifier only when they differ from what the
    // node already has.
    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash is applied on insertion or when it differs from the value remembered in the
    // slot.
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
      composer.updateRememberedValue(columnKeyHash)
      composer.apply(columnKeyHash, setKeyHash)
    }
    val setModifier = ComposeUiNode.SetModifier
    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

    // The day list is drawn first, so it sits above the caption and the toggle inside the column.
    MealInfoPerDayArea(items, composer, 8)

    // The replace group keeps slot positions stable whether or not the caption below is emitted.
    composer.startReplaceGroup(-862900786)
    if (showToggle) {
      // The caption shows only when the full list is visible. With five meals collapsed, it is
      // hidden; with five meals expanded, or with two meals in either state, it is shown.
      if (meals.size <= 3 || expanded.value) {
        val themeFlags = TravelTheme.`$stable`
        VerticalSpacer(SizeValue(TravelTheme.getSpacing(composer, themeFlags).small3), null, composer, 0, 2)
        val label = stringResource(2131886636, composer, 0)
        val style = TravelTheme.getTypography(composer, themeFlags).labelMedium
        val onCanvasPrimary = TravelTheme.getColors(composer, themeFlags).onCanvasPrimary
        TravelText(
          label, null, onCanvasPrimary, style, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 3, 0,
          false, false, false, null, composer, 0, 0, 1032178,
        )
      }
    }
    composer.endReplaceGroup()

    composer.startReplaceGroup(-862883601)
    // The toggle appears only when the list is longer than the three-item cut applied above.
    if (meals.size > 3) {
      val themeFlags = TravelTheme.`$stable`
      val paddedModifier = modifier.padding(top = TravelTheme.getSpacing(composer, themeFlags).small3)
      composer.startReplaceGroup(-862878166)
      // The toggle action is built once and stored in the slot, so later recompositions pass the
      // same instance to clickable.
      var rememberedToggle = composer.rememberedValue()
      if (rememberedToggle == Composer.Empty) {
        rememberedToggle = StateToggleAction(expanded, 24)
        composer.updateRememberedValue(rememberedToggle)
      }
      val toggleAction = rememberedToggle as () -> Unit
      composer.endReplaceGroup()
      // The whole padded box is the tap target, and it is tagged so tests can find it.
      val boxModifier = paddedModifier.clickable(onClick = toggleAction).testTag("rsvDhMealShowOrHideBox")

      // Show/hide toggle: Box node
      val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
      val boxKeyHash = composer.compoundKeyHash
      val boxLocals = composer.currentCompositionLocalMap
      val boxMaterialized = composer.materializeModifier(boxModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
      if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
        composer.updateRememberedValue(boxKeyHash)
        composer.apply(boxKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)

      // Row node with label and chevron
      val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
      val rowKeyHash = composer.compoundKeyHash
      val rowLocals = composer.currentCompositionLocalMap
      val rowMaterialized = composer.materializeModifier(modifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
      if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
        composer.updateRememberedValue(rowKeyHash)
        composer.apply(rowKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

      val label: String
      // Each branch reads its own string inside its own replace group, so switching state swaps
      // only that group.
      if (expanded.value) {
        composer.startReplaceGroup(215324129)
        label = stringResource(2131886315, composer, 0)
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(215449834)
        label = stringResource(2131886634, composer, 0)
        composer.endReplaceGroup()
      }
      // The label uses the bodySmall style with a different font weight and is tinted in the
      // theme's primary colour.
      val style = TravelTheme.getTypography(composer, themeFlags).bodySmall.copy(fontWeight = a1.t_2.m)
      TravelText(
        label, null, TravelTheme.getColors(composer, themeFlags).primary, style, false, 0L, 0L, null,
        0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562,
      )
      HorizontalSpacer(SizeValue(TravelTheme.getSpacing(composer, themeFlags).small2), null, composer, 0, 2)
      val vector = IconResource.ImageVector(Icons.Outlined.ChevronRight)
      val primary = TravelTheme.getColors(composer, themeFlags).primary
      // One right-pointing chevron is rotated 270 degrees while expanded and 90 degrees while
      // collapsed, so it points in opposite directions for the two states.
      TravelIcon(
        vector,
        modifier
          .graphicsLayer(rotationZ = if (expanded.value) 270.0f else 90.0f)
          .size(TravelTheme.getIconSize(composer, themeFlags).small3),
        null,
        0.0f,
        primary,
        false,
        false,
        0.0f,
        composer,
        IconResource.ImageVector.`$stable` or 0x180,
        232,
      )
      // These close the row and then the box, in the reverse of the order they were opened.
      composer.endNode()
      composer.endNode()
    }
    composer.endReplaceGroup()
    // Closes the column opened at the start; it runs whether or not the toggle was emitted.
    composer.endNode()
  }
}
