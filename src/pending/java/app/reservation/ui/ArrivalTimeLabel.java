/*
 * Draws one small text line for an arrival time. The line is built from a stored text and a stored
 * formatter, and it is styled from TravelTheme. The generic two-argument invoke unpacks its
 * arguments and passes them to the typed invoke, which does the drawing.
 */
package app.reservation.ui;

import java.time.format.DateTimeFormatter;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.util.HashCombiner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArrivalTimeLabel implements Function2 {
    /**
     * Passed as the single element of the argument array that goes to formatChecked with the text.
     */
    public final DateTimeFormatter $timeFormatter;
    public final String $timeText;

    public ArrivalTimeLabel(String str, DateTimeFormatter dateTimeFormatter) {
        this.$timeText = str;
        this.$timeFormatter = dateTimeFormatter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number; its int value becomes the flag word tested below.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        String item;
        // With mask 11, i = 2 or i = 6 gives 2 and can end the call early after V(); i = 3 gives 3
        // and always reaches the label.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        String string = this.$timeText;
        // A null text skips formatting, and a null result becomes an empty string, so the label
        // always receives non-null text.
        if (string != null) {
            item = HashCombiner.MeasurementHelpers.formatChecked(new Object[]{this.$timeFormatter}, 1, string, "format(...)");
        } else {
            item = null;
        }
        if (item == null) {
            item = "";
        }
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        W0.Z_2 bodySmall = travelTheme.getTypography(composer, stable).getBodySmall();
        long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
        // Small body typography and the canvas-primary color come from TravelTheme before the text
        // is drawn under the tag "itineraryCardBusArrivalTimeLabel".
        LabelKt.TravelText_6U9s4tM(item, androidx.compose.ui.platform.a_2.a(m0.p_2.d, "itineraryCardBusArrivalTimeLabel"), onCanvasPrimary_0d7_KjU, bodySmall, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 48, 0, 1048560);
    }
}
