/*
 * Captures the inputs for a hotel card and replays them through HotelMapScreens.invokeHotelCard on
 * each invocation. The composer comes from the call, and every other argument, including the
 * flags, comes from the fields. The result of invokeHotelCard is returned unchanged.
 */
package app.provider;

import java.time.Duration;

import androidx.compose.runtime.Composer;
import jp.co.valvilio.travel.andro.search.data.Guests;
import provider.data.ProviderToShow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchContentLambda implements Function2 {
    public final ProviderToShow searchState;
    public final Guests guests;
    public final Duration duration;
    public final boolean isFlexible;
    public final boolean showDates;
    public final boolean showGuests;
    public final Function1 onDatesChange;
    public final Function1 onGuestsChange;
    /**
     * Captured once at construction and passed unchanged on every invocation, whatever change
     * value the caller supplies.
     */
    public final int flags;

    public SearchContentLambda(ProviderToShow searchState, Guests guests, Duration duration, boolean isFlexible, boolean showDates, boolean showGuests, Function1 onDatesChange, Function1 onGuestsChange, int flags) {
        this.searchState = searchState;
        this.guests = guests;
        this.duration = duration;
        this.isFlexible = isFlexible;
        this.showDates = showDates;
        this.showGuests = showGuests;
        this.onDatesChange = onDatesChange;
        this.onGuestsChange = onGuestsChange;
        this.flags = flags;
    }

    /**
     * The incoming change value is only cast, so a value that is not an Integer throws
     * ClassCastException. Only the flags captured at construction reach invokeHotelCard.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Argument order matches the field order, with the composer placed just before flags;
        // reordering either side passes values to the wrong parameters.
        return HotelMapScreens.invokeHotelCard(this.searchState, this.guests, this.duration, this.isFlexible, this.showDates, this.showGuests, this.onDatesChange, this.onGuestsChange, (Composer) composer, this.flags);
    }
}
