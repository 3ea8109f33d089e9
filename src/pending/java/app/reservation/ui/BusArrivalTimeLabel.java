/*
 * Renders a bus arrival time as a single themed text label. It formats the held LocalDateTime with
 * the held formatter, falls back to empty text when there is no time, and styles the label with
 * the theme's small body typography and on-canvas primary color.
 */
package app.reservation.ui;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BusArrivalTimeLabel implements Function2 {
    /**
     * This formatter must be non-null whenever dateTime is non-null, because LocalDateTime.format
     * rejects a null formatter.
     */
    public final DateTimeFormatter formatter;
    public final LocalDateTime dateTime;

    public BusArrivalTimeLabel(LocalDateTime localDateTime, DateTimeFormatter formatter) {
        this.dateTime = localDateTime;
        this.formatter = formatter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        LocalDateTime dateTime = this.dateTime;
        // A null dateTime short-circuits to null without touching the formatter. The check below
        // then turns that null into an empty string.
        String text = dateTime != null ? dateTime.format(this.formatter) : null;
        if (text == null) {
            // For example, with no arrival time the label still composes, but it shows "".
            text = "";
        }
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i = TravelTheme.$stable;
        // Typography and colors are read through the composer so that the label follows the
        // current theme.
        TextStyle bodySmall = travelTheme.getTypography(composer, i).getBodySmall();
        long onCanvasPrimary = travelTheme.getColors(composer, i).getOnCanvasPrimary_0d7_KjU();
        // The tag itineraryCardBusArrivalTimeLabel sets this label apart from the three sibling
        // time labels.
        LabelKt.TravelText_6U9s4tM(text, TestTagKt.testTag(Modifier.Companion, "itineraryCardBusArrivalTimeLabel"), onCanvasPrimary, bodySmall, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 48, 0, 1048560);
        return Unit.INSTANCE;
    }
}
