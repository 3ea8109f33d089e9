/*
 * Draws MealInfoArea with four days of fixed meal data, dated one to four days after the current
 * local time, and a flags Pair of (true, false). Every day carries three Meal entries, one each
 * for ADULT, ELEMENTARY_SCHOOL_CHILD and CHILD_WITH_MEAL. Only the first two days attach note
 * strings, and days three and four are identical apart from the date. The class keeps no state, so
 * the shared instance serves every caller, and each call that is not skipped rebuilds the data,
 * padding modifier and flags.
 */
package app.reservation.ui;

import java.time.LocalDateTime;

import androidx.compose.runtime.Composer;

import app.reservation.data.GuestType2;
import app.reservation.data.Meal;
import app.reservation.data.MealInfoPerDay;

import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import ui.Modifier;
import ui.ModifierCompanion;

public final class MealInfoWithFlagsPreview implements Function2 {
   public static final MealInfoWithFlagsPreview instance = new MealInfoWithFlagsPreview();

   @Override
   public final Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // With changed = 2 and a skipping composer the body is skipped; changed = 3 gives 3 & 11 =
      // 3, which is not 2, so the list is rebuilt and drawn.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         // The first three days hold the same meals and notes as in MealInfoPreview2, and a fourth
         // day with no notes is appended, so the area receives one more entry. Because every date
         // derives from LocalDateTime.now(), the dates shift with the clock between calls.
         var mealInfo = com.google.android.gms.internal.measurement.g2_2.O(
            new MealInfoPerDay[]{
               new MealInfoPerDay(
                  CollectionsKt.listOf(new Meal[]{new Meal(GuestType2.ADULT, "\u671d\u98df\u306a\u3057 \u5915\u98df\u306a\u3057", CollectionsKt.listOf(new String[]{"\u5165\u4f4f\u65f6\u95f4\u4e3a\u4e0b\u53483\u70b9\u4ee5\u540e\u3002", "\u9000\u623f\u65f6\u95f4\u4e3a\u4e0a\u534811\u70b9\u4e4b\u524d\u3002"})), new Meal(GuestType2.ELEMENTARY_SCHOOL_CHILD, "\u671d\u98df\u306a\u3057 \u5915\u98df\u306a\u3057", CollectionsKt.emptyList()), new Meal(GuestType2.CHILD_WITH_MEAL, "\u671d\u98df\u3042\u308a \u5915\u98df\u3042\u308a", CollectionsKt.listOf(new String[]{"\u5165\u4f4f\u65f6\u95f4\u4e3a\u4e0b\u53483\u70b9\u4ee5\u540e\u3002", "\u9000\u623f\u65f6\u95f4\u4e3a\u4e0a\u534811\u70b9\u4e4b\u524d\u3002"}))}),
                  LocalDateTime.now().plusDays(1L)
               ),
               new MealInfoPerDay(
                  CollectionsKt.listOf(new Meal[]{new Meal(GuestType2.ADULT, "\u671d\u98df\u306a\u3057 \u5915\u98df\u306a\u3057", CollectionsKt.listOf(new String[]{"\u5165\u4f4f\u65f6\u95f4\u4e3a\u4e0b\u53483\u70b9\u4ee5\u540e\u3002", "\u9000\u623f\u65f6\u95f4\u4e3a\u4e0a\u534811\u70b9\u4e4b\u524d\u3002"})), new Meal(GuestType2.ELEMENTARY_SCHOOL_CHILD, "\u671d\u98df\u306a\u3057 \u5915\u98df\u306a\u3057", CollectionsKt.listOf(new String[]{"\u5165\u4f4f\u65f6\u95f4\u4e3a\u4e0b\u53483\u70b9\u4ee5\u540e\u3002", "\u9000\u623f\u65f6\u95f4\u4e3a\u4e0a\u534811\u70b9\u4e4b\u524d\u3002"})), new Meal(GuestType2.CHILD_WITH_MEAL, "\u671d\u98df\u3042\u308a \u5915\u98df\u3042\u308a", CollectionsKt.emptyList())}),
                  LocalDateTime.now().plusDays(2L)
               ),
               new MealInfoPerDay(
                  CollectionsKt.listOf(new Meal[]{new Meal(GuestType2.ADULT, "\u671d\u98df\u306a\u3057 \u5915\u98df\u306a\u3057", CollectionsKt.emptyList()), new Meal(GuestType2.ELEMENTARY_SCHOOL_CHILD, "\u671d\u98df\u306a\u3057 \u5915\u98df\u306a\u3057", CollectionsKt.emptyList()), new Meal(GuestType2.CHILD_WITH_MEAL, "\u671d\u98df\u3042\u308a \u5915\u98df\u3042\u308a", CollectionsKt.emptyList())}),
                  LocalDateTime.now().plusDays(3L)
               ),
               new MealInfoPerDay(
                  CollectionsKt.listOf(new Meal[]{new Meal(GuestType2.ADULT, "\u671d\u98df\u306a\u3057 \u5915\u98df\u306a\u3057", CollectionsKt.emptyList()), new Meal(GuestType2.ELEMENTARY_SCHOOL_CHILD, "\u671d\u98df\u306a\u3057 \u5915\u98df\u306a\u3057", CollectionsKt.emptyList()), new Meal(GuestType2.CHILD_WITH_MEAL, "\u671d\u98df\u3042\u308a \u5915\u98df\u3042\u308a", CollectionsKt.emptyList())}),
                  LocalDateTime.now().plusDays(4L)
               )
            }
         );
         // Three of the four float arguments use the theme's medium2 spacing, read on each call;
         // the fourth stays 0.
         Modifier modifier = androidx.compose.foundation.layout.a_2.p(
            ModifierCompanion.INSTANCE,
            ThemeKt.getSpacing().getMedium2_D9Ej5fM(),
            ThemeKt.getSpacing().getMedium2_D9Ej5fM(),
            ThemeKt.getSpacing().getMedium2_D9Ej5fM(),
            0.0F,
            8
         );
         // The first flag is TRUE here; apart from the extra day, this is the only argument that
         // differs from MealInfoPreview2.
         Pair flags = new Pair(Boolean.TRUE, Boolean.FALSE);
         // The list, flags and modifier are passed as built in this call; nothing here caches them
         // across recompositions.
         MealInfoLayouts.MealInfoArea(mealInfo, flags, modifier, composer, 8, 0);
      } else {
         composer.skipToGroupEnd();
      }
   }
}
