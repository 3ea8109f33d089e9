/*
 * Packs thirty preview composables into one Function2 class. invoke casts its arguments to a
 * Composer and an int change mask, then calls the preview that kind selects with the stored value.
 * Kinds 0 to 2 reach the mock network detail and list previews; kinds 3 and above reach design
 * foundation card and component previews.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import jp.co.valvilio.travel.andro.design.foundation.card.CardKt;
import jp.co.valvilio.travel.andro.design.foundation.card.GuestCardKt;
import jp.co.valvilio.travel.andro.design.foundation.card.PlanStatusCardKt;
import jp.co.valvilio.travel.andro.design.foundation.component.ActionInputChipKt;
import jp.co.valvilio.travel.andro.design.foundation.component.BadgeKt;
import jp.co.valvilio.travel.andro.design.foundation.component.BannerKt;
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;
import jp.co.valvilio.travel.andro.design.foundation.component.CheckboxKt;
import jp.co.valvilio.travel.andro.design.foundation.component.ChipKt;
import jp.co.valvilio.travel.andro.design.foundation.component.ContentAccordionKt;
import jp.co.valvilio.travel.andro.design.foundation.component.DividerKt;
import jp.co.valvilio.travel.andro.design.foundation.component.ExpandableSectionKt;
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Composable lambda whose body is selected by kind.
public final class ComposableSwitch2 implements Function2 {
  /**
   * Selector for the switch in invoke: 0 to 28 each map to one preview, and every other value, 29
   * included, runs the icon button preview without padding.
   */
  public final int kind;

  /**
   * Forwarded unchanged as the first argument of every preview call.
   */
  public final int value;

  public ComposableSwitch2(int value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int k = kind;
    Composer composer = (Composer) p1;
    // p2 must be a non-null Integer; otherwise the cast or the unboxing throws.
    int changed = (Integer) p2;
    // For example, kind 9 calls BadgeKt.BadgePreview(value, composer, changed), while kind 42
    // falls through to the default branch.
    switch (k) {
      // Cases 0 and 1 differ only in their target: the JSON edit screen preview versus the JSON
      // display screen preview.
      case 0: return MockNetworkDetailKt.renderJsonEditScreenPreview(value, composer, changed);
      case 1: return MockNetworkDetailKt.renderJsonDisplayScreenPreview(value, composer, changed);
      case 2: return MockNetworkListKt.MockNetworkListScreenPreview(value, composer, changed);
      // From here to the default branch, each preview comes from the design foundation card and
      // component packages rather than the mock network screens.
      case 3: return CardKt.PreviewCardRestart(value, composer, changed);
      case 4: return GuestCardKt.PreviewGuestCard(value, composer, changed);
      case 5: return GuestCardKt.PreviewGuestCardGroup(value, composer, changed);
      case 6: return PlanStatusCardKt.PreviewPlanStatusCardContent(value, composer, changed);
      case 7: return ActionInputChipKt.ActionChipPreview(value, composer, changed);
      case 8: return ActionInputChipKt.InputChipPreview(value, composer, changed);
      case 9: return BadgeKt.BadgePreview(value, composer, changed);
      case 10: return BadgeKt.BadgePositionPreview(value, composer, changed);
      case 11: return BadgeKt.BadgeInputButton_preview(value, composer, changed);
      case 12: return BadgeKt.BadgeIconButton_preview(value, composer, changed);
      case 13: return BannerKt.EnrollMembershipBannerPreview(value, composer, changed);
      case 14: return BannerKt.BannerPreview(value, composer, changed);
      case 15: return BannerKt.BannerDefaultPreview(value, composer, changed);
      // Cases 16 to 21 each render a column for one button style and size.
      case 16: return ButtonKt.GhostMediumButtonPreviewColumn(value, composer, changed);
      case 17: return ButtonKt.OutlinedMediumButtonPreviewColumn(value, composer, changed);
      case 18: return ButtonKt.OutlinedLargeButtonPreviewColumn(value, composer, changed);
      case 19: return ButtonKt.FilledLargeButtonPreviewColumn(value, composer, changed);
      case 20: return ButtonKt.GhostSmallButtonPreviewColumn(value, composer, changed);
      case 21: return ButtonKt.FilledMediumButtonPreviewColumn(value, composer, changed);
      case 22: return CheckboxKt.CheckboxPreview(value, composer, changed);
      case 23: return ChipKt.ChipPreview(value, composer, changed);
      case 24: return ContentAccordionKt.PreviewContentAccordion(value, composer, changed);
      case 25: return DividerKt.DividersPreview(value, composer, changed);
      case 26: return ExpandableSectionKt.ExpandableSectionLayoutPreview(value, composer, changed);
      case 27: return ExpandableSectionKt.ExpandableSectionChipPreview(value, composer, changed);
      case 28: return IconButtonKt.IconButtonPreviewColumn(value, composer, changed);
      default: return IconButtonKt.IconButtonWithoutPaddingPreviewColumn(value, composer, changed);
    }
  }
}
