/*
 * Captures the arguments of one itinerary render call and replays them when invoked. $id picks
 * DailyPlanItems.renderParticipant for 0 and DailyPlanItems.renderDetailContent for any other
 * value. Both receive the same booking, route, itinerary, modifier, two click handlers, style and
 * two ints plus the composer, and the chosen method's result is returned unchanged.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import app.reservation.data.ReservationType;
import app.reservation.data.DpBooking;
import app.reservation2.ItineraryAirsRoute;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItineraryContentLambda implements Function2 {
    public final DpBooking uiState;
    public final ItineraryAirsRoute callbacks;
    public final ReservationType itinerary;
    public final X.L6_2 modifier;
    public final Function1 onClickFirst;
    public final int sizeOne;
    public final int sizeTwo;
    public final m0.s_2 style;
    /**
     * Fixed at construction; for example 1 and -1 both select renderDetailContent, and only
     * exactly 0 selects renderParticipant.
     */
    public final int $id;
    public final Function1 onClickSecond;

    /**
     * id is the last parameter but is stored first; onClickFirst and onClickSecond keep their
     * relative order in both forwarded calls.
     */
    public ItineraryContentLambda(DpBooking uiState, ItineraryAirsRoute callbacks, ReservationType itinerary, X.L6_2 modifier, Function1 onClickFirst, Function1 onClickSecond, m0.s_2 style, int i, int i2, int id) {
        this.$id = id;
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.itinerary = itinerary;
        this.modifier = modifier;
        this.onClickFirst = onClickFirst;
        this.onClickSecond = onClickSecond;
        this.style = style;
        this.sizeOne = i;
        this.sizeTwo = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                // In both branches obj2 must be a non-null Integer and is then ignored; only obj,
                // cast to Composer, is forwarded.
                Composer $composer = (Composer) obj;
                ((Integer) obj2).getClass();
                DpBooking dpBooking = this.uiState;
                ItineraryAirsRoute itineraryAirsRoute = this.callbacks;
                return DailyPlanItems.renderParticipant(dpBooking, itineraryAirsRoute, this.itinerary, this.modifier, this.onClickFirst, this.onClickSecond, this.style, $composer, this.sizeOne, this.sizeTwo);
            // Covers every id other than 0, so an unexpected id still renders detail content
            // rather than failing.
            default:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DpBooking dpBooking2 = this.uiState;
                return DailyPlanItems.renderDetailContent(dpBooking2, this.callbacks, this.itinerary, this.modifier, this.onClickFirst, this.onClickSecond, this.style, $composer2, this.sizeOne, this.sizeTwo);
        }
    }
}
