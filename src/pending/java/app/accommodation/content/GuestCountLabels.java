/*
 * Draws one icon-and-text label for each room feature of the stored RoomInfo. It turns minCapacity
 * and maxCapacity into localized guest-count strings, builds a RoomFeature from the room's fields,
 * and asks RoomFeatureItems.buildItems for (text, IconResource) pairs. Each pair is then rendered
 * with LabelKt.TravelText_6U9s4tM in the theme's on-canvas color and bodySmall typography.
 */
package app.accommodation.content;

import app.booking.model.RoomInfo;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import provider.data.BathroomType;
import provider.data.RoomFeature;
import provider.data.RoomFeatureItems;
import provider.data.RoomSizeUnit;
import provider.data.RoomType;

import java.util.ArrayList;
import java.util.Iterator;

import jp.co.valvilio.travel.andro.common.extension.KotlinExtensionKt;
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuestCountLabels implements Function2 {
  /**
   * The room whose capacity and features are shown; because the field is final, showing different
   * data needs a new instance.
   */
  public final RoomInfo $data;

  public GuestCountLabels(RoomInfo roomInfo) {
    this.$data = roomInfo;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object num) {
    invoke((Composer) composer, ((Number) num).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int num) {
    // Skip test: only changed & 11 == 2 reaches F(); if it is true, V() runs and no labels are
    // drawn.
    if ((num & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.F()) {
        composerImpl.V();
        return;
      }
    }
    // One-element arrays: each Args array holds the single format argument for its plural lookup,
    // and each Pairs array holds the single placeholder replacement.
    Pair[] maxCapacityPairs = new Pair[1];
    Object[] maxCapacityArgs = new Object[1];
    Pair[] minCapacityPairs = new Pair[1];
    Object[] minCapacityArgs = new Object[1];
    minCapacityArgs[0] = this.$data.minCapacity;
    // The count chooses the plural form and is also the only format argument; the same resource id
    // is used for the minimum and the maximum.
    String minCapacityPlural =
        R0.g_2.pluralStringResource(
            2131755025,
            this.$data.minCapacity,
            minCapacityArgs,
            composer,
            512);
    // The plural text carries a "Number" placeholder that is filled in here.
    minCapacityPairs[0] = TuplesKt.to("Number", String.valueOf(this.$data.minCapacity));
    // Example: with minCapacity 2, the "Number" placeholder in the looked-up text becomes "2".
    String minCapacityText = KotlinExtensionKt.replace(minCapacityPlural, minCapacityPairs);
    maxCapacityArgs[0] = this.$data.maxCapacity;
    String maxCapacityPlural =
        R0.g_2.pluralStringResource(2131755025,
            this.$data.maxCapacity, maxCapacityArgs, composer, 512);
    maxCapacityPairs[0] = TuplesKt.to("Number", String.valueOf(this.$data.maxCapacity));
    String maxCapacityText = KotlinExtensionKt.replace(maxCapacityPlural, maxCapacityPairs);
    // buildItems needs this Context, which is read through the composer.
    Context context =
        (Context) ((ComposerImpl) composer).m(
            AndroidCompositionLocals_androidKt.b);
    RoomType roomType = this.$data.type;
    Double size = this.$data.size;
    // Type, size and both smoking flags come from $data, but the unit and bathroom type do not:
    // they are fixed to SQM and BATH.
    RoomSizeUnit sizeUnit = RoomSizeUnit.SQM;
    RoomFeature roomFeature =
        new RoomFeature(
            roomType,
            size,
            sizeUnit,
            BathroomType.BATH,
            this.$data.isSmoking,
            this.$data.isNonSmoking,
            this.$data.tags);
    // The result is cast to ArrayList, so any other List type would throw ClassCastException here.
    // Labels follow the list's order, and an empty list draws nothing.
    Iterator<Pair> it =
        ((ArrayList<Pair>) RoomFeatureItems.buildItems(roomFeature, minCapacityText, maxCapacityText, context))
            .iterator();
    while (it.hasNext()) {
      Pair pair = it.next();
      // Color, typography and icon size are looked up again for every item rather than once before
      // the loop.
      long onCanvasPrimary = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable)
          .getOnCanvasPrimary_0d7_KjU();
      // The pair's first value is the label text and its second value is the icon.
      LabelKt.TravelText_6U9s4tM(
          (String) pair.getFirst(),
          null,
          onCanvasPrimary,
          TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getBodySmall(),
          false,
          0L,
          0L,
          (IconResource) pair.getSecond(),
          0.0f,
          TravelTheme.INSTANCE.getIconSize(composer, TravelTheme.$stable).getMedium1_D9Ej5fM(),
          0,
          0,
          null,
          null,
          0,
          0,
          false,
          false,
          false,
          null,
          composer,
          IconResource.$stable << 21,
          0,
          1047922);
    }
  }
}
