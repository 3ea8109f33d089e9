/*
 * Renders a rooming summary footer from a snapshot list of room states. On click, it turns each
 * room's guest counts into a GuestNumDetail list and hands that list to a caller-supplied
 * callback. The typed invoke copies the rooms into an immutable list for display. It then
 * remembers a click handler inside a replace group, so the same handler instance survives
 * recompositions until the callback changes. The handler reads the live state list at click time
 * rather than the immutable copy, so it sees rooms added or removed after the last recomposition.
 */
package app.booking2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import app.booking.model.GuestNumDetail;

import jp.co.valvilio.travel.andro.design.foundation.component.GuestType;
import jp.co.valvilio.travel.andro.design.foundation.component.RoomState;
import jp.co.valvilio.travel.andro.design.foundation.component.RoomingModalKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoomingSummaryFooter implements Function2 {
    /**
     * This is a shared mutable room list. It is read once to build the displayed summary and again
     * inside the click handler.
     */
    public final SnapshotStateList<RoomState> state;
    public final Function1 onSummaryClick;

    public RoomingSummaryFooter(SnapshotStateList<RoomState> roomList, Function1 onSummaryClick) {
        this.state = roomList;
        this.onSummaryClick = onSummaryClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        // Skip when nothing changed and the composer allows skipping
        if ((changedFlags & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        SnapshotStateList<RoomState> state = this.state;
        // The immutable copy is taken on every composition that is not skipped, so the footer
        // shows the rooms as they were at that moment.
        ImmutableList<RoomState> summary = ExtensionsKt.toImmutableList(state);
        composer.startReplaceGroup(-294425208);
        Function1 onSummaryClick = this.onSummaryClick;
        // Only onSummaryClick is compared; state is not part of this check.
        boolean changed = composer.changed(onSummaryClick);
        Object value = composer.rememberedValue();
        // Recreate the click handler when the callback changes
        if (changed || value == Composer.Companion.getEmpty()) {
            // Captures both this state and onSummaryClick: hands onSummaryClick each room's guests.
            value = (Function0) () -> {
                // The list is sized to the room count. An empty state list gives an empty list to
                // the callback.
                ArrayList<GuestNumDetail> mappedRooms = new ArrayList<>(state.size());
                for (RoomState room : state) {
                    Map<GuestType, Integer> counts = room.getGuestCounts();
                    // Missing guest types default to 0, except adults, which default to 1. For
                    // example, a room with an empty count map becomes a detail with one adult and
                    // no children or infants.
                    mappedRooms.add(new GuestNumDetail(room.getTotalGuestCountForCapacity(),
                        counts.getOrDefault(GuestType.ADULT, 1),
                        counts.getOrDefault(GuestType.ELEMENTARY_UPPER, 0),
                        counts.getOrDefault(GuestType.ELEMENTARY_LOWER, 0),
                        counts.getOrDefault(GuestType.INFANT_BED_MEAL, 0),
                        counts.getOrDefault(GuestType.INFANT_MEAL_ONLY, 0),
                        counts.getOrDefault(GuestType.INFANT_BED_ONLY, 0),
                        counts.getOrDefault(GuestType.INFANT_NO_BED_MEAL, 0)));
                }
                onSummaryClick.invoke(mappedRooms);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(value);
        }
        Function0 onClick = (Function0) value;
        composer.endReplaceGroup();
        RoomingModalKt.RoomingSummaryFooter(summary, onClick, null, false, composer, 0, 12);
    }
}
