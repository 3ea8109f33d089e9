/*
 * Draws an optional ghost button, followed by a spacer, for a plan detail row. When visible is
 * true, it emits TravelGhostButton labelled by PlanDetailButtonContent.lambda1, whose click runs a
 * RoomClickAction built from onRoomClick, room and 2, then a horizontal spacer of the theme's
 * medium1 width. When visible is false, it emits nothing after the skip check.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import jp.co.valvilio.travel.andro.provider.data.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.SizeValue;
import app.ui2.Spacers;

public final class PlanDetailGhostButton implements Function2 {

    public final boolean visible;

    public final Function1 onRoomClick;

    public final Room room;

    public PlanDetailGhostButton(boolean visible, Function1 onRoomClick, Room room) {
        this.visible = visible;
        this.onRoomClick = onRoomClick;
        this.room = room;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int changed) {
        // Nothing changed: let the composer skip this group.
        if ((changed & 11) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        if (this.visible) {
            m0.s_2 modifier = androidx.compose.ui.platform.a_2.a(m0.p_2.d, "planDetailTravelGhostButton");
            i0.r_2 label = PlanDetailButtonContent.lambda1;
            ButtonKt.TravelGhostButton(label, new RoomClickAction(this.onRoomClick, this.room, 2), modifier, false, null, null, null, null, null, null, null, null, null, null, null, composer, 390, 0, 32760);
            // The spacer width is read from TravelTheme on each draw, so it follows the current
            // theme rather than a fixed number.
            float medium1 = TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.$stable).getMedium1_D9Ej5fM();
            Spacers.HorizontalSpacer(new SizeValue(medium1), null, composer, 0, 2);
        }
    }
}
