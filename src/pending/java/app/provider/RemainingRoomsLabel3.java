/*
 * Composable body that shows a room's remaining-availability count as a label in the theme's
 * accent primary color, or nothing when the count is null.
 */
package app.provider;

import jp.co.valvilio.travel.andro.common.extension.KotlinExtensionKt;
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import jp.co.valvilio.travel.andro.provider.data.Room;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemainingRoomsLabel3 implements Function2 {
    public final Room $room;

    public RemainingRoomsLabel3(Room room) {
        this.$room = room;
    }

    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        Number availabilityCount = this.$room.getAvailabilityCount();
        // A null count draws nothing, while a count of 0 still draws a label.
        if (availabilityCount == null) {
            return;
        }
        Pair[] pairArr = new Pair[1];
        Object[] objArr = new Object[1];
        int intValue = availabilityCount.intValue();
        objArr[0] = intValue;
        // The count chooses the plural form and is also the format argument; for example, 3 picks
        // the form for 3 and formats it with 3.
        String pluralText = StringResources_androidKt.pluralStringResource(jp.co.valvilio.travel.andro.provider.R.plurals.provider_label_availability_count, intValue, objArr, composer, 512);
        // The key RemainedNumberOfRooms is paired with the count as text, for example "3". The
        // pair is passed with the formatted string to KotlinExtensionKt.replace to build the final
        // label text.
        pairArr[0] = TuplesKt.to("RemainedNumberOfRooms", String.valueOf(intValue));
        String labelText = KotlinExtensionKt.replace(pluralText, pairArr);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i10 = TravelTheme.$stable;
        // Uses the same labelMedium-based style as PriceAndVacancyLabel, adjusted through
        // W0.Z_2.a.
        W0.Z_2 textStyle = W0.Z_2.a(travelTheme.getTypography(composer, i10).getLabelMedium(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
        LabelKt.TravelText_6U9s4tM(labelText, null, travelTheme.getColors(composer, i10).getAccentPrimary_0d7_KjU(), textStyle, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
    }
}
