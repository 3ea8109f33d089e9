package app.reservation.ui;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.TestTagKt;

import app.modifier.ModifierCompanion;
import app.style.TextAppearance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows a departure date-time as a small text label. invoke formats the stored LocalDateTime with
 * the stored formatter and falls back to an empty string when there is no date. It renders the
 * text with the theme's bodySmall style and onCanvasPrimary color under the
 * itineraryCardCarDepartureTimeLabel test tag.
 */
public final class DepartureTimeLabel2 implements Function2 {
    /**
     * May be null; the label then shows an empty string instead of failing.
     */
    public final LocalDateTime departure;
    /**
     * Must be non-null whenever departure is set, because LocalDateTime.format rejects a null
     * formatter.
     */
    public final DateTimeFormatter formatter;

    public DepartureTimeLabel2(LocalDateTime localDateTime, DateTimeFormatter dateTimeFormatter) {
        this.departure = localDateTime;
        this.formatter = dateTimeFormatter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        LocalDateTime localDateTime = this.departure;
        // For example, a departure at 9:05 formatted with pattern HH:mm gives 09:05.
        String strFormat = localDateTime != null ? localDateTime.format(this.formatter) : null;
        if (strFormat == null) {
            strFormat = "";
        }
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        // Style and color are read from TravelTheme on each pass, so the label follows the current
        // theme values.
        TextAppearance bodySmall = travelTheme.getTypography(composer, stable).getBodySmall();
        long onCanvasPrimary = travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // UI tests can locate the label by this test tag, so the string must stay as it is.
        LabelKt.TravelText_6U9s4tM(strFormat, TestTagKt.testTag(modifierCompanion, "itineraryCardCarDepartureTimeLabel"), onCanvasPrimary, bodySmall, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 48, 0, 1048560);
    }
}
