/*
 * Builds one day of sample meal data and renders it through MealInfoLayouts.MealInfoArea with
 * spacing values taken from the theme. The day holds three adult meals with identical labels and
 * empty item lists, dated at the moment of rendering.
 */
package app.reservation.ui;

import java.time.LocalDateTime;
import java.util.List;

import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import app.collections.MediaList;
import app.modifier.ModifierCompanion;
import app.reservation.data.GuestType2;
import app.reservation.data.Meal;
import app.reservation.data.MealInfoPerDay;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class MealInfoPreview implements Function2 {
    public static final MealInfoPreview INSTANCE = new MealInfoPreview();

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            MealInfoPerDay[] mealInfoPerDayArr = new MealInfoPerDay[1];
            List mealList = CollectionsKt.listOf((Object[]) new Meal[]{new Meal(GuestType2.ADULT, "朝食あり 夕食あり", CollectionsKt.emptyList()), new Meal(GuestType2.ADULT, "朝食あり 夕食あり", CollectionsKt.emptyList()), new Meal(GuestType2.ADULT, "朝食あり 夕食あり", CollectionsKt.emptyList())});
            // LocalDateTime.now() is read on every pass that is not skipped, so the rendered date
            // follows the clock instead of staying fixed.
            mealInfoPerDayArr[0] = new MealInfoPerDay(mealList, LocalDateTime.now());
            MediaList items = com.google.android.gms.internal.measurement.g2_2.O((Object[]) mealInfoPerDayArr);
            // The list passed holds exactly the one day built above. The pair (true, false), the
            // three medium2 spacings, the 0.0F and the 8 and 0 flags are fixed preview inputs.
            MealInfoLayouts.MealInfoArea(items, new Pair(true, false), androidx.compose.foundation.layout.a_2.p(ModifierCompanion.INSTANCE, ThemeKt.getSpacing().getMedium2_D9Ej5fM(), ThemeKt.getSpacing().getMedium2_D9Ej5fM(), ThemeKt.getSpacing().getMedium2_D9Ej5fM(), 0.0F, 8), $composer, 8, 0);
            return;
        }
        ((ComposerImpl) $composer).skipToGroupEnd();
    }
}
